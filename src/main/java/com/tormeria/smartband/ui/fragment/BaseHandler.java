/*
 * Forwards each message to a callback held only by a weak reference, so queued messages do not
 * keep the callback's owner alive; messages that arrive after the owner is collected are dropped.
 */
package com.tormeria.smartband.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 统一管理handler，防止内存泄漏
 */
public class BaseHandler<T extends BaseHandler.CallBack> extends Handler {
    private WeakReference<T> weakReference;

    public BaseHandler(T t) {
        this.weakReference = new WeakReference<>(t);
    }

    public interface CallBack {
        void callBack(Message message);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        CallBack callBack = weakReference.get();
        if (callBack != null) {
            callBack.callBack(message);
        }

    }
}
