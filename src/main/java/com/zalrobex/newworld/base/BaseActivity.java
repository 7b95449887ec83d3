/*
 * Base of the app's screens. Subclasses fill in four abstract hooks instead of overriding
 * onCreate. Besides binding the layout, it keeps one progress dialog per screen, built on first
 * use and then reused. It also builds confirm dialogs that subclasses finish and show. onDestroy
 * undoes this setup by hiding the dialog and releasing the ButterKnife bindings.
 */
package com.zalrobex.newworld.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Sets the layout from getLayoutId(), binds its views, then runs initImmersionBar(), initView(),
 * initData() and initListener() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar immersionBar;
    private Unbinder unbinder;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the layout just set. The hooks below rely on those fields already being filled.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void initImmersionBar() {
        // Subclasses override this to style the status bar. The base only creates the bar object,
        // so immersionBar is non-null once onCreate has run.
        immersionBar = new ImmersionBar(getWindow(), getWindow().getDecorView());
    }

    public void showProgressDialog() {
        // The dialog is built once and reused, so repeated calls show the same dialog. It is not
        // cancelable, so each show needs a matching dismissProgressDialog.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this).content("加载中...").progress(true, 0)
                    .cancelable(false).build();
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // This does nothing if the dialog was never built or is already hidden, so onDestroy can
        // call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * An empty negativeText leaves the dialog with the positive button only.
     */
    public MaterialDialog.Builder createConfirmDialog(String title, String positiveText, String negativeText) {
        // The builder is returned unshown, so callers can add callbacks before calling show().
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(title).positiveText(positiveText);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText);
        }
        return builder;
    }

    @Override
    protected void onDestroy() {
        // Dismissing first means a showing dialog is not left attached to a window that is being
        // destroyed.
        dismissProgressDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
