/*
 * Each superclass callback runs first, then the same call goes to the shared ADHolder, so its one
 * banner pauses, resumes, stops and is destroyed with this fragment.
 */
package com.tormeria.smartband.base;

import com.tormeria.smartband.utils.ADHolder;

/**
 * 将fragment生命周期转发给banner广告
 */
public abstract class BaseADBannerFragment extends BaseFragment {
      @Override
    public void onResume() {
        super.onResume();
        ADHolder.getInstance().onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        ADHolder.getInstance().onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        ADHolder.getInstance().onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ADHolder.getInstance().onDestroy();

    }
}
