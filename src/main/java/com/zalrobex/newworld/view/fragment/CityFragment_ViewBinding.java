/*
 * Binds the WebView and ProgressBar of CityFragment's layout to its fields by id, and nulls them
 * on unbind. A missing id or wrong type throws at construction with the field name in the message.
 */
package com.zalrobex.newworld.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class CityFragment_ViewBinding implements Unbinder {

    private CityFragment target;

    @UiThread
    public CityFragment_ViewBinding(CityFragment target, View source) {
        this.target = target;

        target.wvCity = Utils.findRequiredViewAsType(source, R.id.wv_city,
                "field 'wvCity'", WebView.class);
        target.pbCity = Utils.findRequiredViewAsType(source, R.id.pb_city,
                "field 'pbCity'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityFragment target = this.target;
        // A second unbind throws, because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvCity = null;
        target.pbCity = null;

    }
}
