/*
 * Hosts a measurement screen inflated from fragment_bp_progress: a header holding a gauge (a
 * BaseView), value texts and two buttons, laid over a RecyclerView list of BloodBen readings. The
 * list's position 0 is a blank spacer, so scrolling the list feeds an offset into scroll(). That
 * method moves, fades and disables header parts to collapse it, and a Handler finishes partial
 * scrolls one pixel at a time. Callers set the data, click listener, image id and unit, then call
 * build() to create the adapter. startMeasure, stopMeasure and the second button switch a
 * measuring mode that blocks touches on the list.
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
import java.util.List;

public class BPScrollView extends FrameLayout {

    private RecyclerView recyclerView;
    private TextView mmhg1;
    private TextView mmhg2;
    private TextView data, time, textView1, textView2;
    private LinearLayout linearLayout, linearLayout2, linearLayout3, linearLayout4;
    private RecyAdapt recyAdapt;
    /**
     * flag and flagY record that mmhg2 was hidden during a downward scroll and at what
     * translation, so scroll() can show it again once the header returns above that point.
     */
    private boolean flag = false;
    private float flagY = 0;
    private List<BloodBen> bloodBens;
    private RecyAdapt.OnClickListener listener;
    private BaseView image;
    private int item_image_id = 0;
    String unit;
    private RelativeLayout relativeLayout;
    private Context context;
    /**
     * Never set to true in this class, so the mmhg1/mmhg2 handling in scroll() always runs.
     */
    private boolean FLAG_HR = false;
    private TextView tv_not_available_data;
    /**
     * Flipped only by the second button; startMeasure and stopMeasure pass their state straight to
     * setMeasuerUI without updating this field.
     */
    private boolean isMeasuring;
    private ImageView iv_measure_bg;
    private TextView tv_mesasuring;
    private View cv_viewa;
    private View cv_viewb;

    private RelativeLayout relativeLayout_BPView;

    public BPScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so the XML root's layout params are dropped; explicit
        // MATCH_PARENT params are given when adding it.
        relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_bp_progress, null);
        addView(relativeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.context = context;
        init(relativeLayout);
    }

    private void init(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recy);
        linearLayout = (LinearLayout) view.findViewById(R.id.linear);
        linearLayout2 = (LinearLayout) view.findViewById(R.id.linear2);
        linearLayout3 = (LinearLayout) view.findViewById(R.id.linear3);
        linearLayout4 = (LinearLayout) view.findViewById(R.id.linear4);
        image = (BaseView) view.findViewById(R.id.image);
        textView1 = (TextView) view.findViewById(R.id.button1);
        textView2 = (TextView) view.findViewById(R.id.botton2);
        mmhg1 = (TextView) view.findViewById(R.id.textView);
        mmhg2 = (TextView) view.findViewById(R.id.textView2);
        data = (TextView) view.findViewById(R.id.data);
        time = (TextView) view.findViewById(R.id.time);
        relativeLayout_BPView = (RelativeLayout) view.findViewById(R.id.relat_layout);
        tv_not_available_data = (TextView) view.findViewById(R.id.tv_not_available_data);
        iv_measure_bg = (ImageView) view.findViewById(R.id.iv_measure_bg);
        tv_mesasuring = (TextView) view.findViewById(R.id.tv_measureing);
        cv_viewa = (View) view.findViewById(R.id.cv_Viewa);
        cv_viewb = (View) view.findViewById(R.id.cv_Viewb);

    }


    /**
     * Hides the gauge and the linear3 group, shows the measuring background and text, and starts
     * the two sliding views; setMeasuerUI(true) blocks list touches while this runs.
     */
    public void startMeasure() {
        setMeasuerUI(true);
        linearLayout3.setVisibility(INVISIBLE);
        image.setVisibility(INVISIBLE);

        iv_measure_bg.setVisibility(View.VISIBLE);
        tv_mesasuring.setVisibility(View.VISIBLE);
        cv_viewa.setVisibility(View.VISIBLE);
        cv_viewb.setVisibility(View.VISIBLE);

        // Both views slide right by two of their own widths over 3 s: A from its place out to +2
        // widths, B from −2 widths into its place, so one enters as the other leaves.
        TranslateAnimation translateAnimationA = new TranslateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 2, 0, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimationA.setDuration(3000);
        translateAnimationA.setStartTime(0);
        translateAnimationA.setRepeatCount(Integer.MAX_VALUE);
        translateAnimationA.setRepeatMode(-1);

        TranslateAnimation translateAnimationB = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2, Animation.RELATIVE_TO_SELF, 0, 0, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimationB.setDuration(3000);
        translateAnimationB.setStartTime(0);
        translateAnimationB.setRepeatCount(Integer.MAX_VALUE);
        translateAnimationB.setRepeatMode(-1);

        cv_viewa.startAnimation(translateAnimationA);
        cv_viewb.startAnimation(translateAnimationB);
    }

    /**
     * Cancelling the animations ends their long repeat; setMeasuerUI(false) also resets the list
     * translation and lets touches through again.
     */
    public void stopMeasure() {
        linearLayout3.setVisibility(VISIBLE);
        image.setVisibility(VISIBLE);

        iv_measure_bg.setVisibility(GONE);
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

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyAdapt getRecyAdapt() {
        // Read from the RecyclerView, so this is null until build() has set an adapter.
        return (RecyAdapt) recyclerView.getAdapter();
    }

    /**
     * Stored only; like the data, image id and unit setters, it takes effect when build() creates
     * the adapter, so call these first.
     */
    public void setOnClickItem(RecyAdapt.OnClickListener listener) {
        this.listener = listener;
    }

    public void setBloodBens(List<BloodBen> bloodBens) {
        this.bloodBens = bloodBens;
    }

    /**
     * One shared listener dispatches by view id; the second button flips isMeasuring before
     * notifying the caller, then applies the new state to the list's touch handling.
     */
    public void setButtonClick(ButtonClick listener) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button1:
                        listener.FirstButton();
                        break;
                    case R.id.botton2:
                        isMeasuring = !isMeasuring;
                        listener.TWOButton();
                        setMeasuerUI(isMeasuring);
                        break;
                }
            }
        };
        textView1.setOnClickListener(onClickListener);
        textView2.setOnClickListener(onClickListener);
    }

    public BaseView getImage() {
        return image;
    }

    private boolean realTimeMeasureClickable = true;

    /**
     * Remembered so that scroll() can restore button1 to this state, rather than always enabling
     * it, when the header is fully expanded again.
     */
    public void setRealTimeMeasureNotClick(boolean enable) {
        realTimeMeasureClickable = enable;
        textView1.setEnabled(enable);
    }

    public void setMeasureTime(String text) {
        time.setText(text);
    }

    public void setRealTimeMeasureText(String text) {
        textView2.setText(text);
    }

    public void setItemFirstImage(int id) {
        item_image_id = id;
    }

    public void setTextViewUnit(String type) {
        this.unit = type;
    }

    public void setNotAvailableDataIsShow(Boolean show) {
        if (show) {
            tv_not_available_data.setVisibility(VISIBLE);
        } else {
            tv_not_available_data.setVisibility(GONE);
        }
    }

    /**
     * Creates the adapter from the values set beforehand and adds a scroll listener that turns
     * list scrolling into header movement.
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
                // Running vertical offset of the list, clamped at 0; e.g. y 20 and dy −30 give 0,
                // not −10.
                y = y + dy > 0 ? y + dy : 0;
                scroll(y, dy);
                // When scrolling down inside the header range, finish the scroll up to the end of the header
                if (dy > 0
                        && y > getResources().getDimension(R.dimen.dimens10) * 3
                        && y < getResources().getDimension(R.dimen.dimens10) * 12) {
                    // The target offset is 12 × dimens10, where the header snap ends; e.g.
                    // dimens10 10 px and y 50 ask the handler for 70 more pixels.
                    int y1 = (int) (getResources().getDimension(R.dimen.dimens10) * 12);
                    // Only pending what==0 requests are dropped, so the latest distance replaces
                    // one not yet expanded; per-pixel steps already queued stay in the queue.
                    handler.removeMessages(0);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = y1 - y;
                    handler.sendMessageDelayed(message, 50);
                }
            }
        });
    }

    public void setDataText(String str) {
        data.setText(str);
    }

    /**
     * While measuring, a touch listener returning true consumes every touch so the list cannot be
     * dragged; otherwise the translation is reset and a listener returning false lets touches
     * reach the list.
     */
    public void setMeasuerUI(boolean isMeasuring) {
        if (isMeasuring) {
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

    public interface ButtonClick {
        void FirstButton();

        void TWOButton();
    }


    /**
     * Scroll offset kept by the listener from build(); being public, other code can read or reset
     * it.
     */
    public int y = 0;

    /**
     * what 0 expands a distance into single-pixel steps; 1 and −1 scroll the list one pixel down
     * or up.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Scroll the list by arg1 pixels, one pixel per delayed message
                    int size = msg.arg1;
                    for (int i = 0; i < size; i++) {
                        // Delays of 1, 3, 5 … ms keep the steps in order; an arg1 of 0 or less
                        // queues nothing.
                        sendEmptyMessageDelayed(1, i * 2 + 1);
                    }
                    break;
                case 1:
                    recyclerView.scrollBy(0, 1);
                    break;
                case -1:
                    recyclerView.scrollBy(0, -1);
                    break;
            }
        }
    };

    /**
     * translation is −y limited to −move (the test dimension), so the header rises with the list
     * until it has moved move pixels and then stays.
     */
    private void scroll(float y, float dy) {
        float move = getResources().getDimension(R.dimen.test);
        // Offsets beyond move + 700 px are ignored, leaving the header in its last state.
        if (y >= 0 & y <= getResources().getDimension(R.dimen.test) + 700) {
            float translation = Math.max(-y, -move);
            // Shows mmhg2 again once the header has come back to or above the point saved in
            // flagY.
            if (-translation <= flagY & flag & !FLAG_HR) {
                mmhg2.setVisibility(VISIBLE);
                flag = false;
                linearLayout4.setTranslationY(0);
            }
            linearLayout.setTranslationY(translation);
            tv_mesasuring.setTranslationY(translation);
            // linear3 moves at half the header's speed and linear4 (below) at a fifth, giving a
            // parallax effect.
            linearLayout3.setTranslationY(translation * 0.5f);
            // alpha is the collapsed fraction from 0 to 1; e.g. move 100 and y 30 give 0.3, so the
            // buttons and gauge fade to 1 − 0.6 = 0.4, and they are fully clear at half collapse.
            float alpha = (-translation / getResources().getDimension(R.dimen.test));
            if (alpha > 1) {
                alpha = 1;
            }
            textView2.setAlpha(1.0f - alpha * 2);
            textView1.setAlpha(1.0f - alpha * 2);
            // Any collapse at all disables both buttons, so they cannot be tapped while partly
            // hidden.
            if (alpha > 0) {
                textView1.setEnabled(false);
                textView2.setEnabled(false);
            } else {
                textView1.setEnabled(realTimeMeasureClickable);
                textView2.setEnabled(true);
            }
            image.setAlpha(1.0f - alpha * 2);
            // Text grows from 35 to 40 sp as the header collapses.
            data.setTextSize(35 + alpha * 5);
            // Moves the gauge down by the amount the header moves up.
            image.setTranslationY(-translation);
            if (!FLAG_HR) {
                mmhg1.setVisibility(VISIBLE);
                mmhg1.setAlpha(alpha);
                mmhg2.setAlpha(1.0f - alpha * 2);
                // Past half collapse while scrolling down, mmhg2 is hidden and the point saved;
                // flag keeps this from firing again until the check above clears it.
                if (-translation > move / 2 & !flag & dy > 0) {
                    mmhg2.setVisibility(INVISIBLE);
                    flag = true;
                    flagY = -translation;
                }
            }
            linearLayout4.setTranslationY(translation * 0.2f);
        }
    }


    /**
     * Position 0 is a spacer view and each later position p shows bloodBens[p − 1].
     */
    public static class RecyAdapt extends RecyclerView.Adapter {

        /**
         * View type codes: TITLE for the spacer at position 0 and FIRST for the row at position 1,
         * which gets the timeline image; later rows use the default type.
         */
        private static final int TITLE = 110;
        private static final int FIRST = 111;

        class TitleViewHolder extends RecyclerView.ViewHolder {

            public TitleViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            private TimelineView timelineView;
            private TextView tv_unit;
            private TextView mData, mDate;

            public ItemViewHolder(@NonNull View itemView, int viewType, int id) {
                super(itemView);
                // Only the FIRST row's layout gets its image set; an id of 0 means none was
                // supplied, so the heart_rate drawable is used.
                if (viewType == FIRST) {
                    timelineView = itemView.findViewById(R.id.image);
                    if (id!=0){
                        timelineView.setImage(id);
                    } else {
                        timelineView.setImage(R.drawable.heart_rate);
                    }

                }
                mData = itemView.findViewById(R.id.data);
                mDate = itemView.findViewById(R.id.date);
                tv_unit = itemView.findViewById(R.id.tv_unit);
            }

            public void setOnclick(View.OnClickListener onclick) {
                itemView.setOnClickListener(onclick);
            }

            public void upItemView(BloodBen bloodBen) {
                mData.setText(bloodBen.getData());
                String rowUnit = unit;
                // Unit text is resolved per row from the adapter-wide unit.
                if (bloodBen.getIsPrivate()) {
                    // A private entry shows "p" in place of the adapter-wide unit for this row only.
                    rowUnit = "p";
                }
                if (TextUtils.isEmpty(rowUnit)) {
                    tv_unit.setVisibility(INVISIBLE);
                }
                tv_unit.setText(rowUnit);
                mDate.setText(bloodBen.getDate());
            }
        }

        private View title;

        private List<BloodBen> bloodBens;
        private OnClickListener listener;
        private Context root;
        private int item_image_id;
        private String unit;

        public RecyAdapt(List<BloodBen> bloodBens, int id, String unit) {
            this.bloodBens = bloodBens;
            this.item_image_id = id;
            this.unit = unit;
        }

        /**
         * Replaces the list and rebinds every row; BPScrollView.setBloodBens only affects the next
         * build().
         */
        public void setBloodBens(ArrayList<BloodBen> bloodBens) {
            this.bloodBens = bloodBens;
            notifyDataSetChanged();
        }

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {

            if (position == 0) {
                return TITLE;
            } else if (position == 1) {
                return FIRST;
            }

            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent's context is kept in root for building the spacer view.
            LayoutInflater inflater = LayoutInflater.from(root = parent.getContext());
            RecyclerView.ViewHolder viewHolder;
            if (viewType == TITLE) {
                // The spacer is created once and reused for every TITLE holder; its height is the
                // title dimension.
                if (title == null) {
                    title = new View(root);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((root.getResources().getDimension(R.dimen.title))));
                    title.setLayoutParams(layoutParams);
                }
                viewHolder = new TitleViewHolder(title);
            } else {
                View itemView = inflater.inflate(R.layout.item_view, parent, false);
                viewHolder = new ItemViewHolder(itemView, viewType, item_image_id);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the spacer and has nothing to bind.
            if (position > 0) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.upItemView(bloodBens.get(position - 1));
                itemViewHolder.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is captured from this bind call, and the click reports the
                            // BloodBen at that index.
                            listener.onClick(bloodBens.get(position - 1));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // With no list set there are no rows and no spacer; an empty list still yields the
            // spacer alone.
            return bloodBens != null ? bloodBens.size() + 1 : 0;
        }


        public interface OnClickListener {
            void onClick(BloodBen bloodBen);
        }
    }


}
