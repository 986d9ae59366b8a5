/*
 * Gives app fragments a shared host context and a default click handler; mContext stays null until
 * onAttach runs, and onClick does nothing, so a click reaches a subclass only through its
 * override.
 */
package com.tormeria.smartband.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the host context in mContext from onAttach, and is the
 * click listener of its views (subclasses override onClick).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
    }
}
