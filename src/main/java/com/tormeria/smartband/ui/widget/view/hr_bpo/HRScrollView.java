/*
 * Hosts a measuring panel: it inflates a layout holding a gauge, two buttons, a measuring
 * animation and a history list, and ties the list's scrolling to how the header above it moves and
 * fades. Callers set the data list, the first-row icon and the unit before calling build, because
 * build creates the adapter from whatever those fields hold at that moment. startMeasure,
 * stopMeasure and the second button all write isMeasuring and pass it to setMeasuerUI, which locks
 * or unlocks touch on the list. Scroll deltas build up in y, which scroll() turns into header
 * offsets, alpha and button enablement. A downward scroll inside a middle band also posts Handler
 * messages that step the list onward one pixel at a time.
 */
package com.tormeria.smartband.ui.widget.view.hr_bpo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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

public class HRScrollView extends FrameLayout {

    private Context context;// 上下文

    private RecyclerView recyclerView;//内部存放本地蓝牙历史数据

    private BaseView image;//进度条

    private RecyAdapt recyAdapt;//RecyclerView的adapt

    private TextView textView1;// 本地蓝牙历史数据和分享按钮

    private TextView textView2;// 开始测量和停止测量按钮

    private TextView data;//进度条中间的数据

    private TextView time;//测量时间

    private List<BloodBen> bloodBens;//本地的蓝牙的历史数据集合

    /**
     * Running sum of every dy, clamped at zero. build does not reset it.
     */
    public int y = 0;// 通过recyclerView的onScroll方法计算出滑动的y轴距离

    /**
     * Zero makes the first row's TimelineView fall back to the heart_rate drawable.
     */
    private int item_image_id = 0;// 列表第一张图片

    /**
     * Read only when build creates the adapter, so a later setTextViewUnit does not reach an
     * adapter that already exists.
     */
    String unit;// 进度条的单位

    private RelativeLayout relativeLayout, relativeLayout_BPView;//根节点  // 血压的进度条节点

    private boolean isMeasuring;//是否正在测量心率或者血氧

    private LinearLayout linearLayout, linearLayout2, linearLayout3, linearLayout4;// 上下的节点

    private RecyAdapt.OnClickListener listener;

    private TextView tv_not_available_data;// 本地蓝牙历史数据的数据为空

    private ImageView iv_measure_bg;// 正在测量中的背景图片

    private TextView tv_mesasuring;// 正在测量中

    private View cv_viewa, cv_viewb;// 正在测量中的方块

