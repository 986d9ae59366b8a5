/*
 * Butter Knife binding for StepActivity. The constructor finds the required views under the source
 * root and fills the top bar, title, back, share and step_content fields. It attaches a listener
 * that calls StepActivity.onClick to the back button, the share button and the three period tabs.
 * The clickable views are also kept in fields here so unbind() can remove their listeners once it
 * has set the activity fields back to null.
 */
package com.tormeria.smartband.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeria.smartband.R;

public class StepActivity_ViewBinding implements Unbinder {
    private StepActivity target;

    /**
     * Holds left_image; the next four fields hold tv_week, smart_bracelet_share, tv_day and
     * tv_month, kept for unbind().
     */
    private View view7f0a03b6;
    private View view7f0a06df;
    private View view7f0a05cb;
    private View view7f0a067c;
    private View view7f0a06a9;

    public StepActivity_ViewBinding(StepActivity target) {
        // The decor view is the root, so each id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public StepActivity_ViewBinding(final StepActivity target, View source) {
        this.target = target;

        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.smart_bracelet_topbar, "field 'commonTopBar'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.smart_bracelet_title, "field 'mTitle'", TextView.class);
        View view;
        // A single lookup serves both the mBack field and the listener; castView fails if the view
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.left_image, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.left_image, "field 'mBack'", ImageView.class);
        view7f0a03b6 = view;
        // DebouncingOnClickListener passes doClick only the first of a rapid burst of clicks, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.smart_bracelet_share, "field 'mShare' and method 'onClick'");
        target.mShare = Utils.castView(view, R.id.smart_bracelet_share, "field 'mShare'", ImageView.class);
        view7f0a05cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is stored as a plain View, with no type cast.
        target.mRootView = Utils.findRequiredView(source, R.id.step_content, "field 'mRootView'");
        // The tabs get no field here; StepActivity finds them itself by id for its textViews
        // array.
        view = Utils.findRequiredView(source, R.id.tv_day, "method 'onClick'");
        view7f0a067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "method 'onClick'");
        view7f0a06df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "method 'onClick'");
        view7f0a06a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StepActivity target = this.target;
        // A second unbind() call throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.mTitle = null;
        target.mBack = null;
        target.mShare = null;
        target.mRootView = null;

        // Removing the listeners matters because each anonymous listener keeps a reference to the
        // activity through target.
        view7f0a03b6.setOnClickListener(null);
        view7f0a03b6 = null;
        view7f0a05cb.setOnClickListener(null);
        view7f0a05cb = null;
        view7f0a067c.setOnClickListener(null);
        view7f0a067c = null;
        view7f0a06df.setOnClickListener(null);
        view7f0a06df = null;
        view7f0a06a9.setOnClickListener(null);
        view7f0a06a9 = null;
    }
}
