/*
 * Passes phone call events to the band through CommandManager. An outgoing-call broadcast only
 * clears the static incomingFlag. Any other broadcast reads the current call state from
 * TelephonyManager and records it in AppApplication.PHONE_STATE. On ringing, when isIncallWarnOn
 * is set, it sends smartWarnInfo type 1 with a caller label. On answer or hang-up after a ringing
 * call, it sends smartWarn(2,2). Because incomingFlag is static and shared across broadcasts, the
 * ringing broadcast must arrive before the OFFHOOK and IDLE ones for those to send anything.
 */
package com.tormeria.smartband.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.utils.PhoneUtils;

public class PhoneStateReceiver extends BroadcastReceiver {
    private static final String TAG = PhoneStateReceiver.class.getSimpleName();
    /**
     * Static so it survives between receiver instances. Ringing sets it and only an outgoing-call
     * broadcast clears it, so the OFFHOOK and IDLE checks below see the last call's direction.
     */
    private static boolean incomingFlag = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        // An outgoing call only clears the flag and logs the dialled number; nothing is sent to
        // the band.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            incomingFlag = false;
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i(TAG, "call OUT:" + phoneNumber);
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    incomingFlag = true;//标识当前是来电

                    AppApplication.PHONE_STATE=1;//1来电；2接通电话；0挂断电话
                    // This extra may be missing or empty; both branches below replace an empty
                    // label with a localized "unknown" text.
                    String incomingNumber = intent.getStringExtra("incoming_number");
                    Log.i(TAG, "RINGING :" + incomingNumber);
                    if(AppApplication.isIncallWarnOn){
                        // Band types 106 and 183 get the raw incoming number. Every other type
                        // gets the contact display name looked up from that number.
                        if(AppApplication.band_type!=106&&AppApplication.band_type!=183){
                            String name = PhoneUtils.getDisplayNameByNumber(context,incomingNumber);
                            if(TextUtils.isEmpty(name)){
                                if(AppApplication.isZhLanguage){
                                    name="未知联系人";
                                }else{
                                    name="Unknown";
                                }
                            }
                            // Uses the same type and second argument as the number branch; only
                            // the label text differs.
                            CommandManager.getInstance(context).smartWarnInfo(1,2,name);
                        }else{
                            if(TextUtils.isEmpty(incomingNumber)){
                                if(AppApplication.isZhLanguage){
                                    incomingNumber="未知联系人";
                                }else{
                                    incomingNumber="Unknown";
                                }
                            }
                            CommandManager.getInstance(context).smartWarnInfo(1,2,incomingNumber);
                        }

                    }

                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //接听
                    Log.i(TAG, "CALL_STATE_OFFHOOK");
                    AppApplication.PHONE_STATE=2;//1来电；2接通电话；0挂断电话
                    //如果这个状态代表刚接听  来电的情况下才有这个状态  所以来电的接听状态可以做一些操作
                    if (incomingFlag&& AppApplication.isIncallWarnOn) {
                        CommandManager.getInstance(context).smartWarn(2,2);
                    }
                    Log.i(TAG, "接通电话");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i(TAG, "CALL_STATE_IDLE");
                    AppApplication.PHONE_STATE=0;//1来电；2接通电话；0挂断电话
                    //来电的挂断状态可以做一些操作
                    if (incomingFlag&& AppApplication.isIncallWarnOn) {
                        CommandManager.getInstance(context).smartWarn(2,2);
                    }
                    break;
            }
        }
    }
}
