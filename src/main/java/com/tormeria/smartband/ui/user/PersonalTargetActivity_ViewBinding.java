/*
 * Binds PersonalTargetActivity's top bar and target picker by id from the view tree, and clears
 * both fields on unbind. A second unbind throws because the stored target is nulled on the first
 * call.
 */
package com.tormeria.smartband.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.R;
import com.tormeria.smartband.pickerview.targetView.TargetView;

public class PersonalTargetActivity_ViewBinding implements Unbinder {
    private PersonalTargetActivity target;

    public PersonalTargetActivity_ViewBinding(PersonalTargetActivity target) {
        // Uses the window's decor view as the root to search for ids.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalTargetActivity_ViewBinding(PersonalTargetActivity target, View source) {
        this.target = target;

        target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", CommonTopBar.class);
        target.loopview = Utils.findRequiredViewAsType(source, R.id.loopview, "field 'loopview'", TargetView.class);
    }

    @Override
    public void unbind() {
        PersonalTargetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a repeated unbind detectable.
        this.target = null;

        target.mCommonTopBar = null;
        target.loopview = null;
    }
}
