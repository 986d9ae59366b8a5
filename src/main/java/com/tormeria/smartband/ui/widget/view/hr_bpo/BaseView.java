/*
 * Base for the gauge views. Subclasses draw arcs whose sweeps are set through setEndA and setEndB.
 * setDelayEnd animates those sweeps from 0 up to target values with a Handler.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setEndA(float end);

    public abstract void setEndB(float end);

    /**
     * Current animated sweeps, raised by one per step and reset to 0 by setDelayEnd.
     */
    private float progressA, progressB;

    private float[] delayEnds;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Animate each arc one degree at a time, every 10 ms
                    for (int i = 0; i < delayEnds[0]; i++) {
                        // Step i fires at i × 10 ms; e.g. a target of 120 queues 120 steps, so the
                        // sweep reaches 120 after about 1.19 s, and a target of 90.5 gives 91
                        // steps.
                        sendEmptyMessageDelayed(1, i * 10);
                    }
                    if (delayEnds.length > 1) {
                        for (int i = 0; i < delayEnds[1]; i++) {
                            sendEmptyMessageDelayed(2, i * 10);
                        }
                    }
                    break;
                case 1:
                    setEndA(++progressA);
                    break;
                case 2:
                    setEndB(++progressB);
                    break;
            }
        }
    };

    /**
     * ends is one or two numbers joined by "/", e.g. "120/80" for endA and endB, and a lone value
     * animates only endA. Pending steps are cleared and progress reset first, so each call
     * restarts from zero.
     */
    public void setDelayEnd(String ends) {
        String[] split = ends.split("/");
        delayEnds = new float[split.length];
        for (int i = 0; i < split.length; i++) {
            delayEnds[i] = Float.parseFloat(split[i]);
        }
        handler.removeCallbacksAndMessages(null);
        progressA = 0;
        progressB = 0;
        handler.sendEmptyMessage(0);
    }

}
