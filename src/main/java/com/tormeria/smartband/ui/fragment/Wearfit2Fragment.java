/*
 * Shows fragment_wearfit2 as a dialog that closes from its sure button.
 */
package com.tormeria.smartband.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.tormeria.smartband.R;

/**
 * Notice shown once the band's name and version are known (see MainActivity, BAND_VERSION_GOT);
 * the sure button closes it.
 */
public class Wearfit2Fragment extends DialogFragment {

    /** A new dialog each time, so showing it again while one is open does not re-add the same fragment. */
    public static Wearfit2Fragment getInstance() {
        return new Wearfit2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the dialog places it in its own window.
        View view = inflater.inflate(R.layout.fragment_wearfit2, container, false);
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss also removes the fragment, so the next getInstance call shows a fresh
                // one.
                dismiss();
            }
        });
        return view;
    }
}
