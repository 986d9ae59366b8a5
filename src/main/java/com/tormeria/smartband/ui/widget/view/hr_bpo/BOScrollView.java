/*
 * Shows a list of readings under a collapsing header that holds a value, a time, unit labels and
 * two buttons, plus a measuring mode with two sliding views. The setters for readings, first-item
 * image, unit and item listener only store values. build reads them once to create the adapter, so
 * they must be called before it. List scrolling adds up the offset in y and calls scroll, which
 * moves and fades the header. A Handler then moves the list forward in one-pixel steps.
 * startMeasure and stopMeasure switch the measuring views and, through setMeasuerUI, block or
 * release list touches.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.BloodBen;

import java.util.ArrayList;

public class BOScrollView extends FrameLayout {
    private RelativeLayout relativeLayout;
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout linearLayout;
    private LinearLayout linearLayout2;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    /**
     * Set when the header passes half collapse while scrolling down and the second unit label is
     * hidden. Cleared when scrolling back shows that label again.
     */
    private boolean flag = false;
    /**
     * Collapse distance at which flag was last set. scroll treats it as the start of the
     * linearLayout4 slide.
     */
    private float ty = 0;
    private BaseView image;
    private TextView data;
    private TextView time;
    private TextView textView1;
    private TextView textView2;
    private TextView mmhg1;
    private TextView mmhg2;
    private RecyAdapt.OnClickListener listener;
    private ArrayList<BloodBen> bloodBens;
    private ImageView iv_measure_bg;
    private RecyAdapt recyAdapt;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Drawable for the first list item's timeline image; 0 makes the adapter fall back to its
     * heart-rate drawable.
     */
    private int item_image_id = 0;
    private RelativeLayout relativeLayout_BPView;
    private TextView tv_not_available_data;
    private View cv_viewa;
    private View cv_viewb;
    private TextView tv_mesasuring;

    String unit;

    public BOScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_bo_progress, null);
        addView(relativeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.context = context;
        init(relativeLayout);
    }

    private void init(View view) {
        recyclerView = view.findViewById(R.id.recy);
        linearLayout = view.findViewById(R.id.linear);
        linearLayout2 = view.findViewById(R.id.linear2);
        linearLayout3 = view.findViewById(R.id.linear3);
        linearLayout4 = view.findViewById(R.id.linear4);
        image = (BaseView) view.findViewById(R.id.image);
        textView1 = view.findViewById(R.id.button1);
        textView2 = view.findViewById(R.id.botton2);
        mmhg1 = view.findViewById(R.id.textView);
        mmhg2 = view.findViewById(R.id.textView2);
        data = view.findViewById(R.id.data);
        time = view.findViewById(R.id.time);
        relativeLayout_BPView = view.findViewById(R.id.relat_layout);
        tv_not_available_data = view.findViewById(R.id.tv_not_available_data);
        layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
        iv_measure_bg = (ImageView) view.findViewById(R.id.iv_measure_bg);
        tv_mesasuring = (TextView) view.findViewById(R.id.tv_measureing);
        cv_viewa = view.findViewById(R.id.cv_Viewa);
        cv_viewb = view.findViewById(R.id.cv_Viewb);

    }

    /**
     * Enters measuring mode. List touches are blocked first, then the result block and image are
     * hidden and the measuring background, text and both sliding views are shown.
     */
    public void startMeasure() {
        setMeasuerUI(true);
        linearLayout3.setVisibility(INVISIBLE);
        image.setVisibility(INVISIBLE);
        iv_measure_bg.setVisibility(View.VISIBLE);
        tv_mesasuring.setVisibility(VISIBLE);
        cv_viewa.setVisibility(VISIBLE);
        cv_viewb.setVisibility(VISIBLE);

        // Moves the first view from its own place to twice its own width rightwards over 3
        // seconds. The repeat count is Integer.MAX_VALUE, so it keeps running until stopMeasure
        // cancels it.
        TranslateAnimation animation1 = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation1.setDuration(3000);//设置动画持续时间
        animation1.setStartTime(0);
        animation1.setRepeatCount(Integer.MAX_VALUE);
        animation1.setRepeatMode(-1);

        // The second view runs the mirrored path, from two of its widths to the left back to its
        // place, so both views move in step.
        TranslateAnimation animation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation2.setDuration(3000);//设置动画持续时间
        animation2.setStartTime(0);
        animation2.setRepeatCount(Integer.MAX_VALUE);
        animation2.setRepeatMode(-1);
        cv_viewa.startAnimation(animation1);
        cv_viewb.startAnimation(animation2);
    }

    /**
     * Reverses startMeasure: it restores the result views, hides the measuring views, cancels any
     * running animations and then lets the list take touches again.
     */
    public void stopMeasure() {
        linearLayout3.setVisibility(View.VISIBLE);
        image.setVisibility(VISIBLE);
        iv_measure_bg.setVisibility(View.GONE);
        tv_mesasuring.setVisibility(GONE);
        cv_viewa.setVisibility(GONE);
        cv_viewb.setVisibility(GONE);

        if (cv_viewa.getAnimation() != null) {
            cv_viewa.getAnimation().cancel();
        }
        if (cv_viewb.getAnimation() != null) {
            cv_viewb.getAnimation().cancel();
        }
        setMeasuerUI(false);
    }

    public void setOnClickItem(RecyAdapt.OnClickListener listener) {
        this.listener = listener;
    }

    public void setBloodBens(ArrayList<BloodBen> bloodBens) {
        this.bloodBens = bloodBens;
    }

    public void setRealTimeMeasureText(String text) {
        textView2.setText(text);
    }

    /**
     * Stored so scroll can restore the first button's enabled state when the header reopens,
     * rather than enabling a button the caller turned off.
     */
    private boolean realTimeMeasureClickable = true;

    /**
     * Passing false disables the first button. scroll still disables both buttons whenever the
     * header is partly collapsed.
     */
    public void setRealTimeMeasureNotClick(boolean isClick) {
        realTimeMeasureClickable = isClick;
        textView1.setEnabled(isClick);
    }

    public RecyAdapt getRecyAdapt() {
        return (RecyAdapt) recyclerView.getAdapter();
    }


    /**
     * One listener serves both buttons and tells them apart by view id. A tap on the second button
     * flips isMeasuring before notifying the caller, then applies the new state to list touch
     * handling.
     */
    public void setButtonClick(ButtonClick listener) {
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.botton2) {
                    isMeasuring = !isMeasuring;
                    listener.TWOButton();
                    setMeasuerUI(isMeasuring);
                } else if (id == R.id.button1) {
                    listener.FirstButton();
                }
            }
        };
        textView1.setOnClickListener(listener1);
        textView2.setOnClickListener(listener1);
    }

    public BaseView getImage() {
        return image;
    }

    public void setMeasureTime(String time) {
        this.time.setText(time);
    }

    public void setItemFirstImage(int resid) {
        item_image_id = resid;
    }

    public void setNotAvailableDataIsShow(Boolean isShow) {
        if (isShow) {
            tv_not_available_data.setVisibility(VISIBLE);
        } else {
            tv_not_available_data.setVisibility(GONE);
        }
    }

    /**
     * Builds the adapter from the values the setters stored. After this, setBloodBens on this view
     * no longer reaches the list, so new data goes through the adapter's own setBloodBens.
     */
    public void build() {
        recyAdapt = new RecyAdapt(bloodBens, item_image_id, unit);
        recyAdapt.setListener(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(recyAdapt);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // y is the running list offset in pixels and never drops below 0; it drives the
                // header collapse.
                y += dy;
                y = y > 0 ? y : 0;
                scroll(y, dy);
                // Snap the list forward once it has been dragged into the header collapse range
                if (dy > 0 && y > getResources().getDimension(R.dimen.dimens10) * 3 && y < getResources().getDimension(R.dimen.dimens10) * 12) {
                    // x is the distance left to the end of the snap range. If dimens10 is 10 px,
                    // the range is 30 to 120, so at y = 50 the list is pushed 70 px further.
                    int x = (int) (getResources().getDimension(R.dimen.dimens10) * 12) - y;
                    // Only snap requests that have not yet run are dropped; one-pixel steps queued
                    // by an earlier request still run.
                    handler.removeMessages(0);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = x;
                    handler.sendMessageDelayed(message, 50);
                }
            }
        });
    }

    public void setDataText(String text) {
        data.setText(text);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    recyclerView.scrollBy(0, -1);
                    break;
                case 0:
                    int x = msg.arg1;
                    // Queues x one-pixel steps at 1, 3, 5, ... ms, so a 70 px snap takes about 140
                    // ms. Each step triggers onScrolled again, which queues a fresh snap while y
                    // is still inside the range.
                    for (int i = 0; i < x; i++) {
                        handler.sendEmptyMessageDelayed(1, i * 2 + 1);
                    }
                    break;
                case 1:
                    recyclerView.scrollBy(0, 1);
                    break;
            }
        }


    };

    private boolean isMeasuring;

    /**
     * While measuring, the list's touch listener consumes every touch so the list cannot be
     * dragged. Otherwise its vertical translation is reset and touches pass through.
     */
    public void setMeasuerUI(boolean measuering) {
        isMeasuring = measuering;
        if (measuering) {
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            recyclerView.setTranslationY(0);
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    public int y = 0;

    /**
     * Takes the accumulated offset y and the last delta dy. It does nothing when y lies outside 0
     * to a + 700.
     */
    private void scroll(float y, float dy) {
        float a = getResources().getDimension(R.dimen.test);


        if (!(y >= 0 & y <= a + 700)) return;

        // ty is the header offset clamped to -a..0, so the header stops moving once the list has
        // scrolled a pixels.
        float ty = Math.max(-y, -a);

        // Scrolling back to or above the offset where the labels were swapped shows the second
        // label again and returns linearLayout4 to its resting place.
        if (-ty <= this.ty & flag) {
            mmhg2.setVisibility(View.VISIBLE);
            flag = false;
            linearLayout4.setTranslationY(0);
        }

        linearLayout.setTranslationY(ty);
        tv_mesasuring.setTranslationY(ty);
        // The third block moves at half the header's speed.
        linearLayout3.setTranslationY((float) (ty * 0.5));

        // alpha is the collapse fraction from 0 to 1; with a = 200 and y = 50 it is 0.25.
        float alpha = -ty / (getResources().getDimension(R.dimen.test));
        if (alpha > 1) alpha = 1;


        // The buttons, the image and the second label fade twice as fast and reach zero alpha at
        // half collapse.
        textView2.setAlpha(1 - 2 * alpha);

        textView1.setAlpha(1 - 2 * alpha);
        // Any collapse disables both buttons. When the header is fully open, the first button
        // follows realTimeMeasureClickable and the second is always enabled.
        if (alpha > 0) {
            textView1.setEnabled(false);
            textView2.setEnabled(false);
        } else {
            textView1.setEnabled(realTimeMeasureClickable);
            textView2.setEnabled(true);
        }
        this.image.setAlpha(1 - 2 * alpha);
        // The value text grows from 35 to 40 sp as the header collapses.
        this.data.setTextSize(35 + 5 * alpha);


        image.setTranslationY(-ty);
        mmhg1.setVisibility(View.VISIBLE);
        mmhg1.setAlpha(alpha);
        mmhg2.setAlpha(1 - 2 * alpha);
        // Past half collapse while scrolling down, the second label is hidden and linearLayout4 is
        // pushed down by that label's height, so its contents do not jump.
        if (-ty > a / 2 & !flag & dy > 0) {

            mmhg2.setVisibility(View.GONE);
            flag = true;
            linearLayout4.setTranslationY(mmhg2.getBottom() - mmhg2.getTop());

            this.ty = -ty;
        }

        if (flag) {
            // If the swap happened at full collapse, there is no distance to interpolate over, and
            // this branch avoids dividing by zero.
            if (this.ty == a) {
                linearLayout4.setTranslationY(0);
            } else {

                // Slides linearLayout4 up linearly, from the label height at the swap offset to 0
                // at full collapse. With a = 200, the swap at 110 and a 40 px label, an offset of
                // 155 gives c = -40 / 90 × 45 = -20, so the translation is 20. c is kept at or
                // below 0, so the shift never exceeds the label height.
                float c = (mmhg2.getTop() - mmhg2.getBottom()) / (a - this.ty) * (-ty - this.ty);
                c = c <= 0 ? c : 0;

                linearLayout4.setTranslationY(mmhg2.getBottom() - mmhg2.getTop() + c);
            }

        }

    }

    public void setTextViewUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Adapter with an empty spacer of height R.dimen.title at position 0, followed by the
     * bloodBens entries 0..n-1 at positions 1..n. Position 1 also shows the timeline image.
     */
    public static class RecyAdapt extends RecyclerView.Adapter {
        private static final int FIRST = 111;
        private static final int TITLE = 110;
        private ArrayList<BloodBen> bloodBens;
        private OnClickListener listener;
        private int item_image_id;
        private String unit;

        public RecyAdapt(ArrayList<BloodBen> bloodBens, int item_image_id, String unit) {
            this.bloodBens = bloodBens;
            this.item_image_id = item_image_id;
            this.unit = unit;
        }

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        public void setBloodBens(ArrayList<BloodBen> bloodBens) {
            this.bloodBens = bloodBens;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TITLE;
            }
            if (position == 1) {
                return FIRST;
            }
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            root = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(root);
            if (viewType == TITLE) {
                // The spacer view is created once and kept, so every title holder wraps the same
                // instance.
                if (title == null) {
                    title = new View(root);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) root.getResources().getDimension(R.dimen.title));
                    title.setLayoutParams(layoutParams);
                }
                return new TitleViewHolder(title);
            }

            // FIRST and the default type both inflate item_view; only FIRST sets up the timeline
            // image.
            return new ItemViewHolder(layoutInflater.inflate(R.layout.item_view, parent, false), viewType, item_image_id);
        }

        private View title;
        private Context root;

        class TitleViewHolder extends RecyclerView.ViewHolder {

            public TitleViewHolder(@NonNull View itemView) {
                super(itemView);

            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView mData;
            private TextView mDate;
            private final TextView tv_unit;

            private TimelineView timelineView;


            public ItemViewHolder(@NonNull View itemView, int type, int resource) {
                super(itemView);
                if (type == FIRST) {
                    timelineView = itemView.findViewById(R.id.image);
                    if (resource != 0) {
                        timelineView.setImage(resource);
                    } else {
                        timelineView.setImage(R.drawable.heart_rate);
                    }
                }
                mData = itemView.findViewById(R.id.data);
                mDate = itemView.findViewById(R.id.date);
                tv_unit = itemView.findViewById(R.id.tv_unit);
            }

            public void setOnclick(View.OnClickListener listener) {
                itemView.setOnClickListener(listener);
            }

            /**
             * Shows the adapter's unit beside each value, in a fixed colour, then sets the entry's
             * date and value.
             */
            public void upItemView(BloodBen bloodBen) {
                if (TextUtils.isEmpty(unit)) {
                    tv_unit.setVisibility(View.INVISIBLE);
                }
                tv_unit.setText(unit);
                tv_unit.setTextColor(0xfff0776e);
                tv_unit.setVisibility(View.VISIBLE);

                mDate.setText(bloodBen.getDate());
                mData.setText(bloodBen.getData());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the spacer and receives no data. The click listener captures the
            // position at bind time and reports the matching entry to the listener from
            // setListener, if one is set.
            if (position > 0) {
                ((ItemViewHolder) holder).upItemView(bloodBens.get(position - 1));
                ((ItemViewHolder) holder).setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(bloodBens.get(position - 1));
                        }
                    }
                });

            }

        }

        @Override
        public int getItemCount() {
            // Adds one row for the spacer; with no list there are no rows at all, not even the
            // spacer.
            return bloodBens != null ? bloodBens.size() + 1 : 0;
        }


        public interface OnClickListener {
            void onClick(BloodBen bloodBen);
        }
    }

    public interface ButtonClick {
        void FirstButton();

        void TWOButton();
    }
}
