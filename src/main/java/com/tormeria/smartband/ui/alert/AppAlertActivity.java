/*
 * Lets the user switch band notifications on or off for each supported messaging app, and checks
 * that the app can read phone notifications. On create, it takes the switch image out of each
 * bound row, shows or hides rows by AppApplication.band_type and stored flags, then paints each
 * switch from its saved SPUtils boolean. A tap flips one in-memory boolean, repaints that row,
 * saves it to SPUtils, mirrors it into an AppApplication field for most apps, and sends
 * CommandManager.smartWarn with a per-app code and 1 or 0. Each onResume rereads the secure
 * setting that lists notification listeners and, if this package is absent, offers to open the
 * system listener settings.
 */
package com.tormeria.smartband.ui.alert;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsalio.comres.widget.CommonTopBar;
import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.base.BaseActivity2;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.ui.widget.ItemRelativeLayout;
import com.tormeria.smartband.utils.SPUtils;

public class AppAlertActivity extends BaseActivity2 {
    @BindView(R.id.common_top_bar)
    CommonTopBar mCommonTopBar;
    @BindView(R.id.ir_weixin_noti)
    ItemRelativeLayout ir_weixin_noti;
    @BindView(R.id.ir_qq_noti)
    ItemRelativeLayout ir_qq_noti;
    @BindView(R.id.ir_weibo_noti)
    ItemRelativeLayout ir_weibo_noti;
    @BindView(R.id.ir_facebook_noti)
    ItemRelativeLayout ir_facebook_noti;
    @BindView(R.id.ir_twitter_noti)
    ItemRelativeLayout ir_twitter_noti;
    @BindView(R.id.ir_whatsapp_noti)
    ItemRelativeLayout ir_whatsapp_noti;
    @BindView(R.id.ir_kakaotalk)
    ItemRelativeLayout ir_kakaotalk;
    @BindView(R.id.ir_line)
    ItemRelativeLayout ir_line;
    @BindView(R.id.ir_skype)
    ItemRelativeLayout ir_skype;
    @BindView(R.id.ir_ins)
    ItemRelativeLayout ir_ins;
    @BindView(R.id.ir_messenger)
    ItemRelativeLayout ir_messenger;
    @BindView(R.id.ir_kingschat)
    ItemRelativeLayout irKingschat;
    @BindView(R.id.ir_linkedin)
    ItemRelativeLayout irLinkedin;
    @BindView(R.id.ir_vkclient)
    ItemRelativeLayout ir_vkclient;
    @BindView(R.id.ir_snapchat)
    ItemRelativeLayout ir_snapchat;
    @BindView(R.id.ir_telegram)
    ItemRelativeLayout ir_telegram;

    /**
     * Toggle images taken from the rows by initView; initSwitchState and onClick read them, so
     * initView must run first or they stay null.
     */
    private ImageView iv_weixin_noti, iv_qq_noti, iv_weibo_noti, iv_facebook_noti, iv_twitter_noti, iv_whatsapp_noti,
            iv_line, iv_kakaotalk, iv_skype, iv_instagram, iv_messenger,iv_snapchat,iv_vkclient,iv_telegram,iv_kingschat,iv_linkedin;
    /**
     * Obtained once in onCreate and used by every toggle to push the new on/off state to the band
     * through smartWarn.
     */
    private CommandManager mManager;
    /**
     * The image of the most recently tapped row and its view id; only the first eleven onClick
     * cases set iv, and nothing reads either value outside onClick.
     */
    private ImageView iv;
    private int iv_resID;
    private static final String TAG = "AppAlertActivity";
    /**
     * Refreshed on every onResume from isEnabled(); it only decides whether the permission dialog
     * is shown.
     */
    private boolean isEnabledNLS = false;
    /**
     * Name of the Settings.Secure entry that holds the enabled notification listeners as one
     * colon-joined string of flattened component names.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS =
            "enabled_notification_listeners";
    /**
     * In-memory switch states, each loaded in initSwitchState from its SPUtils key with default
     * false; onClick flips one and writes it back, so the two must stay in step.
     */
    private boolean isFacebookChecked, isQQChecked, isWeiBoChecked, isWeiXinChecked, isTwitterChecked
            , isInstagramChecked, isWhatsAppChecked, isLineChecked, isKakaoTalkChecked, isSkypeChecked
            , isMessengerChecked,isLinkedinChecked;
    private boolean isSnapchatChecked, isVKChecked, isTelegramChecked,isKingschatChecked;


