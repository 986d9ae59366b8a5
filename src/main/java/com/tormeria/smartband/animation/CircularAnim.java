/*
 * Plays a circular reveal over the whole window, starting from a trigger view, and calls back when
 * it ends. fullActivity makes a builder, and colorOrImageRes picks what fills the layer, white by
 * default. go adds the layer to the decor view, starts the reveal on the next frame, then removes
 * the layer some time after the callback.
 */
package com.tormeria.smartband.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Circular reveal that covers the whole activity from a view: a full-screen layer filled with a
 * colour or image resource grows as a circle from the view's centre, then the listener runs (it
 * usually starts the next screen) and the layer is taken away a moment later.
 */
public class CircularAnim {

    /**
     * The reveal lasts this many milliseconds; REMOVE_DELAY keeps the layer up for another second
     * after the listener runs.
     */
    private static final long DURATION = 600;
    private static final long REMOVE_DELAY = 1000;

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class FullActivityBuilder {
        private final Activity mActivity;
        private final View mTriggerView;
        private int mColorOrImageRes = android.R.color.white;

        FullActivityBuilder(Activity activity, View triggerView) {
            mActivity = activity;
            mTriggerView = triggerView;
        }

        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            mColorOrImageRes = colorOrImageRes;
            return this;
        }

        public void go(final OnAnimationEndListener listener) {
            final ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
            int[] location = new int[2];
            // Window coordinates match the decor view that the layer fills, so the circle is
            // centred on the trigger view.
            mTriggerView.getLocationInWindow(location);
            final int cx = location[0] + mTriggerView.getWidth() / 2;
            final int cy = location[1] + mTriggerView.getHeight() / 2;

            final ImageView layer = new ImageView(mActivity);
            layer.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layer.setImageResource(mColorOrImageRes);
            decorView.addView(layer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Posted so the reveal starts only after the layer is attached and laid out and the
            // decor view's size is known.
            layer.post(new Runnable() {
                @Override
                public void run() {
                    // The radius reaches the farthest corner. A centre at (100, 200) in a 1080 x
                    // 1920 window gives w 980 and h 1720, so the radius is about 1980 and the
                    // circle ends up covering the whole window.
                    int w = Math.max(cx, decorView.getWidth() - cx);
                    int h = Math.max(cy, decorView.getHeight() - cy);
                    float radius = (float) Math.hypot(w, h);
                    Animator anim = ViewAnimationUtils.createCircularReveal(layer, cx, cy, 0, radius);
                    anim.setDuration(DURATION);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The listener may be null; the layer is removed either way.
                            if (listener != null) {
                                listener.onAnimationEnd();
                            }
                            layer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    decorView.removeView(layer);
                                }
                            }, REMOVE_DELAY);
                        }
                    });
                    anim.start();
                }
            });
        }
    }
}
