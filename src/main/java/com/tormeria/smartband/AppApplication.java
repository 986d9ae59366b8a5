/*
 * Custom Application whose onCreate runs once per process and fills the static fields the rest of
 * the app reads directly. The order is fixed: first the context is stored; then crash reporting,
 * the database and the utility libraries start; the Retrofit client is built; the band receiver
 * and ads are set up; and last the alert switches and step goal are read from SPUtils. Other code
 * reads and writes these fields directly, so each holds whatever its last writer left. serverUrl
 * lets the API host be swapped through a system property without touching callers.
 */
package com.tormeria.smartband;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tormeria.smartband.ad.ADHolder;
import com.tormeria.smartband.crash.CrashReporter;
import com.tormeria.smartband.utils.SPUtils;

import org.litepal.LitePal;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app-wide state the screens, receivers and services share: the band facts (set by the
 * band-data parser), the alert switches mirrored from SPUtils, the connection state and the
 * Retrofit instance for WakeupService.
 */
public class AppApplication extends Application {

    /**
     * Application context; null until onCreate has run.
     */
    private static Context context;

    /** Retrofit for service.WakeupService; the host can be redirected with serverUrl(). */
    public static Retrofit retrofit;

    // Band facts, filled in from the band's version reply
    public static int band_type;
    public static float bandVersion;
    public static boolean isHanTianXia;
    public static boolean isReceiveVersionInfo;
    public static boolean isShowHourly;
    public static boolean isShowSteplength;
    public static boolean isShowSleepInterval;
    public static int batteryPercent;

    // Connection
    public static boolean isConnected;
    public static boolean BLE_ON;
    public static boolean byhand;
    /**
     * Starts as an empty string, not null, before any band is known.
     */
    public static String MacAddress = "";

    /**
     * True for any Chinese locale, whatever the country.
     */
    public static boolean isZhLanguage;
    /** 1 ringing, 2 answered, 0 hung up. */
    public static int PHONE_STATE;

    // Alert switches
    public static boolean isIncallWarnOn;
    public static boolean isInSMSWarnOn;
    public static boolean isHourSystemWarnOn;
    public static boolean isUpLightScreenWarnOn;
    public static boolean isOnTimeMeasureWarnOn;
    public static boolean isOpenBloodPressureReference;
    public static boolean isNoObstructWarnOn;
    public static boolean isSedentarinessWarnOn;
    public static boolean isWeiXinWarnOn;
    public static boolean isQQWarnOn;
    public static boolean isWeiBoWarnOn;
    public static boolean isFacebookOn;
    public static boolean isTwitterOn;
    public static boolean isWhatsAppOn;
    public static boolean isLineOn;
    public static boolean isKakaoTalkOn;
    public static boolean isSkypeOn;
    public static boolean isMessengerOn;
    public static boolean isInstangramOn;
    public static boolean isSnapchatOn;

    // Run
    public static boolean isPauseTiming;
    public static boolean iscompleted;

    public static int TARGET_STEP_COUNT;

    // How long a single measurement runs before the app stops it, in milliseconds
    public static long ONCE_KEY_MEASURE_TIME = 60 * 1000;
    /**
     * Static but not final, so they can be changed at run time. In milliseconds: HR and BO run 30
     * s (30000), BP 45 s, ONCE_KEY_MEASURE_TIME 60 s.
     */
    public static long HR_MEASURE_TIME = 30 * 1000;
    public static long BP_MEASURE_TIME = 45 * 1000;
    public static long BO_MEASURE_TIME = 30 * 1000;

