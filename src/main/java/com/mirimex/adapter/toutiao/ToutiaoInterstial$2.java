package com.mirimex.adapter.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;

import java.util.List;

/**
 * Stores the load result in the static fields of ToutiaoInterstial.
 */
class ToutiaoInterstial$2 implements TTAdNative.NativeExpressAdListener {
    final IDxAdListener listener;
    final ToutiaoInterstial outer;

    ToutiaoInterstial$2(ToutiaoInterstial outer, IDxAdListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    public void onError(int i, String s) {
        ToutiaoInterstial.ready = false;
        if(this.listener != null) {
            this.listener.onAdFailed(new DxAdError(i, s));
        }

    }

    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if(list != null && list.size() != 0) {
            // Only the first ad is kept, since the slot requests one.
            ToutiaoInterstial.expressAd = list.get(0);
            // Set before onAdReady so isReady() already returns true inside that callback.
            ToutiaoInterstial.ready = true;
            if(this.listener != null) {
                this.listener.onAdReady();
            }
        } else {
            // An empty or null list is treated as a failure, the same as onError.
            ToutiaoInterstial.ready = false;
            if(this.listener != null) {
                this.listener.onAdFailed(new DxAdError("ads is empty.."));
            }
        }

    }
}
