/*
 * Requests an ads-control value from the server with an HTTP GET through OkHttpUtils and reports
 * the outcome to the caller's callback. The query sends a language-dependent type and a fixed
 * appSys of "1". The reply must be JSON holding code, msg and data. A code of 200 passes the
 * integer data to onSuccess. A transport error, any other code or a parse failure goes to onFail,
 * with a distinct error code for each of the three.
 */
package com.tormeria.smartband.net;

import android.util.Log;

import com.tormeria.smartband.AppApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SysNet {
    public void adsControl(final OnAdsControlCallBack callBack){
        // type: "1" for Chinese, "2" otherwise
        String type;
        if (AppApplication.isZhLanguage) {
            type = "1";
        } else {
            type = "2";
        }
        Log.e("liu0828", "type = " + type);
        OkHttpUtils
                .get().url(AppApplication.serverUrl("http://band-api.example:20000/sys/adsControl"))
                .addParams("type", type)
                .addParams("appSys", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // errorCode 0 marks a transport failure, so it stays apart from the server's codes
                // and from the -100 used for parse errors.
                callBack.onFail(0, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("liu0828", "response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if code is missing or not numeric, and that
                    // exception lands in the catch below.
                    int code = jsonObject.getInt("code");
                    if (code != 200) {
                        callBack.onFail(code, jsonObject.getString("msg"));
                    } else {
                        // data must be present and numeric; otherwise getInt throws, and the
                        // caller gets onFail(-100) instead of onSuccess.
                        callBack.onSuccess(jsonObject.getInt("data"));
                    }
                } catch (JSONException e) {
                   // Parse failures report -100, with the exception message appended to a fixed
                   // prefix.
                   callBack.onFail(-100,"发生错误："+e.getMessage());
                }
            }
        });
    }

    /**
     * Exactly one of these methods is called per request: onFail for transport, server or parse
     * errors, or onSuccess with the integer data.
     */
    public interface OnAdsControlCallBack {
        void onFail(int errorCode, String msg);

        void onSuccess(int messageQty);
    }
}
