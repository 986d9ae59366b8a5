package com.tormeria.smartband.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dx.api.DxAd;
import com.dx.api.DxAdType;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAdListener;
import com.mirimex.ad.IDxResponse;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that loads native feed ads into a ViewPager through one shared DxAd.
 */
public class NativeFeedADUtil {
    private String nativeFeedPosId = "10000067";
    private static final String TAG = "NativeFeedADUtil";
    private static NativeFeedADUtil nativeFeedADUtil;
    private ViewPagerAdapter viewPagerAdapter;
    DxAd dxFeedNative;
    /**
     * Replaced wholesale by each response; the adapter reads it live.
     */
    private List<NativeExpressADView> data = new ArrayList<>();
    private NativeFeedADUtil() {
    }

    public static NativeFeedADUtil getInstance() {
        if (nativeFeedADUtil == null) {
            // Locks on ADHolder's class object, so both singletons share one monitor.
            synchronized (ADHolder.class) {
                if (nativeFeedADUtil == null) {
                    nativeFeedADUtil = new NativeFeedADUtil();
                }
            }
        }
        return nativeFeedADUtil;
    }

    public void showNativeFeedAD(Activity activity, ViewPager viewPager, boolean isMain) {
        // A new adapter each call, bound to the given pager; earlier pagers keep stale adapters.
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        // The DxAd is created once with the first activity and reused for every later call.
        if (dxFeedNative == null) {
            dxFeedNative = new DxAd(activity, null, new IDxAdListener() {
                @Override
                public void onAdFailed(DxAdError adError) {
                    Ut.logE("IDxAdListener--->onAdFailed" + adError.getErrorCode());
                    Ut.logE("IDxAdListener--->onAdFailed" + adError.getErrorMsg());
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                }


                @Override
                public void onAdReward() {

                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdReady() {

                }
            }, DxAdType.NATIVE);
        }

        // Requests ads immediately; the pager stays empty until onResponse fills data.
        loadFeedNative();
    }

    /**
     * Requires showNativeFeedAD to have run first, or dxFeedNative is null.
     */
    public void loadFeedNative() {
        dxFeedNative.showNative(nativeFeedPosId, new IDxResponse<NativeExpressADView>() {
            @Override
            public void onResponse(List<NativeExpressADView> adList) {
                Ut.logE("onResponse--->" + adList.size());
                // Earlier ads are replaced without being destroyed.
                data = adList;
                // Must follow the data swap so getCount sees the new size.
                viewPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdReward() {

            }

            @Override
            public void onAdClose(NativeExpressADView adView) {

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdFailed(DxAdError adError) {
                Ut.logE("IDxResponse--->onAdFailed");

            }
        });
    }


    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Each ad view is added to the container, then rendered in place.
            NativeExpressADView nativeExpressADView = data.get(position);
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
            Ut.logE("nativeExpressADView:" + nativeExpressADView);
            return nativeExpressADView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Items are the views themselves, so identity is the match.
            return view == object;
        }
    }

    /**
     * Destroys the current ads but keeps the list, the adapter and the DxAd.
     */
    public void onDestroy(){
        if (data!=null&&data.size()>0){
            for (NativeExpressADView nativeExpressADView:data){
                nativeExpressADView.destroy();
            }
        }
    }
}
