/*
 * Stand-in for the status-bar library behind the screens' immersionBar field, which no registry
 * serves: only the calls the app makes, done with the framework's window API. The status bar is
 * drawn transparent over the content, and the given title bar is padded down by its height.
 */
package com.gyf.barlibrary;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Window window;
    private final View root;
    private View titleBar;
    private boolean darkFont;

    /**
     * Built directly from a window and a root view, unlike the library, whose instances come from
     * ImmersionBar.with(activity).
     */
    public ImmersionBar(Window window, View root) {
        this.window = window;
        this.root = root;
    }

    /** The title bar with this id, looked up in the screen's views, stays below the status bar. */
    public ImmersionBar titleBar(int viewId) {
        return titleBar(root.findViewById(viewId));
    }

    /** The title bar that stays below the status bar. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** Dark status-bar icons, for light title bars. */
    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Applies the settings. */
    public void init() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        if (titleBar != null) {
            int id = titleBar.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? titleBar.getResources().getDimensionPixelSize(id) : 0;
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
