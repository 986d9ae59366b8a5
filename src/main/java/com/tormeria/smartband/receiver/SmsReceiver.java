/*
 * Turns an incoming SMS into a short text and sends it to the band as smartWarnInfo type 3 when
 * isInSMSWarnOn is set. The text is the body prefixed by the raw address for band type 106, or by
 * the contact name otherwise. It is then shortened in two stages, and newlines become spaces.
 */
package com.tormeria.smartband.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.manager.CommandManager;
import com.tormeria.smartband.utils.PhoneUtils;
import com.tormeria.smartband.utils.SPUtils;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = SmsReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage message;
        Bundle pduBundle = intent.getExtras();
        Object[] pdus = (Object[]) pduBundle.get("pdus");

        // Only the first PDU is decoded, so a multi-part SMS contributes just its first segment's
        // body.
        message = SmsMessage.createFromPdu((byte[]) pdus[0]);

        String address = message.getDisplayOriginatingAddress();
        String content = message.getMessageBody();
        Log.e(TAG,"messageBody:"+content);
        if(AppApplication.band_type==106){
            content=address+":"+content;
        }else{
            String contactName = PhoneUtils.getContactName(address, context);
            Log.e(TAG,"contactName:"+contactName);
            // If no contact name is found, the body is sent without a sender prefix.
            if(!TextUtils.isEmpty(contactName))
                content = contactName + ":" + content;
        }
        Log.e(TAG,"content:"+content);
        // This first cap keeps 31 characters plus "...", giving 34 in total, before the
        // setting-based cap below.
        if (content.length() > 30) {
            content = content.substring(0, 31) + "...";
        }
        Log.e(TAG,"content1:"+content);
        // For example, with a stored setting of 0 and an unlisted band type, a 50-character text
        // becomes 34 characters here, then 11 characters plus "...", for 14 in total.
        int message_length = SPUtils.getInt(context, "message_length", 0);
        if (message_length == 40) {
            if (content.length() > 41) {
                content = content.subSequence(0, 41).toString()+"...";
            }
        }else if (message_length == 20||AppApplication.band_type==193||AppApplication.band_type==195
        ||AppApplication.band_type == 192 || AppApplication.band_type==163
        ||AppApplication.band_type==198||AppApplication.band_type==196||AppApplication.band_type==60) {
            if (content.length() > 21) {
                content = content.subSequence(0, 21).toString()+"...";
            }
        } else{
            if (content.length() > 11) {
                content = content.subSequence(0, 11).toString()+"...";
            }
        }

        // This runs after truncation, so each newline was counted as one character by the caps
        // above.
        if(content.contains("\n")){
            content=content.replace("\n"," ");
        }

        // Nothing is sent when the final text is empty.
        if(TextUtils.isEmpty(content))
            return;
        if(AppApplication.isInSMSWarnOn){
            CommandManager.getInstance(context).smartWarnInfo(3, 2, content);
        }

    }


}
