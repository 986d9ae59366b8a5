/*
 * Login screen with a three-page image guide, where a dot row and a description follow the
 * selected page. If a device address is already stored, onCreate goes straight to MainActivity and
 * finishes. The login button validates the email and password and posts them as JSON through
 * Retrofit. On a 200 code it stores the returned token and the account, then opens MainActivity.
 * Other buttons open device scanning (after location permission), MainActivity, registration or
 * password reset. A progress bar is shown while the request runs and hidden one second after it
 * ends.
 */
package com.tormeria.smartband.ui.login;

import android.Manifest;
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

import androidx.annotation.Nullable;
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

public class EmailLoginActivity extends BaseActivity2 implements  ViewPager.OnPageChangeListener {
    public static final String TAG = "EmailLoginActivity";
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static EmailLoginActivity instance;
    /**
     * picRes and textRes are read by the same index, so textRes must be at least as long as
     * picRes, which sets the page and dot count.
     */
    int[] picRes;
    int[] textRes;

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
    @BindView(R.id.email)
    EditText emailEt;
    @BindView(R.id.password)
    EditText passwordEt;
    @BindView(R.id.progressbar)
     ProgressBar progressbar;


    private PagerAdapter pagerAdapter=new PagerAdapter() {


        @Override
        public int getCount() {
            // picRes is null until onCreate assigns it; the adapter is attached only in
            // initPoints, after that assignment.
            return picRes.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //创建imageView
            ImageView imageView=new ImageView(container.getContext());
            //给ImageView设置图片
            imageView.setImageResource(picRes[position]);
            //把imageView加到容器
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The ImageView itself is returned as the page key, which is why isViewFromObject
            // compares by identity and destroyItem casts it back to View.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    };

    public static void startGuiderActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, EmailLoginActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        picRes = new int[]{R.drawable.guider_1, R.drawable.guider_2, R.drawable.guider_3};
        // Page three reuses the first description string.
        textRes = new int[]{R.string.guider_describe1,R.string.guider_describe2,R.string.guider_describe1};
        // Must follow the array setup, because initPoints sizes the dot row and the first text
        // from picRes and textRes.
        initPoints();
        instance=this;
        // The guide is still built before this check, and the activity finishes as soon as
        // MainActivity is started.
        String deviceAddress=SPUtils.getString(mContext, "DEVICE_ADDRESS", "");
        if(!TextUtils.isEmpty(deviceAddress)){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initPoints() {
        // One dot per picture, 15×15 pixels with a 10-pixel left margin. The index is stored as
        // its tag.
        for (int i = 0; i < picRes.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setTag(i);
            iv.setImageResource(R.drawable.point_normal);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.leftMargin = 10;
            iv.setLayoutParams(layoutParams);

            guider_ll_point.addView(iv);
        }

        ((ImageView) guider_ll_point.getChildAt(0)).setImageResource(R.drawable.point_selected);
        guider_tv_describe.setText(getString(textRes[0]));
        guider_vp.setAdapter(pagerAdapter);
        guider_vp.setCurrentItem(0);
        guider_vp.addOnPageChangeListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_email;
    }


    @OnClick({R.id.guider_buied,R.id.guider_tv_enter,R.id.register,R.id.forget_pwd,R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guider_buied:{
                // Both location permissions are needed. If either is missing, they are requested
                // with code 10001 and the click ends, so the user must tap again after granting.
                if (!PermissionsSupport.hasPermissions(EmailLoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    PermissionsSupport.getPermissions(EmailLoginActivity.this, 10001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    return;
                }
                Intent intentGuider = new Intent(this, DeviceScanActivity.class);
                intentGuider.putExtra("flag",520);

                startActivity(intentGuider);
                break;
            }
            case R.id.guider_tv_enter:
                // Highlights this button and clears the other's background, then opens
                // MainActivity and finishes this screen.
                guider_tv_enter.setBackgroundResource(R.drawable.buttonsure);
                guider_buied.setBackground(null);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.register:{
                startActivity(new Intent(EmailLoginActivity.this,EmailRegisterActivity.class));
                break;
            }
            case R.id.forget_pwd:{
                startActivity(new Intent(EmailLoginActivity.this,EmailForgetPwdActivity.class));
                break;
            }
            case R.id.login:{
                String email = emailEt.getText().toString();
                String pwd = passwordEt.getText().toString();
                // The email format is checked before emptiness, so an empty password with a valid
                // email reaches the pls_finish toast.
                if(!CommonUtils.isValidEmail(email)){
                    Toast.makeText(this, getString(R.string.pls_correct_phone), Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(email)||"".equals(pwd)) {
                    Toast.makeText(this,getString(R.string.pls_finish),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shown before the request. Both callbacks hide it, so every outcome clears it.
                showProgress();
                WakeupService wakeupService= AppApplication.retrofit.create(WakeupService.class);
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("email",email);
                    jsonObject.put("password",pwd);
                    // The body sent is {"email":…, "password":…, "loginType":4}.
                    jsonObject.put("loginType", 4);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String content=jsonObject.toString();
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        content);
                Call<LoginResult> call = wakeupService.login(requestBody);
                // enqueue runs the request asynchronously. Retrofit on Android delivers these
                // callbacks on the main thread, so the views and toasts can be updated directly.
                call.enqueue(new Callback<LoginResult>() {
                    @Override
                    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {

                        Log.i(TAG, "onResponse");
                        hideProgress();
                        // Only an HTTP success reads the body. After that, only codes 200, 10002
                        // and 10003 give feedback; any other code just hides the progress.
                        if (response.isSuccessful()) {
                            Log.i(TAG, "isSuccessful");
                            LoginResult loginResult = response.body();
                            Log.i(TAG,loginResult.toString());
                            int errorResult = loginResult.getCode();
                            if (errorResult == 200) {
                                // Saved under the "token" and "account" keys. This activity is not
                                // finished, so it stays on the back stack under MainActivity.
                                SPUtils.putString(EmailLoginActivity.this, "token", loginResult.getData());
                                SPUtils.putString(EmailLoginActivity.this, "account", email);
                                Intent intent = new Intent(EmailLoginActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else if (errorResult == 10002) {
                                Toast.makeText(EmailLoginActivity.this, getString(R.string.phone_error), Toast.LENGTH_SHORT).show();
                            } else if (errorResult == 10003) {
                                Toast.makeText(EmailLoginActivity.this, getString(R.string.account_pwd_error), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResult> call, Throwable t) {
                        Log.i(EmailLoginActivity.TAG, "onFailure:");
                        hideProgress();
                    }
                });

            }
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        System.out.println("position="+i);
        // Every dot is reset on each selection; for example, selecting page 2 marks dot 2 selected
        // and dots 0 and 1 normal.
        for (int j = 0; j < picRes.length; j++) {
            if (j == i) {
                guider_tv_describe.setText(getString(textRes[j]));
                ((ImageView) guider_ll_point.getChildAt(j)).setImageResource(R.drawable.point_selected);
            } else {
                ((ImageView) guider_ll_point.getChildAt(j)).setImageResource(R.drawable.point_normal);
            }
        }


    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void showProgress() {
        Log.i(TAG,"showProgress...");
        progressbar.setVisibility(View.VISIBLE);
    }
    private void hideProgress() {
        Log.i(TAG,"hideProgress...");
        // The Handler is created on the calling thread, here the main thread, and each call posts
        // its own one-second delayed hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressbar.setVisibility(View.INVISIBLE);
            }
        },1000);
    }

}
