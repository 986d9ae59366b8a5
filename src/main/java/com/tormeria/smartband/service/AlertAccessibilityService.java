/*
 * Listens for notification-state accessibility events, takes the notification's text, shortens it
 * for the connected band, and forwards it through CommandManager.smartWarnInfo when the user has
 * turned on alerts for the app that posted it. onServiceConnected narrows which packages the
 * system delivers events from, and onAccessibilityEvent does all the filtering, truncation and
 * routing. The per-app switches and band_type are static fields of AppApplication read on every
 * event, so a change there applies to the next notification without restarting the service.
 */
package com.tormeria.smartband.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.manager.CommandManager;

import java.util.List;

public class AlertAccessibilityService extends AccessibilityService {

    public static final String TAG = AlertAccessibilityService.class.getSimpleName();

    /**
     * Refetched from CommandManager.getInstance on each qualifying notification rather than in
     * onCreate, so it stays null until the first one arrives.
     */
    private CommandManager mManager;


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        int eventType = event.getEventType();
        // Every other event type, such as window or view changes, is ignored entirely.
        if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            Log.d(TAG, "来通知了");
            List<CharSequence> texts = event.getText();
            // An event with no text or no attached Parcelable has nothing to forward, and the cast
            // below needs a Notification, so both are checked before any work is done.
            if (!texts.isEmpty() && event.getParcelableData() != null) {
                if (event.getParcelableData() instanceof Notification) {
                    mManager = CommandManager.getInstance(this);
                    Notification notification = (Notification) event.getParcelableData();
                    // contentIntent is optional on a Notification and may be null; it is used only
                    // to learn the posting package further down.
                    PendingIntent pendingIntent = notification.contentIntent;
                    String warnText = "";
                    // Only the last text entry is kept, shortened to what the band can display
                    for (CharSequence text : texts) {
                        // These band_type values get a 21-character limit, and every other value
                        // gets 11. Example: a 30-character message becomes its first 21 characters
                        // plus "..." (24 characters) on the listed types, or its first 11 plus
                        // "..." (14) otherwise. A message of exactly 21 or 11 characters is sent
                        // unchanged.
                        if (AppApplication.band_type == 193 || AppApplication.band_type == 195 || AppApplication.band_type == 192 || AppApplication.band_type == 163 || AppApplication.band_type == 198 || AppApplication.band_type == 196) {
                            if (text != null && text.length() > 21) {
                                warnText = text.subSequence(0, 21).toString() + "...";
                            } else {
                                warnText = text.toString();
                            }
                        } else {
                            if (text != null && text.length() > 11) {
                                warnText = text.subSequence(0, 11).toString() + "...";
                            } else {
                                warnText = text.toString();
                            }
                        }
                    }
                    if (null == warnText) {
                        return;
                    }
                    Log.i(TAG, "warnText: " + warnText);
                    // An empty result would show nothing on the band, so no command is sent.
                    if ("".equals(warnText)) {
                        return;
                    }
                    // The creator of the content intent takes precedence over the event's own
                    // package. If the event package is null, String.valueOf yields the text
                    // "null", which matches no case and so sends nothing.
                    String packageName = pendingIntent != null ? pendingIntent.getCreatorPackage() : String.valueOf(event.getPackageName());

                    // Each case checks its own on/off flag and passes a fixed app code with the
                    // same second argument, 2. Packages not listed here are dropped silently.
                    switch (packageName) {
                        case "com.android.mms":
                            if (AppApplication.isInSMSWarnOn) {
                                mManager.smartWarnInfo(3, 2, warnText);
                            }
                            break;// 短信
                        case "com.tencent.mm":
                            if (AppApplication.isWeiXinWarnOn) {
                                mManager.smartWarnInfo(9, 2, warnText);
                            }
                            break;// 微信
                        case "com.sina.weibo":
                            if (AppApplication.isWeiBoWarnOn) {
                                mManager.smartWarnInfo(19, 2, warnText);
                            }
                            break; // 微博
                        case "com.tencent.mobileqq":
                            if (AppApplication.isQQWarnOn) {
                                mManager.smartWarnInfo(7, 2, warnText);
                            }
                            break; // QQ
                        case "com.whatsapp":
                            if (AppApplication.isWhatsAppOn) {
                                mManager.smartWarnInfo(10, 2, warnText);
                            }
                            break; // WhatsApp
                        case "com.facebook.katana":
                            if (AppApplication.isFacebookOn) {
                                mManager.smartWarnInfo(16, 2, warnText);
                            }
                            break; // Facebook
                        case "com.facebook.orca":
                            if (AppApplication.isMessengerOn) {
                                mManager.smartWarnInfo(17, 2, warnText);
                            }
                            break; // Messenger
                        case "com.instagram.android":
                            if (AppApplication.isInstangramOn) {
                                mManager.smartWarnInfo(18, 2, warnText);
                            }

                            break; // Instagram
                        case "com.twitter.android":
                            if (AppApplication.isTwitterOn) {
                                mManager.smartWarnInfo(15, 2, warnText);
                            }
                            break; // Twitter
                        case "com.skype.raider":
                            if (AppApplication.isSkypeOn) {
                                mManager.smartWarnInfo(8, 2, warnText);
                            }
                            break; // Skype
                        case "com.kakao.talk":
                            if (AppApplication.isKakaoTalkOn) {
                                mManager.smartWarnInfo(20, 2, warnText);
                            }
                            break; // KakaoTalk
                        case "jp.naver.line.android":
                            if (AppApplication.isLineOn) {
                                mManager.smartWarnInfo(14, 2, warnText);
                            }
                            break; // Line
                        case "com.snapchat.android":
                            if (AppApplication.isSnapchatOn) {
                                mManager.smartWarnInfo(21, 2, warnText);
                            }
                            break; // Snapchat
                    }

                }
            }

        }
    }

    /**
     * There is nothing to stop, because all the work runs synchronously inside
     * onAccessibilityEvent.
     */
    @Override
    public void onInterrupt() {
    }

    @Override
    protected void onServiceConnected() {
        // The current configuration is edited and written back, so the package list set here
        // replaces whatever the service started with.
        AccessibilityServiceInfo info = getServiceInfo();
        // Only events from these packages are passed to this service.
        info.packageNames = new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo", "com.facebook.katana", "com.twitter.android", "com.whatsapp"};
        setServiceInfo(info);
        super.onServiceConnected();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
