package com.tormeria.smartband.service;

import com.tormeria.smartband.bean.CheckupBean;
import com.tormeria.smartband.bean.CommonBean;
import com.tormeria.smartband.bean.CommonResponse;
import com.tormeria.smartband.bean.FjwFirmwareBean;
import com.tormeria.smartband.bean.HuntersunBean;
import com.tormeria.smartband.bean.LoginResult;
import com.tormeria.smartband.bean.NordicBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit API for the app backend. Paths starting with "/" resolve from the host root, while ones
 * without it resolve against the base URL's path.
 */
public interface WakeupService {

    /**
     * 广告点击量统计
     *
     * @param type
     * @param appSys
     * @return
     */
    @GET("sys/ads")
    Call<ResponseBody> adClick(@Query("type") int type, @Query("appSys") int appSys);

    /**
     * 版本更新
     *
     * @param versionCode
     * @param type
     * @return
     */
    @GET("sys/v2/version")
    Call<CheckupBean> checkUpdate(@Query("versionCode") int versionCode, @Query("locale") String locale, @Query("type") int type);

    /**
     * 登录
     *
     * @param info
     * @return
     */
    @POST("/user/login")
    Call<LoginResult> login(@Body RequestBody info);

    /**
     * 找回密码
     *
     * @param info
     * @return
     */
    @POST("/user/foundPWD")
    Call<CommonResponse> foundPWD(@Body RequestBody info);

    /**
     * 注册
     *
     * @param info
     * @return
     */
    @POST("/user/register")
    Call<CommonResponse> register(@Body RequestBody info);

    /**
     * 获取手机验证码
     *
     * @param phone
     * @return
     */
    @GET("/user/phoneCode/{phone}")
    Call<ResponseBody> getCode(@Path("phone") String phone);

    /**
     * 获取邮箱验证码
     *
     * @param email
     * @return
     */
    @GET("/user/emailCode/{email}")
    Call<ResponseBody> getEmailCode(@Path("email") String email);

    /**
     * 隐私政策版本
     *
     * @param code
     * @param locale
     * @return
     */
    @GET("/sys/privacyPolicy")
    Call<CommonBean> privacyPolicy(@Query("code") String code, @Query("locale") String locale);

    /**
     * 用户协议版本
     *
     * @param code
     * @return
     */
    @GET("/sys/userAgreement/{code}")
    Call<CommonBean> userAgreement(@Path("code") String code);


    /**
     * Takes a full URL, bypassing the base URL. The query values are Doubles.
     */
    @GET
    Call<ResponseBody> getWeather(@Url String urlStr, @QueryMap Map<String, Double> map);

    /**
     * 固件更新
     * @param map
     * @return
     */
    @GET("/sys/upHtx/")
    Call<HuntersunBean> upHtx(@QueryMap Map<String, String> map);

    /**
     * 固件更新
     * @param map
     * @return
     */
    @GET("/sys/upFjw/")
    Call<FjwFirmwareBean> upFjw(@QueryMap Map<String, String> map);


    /**
     * Nordic 固件更新
     * @param type
     * @return
     */
    @GET("/sys/upNordic/{bandType}")
    Call<NordicBean> upNordic(@Path("bandType") String type);


    //二维码
    @GET("sys/wxBind2/{mac}")
    Call<CommonResponse> qrCode(@Path("mac") String mac);
}
