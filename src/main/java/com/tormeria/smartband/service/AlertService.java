/*
 * Forwards posted notifications from selected messaging apps to the band. Each notification passes
 * through the same steps. It is skipped if it comes from one excluded package, is a group summary,
 * or arrives while audio is in communication mode. Otherwise the service builds "title: text" from
 * its extras, caps the length by messageLength and band_type, and picks a smartWarnInfo type code
 * from the package name. Most apps are gated by static AppApplication flags. Four apps read their
 * switch from SPUtils on every notification.
 */
package com.tormeria.smartband.service;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.utils.SPUtils;

public class AlertService extends NotificationListenerService {
    private static final String TAG = AlertService.class.getSimpleName();
    /**
     * Obtained once in onCreate and reused for every forwarded notification.
     */
    private CommandManager mManager;
    /**
     * Read only in onCreate, so a later change to the stored length applies only after the service
     * is recreated.
     */
    private int messageLength;
    private Context context;
    /**
     * These four fields only hold the latest value read; each is reloaded from SPUtils right
     * before use in its switch case.
     */
    private boolean isKingschatChecked;
    private boolean isLinkedinChecked;
    private boolean isTelegramChecked;
    private boolean isVKChecked;
    @Override
    public void onCreate() {
        super.onCreate();
        mManager= CommandManager.getInstance(this);
        Log.i(TAG, "AlertService onCreate");
        messageLength = SPUtils.getInt(this, "message_length", 0);
        context = this;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        if (sbn.getPackageName().equals("com.github.shadowsocks")) {
            return;
        }
        // Group summary notifications are dropped, so only individual notifications are forwarded.
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }

        Log.i(TAG, "onNotificationPosted.............");
        final AudioManager mAudioManager;

        // Uses the context field set in onCreate; the audio mode is read fresh for each
        // notification.
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = mAudioManager.getMode();

        //通话中不提醒
        if (mode == AudioManager.MODE_IN_COMMUNICATION) {
            return;
        }

        Notification not = sbn.getNotification();
        CharSequence tickerText = not.tickerText;

        Bundle extras = not.extras;

        String extrasText = "";
        // A missing text or title becomes "" so the concatenation below never contains "null".
        if (extras.getCharSequence(Notification.EXTRA_TEXT) == null) {
            extrasText = "";
        } else {
            extrasText = extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        }

        String extrasTitle = "";
        if (extras.getCharSequence(Notification.EXTRA_TITLE) == null) {
            extrasTitle = "";
        } else {
            extrasTitle = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        }
        Log.i(TAG, "text -- " + extrasText);

        Log.i(TAG, "title -- " + extrasTitle);

        // When the text is empty the title is reused, so the result reads "title: title".
        if(TextUtils.isEmpty(extrasText)){
            extrasText=extrasTitle;
        }

        Log.i(TAG, "tickerText:" + tickerText);
        Log.i(TAG, "extrasText:" + extrasText);


        // For example, title "Bob" and text "Hi there, see you at noon" give a 30-character
        // string. With messageLength 0 and an unlisted band, the cap below reduces it to "Bob: Hi
        // the...".
        String messageContent = extrasTitle + ": " + extrasText;
        Log.i(TAG, "messageContent:" + messageContent);
        Log.i(TAG, "messageLength:" + messageLength);
        Log.i(TAG, "band_type:" + AppApplication.band_type);


        // Uses the same three caps as the SMS path (41, 21 or 11 characters plus "..."), without
        // its 30-character first pass.
        if (messageLength == 40) {
            if (messageContent.length() > 41) {
                messageContent = messageContent.subSequence(0, 41).toString()+"...";
            }

        } else if (messageLength == 20||AppApplication.band_type==193||AppApplication.band_type==195
                ||AppApplication.band_type==192||AppApplication.band_type==163
                ||AppApplication.band_type==198||AppApplication.band_type==196||AppApplication.band_type==60) {
            if (messageContent.length() > 21) {
                messageContent = messageContent.subSequence(0, 21).toString()+"...";
            }
        } else {
            if (messageContent.length() > 11) {
                messageContent = messageContent.subSequence(0, 11).toString()+"...";
            }
        }

