/*
 * Binds the MeFragment layout's views to the fragment's fields and sends clicks on the two
 * shortcut rows to onViewClicked. Plain fields are looked up by id and type. The two clickable
 * rows are found first, cast and stored, then given a listener. unbind nulls every field and
 * removes both listeners, and it may run only once.
 */
package com.zalrobex.newworld.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrobex.newworld.R;

public class MeFragment_ViewBinding implements Unbinder {

    private MeFragment target;

    /**
     * Kept so unbind can detach this row's listener after the fragment's own field is already
     * null.
     */
    private View myAssetsView;

    /**
     * Kept for the same reason as myAssetsView, for the accelerate row.
     */
    private View accelerateView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused for each clickable row: found as a plain View first, then cast to LinearLayout,
        // so a missing id and a wrong type fail with separate messages.
        View view;
        target.ivTitleToolbar = Utils.findRequiredViewAsType(source, R.id.iv_title_toolbar, "field 'ivTitleToolbar'",
                ImageView.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar,
                "field 'tvTitleToolbar'", TextView.class);
        target.llTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ll_title_toolbar,
                "field 'llTitleToolbar'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait,
                "field 'ivHeadPortrait'", ImageView.class);
        target.tvMeNickname = Utils.findRequiredViewAsType(source, R.id.tv_me_nickname,
                "field 'tvMeNickname'", TextView.class);
        target.tvMeRanking = Utils.findRequiredViewAsType(source, R.id.tv_me_ranking,
                "field 'tvMeRanking'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_me_my_assets,
                "field 'llMeMyAssets' and method 'onViewClicked'");
        target.llMeMyAssets = Utils.castView(view, R.id.ll_me_my_assets, "field 'llMeMyAssets'",
                LinearLayout.class);
        myAssetsView = view;
        // The debouncing listener ignores a second click that lands in quick succession, so one
        // tap cannot start the assets screen twice. Both rows pass the clicked view, and
        // onViewClicked tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_accelerate,
                "field 'llMeAccelerate' and method 'onViewClicked'");
        target.llMeAccelerate = Utils.castView(view, R.id.ll_me_accelerate, "field 'llMeAccelerate'",
                LinearLayout.class);
        accelerateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvGoldBeansGrossProduct = Utils.findRequiredViewAsType(source, R.id
                .tv_gold_beans_gross_product, "field 'tvGoldBeansGrossProduct'", TextView.class);
        target.tvGoldBeansYesterdayProduction = Utils.findRequiredViewAsType(source, R.id
                .tv_gold_beans_yesterday_production, "field 'tvGoldBeansYesterdayProduction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // A second call throws, because target was dropped on the first call and the stored row
        // views were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleToolbar = null;
        target.tvTitleToolbar = null;
        target.llTitleToolbar = null;
        target.toolbar = null;
        target.ivHeadPortrait = null;
        target.tvMeNickname = null;
        target.tvMeRanking = null;
        target.llMeMyAssets = null;
        target.llMeAccelerate = null;
        target.tvGoldBeansGrossProduct = null;
        target.tvGoldBeansYesterdayProduction = null;

        // The listeners capture the fragment. Removing them means the rows no longer hold a
        // reference to it after unbinding.
        myAssetsView.setOnClickListener(null);
        myAssetsView = null;
        accelerateView.setOnClickListener(null);
        accelerateView = null;
    }
}
