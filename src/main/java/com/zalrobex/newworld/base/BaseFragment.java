/*
 * Fragment counterpart of BaseActivity, with the same hooks split over two callbacks: onCreateView
 * inflates and binds, and onViewCreated runs the hooks once the view exists. The bindings live
 * only as long as the fragment's view and are released in onDestroyView, so a recreated view gets
 * fresh ones. Dialogs come from the host activity, which must be a BaseActivity.
 */
package com.zalrobex.newworld.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Inflates getLayoutId(), binds its views, then runs initImmersionBar(), initView(), initData()
 * and initListener() in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected ImmersionBar immersionBar;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected void initImmersionBar() {
        // getView() is non-null here, because onViewCreated calls this only after onCreateView has
        // returned the view.
        immersionBar = new ImmersionBar(getActivity().getWindow(), getView());
    }

    public MaterialDialog.Builder createDialogBuilder(String title, String positiveText, String negativeText) {
        // This casts the host, so a fragment hosted by any other activity throws
        // ClassCastException here.
        return ((BaseActivity) getActivity()).createConfirmDialog(title, positiveText, negativeText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
