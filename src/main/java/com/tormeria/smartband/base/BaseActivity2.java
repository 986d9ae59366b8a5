/*
 * Screen base that runs a fixed setup order in onCreate and gives subclasses hooks that run after
 * the views are bound.
 */
package com.tormeria.smartband.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tormeria.smartband.model.event.BaseEvent;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getLayoutId() (0 means the subclass sets it
 * itself), binds the views, then runs initParams() and initTitleBar(). A status bar colour set
 * before super.onCreate is applied once the window is ready. EventBus registration is left to
 * the subclasses.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    protected Context mContext;
    private int mStatusBarColor;
    private boolean mStatusBarColorSet;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the layout is set, so only a colour stored before super.onCreate is applied
        // here. A later setStatusBarColor call needs initStatusBarColor() called again.
        initStatusBarColor();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding comes after setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);
        initParams();
        initTitleBar();
    }

    /**
     * Both hooks run after binding, so they can use the bound views; each is empty by default.
     */
    public void initParams() {
    }

    public void initTitleBar() {
    }

    /**
     * Stores the colour; it is applied by onCreate or by initStatusBarColor().
     */
    public void setStatusBarColor(int color) {
        mStatusBarColor = color;
        mStatusBarColorSet = true;
    }

    public void initStatusBarColor() {
        if (mStatusBarColorSet && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(mStatusBarColor);
        }
    }

    /**
     * Empty event hook. Subclasses register with EventBus themselves and override it to handle
     * events.
     */
    public void onEventMainThread(BaseEvent event) {
    }
}
