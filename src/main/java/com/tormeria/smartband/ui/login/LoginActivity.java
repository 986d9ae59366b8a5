/*
 * Shows a three-page image guide with a row of indicator dots and a caption, and offers
 * phone-and-password sign-in, registration, password reset, device scanning and direct entry to
 * the main screen. onCreate fills the image and caption arrays, then initPoints builds the dots,
 * attaches the pager adapter and registers the activity as its page listener, so onPageSelected
 * keeps dot and caption in step with the page. If a stored device address is present, the activity
 * jumps straight to MainActivity and finishes. The login button posts a JSON body through the
 * shared Retrofit instance and handles the reply asynchronously, with a progress bar shown until a
 * delayed hide.
 */
package com.tormeria.smartband.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.common.utils.CommonUtils;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.LoginResult;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.device.DeviceScanActivity;
import com.tormeria.smartband.utils.PermissionsSupport;
import com.tormeria.smartband.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own ViewPager listener; of the three page callbacks, only onPageSelected does any
 * work.
 */
public class LoginActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener {
    public static final String TAG = "LoginActivity";
    @BindView(R.id.guider_vp)
    ViewPager guider_vp;
    @BindView(R.id.guider_tv_describe)
    TextView guider_tv_describe;
    @BindView(R.id.guider_buied)
    TextView guider_buied;
    @BindView(R.id.guider_tv_enter)
    TextView guider_tv_enter;
    @BindView(R.id.guider_ll_point)
    LinearLayout guider_ll_point;
    @BindView(R.id.phone)
    EditText phoneEt;
    @BindView(R.id.password)
    EditText passwordEt;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    /**
     * Drawable ids for the pager pages; its length (3) sets the page count, the number of dots and
     * the loop bounds in onPageSelected, so it must be filled before initPoints runs.
     */
    int[] picRes;
    /**
     * Caption string ids indexed in step with picRes; it must be at least as long as picRes or
     * onPageSelected would index past its end.
     */
    int[] textRes;

    public static void startGuiderActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every bound view must exist in this layout, since the binding looks each one up as required
     * and fails otherwise.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag hides the status bar while the guide and login form are shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        picRes = new int[3];
        picRes[0] = R.drawable.guider_1;
        picRes[1] = R.drawable.guider_2;
        picRes[2] = R.drawable.guider_3;

        textRes = new int[3];
        textRes[0] = R.string.guider_describe1;
        textRes[1] = R.string.guider_describe2;
        textRes[2] = R.string.guider_describe1;

        // Must follow the array setup above, because it sizes the dots and the adapter from picRes
        // and reads textRes[0].
        initPoints();

        // Set before the redirect check, so the static reference is assigned even when this
        // activity finishes at once.
        instance = this;