    /**
     * Launches the screen from any Context; no extras are passed, since every state is read from
     * SPUtils.
     */
    public static void startAppAlertActivity(Context context) {
        Intent intent = new Intent(context, AppAlertActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_alert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is needed before any tap, because every onClick case ends in
        // mManager.smartWarn.
        mManager = CommandManager.getInstance(this);
        initTitleBar();
        initView();
        // Must follow initView, which fills the iv_* fields this method paints; reversing the two
        // would throw a NullPointerException.
        initSwitchState();
        // Only band type 189 makes the telegram and vkclient rows visible here; for other types
        // their visibility is whatever the layout gives them.
        if (AppApplication.band_type == 189) {//只针对189机型
            ir_telegram.setVisibility(View.VISIBLE);
            ir_vkclient.setVisibility(View.VISIBLE);
        }
        // The kingschat row is hidden unless the stored have_kingschat flag is true; a missing key
        // counts as false, so it is hidden by default.
        boolean have_kingschat = SPUtils.getBoolean(this,"have_kingschat",false);
        if(!have_kingschat){
            irKingschat.setVisibility(View.GONE);
        }
    }

    /**
     * Every row is expected to hold a RelativeLayout as child 0 whose child 1 is the switch
     * ImageView; any other structure makes these casts throw ClassCastException. After that,
     * band_type rules adjust which rows show.
     */
    private void initView() {
        iv_weixin_noti = (ImageView) ((RelativeLayout) ir_weixin_noti.getChildAt(0)).getChildAt(1);
        iv_qq_noti = (ImageView) ((RelativeLayout) ir_qq_noti.getChildAt(0)).getChildAt(1);
        iv_weibo_noti = (ImageView) ((RelativeLayout) ir_weibo_noti.getChildAt(0)).getChildAt(1);
        iv_facebook_noti = (ImageView) ((RelativeLayout) ir_facebook_noti.getChildAt(0)).getChildAt(1);
        iv_twitter_noti = (ImageView) ((RelativeLayout) ir_twitter_noti.getChildAt(0)).getChildAt(1);
        iv_whatsapp_noti = (ImageView) ((RelativeLayout) ir_whatsapp_noti.getChildAt(0)).getChildAt(1);
        iv_line = (ImageView) ((RelativeLayout) ir_line.getChildAt(0)).getChildAt(1);
        iv_kakaotalk = (ImageView) ((RelativeLayout) ir_kakaotalk.getChildAt(0)).getChildAt(1);
        iv_skype = (ImageView) ((RelativeLayout) ir_skype.getChildAt(0)).getChildAt(1);
        iv_messenger = (ImageView) ((RelativeLayout) ir_messenger.getChildAt(0)).getChildAt(1);
        iv_instagram = (ImageView) ((RelativeLayout) ir_ins.getChildAt(0)).getChildAt(1);
        iv_snapchat = (ImageView) ((RelativeLayout) ir_snapchat.getChildAt(0)).getChildAt(1);
        iv_vkclient = (ImageView) ((RelativeLayout) ir_vkclient.getChildAt(0)).getChildAt(1);
        iv_telegram = (ImageView) ((RelativeLayout) ir_telegram.getChildAt(0)).getChildAt(1);
        iv_kingschat = (ImageView) ((RelativeLayout) irKingschat.getChildAt(0)).getChildAt(1);
        iv_linkedin = (ImageView) ((RelativeLayout) irLinkedin.getChildAt(0)).getChildAt(1);
        // Band type 106 hides the line and kakaotalk rows; band type 116 below hides the same two.
        if (AppApplication.band_type == 106) {
            ir_line.setVisibility(View.GONE);
            ir_kakaotalk.setVisibility(View.GONE);
        }
        // The stored "187" flag is rewritten on every open to match the current band type, so the
        // read just below always sees true for 187 and false otherwise; other screens can read the
        // same key later.
        if (AppApplication.band_type == 187) {
            SPUtils.putBoolean(this, "187", true);
        } else {
            SPUtils.putBoolean(this, "187", false);
        }
        // For band 187 four rows are forced visible; for example, if band_type is 187, the
        // messenger, ins, skype and snapchat rows all show.
        if (SPUtils.getBoolean(this, "187", false)) {
            ir_messenger.setVisibility(View.VISIBLE);
            ir_ins.setVisibility(View.VISIBLE);
            ir_skype.setVisibility(View.VISIBLE);
            ir_snapchat.setVisibility(View.VISIBLE);
        }
        // These rules are independent ifs, not else-ifs, but each tests a different band_type, so
        // at most one of them applies on a given open.
        if (AppApplication.band_type == 240) {
            ir_ins.setVisibility(View.VISIBLE);
            ir_skype.setVisibility(View.VISIBLE);
        }
        // Band 116 adds the skype row and removes line and kakaotalk, as the Chinese note says.
        if(AppApplication.band_type == 116){  //添加skype，删除line和Kakaotalk
            ir_skype.setVisibility(View.VISIBLE);
            ir_line.setVisibility(View.GONE);
            ir_kakaotalk.setVisibility(View.GONE);
        }
        // Band 196 shows messenger, ins and the linkedin row.
        if(AppApplication.band_type == 196){  //添加messenger、ins和linkedin
            ir_messenger.setVisibility(View.VISIBLE);
            ir_ins.setVisibility(View.VISIBLE);
            irLinkedin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads all sixteen switch states from SPUtils and paints each image to match; it does this
     * for hidden rows too, so a row shown later is already in the right state.
     */
    private void initSwitchState() {
        // Each key defaults to false, so on first use every switch starts off and shows
        // noti_switch_off.
        isWeiXinChecked = SPUtils.getBoolean(this, SPUtils.WEIXIN_NOTI_SWITCH, false);
        isQQChecked = SPUtils.getBoolean(this, SPUtils.QQ_NOTI_SWITCH, false);
        isWeiBoChecked = SPUtils.getBoolean(this, SPUtils.WEIBO_NOTI_SWITCH, false);
        isFacebookChecked = SPUtils.getBoolean(this, SPUtils.FACEBOOK_NOTI_SWITCH, false);
        isTwitterChecked = SPUtils.getBoolean(this, SPUtils.TWITTER_NOTI_SWITCH, false);
        isWhatsAppChecked = SPUtils.getBoolean(this, SPUtils.WHATSAPP_NOTI_SWITCH, false);
        isLineChecked = SPUtils.getBoolean(this, SPUtils.LINE_NOTI_SWITCH, false);
        isKakaoTalkChecked = SPUtils.getBoolean(this, SPUtils.KAKAOTALK_NOTI_SWITCH, false);
        isSkypeChecked = SPUtils.getBoolean(this, SPUtils.SKYPE_NOTI_SWITCH, false);
        isMessengerChecked = SPUtils.getBoolean(this, SPUtils.MESSENGER_NOTI_SWITCH, false);
        isInstagramChecked = SPUtils.getBoolean(this, SPUtils.INSTANGRAM_NOTI_SWITCH, false);
        isSnapchatChecked = SPUtils.getBoolean(this, SPUtils.SNAPCHAT_NOTI_SWITCH, false);
        isVKChecked = SPUtils.getBoolean(this, SPUtils.VK_NOTI_SWITCH, false);
        isTelegramChecked = SPUtils.getBoolean(this, SPUtils.TELEGRAM_NOTI_SWITCH, false);
        isKingschatChecked = SPUtils.getBoolean(this, SPUtils.KINGSCHAT_NOTI_SWITCH, false);
        isLinkedinChecked = SPUtils.getBoolean(this, SPUtils.LINKEDIN_NOTI_SWITCH, false);
        // The image is the only on/off indicator: noti_switch_on when the boolean is true,
        // noti_switch_off when false.
        iv_weixin_noti.setImageResource(isWeiXinChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_qq_noti.setImageResource(isQQChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_weibo_noti.setImageResource(isWeiBoChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_facebook_noti.setImageResource(isFacebookChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_twitter_noti.setImageResource(isTwitterChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_whatsapp_noti.setImageResource(isWhatsAppChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_line.setImageResource(isLineChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_kakaotalk.setImageResource(isKakaoTalkChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_skype.setImageResource(isSkypeChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_messenger.setImageResource(isMessengerChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_instagram.setImageResource(isInstagramChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_snapchat.setImageResource(isSnapchatChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_vkclient.setImageResource(isVKChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_telegram.setImageResource(isTelegramChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_kingschat.setImageResource(isKingschatChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
        iv_linkedin.setImageResource(isLinkedinChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
    }

    /**
     * Runs on first show and again on return from the settings screen, so granting access there
     * stops the dialog from reappearing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isEnabledNLS = isEnabled();
        Log.i(TAG, "isEnabledNLS= " + isEnabledNLS);
        // The dialog is shown on each resume while access is missing; cancelling it only closes
        // it.
        if (!isEnabledNLS) {
            showConfirmDialog();
        }

    }

    /**
     * One handler serves all sixteen rows; the row's view id picks the case.
     */
    @OnClick({R.id.ir_weibo_noti, R.id.ir_qq_noti, R.id.ir_weixin_noti, R.id.ir_facebook_noti,
            R.id.ir_twitter_noti, R.id.ir_whatsapp_noti, R.id.ir_line, R.id.ir_kakaotalk, R.id.ir_skype
            , R.id.ir_ins, R.id.ir_messenger, R.id.ir_vkclient, R.id.ir_telegram, R.id.ir_snapchat, R.id.ir_kingschat,R.id.ir_linkedin})
    public void onClick(View view) {
        // The tapped row's id is kept and switched on; each row id matches exactly one case.
        iv_resID = view.getId();
        switch (iv_resID) {
            case R.id.ir_weixin_noti:
                iv = iv_weixin_noti;
                // Flip first, then paint, save and send, so image, SPUtils, the AppApplication
                // mirror and the band all get the same new value; a second tap flips it back.
                isWeiXinChecked = !isWeiXinChecked;
                iv.setImageResource(isWeiXinChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                // Saving right away keeps the choice across restarts, because initSwitchState
                // reads only SPUtils.
                SPUtils.putBoolean(this, SPUtils.WEIXIN_NOTI_SWITCH, isWeiXinChecked);
                // Mirrors the state into a static AppApplication field so code outside this screen
                // can read it without going to SPUtils.
                AppApplication.isWeiXinWarnOn = isWeiXinChecked;
                // Sends the app's code with 1 for on or 0 for off; for example, turning this row
                // on calls smartWarn(0x09, 1).
                mManager.smartWarn(0x09, isWeiXinChecked ? 1 : 0);
                break;
            case R.id.ir_qq_noti:
                iv = iv_qq_noti;
                isQQChecked = !isQQChecked;
                iv.setImageResource(isQQChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.QQ_NOTI_SWITCH, isQQChecked);
                AppApplication.isQQWarnOn = isQQChecked;
                mManager.smartWarn(0x07, isQQChecked ? 1 : 0);
                break;
            case R.id.ir_weibo_noti:
                iv = iv_weibo_noti;
                isWeiBoChecked = !isWeiBoChecked;
                iv.setImageResource(isWeiBoChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.WEIBO_NOTI_SWITCH, isWeiBoChecked);
                AppApplication.isWeiBoWarnOn = isWeiBoChecked;
                mManager.smartWarn(0x13, isWeiBoChecked ? 1 : 0);
                break;
            case R.id.ir_facebook_noti:
                iv = iv_facebook_noti;
                isFacebookChecked = !isFacebookChecked;
                iv.setImageResource(isFacebookChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.FACEBOOK_NOTI_SWITCH, isFacebookChecked);
                AppApplication.isFacebookOn = isFacebookChecked;
                mManager.smartWarn(0x10, isFacebookChecked ? 1 : 0);
                break;
            case R.id.ir_twitter_noti:
                iv = iv_twitter_noti;
                isTwitterChecked = !isTwitterChecked;
                iv.setImageResource(isTwitterChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.TWITTER_NOTI_SWITCH, isTwitterChecked);
                AppApplication.isTwitterOn = isTwitterChecked;
                mManager.smartWarn(0x0f, isTwitterChecked ? 1 : 0);
                break;
            case R.id.ir_whatsapp_noti:
                iv = iv_whatsapp_noti;
                isWhatsAppChecked = !isWhatsAppChecked;
                iv.setImageResource(isWhatsAppChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.WHATSAPP_NOTI_SWITCH, isWhatsAppChecked);
                AppApplication.isWhatsAppOn = isWhatsAppChecked;
                mManager.smartWarn(0x0a, isWhatsAppChecked ? 1 : 0);
                break;
            case R.id.ir_line:
                iv = iv_line;
                isLineChecked = !isLineChecked;
                iv.setImageResource(isLineChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.LINE_NOTI_SWITCH, isLineChecked);
                AppApplication.isLineOn = isLineChecked;
                mManager.smartWarn(0x0e, isLineChecked ? 1 : 0);
                break;
            case R.id.ir_kakaotalk:
                iv = iv_kakaotalk;
                isKakaoTalkChecked = !isKakaoTalkChecked;
                iv.setImageResource(isKakaoTalkChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.KAKAOTALK_NOTI_SWITCH, isKakaoTalkChecked);
                AppApplication.isKakaoTalkOn = isKakaoTalkChecked;
                mManager.smartWarn(0x0e, isKakaoTalkChecked ? 1 : 0);
                break;
            case R.id.ir_skype:
                iv = iv_skype;
                isSkypeChecked = !isSkypeChecked;
                iv.setImageResource(isSkypeChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.SKYPE_NOTI_SWITCH, isSkypeChecked);
                AppApplication.isSkypeOn = isSkypeChecked;
                mManager.smartWarn(0x08, isSkypeChecked ? 1 : 0);
                break;
            case R.id.ir_messenger:
                iv = iv_messenger;
                isMessengerChecked = !isMessengerChecked;
                iv.setImageResource(isMessengerChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.MESSENGER_NOTI_SWITCH, isMessengerChecked);
                AppApplication.isMessengerOn = isMessengerChecked;
                mManager.smartWarn(0x11, isMessengerChecked ? 1 : 0);
                break;
            case R.id.ir_ins:
                iv = iv_instagram;
                isInstagramChecked = !isInstagramChecked;
                iv.setImageResource(isInstagramChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.INSTANGRAM_NOTI_SWITCH, isInstagramChecked);
                AppApplication.isInstangramOn = isInstagramChecked;
                mManager.smartWarn(0x12, isInstagramChecked ? 1 : 0);
                break;
            case R.id.ir_snapchat:
                iv = iv_snapchat;
                isSnapchatChecked = !isSnapchatChecked;
                iv.setImageResource(isSnapchatChecked ? R.drawable.noti_switch_on : R.drawable.noti_switch_off);
                SPUtils.putBoolean(this, SPUtils.SNAPCHAT_NOTI_SWITCH, isSnapchatChecked);
                AppApplication.isSnapchatOn = isSnapchatChecked;
                mManager.smartWarn(0x15, isSnapchatChecked ? 1 : 0);

            break;
            case R.id.ir_vkclient:
                // This case and the next three paint from the value before the flip, with the
                // images reversed, which gives the same picture as painting from the new value: if
                // isVKChecked was false, noti_switch_on is set and the flag becomes true. Unlike
                // the cases above, they set no AppApplication field.
                iv_vkclient.setImageResource(isVKChecked ? R.drawable.noti_switch_off : R.drawable.noti_switch_on);
                isVKChecked = !isVKChecked;
                SPUtils.putBoolean(this, SPUtils.VK_NOTI_SWITCH, isVKChecked);
                mManager.smartWarn(0x16, isVKChecked ? 1 : 0);
                break;
            case R.id.ir_telegram:
                iv_telegram.setImageResource(isTelegramChecked ? R.drawable.noti_switch_off : R.drawable.noti_switch_on);
                isTelegramChecked = !isTelegramChecked;
                SPUtils.putBoolean(this, SPUtils.TELEGRAM_NOTI_SWITCH, isTelegramChecked);
                mManager.smartWarn(0x17, isTelegramChecked ? 1 : 0);
                break;
            case R.id.ir_kingschat:
                iv_kingschat.setImageResource(isKingschatChecked ? R.drawable.noti_switch_off : R.drawable.noti_switch_on);
                isKingschatChecked = !isKingschatChecked;
                SPUtils.putBoolean(this, SPUtils.KINGSCHAT_NOTI_SWITCH, isKingschatChecked);
                mManager.smartWarn(0x18, isKingschatChecked ? 1 : 0);
                break;
            case R.id.ir_linkedin:
                iv_linkedin.setImageResource(isLinkedinChecked ? R.drawable.noti_switch_off : R.drawable.noti_switch_on);
                isLinkedinChecked = !isLinkedinChecked;
                SPUtils.putBoolean(this, SPUtils.LINKEDIN_NOTI_SWITCH, isLinkedinChecked);
                mManager.smartWarn(0x19, isLinkedinChecked ? 1 : 0);
                break;

            default:
                break;
        }
    }


    /**
     * Explains why notification access is needed; OK opens the system listener settings, and
     * Cancel or a tap outside just closes it, since it is cancelable.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.allow_read_notification)
                .setTitle(R.string.read_notification)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openNotificationAccess();
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
    }

    /**
     * The action string is the one behind Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS; the user
     * grants or revokes access there, and onResume checks the result on return.
     */
    private void openNotificationAccess() {
        startActivity(new Intent(
                "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }


    /**
     * Sets up navigation, the screen title, and an info button on the right.
     */
    @Override
    public void initTitleBar() {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.app_alert);
        // The notice dialog has only a title and message and no buttons, so it is closed by back
        // or a tap outside.
        mCommonTopBar.setUpImgOption(R.drawable.notice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder =new AlertDialog.
                        Builder(AppAlertActivity.this);
                builder.setTitle(getString(R.string.app_alert_notice_title));
                builder.setMessage(getString(R.string.app_alert_notice));
                // The create() result is not used; show() builds and shows a second dialog itself,
                // so that is the one the user sees.
                builder.create();
                builder.show();
            }
        });
    }

    /**
     * Checks if NLS is already enabled
     *
     * @return true if notification listener access granted
     */
    private boolean isEnabled() {
        // Only the package part of each listener component is compared, so any listener service in
        // this app counts as granted access.
        String pkgName = getPackageName();
        // Returns null when the entry is not set, which the isEmpty check below treats like an
        // empty string.
        final String flat = Settings.Secure.getString(getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        // With no listeners at all the loop is skipped and the method returns false.
        if (!TextUtils.isEmpty(flat)) {
            // Entries are colon-separated; for example "pkg.one/.ListenerA:pkg.two/.ListenerB"
            // gives two names, each parsed on its own.
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // unflattenFromString returns null for an entry without a slash, so such an entry
                // is skipped rather than compared.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    // TextUtils.equals handles null on either side; the first matching entry ends
                    // the search with true.
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        // Reached when the setting is empty or no listed component belongs to this package, which
        // makes onResume show the dialog.
        return false;
    }
}
