/*
 * Binds AssetsActivity's views from a root view and wires the back icon's click to onViewClicked;
 * unbind reverses all of it. Each required lookup fails with the quoted field description if the
 * id is missing or the view has the wrong type. The back icon's view is kept in its own field so
 * its listener can be removed later.
 */
package com.zalrobex.newworld.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class AssetsActivity_ViewBinding implements Unbinder {
    private AssetsActivity target;

    private View ivTitleToolbarView;

    @UiThread
    public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because this one view serves both
        // the field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar' and method 'onViewClicked'");
        target.ivTitleToolbar = Utils.castView(view, R.id.iv_title_toolbar, "field 'ivTitleToolbar'", ImageView.class);
        ivTitleToolbarView = view;
        // The debouncing listener drops quick repeat taps, so one burst of taps on the back icon
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar, "field 'llTitleToolbar'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAssetsTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_assets_total_value, "field 'tvAssetsTotalValue'", TextView.class);
        target.tvAssetsType = Utils.findRequiredViewAsType(source, R.id.tv_assets_type, "field 'tvAssetsType'", TextView.class);
        target.lvAssetsRecord = Utils.findRequiredViewAsType(source, R.id.lv_assets_record, "field 'lvAssetsRecord'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleToolbar = null;
        target.tvTitleToolbar = null;
        target.llTitleToolbar = null;
        target.toolbar = null;
        target.tvAssetsTotalValue = null;
        target.tvAssetsType = null;
        target.lvAssetsRecord = null;

        // Removing the listener drops the reference to the activity held by the anonymous click
        // listener.
        ivTitleToolbarView.setOnClickListener(null);
        ivTitleToolbarView = null;
    }
}
