/*
 * A header-over-list widget: it inflates a layout with a circular progress view, header texts and
 * a RecyclerView of readings, then ties the header's position, fade and text size to how far the
 * list has scrolled. Callers set the readings, row image, unit and row click listener first and
 * then call build(), which hands those values to a new adapter and wires the scroll handling. The
 * adapter puts a blank spacer at position 0 so reading n appears at position n + 1, below the
 * header. A Handler finishes a partial downward scroll one pixel at a time, so the header ends up
 * collapsed.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.smartband.R;
import com.tormeria.smartband.bean.BloodBen;
import com.tormeria.smartband.ui.widget.view.CircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads its layout in the constructor, so it only works when created with a context and
 * attributes, as from XML.
 */
public class TiredScrollView extends FrameLayout {
    private CircleView circle_tired_progress;
    private RecyclerView recyclerView;
    private RelativeLayout relativeLayout;
    private List<BloodBen> bloodBens;
    private RecyAdapt recyAdapt;
    private LinearLayout linearLayout;
    private LinearLayout linearLayout2;
    private RelativeLayout linearLayout3;
    private LinearLayout linearLayout4;
    private RelativeLayout image;
    private TextView textView1;
    private TextView measure;
    private TextView data;
    private TextView time_a;
    private TextView time_b;
    private TextView time_c;
    private TextView tv_not_available_data;
    private boolean flag = false;
    private float ty = 0;
    /**
     * Zero means no row image was set, and the first row then uses the heart_rate drawable.
     */
    private int item_image_id = 0;
    private RecyAdapt.OnClickListener listener;
    private boolean FLAG_HR = false;
    private Context context;

