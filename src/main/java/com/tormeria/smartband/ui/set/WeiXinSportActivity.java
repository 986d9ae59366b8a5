/*
 * Shows a QR code that links the paired band to the WeChat sports feature. On create it reads the
 * saved device address, checks connectivity, and asks the server for a ticket, sending the address
 * as the mac parameter. A successful reply is drawn as a QR bitmap, shown in place of the creating
 * text, and saved as a JPEG that the media scanner is told about. Every failure path posts
 * WX_FAILED to mHandler, which shows a dialog whose button closes the activity, and onDestroy
 * clears isRunning and queued messages so no dialog appears after the screen is gone.
 */
package com.tormeria.smartband.ui.set;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.bean.CommonResponse;
import com.tormeria.smartband.service.WakeupService;
import com.tormeria.smartband.utils.AppPath;
import com.tormeria.smartband.utils.Qr;
import com.tormeria.smartband.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiXinSportActivity extends BaseActivity2 {

    private static final String TAG = "WeiXinSportActivity";
    /**
     * Message code posted from background callbacks so that the failure dialog is built on the
     * main thread.
     */
    private static final int WX_FAILED = 0;
    private String basicUrl = AppApplication.serverUrl("http://www.band-server.example");
    private String url = basicUrl + "/app.php/Api/ticket";
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.tv_creating_qrcode)
    TextView tv_creating_qrcode;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private String macaddress;
    /**
     * Cleared in onDestroy. mHandler checks it so that a failure arriving late does not open a
     * dialog on a finished activity.
     */
    private boolean isRunning = true;

    public static void startWeiXinSportActivity(Context context) {
        Intent intent = new Intent(context, WeiXinSportActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in a field initializer, so it is bound to the Looper of the thread that constructs
     * the activity, the main thread, and handles WX_FAILED there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WX_FAILED && isRunning) {
                showMessage(R.string.wx_failed);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_sport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        init();
    }

    private void init() {
        // Empty when no band has been saved, in which case the request still goes out with an
        // empty mac value.
        macaddress = SPUtils.getString(this, "DEVICE_ADDRESS", "");
        Log.i(TAG, "address/" + macaddress);
        // Without a connection the request is never made, and the dialog ends the screen at once.
        if (!isNetworkAvailable()) {
            showMessage(R.string.no_net_use);
        } else {
            generateQrCode3();
        }
    }

    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.weixin_sport);
    }

    private void generateQrCode3() {
        String url = AppApplication.serverUrl("http://www.band-server.example/weatherapi/qrcode/getQrcode");
        HttpUrl httpUrl = HttpUrl.parse(url);
        // Appends the device address as the mac query parameter to the configured server URL.
        String requestUrl = httpUrl.newBuilder()
                .addQueryParameter("mac", macaddress)
                .build()
                .toString();
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(requestUrl)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so failures go through mHandler and
        // view updates go through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(WX_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()) {
                    String result = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // errcode inside the JSON body is the server's own status. Only 200 counts
                        // as success; anything else shows the failure dialog even when the HTTP
                        // response succeeded.
                        int errcode = jsonObject.getInt("errcode");
                        if(errcode == 200) {
                            final String qrticket = jsonObject.getString("qrticket");
                            Log.i(TAG, "qrticket:" + qrticket);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The bitmap size follows the bitmap_dialog_qr_size resource,
                                    // so it scales with the screen density.
                                    int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.bitmap_dialog_qr_size);
                                    Bitmap bitmap = Qr.bitmap(qrticket, dimensionPixelSize);
                                    iv_qrcode.setImageBitmap(bitmap);
                                    // Swaps the creating text for the code and its hint.
                                    tv_creating_qrcode.setVisibility(View.INVISIBLE);
                                    tv_hint.setVisibility(View.VISIBLE);
                                    iv_qrcode.setVisibility(View.VISIBLE);
                                    // Saving runs on the main thread right after the code is
                                    // displayed.
                                    saveBitmapToGallery(bitmap);
                                    Toast.makeText(WeiXinSportActivity.this, R.string.bind_weixin_s, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            mHandler.sendEmptyMessage(WX_FAILED);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    mHandler.sendEmptyMessage(WX_FAILED);
                }
            }
        });
    }

    private void generateQrCode2() {
        // An alternative request path through the shared Retrofit instance, which reads the code
        // string from body.getData().getQrcodeString() instead of a qrticket field. Retrofit
        // delivers these callbacks on the Android main thread, so views are updated directly here.
        AppApplication.retrofit.create(WakeupService.class).qrCode(macaddress).enqueue(new retrofit2.Callback<CommonResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CommonResponse> call, retrofit2.Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        CommonResponse body = response.body();
                        Log.i(TAG, body.toString());
                        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.bitmap_dialog_qr_size);
                        Bitmap bitmap = Qr.bitmap(body.getData().getQrcodeString(), dimensionPixelSize);
                        iv_qrcode.setImageBitmap(bitmap);
                        tv_creating_qrcode.setVisibility(View.INVISIBLE);
                        tv_hint.setVisibility(View.VISIBLE);
                        iv_qrcode.setVisibility(View.VISIBLE);
                        saveBitmapToGallery(bitmap);
                        Toast.makeText(WeiXinSportActivity.this, R.string.bind_weixin_s, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(WX_FAILED);
                    }
                } else {
                    mHandler.sendEmptyMessage(WX_FAILED);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommonResponse> call, Throwable t) {
                mHandler.sendEmptyMessage(WX_FAILED);
            }
        });
    }

    private void saveBitmapToGallery(Bitmap bitmap) {
        // The timestamp makes each file name unique, so repeated visits add new images rather than
        // overwrite the old one.
        File file = saveImage(bitmap, "微信运动" + System.currentTimeMillis());
        // The scan broadcast makes the new file visible to gallery apps without waiting for a full
        // media scan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    private File saveImage(Bitmap bmp, String title) {
        String galleryPath = AppPath.getBaseFile().toString();
        File appDir = new File(galleryPath);
        // The result of mkdirs is ignored; if the folder already exists, nothing changes.
        appDir.mkdirs();
        String fileName = "Image-" + title + ".jpg";
        File file = new File(appDir, fileName);
        // This is reached only when the name collides within the same millisecond. The old file is
        // removed first so the new one is written fresh.
        if (file.exists()) {
            file.delete();
        }
        Log.i("LOAD", galleryPath + fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Writes JPEG at quality 90 straight into the open stream.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned even when writing threw, so the caller's scan broadcast still runs
        // for that path.
        return file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelTag stops requests that were tagged with this activity through OkHttpUtils.
        OkHttpUtils.getInstance().cancelTag(this);
        isRunning = false;
        // Passing null drops every queued message, so a WX_FAILED that was already posted is
        // discarded rather than handled.
        mHandler.removeCallbacksAndMessages(null);
    }

    //网络可用性判断
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // unavailable.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void showMessage(int text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WeiXinSportActivity.this);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.base_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Confirming any message closes the screen, so every dialog shown here ends the
                // flow.
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