    /**
     * serverUrl reads this property, and createRetrofit calls serverUrl only once, in onCreate. So
     * the property must be set with System.setProperty before that point to redirect
     * WakeupService.
     */
    public static final String SERVER_PROPERTY = "smartband.server";

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getContext() already returns it to anything started later in this
        // method.
        context = getApplicationContext();
        CrashReporter.init(getCacheDir());
        // Read once, at startup; a later change of the system language does not update it.
        isZhLanguage = "zh".equals(Locale.getDefault().getLanguage());
        LitePal.initialize(this);
        // utilcodex's PermissionUtils needs its Utils; its own manifest provider isn't merged into this manifest
        com.blankj.utilcode.util.Utils.init(this);
        retrofit = createRetrofit();
        BandDataReceiver.register(this);
        ADHolder.init(this);
        loadAlertSwitches();
        // The goal is stored as a string: the default "8000" parses to 8000 steps, and a stored
        // value that is not a decimal integer makes parseInt throw during startup.
        TARGET_STEP_COUNT = Integer.parseInt(SPUtils.getString(this, SPUtils.TARGET_STEP_COUNT_STRING, "8000"));
    }

    /** The forwarders read the switches from here; the alert screens save them in SPUtils. */
    private void loadAlertSwitches() {
        // Only the in-call and SMS alerts default to on when never saved; the others use the
        // two-argument getBoolean default. The hour-system, raise-to-light, timed-measure,
        // blood-pressure-reference, no-disturb and sedentary fields are not loaded here and start
        // false.
        isIncallWarnOn = SPUtils.getBoolean(this, SPUtils.IN_CALL_WARN_SWITCH, true);
        isInSMSWarnOn = SPUtils.getBoolean(this, SPUtils.IN_SMS_WARN_SWITCH, true);
        isWeiXinWarnOn = SPUtils.getBoolean(this, SPUtils.WEIXIN_NOTI_SWITCH);
        isQQWarnOn = SPUtils.getBoolean(this, SPUtils.QQ_NOTI_SWITCH);
        isWeiBoWarnOn = SPUtils.getBoolean(this, SPUtils.WEIBO_NOTI_SWITCH);
        isFacebookOn = SPUtils.getBoolean(this, SPUtils.FACEBOOK_NOTI_SWITCH);
        isTwitterOn = SPUtils.getBoolean(this, SPUtils.TWITTER_NOTI_SWITCH);
        isWhatsAppOn = SPUtils.getBoolean(this, SPUtils.WHATSAPP_NOTI_SWITCH);
        isLineOn = SPUtils.getBoolean(this, SPUtils.LINE_NOTI_SWITCH);
        isKakaoTalkOn = SPUtils.getBoolean(this, SPUtils.KAKAOTALK_NOTI_SWITCH);
        isSkypeOn = SPUtils.getBoolean(this, SPUtils.SKYPE_NOTI_SWITCH);
        isMessengerOn = SPUtils.getBoolean(this, SPUtils.MESSENGER_NOTI_SWITCH);
        isInstangramOn = SPUtils.getBoolean(this, SPUtils.INSTANGRAM_NOTI_SWITCH);
        isSnapchatOn = SPUtils.getBoolean(this, SPUtils.SNAPCHAT_NOTI_SWITCH);
    }

    public static Context getContext() {
        return context;
    }

    public PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is wrapped, so callers need no try block and a
            // failure surfaces as a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    private static Retrofit createRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY writes the headers and the full request and response bodies of every call to the
        // log.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connecting and reading each give up after 15 seconds; the write timeout keeps OkHttp's
        // default.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // The base URL goes through serverUrl once, here, at startup. Its path is just "/", so a
        // redirected base is the server value followed by "/", the trailing slash Retrofit
        // requires.
        return new Retrofit.Builder()
                .baseUrl(serverUrl("http://band-api.example:20000/"))
                .client(client)
                // What Retrofit does on a device; off a device it would call back on its own thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Returns url unchanged unless the system property smartband.server is set (for example
     * "http://127.0.0.1:8123"); then the scheme, host and port of url are replaced by that value
     * and the path and query are kept.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // With the property unset or empty, url is returned untouched.
        if (server == null || server.isEmpty()) {
            return url;
        }
        // One trailing slash is dropped so the kept path, which starts with "/", is not doubled.
        // Only one slash is removed.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = url.indexOf("://");
        // The path starts at the first "/" after "://"; with no scheme separator there is no path.
        int pathStart = schemeEnd < 0 ? -1 : url.indexOf('/', schemeEnd + 3);
        // With no path, only a query, if any, is carried over. A url without "://" at all returns
        // server alone.
        if (pathStart < 0) {
            int query = schemeEnd < 0 ? -1 : url.indexOf('?', schemeEnd + 3);
            return query < 0 ? server : server + url.substring(query);
        }
        // Example: server "S/" and a url whose part after "://" is "h:1/v2/x?y" give "S/v2/x?y".
        return server + url.substring(pathStart);
    }
}