    public TiredScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null parent ignores the root's XML layout params, so addView supplies
        // MATCH_PARENT for both sizes.
        relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_tired_progress, null);
        addView(relativeLayout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.context = context;
        init(relativeLayout);
    }

    private void init(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recy);
        linearLayout = (LinearLayout) view.findViewById(R.id.linear);
        linearLayout2 = (LinearLayout) view.findViewById(R.id.linear2);
        linearLayout3 = (RelativeLayout) view.findViewById(R.id.linear3);
        linearLayout4 = (LinearLayout) view.findViewById(R.id.linear4);
        image = (RelativeLayout) view.findViewById(R.id.image);
        textView1 = (TextView) view.findViewById(R.id.button1);
        data = (TextView) view.findViewById(R.id.data);
        time_a = (TextView) view.findViewById(R.id.time_a);
        time_b = (TextView) view.findViewById(R.id.time_b);
        time_c = (TextView) view.findViewById(R.id.time_c);
        measure = (TextView) view.findViewById(R.id.measure);
        tv_not_available_data = (TextView) view.findViewById(R.id.tv_not_available_data);
        circle_tired_progress = (CircleView) view.findViewById(R.id.circle_tired_progress);
        circle_tired_progress.setPaintColor(0xffFFaa71, Color.WHITE, 15);

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Stored only; it reaches the adapter only when build() runs, so it must be set before
     * build().
     */
    public void setOnClickItem(RecyAdapt.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is passed to the adapter by build(); replacing it here afterwards does not change
     * the adapter's data.
     */
    public void setBloodBens(List<BloodBen> bloodBens) {
        this.bloodBens = bloodBens;
    }

    public RecyAdapt getRecyAdapt() {
        return recyAdapt;
    }

    /**
     * The click is forwarded only for the button1 view; scroll() disables that view once the
     * header starts to collapse, so FirstButton fires only while the list is at the top.
     */
    public void setButtonClick(ButtonClick listener) {
        OnClickListener listener1 = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.button1) {
                    listener.FirstButton();
                }
            }
        };
        textView1.setOnClickListener(listener1);
    }

    /**
     * Both views get the same text because scroll() cross-fades them: time_a fades out as the
     * header collapses and time_b fades in.
     */
    public void setMeasureTime(String time) {
        time_a.setText(time);
        time_b.setText(time);

    }

    public void setItemFirstImage(int image) {
        item_image_id = image;
    }

    String unit;

    /**
     * An empty or null unit makes every row hide its unit view as INVISIBLE, which keeps its
     * space. Read only by build().
     */
    public void setTextViewUnit(String unit) {
        this.unit = unit;
    }

    /**
     * A null Boolean throws NullPointerException when unboxed here.
     */
    public void setNotAvailableDataIsShow(Boolean flag) {
        if (flag) {
            tv_not_available_data.setVisibility(VISIBLE);
        } else {
            tv_not_available_data.setVisibility(GONE);
        }
    }

    /**
     * Copies the current readings, image id, unit and listener into a new adapter, so every setter
     * except setDataText, setMeasureTime and setMeasuerUI must be called before this.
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
                // The field y tracks the total scroll offset from the top by summing each dy;
                // clamping at zero keeps it non-negative for scroll().
                y = y + dy;
                y = y > 0 ? y : 0;
                scroll(y, dy);
                // Once scrolled partway down, finish the scroll to the collapsed header position step by step
                if (dy > 0 && y > getResources().getDimension(R.dimen.dimens10) * 3 && y < getResources().getDimension(R.dimen.dimens10) * 12) {
                    // Target is the collapsed offset of 12 × dimens10. For example, if dimens10 is
                    // 10 px, a downward scroll that leaves y at 50 is inside the 30 to 120 window
                    // and asks for 70 more pixels.
                    int mY = (int) (getResources().getDimension(R.dimen.dimens10) * 12);
                    // Dropping any pending what = 0 request means only the latest distance is
                    // scheduled while the list keeps moving within the 50 ms delay.
                    handler.removeMessages(0);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = mY - y;
                    handler.sendMessageDelayed(message, 50);
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so it runs only after the first layout. scroll(0, 0) shows the
                // expanded header right away; message 2 runs later and scrolls down and back up
                // one pixel, so onScrolled fires with +1 and then -1 and leaves y unchanged.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                handler.sendEmptyMessage(2);
                scroll(0, 0);
            }
        });
    }

    public void setDataText(String value) {
        data.setText(value);
    }



    /**
     * When true, the measure text appears, the list moves down by the measure_text_view dimension,
     * and the touch listener consumes every touch, so the user cannot scroll the list. False
     * undoes all three.
     */
    public void setMeasuerUI(boolean isE) {
        if (isE) {
            measure.setVisibility(VISIBLE);
            recyclerView.setTranslationY(getResources().getDimension(R.dimen.measure_text_view));
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            measure.setVisibility(GONE);
            recyclerView.setTranslationY(0);
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    // Moves and fades the header views according to the list's scroll offset
    private void scroll(float y, float dy) {
        // Updates happen only while y stays within 700 px past the collapse distance (test);
        // farther scrolling leaves the views as they were last set.
        if (y >= 0 & y <= getResources().getDimension(R.dimen.test) + 700) {
            // The header follows the list up but stops at the collapse distance. For example, with
            // test = 200 px and y = 100, v is -100 and linearLayout3 moves half as far, -50.
            float v = Math.max(-y, -getResources().getDimension(R.dimen.test));
            linearLayout.setTranslationY(v);
            linearLayout3.setTranslationY(v * 0.5f);
            float v1 = -v;
            // v2 is the collapse fraction from 0 to 1; with test = 200 px and y = 100 it is 0.5.
            float v2 = v1 / getResources().getDimension(R.dimen.test);
            if (v2 > 1) {
                v2 = 1;
            }
            // Factor 2 fades the button out by half collapse; with v2 = 0.5 the alpha is 0.
            textView1.setAlpha((float) (1 - v2 * 2));
            if (v2 > 0) {
                textView1.setEnabled(false);
            } else {
                textView1.setEnabled(true);
            }
            image.setAlpha((float) (1 - v2 * 2));
            // Text size grows from 20 when expanded to 25 when collapsed; with v2 = 0.5 it is
            // 22.5.
            data.setTextSize(20 + 5 * v2);
            image.setTranslationY(v1);
            time_a.setAlpha((float) (1 - v2 * 2));
            // time_b rises above zero alpha only after v2 passes 1/3, and reaches 1 at full
            // collapse.
            time_b.setAlpha(v2 * 1.5f - 0.5f);
            float v3 = time_b.getRight() - time_c.getRight();
            // The offset between the right edges of time_b and time_c is halved and shrinks to
            // zero as v2 reaches 1, so linearLayout4 slides horizontally while it drops by up to
            // one dimens10.
            linearLayout4.setTranslationX(v3 / 2 * ((float) (1 - v2)));
            linearLayout4.setTranslationY(getResources().getDimension(R.dimen.dimens10) * (float) (v2));
        }
    }

    // 0: schedule arg1 single-pixel scroll steps, 1: scroll down one pixel,
    // 2: nudge the list to refresh its layout, -1: scroll up one pixel
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Created with the no-argument constructor, so it delivers messages on the thread that
            // built the view.
            int what = msg.what;
            switch (what) {
                case 0:
                    int arg1 = msg.arg1;
                    for (int i = 0; i < arg1; i++) {
                        // Step i waits 2i + 1 ms, so the steps are spread out: 70 steps finish in
                        // about 139 ms. Each step scrolls by one pixel and goes back through
                        // onScrolled, which updates y and the header.
                        sendEmptyMessageDelayed(1, i * 2 + 1);
                    }
                    break;
                case 1:
                    recyclerView.scrollBy(0, 1);
                    break;
                case 2:
                    recyclerView.scrollBy(0, 1);
                    recyclerView.scrollBy(0, -1);
                    break;
                case -1:
                    recyclerView.scrollBy(0, -1);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Running scroll offset updated by the scroll listener; scroll() reads it through its own
     * parameter.
     */
    public int y = 0;

    public interface ButtonClick {
        void FirstButton();
    }

    /**
     * Rows are a spacer at position 0, the first reading at position 1 with the timeline image,
     * and the rest with the default view type 0.
     */
    public static class RecyAdapt extends RecyclerView.Adapter {
        private List<BloodBen> bloodBens;
        private static final int TITLE = 110;
        private static final int FIRST = 111;
        private View title;
        private Context root;
        private int item_image_id;
        private String unit;
        public interface OnClickListener {
            void onClick(BloodBen bloodBen);
        }

        private OnClickListener listener;

        public RecyAdapt(List<BloodBen> bloodBens, int item_image_id, String unit) {
            this.bloodBens = bloodBens;
            this.item_image_id = item_image_id;
            this.unit = unit;
        }

        public void setBloodBens(ArrayList<BloodBen> bloodBens) {
            this.bloodBens = bloodBens;
        }

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TITLE;
            }
            if (position == 1) {
                return FIRST;
            }
            // Every position after 1 gets the base adapter's default type 0.
            return super.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            root = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(root);
            if (viewType == TITLE) {
                // One spacer View is made and kept for the title, with a height of dimens240, so
                // the first reading starts below the header area.
                if (title == null) {
                    title = new View(root);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) root.getResources().getDimension(R.dimen.dimens240));
                    title.setLayoutParams(layoutParams);
                }
                return new TitleViewHolder(title);
            } else {
                View inflate = layoutInflater.inflate(R.layout.item_view, parent, false);
                // Both FIRST and default rows use item_view; only the view type decides whether
                // the timeline image is set.
                ItemViewHolder itemViewHolder = new ItemViewHolder(inflate, viewType,item_image_id);
                return itemViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Position 0 is the spacer, so it has nothing to bind; position p shows reading p - 1.
            if (position > 0) {
                ItemViewHolder elementViewHolder = (ItemViewHolder) holder;
                elementViewHolder.upItemView(bloodBens.get(position - 1));
                elementViewHolder.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Uses the position captured when the row was bound to pick the
                            // reading it reports.
                            listener.onClick(bloodBens.get(position - 1));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives no rows at all, not even the spacer; an empty list gives only the
            // spacer.
            return bloodBens != null ? bloodBens.size() + 1 : 0;
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            public TitleViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView mData;
            private TextView mDate;
            private TimelineView timelineView;
            private TextView tv_unit;

            /**
             * Only FIRST rows look up the timeline view; for other rows timelineView stays null.
             * An image id of 0 falls back to heart_rate.
             */
            public ItemViewHolder(@NonNull View itemView, int viewType,int image_id) {
                super(itemView);
                if (viewType == FIRST) {
                    timelineView = itemView.findViewById(R.id.image);
                    if (image_id != 0){
                        timelineView.setImage(image_id);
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
             * The unit comes from the enclosing adapter and is the same for every row.
             */
            public void upItemView(BloodBen bloodBen) {
                String s = bloodBen.getData();
                mData.setText(s);
                if (TextUtils.isEmpty(unit)){
                    tv_unit.setVisibility(View.INVISIBLE);
                }
                tv_unit.setText(unit);
                String date = bloodBen.getDate();
                mDate.setText(date);
            }


        }
    }
}