        // Newlines are replaced after the cut, so they count toward the length.
        if(messageContent.contains("\n")){
            messageContent=messageContent.replace("\n"," ");
        }

        if(TextUtils.isEmpty(messageContent))
            return;


        // The package name selects the type code; packages not listed here are dropped.
        switch (sbn.getPackageName()) {

            //微信
            case "com.tencent.mm":
                if(AppApplication.isWeiXinWarnOn){
                    mManager.smartWarnInfo(9, 2, messageContent);
                }break;
            //QQ
            case "com.tencent.mobileqq":
                if(AppApplication.isQQWarnOn){
                    mManager.smartWarnInfo(7, 2, messageContent);
                }break;

            //Whatsapp
            case "com.whatsapp":
                if(AppApplication.isWhatsAppOn){
                    mManager.smartWarnInfo(10, 2, messageContent);
                }break;

            //Line
            case "jp.naver.line.android":
                if(AppApplication.isLineOn){
                    mManager.smartWarnInfo(14, 2, messageContent);
                }break;

            //twitter
            case "com.twitter.android":
                if(AppApplication.isTwitterOn) {
                    mManager.smartWarnInfo(15, 2, messageContent);
                }break;

            //facebook
            case "com.facebook.katana":
                if(AppApplication.isFacebookOn) {
                    mManager.smartWarnInfo(16, 2, messageContent);
                }break;

            //messenger
            case "com.facebook.orca":
                Log.i(TAG, "MESSENGER");
                if(AppApplication.isMessengerOn) {
                    mManager.smartWarnInfo(17, 2, messageContent);
                }break;

            //instagram
            case "com.instagram.android":
                Log.i(TAG, "Instangram");
                if(AppApplication.isInstangramOn) {
                    mManager.smartWarnInfo(18, 2, messageContent);
                }break;

            //skype
            case "com.skype.raider": {

                Log.i(TAG, "Skype");
                if (AppApplication.isSkypeOn) {
                    mManager.smartWarnInfo(8, 2, messageContent);
                }
            }
            break;
            //微博
            case "com.sina.weibo":
                if(AppApplication.isWeiBoWarnOn) {
                    mManager.smartWarnInfo(19, 2, messageContent);
                }break;

            //kakao
            case "com.kakao.talk":
                if(AppApplication.isKakaoTalkOn) {
                    mManager.smartWarnInfo(20, 2, messageContent);
                }break;

            //snapchat
            case "com.snapchat.android":
                Log.i(TAG, "SNAPCHAT");
                if(AppApplication.isSnapchatOn) {
                    mManager.smartWarnInfo(21, 2, messageContent);
                }break;

            //vkontakte
            case "com.vkontakte.android":
                // Unlike the cases above, these four read their switch from preferences on each
                // notification, so a toggle takes effect without recreating the service.
                isVKChecked = SPUtils.getBoolean(this, SPUtils.VK_NOTI_SWITCH, false);
                if (isVKChecked) {
                    mManager.smartWarnInfo(22, 2, messageContent);
                } break;

            //telegram
            case "org.telegram.messenger":
                isTelegramChecked = SPUtils.getBoolean(this, SPUtils.TELEGRAM_NOTI_SWITCH, false);
                Log.i(TAG, "isTelegramChecked: " + isTelegramChecked);
                if (isTelegramChecked) {
                    mManager.smartWarnInfo(23, 2, messageContent);
                }  break;

            //kingschat
            case "com.joinkingschat.android":
                isKingschatChecked = SPUtils.getBoolean(this, SPUtils.KINGSCHAT_NOTI_SWITCH, false);
                Log.i(TAG, "isKingschatChecked: " + isKingschatChecked);
                if (isKingschatChecked) {
                    mManager.smartWarnInfo(24, 2, messageContent);
                }  break;

            //linkedin
            case "com.linkedin.android":
                isLinkedinChecked = SPUtils.getBoolean(this, SPUtils.LINKEDIN_NOTI_SWITCH, false);
                Log.i(TAG, "linkedin");
                if (isLinkedinChecked) {
                    mManager.smartWarnInfo(25, 2, messageContent);
                }  break;

            default:
                break;
        }
    }


    /**
     * Removals are ignored; the band is not told when a notification is dismissed.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

}