        // Any non-empty stored DEVICE_ADDRESS skips the guide and login: MainActivity starts and
        // this activity finishes, although the dots and pager above were already built.
        if(!TextUtils.isEmpty(SPUtils.getString(mContext, "DEVICE_ADDRESS", ""))){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Adds one 15x15 pixel dot per page, each 10 pixels from its left neighbour, marks dot 0 and
     * caption 0 as current to match the pager's starting page, then attaches the adapter and
     * listener. With picRes of length 3 the dot row holds children 0 to 2, which onPageSelected
     * later indexes by page position.
     */
    private void initPoints() {
        LinearLayout.LayoutParams layoutParams = null;

        for (int i = 0; i < picRes.length; i++) {
            ImageView point = new ImageView(this);
            point.setTag(i);
            point.setImageResource(R.drawable.point_normal);

            layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.leftMargin = 10;
            point.setLayoutParams(layoutParams);

            guider_ll_point.addView(point);
        }

        // Child 0 exists only because picRes is non-empty; with no pages this would be null.
        ImageView view = (ImageView) guider_ll_point.getChildAt(0);
        view.setImageResource(R.drawable.point_selected);

        guider_tv_describe.setText(getString(textRes[0]));

        guider_vp.setAdapter(pagerAdapter);
        guider_vp.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so the first page's dot and caption are
        // set by hand above rather than through onPageSelected.
        guider_vp.addOnPageChangeListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * One handler for all five clickable views; the binding class wires each to it and the switch
     * picks the branch by view id.
     */
    @OnClick({R.id.guider_buied, R.id.guider_tv_enter, R.id.login, R.id.register, R.id.forget_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;

            case R.id.guider_tv_enter:
                // Moves the highlight to this button before leaving; MainActivity then opens and
                // this screen finishes, so back does not return here.
                guider_tv_enter.setBackgroundResource(R.drawable.buttonsure);
                guider_buied.setBackground(null);
                startActivity(new Intent(this, MainActivity.class));
                finish();

                break;
            case R.id.login:
                // The phone string is also captured by the async callback below, which stores it
                // as the account on success.
                String phone = phoneEt.getText().toString();
                String password = passwordEt.getText().toString();

                // Branches run in order: a phone that fails isValidPhone shows only the format
                // message, and the empty phone or password check is reached only after that
                // passes.
                if (!CommonUtils.isValidPhone(phone)) {
                    Toast.makeText(this, getString(R.string.pls_correct_phone), Toast.LENGTH_SHORT).show();
                }else if ("".equals(phone) || "".equals(password)) {
                    Toast.makeText(this, getString(R.string.pls_finish), Toast.LENGTH_SHORT).show();
                } else {
                    // The bar stays visible until onResponse or onFailure calls hideProgress.
                    showProgress();
                    Retrofit retrofit = AppApplication.retrofit;
                    WakeupService service = retrofit.create(WakeupService.class);

                    // The body sent is {"phone": ..., "password": ..., "loginType": 2}.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("phone", phone);
                        json.put("password", password);
                        json.put("loginType",2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String params = json.toString();
                    String mediaType = "application/json; charset=utf-8";
                    // Marks the body as UTF-8 JSON so the string is sent as a JSON document rather
                    // than plain text.
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), params);
                    Call<LoginResult> call = service.login(requestBody);
                    // enqueue returns at once; the callbacks run later, and Retrofit on Android
                    // delivers them on the main thread, so they can touch views and show toasts
                    // directly.
                    call.enqueue(new Callback<LoginResult>() {
                        @Override
                        public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                            Log.i(TAG, "onResponse");
                            // Hidden for every HTTP reply, whatever its status, before the body is
                            // examined.
                            hideProgress();
                            if (response.isSuccessful()) {
                                Log.i(TAG, "isSuccessful");
                                LoginResult result = response.body();
                                Log.i(TAG, result.toString());
                                int code = result.getCode();
                                // Only 200 signs in: the returned data string is stored as token
                                // and the entered phone as account, then MainActivity opens while
                                // this activity stays on the stack. Codes 10002 and 10003 show
                                // their messages; any other code, or a non-2xx status, shows
                                // nothing beyond hiding the bar.
                                if (code == 200) {

                                    SPUtils.putString(LoginActivity.this, "token", result.getData());
                                    SPUtils.putString(LoginActivity.this,"account",phone);
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                } else if (code == 10002) {//手机号码未注册
                                    Toast.makeText(LoginActivity.this, getString(R.string.phone_error), Toast.LENGTH_SHORT).show();
                                } else if (code == 10003) {//账号密码不匹配
                                    Toast.makeText(LoginActivity.this, getString(R.string.account_pwd_error), Toast.LENGTH_SHORT).show();

                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResult> call, Throwable t) {
                            Log.i(TAG, "onFailure:");
                            hideProgress();
                            Toast.makeText(LoginActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.guider_buied:
                // Both location permissions are checked before scanning; if either is missing they
                // are requested with request code 10001 and this tap ends without opening the scan
                // screen.
                if (!PermissionsSupport.hasPermissions(this,"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION")) {
                    PermissionsSupport.getPermissions(this, 10001, "android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION");
                    break;
                }

                Intent intent = new Intent(this,DeviceScanActivity.class);
                intent.putExtra("flag",520);
                startActivity(intent);
                break;

        }
    }

    /**
     * Redraws every dot on each page change: the selected one gets point_selected and its caption,
     * the rest point_normal. For example, moving to page 1 sets caption textRes[1] and highlights
     * child 1, while children 0 and 2 revert.
     */
    @Override
    public void onPageSelected(int position) {

        System.out.println("position=" + position);
        for (int i = 0; i < picRes.length; i++) {
            if (i == position) {
                guider_tv_describe.setText(getString(textRes[i]));
                ImageView imageView = (ImageView) guider_ll_point.getChildAt(i);
                imageView.setImageResource(R.drawable.point_selected);
            } else {
                ImageView imageView = (ImageView) guider_ll_point.getChildAt(i);
                imageView.setImageResource(R.drawable.point_normal);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Created with the activity object, before onCreate fills picRes, but only queried after
     * setAdapter in initPoints, so getCount sees the filled array.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return picRes.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a fresh ImageView stretched to the pager with FIT_XY, which ignores the
            // image's aspect ratio.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(picRes[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, so only the pages the pager keeps
            // stay attached.
            container.removeView((View) (object));
        }

    };


    private void showProgress() {
        Log.i(TAG,"showProgress...");
        progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the bar one second after the call rather than at once; the new Handler posts to the
     * calling thread's looper, here the main thread.
     */
    private void hideProgress() {
        Log.i(TAG,"hideProgress...");
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressbar.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }

    /**
     * Set in onCreate to the most recently created instance; nothing in this class clears it.
     */
    public static LoginActivity instance ;



}