    public HRScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 引入心率模块的layout
        relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_hr_progress, null);
        // The layout is inflated with a null root, so its own root layout params are dropped and
        // these MATCH_PARENT params fill the frame instead.
        addView(relativeLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.context = context;
        // Every view field stays null until this runs, so no setter may be called before
        // construction finishes.
        init(relativeLayout);
    }

    /**
     * 找到所有的布局id
     *
     * @param relativeLayout
     */
    private void init(View relativeLayout) {
        // Each lookup searches the inflated layout by id. An id that is not found leaves the field
        // null, and the first use of that field throws.
        recyclerView = relativeLayout.findViewById(R.id.recy);// 底部的历史数据
        linearLayout = relativeLayout.findViewById(R.id.linear);// 按钮
        linearLayout2 = relativeLayout.findViewById(R.id.linear2);
        linearLayout3 = relativeLayout.findViewById(R.id.linear3);
        linearLayout4 = relativeLayout.findViewById(R.id.linear4);//上部的进度条节点
        // The view with this id must be a BaseView subclass, or this assignment throws
        // ClassCastException.
        image = relativeLayout.findViewById(R.id.image);//进度条
        textView1 = relativeLayout.findViewById(R.id.button1);// 历史数据还是分享文案
        textView2 = relativeLayout.findViewById(R.id.botton2);// 开始还是结束的文案
        data = relativeLayout.findViewById(R.id.data);//记录进度条上面的文字
        time = relativeLayout.findViewById(R.id.time);//测量时间
        //血压专用的进度条节点
        relativeLayout_BPView = relativeLayout.findViewById(R.id.relat_layout);
        tv_not_available_data = relativeLayout.findViewById(R.id.tv_not_available_data);
        iv_measure_bg = relativeLayout.findViewById(R.id.iv_measure_bg);
        tv_mesasuring = relativeLayout.findViewById(R.id.tv_measureing);
        cv_viewa = relativeLayout.findViewById(R.id.cv_Viewa);
        cv_viewb = relativeLayout.findViewById(R.id.cv_Viewb);
    }

    /**
     * 开始测量
     */
    public void startMeasure() {
        // 锁定行为
        isMeasuring = true;
        // Locks touch on the list first, so it cannot be dragged while the gauge is replaced by
        // the measuring visuals below.
        setMeasuerUI(true);
        linearLayout3.setVisibility(INVISIBLE);
        image.setVisibility(View.INVISIBLE);
        iv_measure_bg.setVisibility(View.VISIBLE);
        tv_mesasuring.setVisibility(VISIBLE);
        cv_viewa.setVisibility(VISIBLE);
        cv_viewb.setVisibility(VISIBLE);
       //偏移动画
        TranslateAnimation translateAnimationA = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 2f,
                Animation.ABSOLUTE,0f, Animation.RELATIVE_TO_SELF, 0f
        );

        //设置动画时长
        translateAnimationA.setDuration(3000);

        //设置动画的开始时间
        translateAnimationA.setStartTime(0);
        // With Integer.MAX_VALUE repeats at 3000 ms per pass, the sweep keeps going until
        // stopMeasure cancels it.
        translateAnimationA.setRepeatCount(Integer.MAX_VALUE);
        translateAnimationA.setRepeatMode(-1);
        //Animation.RELATIVE_TO_SELF 表示是以自身控件的坐标为原点
        //定义一个从左侧进入的动画

        TranslateAnimation translateAnimationB = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE,0f, Animation.RELATIVE_TO_SELF, 0f
        );
        //设置动画时长
        translateAnimationB.setDuration(3000);
        //设置动画的开始时间
        translateAnimationB.setStartTime(0);
        translateAnimationB.setRepeatCount(Integer.MAX_VALUE);
        translateAnimationB.setRepeatMode(-1);
        // A slides from its own place to two of its widths right, and B slides from two widths
        // left back to its place, so both blocks move right by the same distance on the same
        // timing.
        cv_viewa.startAnimation(translateAnimationA);
        cv_viewb.startAnimation(translateAnimationB);

    }

    /**
     * 停止测量
     */
    public void stopMeasure() {
        // Reverses startMeasure's visibility changes. GONE, unlike INVISIBLE, also frees the space
        // the measuring views took.
        linearLayout3.setVisibility(VISIBLE);
        image.setVisibility(VISIBLE);
        iv_measure_bg.setVisibility(GONE);
        tv_mesasuring.setVisibility(GONE);
        cv_viewa.setVisibility(GONE);
        cv_viewb.setVisibility(GONE);
        // getAnimation is null if startMeasure never ran, which is why both checks are needed
        // before cancel.
        if (cv_viewa.getAnimation() != null) {
            cv_viewa.getAnimation().cancel();
        }
        if (cv_viewb.getAnimation() != null) {
            cv_viewb.getAnimation().cancel();
        }
        isMeasuring = false;
        // With false, setMeasuerUI installs a listener that lets touches through and moves the
        // list back to translationY 0.
        setMeasuerUI(false);
    }

    /**
     * 将数据集合传进来
     */
    public void setBloodBens(List<BloodBen> bloodBens) {
        // Only the reference is stored here. build wraps it in the adapter, so this must be called
        // before build.
        this.bloodBens = bloodBens;
    }

    /**
     * scroll() restores textView1 to this value, not simply to true, whenever the header is back
     * at rest.
     */
    private boolean realTimeMeasureClickable = true;

    /**
     * true enables textView1 and false disables it. The value is also stored for scroll() to
     * reuse.
     */
    public void setRealTimeMeasureNotClick(boolean isClick) {
        realTimeMeasureClickable = isClick;
        textView1.setEnabled(isClick);
    }

    /**
     * 设置按钮的点击事件
     */
    public void setButtonClick(ButtonClick buttonClick) {

        // A single listener serves both buttons and tells them apart by view id.
        OnClickListener OnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button1:
                        buttonClick.FirstButton();
                        break;
                    case R.id.botton2:
                        // The measuring flag flips on every press of the second button before the
                        // caller is told; startMeasure and stopMeasure set it outright, so the
                        // lock follows whichever changed the measuring state last.
                        isMeasuring = !isMeasuring;
                        buttonClick.TWOButton();
                        // After the callback runs, touch on the list is locked or unlocked to
                        // match the new flag.
                        setMeasuerUI(isMeasuring);
                        Log.w("dddd", "onClick: " + isMeasuring);
                        break;
                    default:
                }
            }
        };

        textView1.setOnClickListener(OnClickListener);
        textView2.setOnClickListener(OnClickListener);
    }

    public BaseView getImage() {
        return image;
    }

    public void setMeasureTime(String time) {
        this.time.setText(time);
    }

    public void setItemFirstImage(int id) {
        this.item_image_id = id;
    }

    public void setTextViewUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns null before build, because no adapter has been set on the list until then.
     */
    public RecyAdapt getRecyAdapt() {
        return (RecyAdapt) recyclerView.getAdapter();
    }

    /**
     * 设置无历史数据的提示是否显示
     *
     * @param enabled true:显示，false:不显示
     */
    public void setNotAvailableDataIsShow(Boolean enabled) {
        // The parameter is a boxed Boolean, so passing null throws a NullPointerException when it
        // is unboxed here.
        if (enabled) {// 测量历史数据结果为空就显示
            tv_not_available_data.setVisibility(VISIBLE);
        } else {// 测量历史数据结果有就不显示
            tv_not_available_data.setVisibility(GONE);
        }
    }

    /**
     * 实例化adapter，刷新数据 （维护集合数据不变，只要设置对应数据）
     */
    public void build() {
        // 创建adapter适配器
        recyAdapt = new RecyAdapt(bloodBens, item_image_id, unit);
        // The adapter receives the listener value that is current when build runs.
        recyAdapt.setListener(listener);
        // 设置recyclerView的布局方式
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 绑定adapt
        recyclerView.setAdapter(recyAdapt);
        // A new listener is added on every build call and earlier ones stay registered; each
        // registered listener adds dy to the same y.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                y = y + dy;//用y变量记录recyclerView的滚动距离
                // The clamp keeps y at zero or above. For example, y = 5 with dy = -8 gives 0, not
                // -3, so scrolling past the top never drives scroll() negative.
                y = y > 0 ? y : 0;
                scroll(y, dy);
                // Auto-advance applies only to downward scrolls with y strictly between 3d and
                // 12d, where d is dimens10. For y = 5d, arg1 becomes 12d - 5d = 7d pixels still to
                // go.
                if (dy > 0 && y > getResources().getDimension(R.dimen.dimens10) * 3 && y < getResources().getDimension(R.dimen.dimens10) * 12) {
                    int max = (int) (getResources().getDimension(R.dimen.dimens10) * 12);
                    // Cancels a what=0 request that has not run yet, so only the latest remaining
                    // distance is used. Step messages that are already queued stay in the queue.
                    handler.removeMessages(0);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = max - y;
                    // The 50 ms delay lets further scroll events replace this request, through
                    // removeMessages, before any stepping starts.
                    handler.sendMessageDelayed(message, 50);
                }
            }
        });
    }

    public void setDataText(String text) {
        this.data.setText(text);
    }

    /**
     * Replaces the list's touch listener on every call. Returning true consumes every touch, so
     * the list cannot be dragged; returning false passes touches on to it.
     */
    public void setMeasuerUI(boolean isMe) {
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isMe;
            }
        });
        // Only unlocking resets the list's vertical offset to 0; locking leaves any current offset
        // as it is.
        if (!isMe) {
            recyclerView.setTranslationY(0);
        }
    }

    /**
     * 当activity调用该控件的recyclerView的scrollTo方法时，该方法会自动调用
     *
     * @param y  y轴方向的滚动距离
     * @param dy 当前recyclerView的滚动距离
     */
    private void scroll(float y, float dy) {

        // max is the header's full travel distance, taken from the R.dimen.test resource.
        float max = getResources().getDimension(R.dimen.test);
        // The header is updated only while y is between 0 and max + 700 px. Beyond that range it
        // keeps whatever state it last had.
        if (y >= 0 & y <= max + 700) {
            // Converts y into an upward offset capped at max. For example, y = 2 × max gives -max.
            y = Math.max(-y, -max);
            linearLayout.setTranslationY(y);
            tv_mesasuring.setTranslationY(y);
            // This row moves at half the rate of the button row, so it lags behind it during the
            // scroll.
            linearLayout3.setTranslationY(0.5f * y);
            // alpha is the fraction of full travel, from 0 to 1. For y = max/4, alpha is 0.25 and
            // the buttons and gauge are drawn at 1 - 0.5 = 0.5.
            float alpha = -y / getResources().getDimension(R.dimen.test);
            alpha = alpha > 1 ? 1 : alpha;
            textView2.setAlpha(1 - alpha * 2);
            textView1.setAlpha(1 - alpha * 2);
            // Any offset above zero disables both buttons, even during a measurement. At rest,
            // textView2 is always re-enabled.
            if (alpha > 0) {
                textView1.setEnabled(false);
                textView2.setEnabled(false);
            } else {
                textView1.setEnabled(realTimeMeasureClickable);
                textView2.setEnabled(true);
            }
            image.setAlpha(1 - alpha * 2);
            // The size goes from 35 to 40 sp across the full travel.
            data.setTextSize(35 + alpha * 5);
            // The gauge moves down by the same distance the button row moves up.
            image.setTranslationY(-y);
        }
    }

    public void setRealTimeMeasureText(String str) {
        textView2.setText(str);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int y1 = msg.arg1;
                    // Queues one one-pixel step for each pixel of arg1, the i-th step at 1 + 2i
                    // ms. For example, arg1 = 70 queues 70 steps spread over about 139 ms.
                    for (int i = 0; i < y1; i++) {
                        sendEmptyMessageDelayed(1, 1 + i * 2);
                    }
                    break;
                case 1:
                    recyclerView.scrollBy(0, 1);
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
     * 按钮点击接口（只有两个同属性按钮）
     */
    public interface ButtonClick {

        void FirstButton();// 第一个button的点击事件

        void TWOButton();// 第二个button的点击事件

    }

    /**
     * RecyclerView的Adapt填充每个item
     */
    public static class RecyAdapt extends RecyclerView.Adapter {

        /**
         * Holds the same list object the caller passed in.
         */
        private List<BloodBen> bloodBens;
        private static final int TITLE = 110;//顶部占位
        private static final int FIRST = 111;//第一条item 有线上的图标
        private OnClickListener listener;
        private String unit;// 数据的单位
        private int item_image_id;
        /**
         * Kept so the spacer View is created only once and then reused.
         */
        private View title;

        /**
         * Swapping in a new list and notifying is the only way to refresh rows without calling
         * build again.
         */
        public void setBloodBens(ArrayList<BloodBen> bloodBens) {
            this.bloodBens = bloodBens;
            notifyDataSetChanged();
        }

        /**
         * 构造函数
         *
         * @param bloodBens     集合
         * @param item_image_id 父类传进来的item_image_id
         */
        public RecyAdapt(List<BloodBen> bloodBens, int item_image_id, String unit) {
            this.bloodBens = bloodBens;
            this.item_image_id = item_image_id;
            this.unit = unit;
        }

        public void setListener(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the spacer and position 1 is the row with the icon. All other rows use
            // the default type 0, so data element i appears at position i + 1.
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
            // 引入每个item的布局
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            if (viewType == TITLE) {
                if (title == null) {
                    title = new View(parent.getContext());
                }
                // The spacer's height is R.dimen.title, so the first real row starts below the
                // header area.
                title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) parent.getContext().getResources().getDimension(R.dimen.title)));
                return new TitleViewHolder(title);
            } else {
                View item_view = layoutInflater.inflate(R.layout.item_view, parent, false);
                // item_image_id is passed in when the holder is created. The unit is read later
                // from the adapter through the inner class.
                return new ItemViewHolder(item_view, viewType, item_image_id);
            }
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the spacer and has no data. A holder at position p shows element p -
            // 1, so p = 1 shows element 0.
            if (position > 0) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.upItemView(bloodBens.get(position - 1));
                itemViewHolder.setOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Row clicks do nothing until setListener has been given a non-null
                        // listener.
                        if (listener != null) {
                            listener.onClick(bloodBens.get(position - 1));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // 返回集合长度
            return bloodBens != null ? bloodBens.size() + 1 : 0;
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            public TitleViewHolder(View itemView) {
                super(itemView);
            }
        }

        public interface OnClickListener {
            void onClick(BloodBen bloodBen);
        }

        /**
         * Declared as an inner, non-static class, so upItemView can read the adapter's unit field.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView mData;
            private TextView mDate;
            private TextView tv_unit;
            private TimelineView mTimelineView;

            public ItemViewHolder(@NonNull View itemView, int viewType, int item_image_id) {
                super(itemView);
                // Only the FIRST row looks up and keeps a TimelineView; in every other row
                // mTimelineView stays null.
                if (viewType == FIRST) { // 第一条item 有线上的图标
                    mTimelineView = itemView.findViewById(R.id.image);
                    if (item_image_id != 0) {
                        mTimelineView.setImage(item_image_id);
                    } else {// 默认显示心率数据的图标
                        mTimelineView.setImage(R.drawable.heart_rate);
                    }
                }
                mData = itemView.findViewById(R.id.data);
                mDate = itemView.findViewById(R.id.date);
                tv_unit = itemView.findViewById(R.id.tv_unit);
            }

            public void setOnclick(View.OnClickListener onClickListener) {
                itemView.setOnClickListener(onClickListener);
            }

            /**
             * 将数据填充进来
             *
             * @param bloodBen
             */
            public void upItemView(BloodBen bloodBen) {
                if (TextUtils.isEmpty(unit)) {
                    tv_unit.setVisibility(INVISIBLE);
                }
                // Every row shows the same adapter-wide unit text.
                tv_unit.setText(unit);
                tv_unit.setVisibility(VISIBLE);
                mData.setText(bloodBen.getData());
                mDate.setText(bloodBen.getDate());
            }
        }
    }
}
