/*
 * Loads native feed ads into a ViewPager through one shared instance. showNativeFeedAD puts a
 * fresh adapter on the pager, makes or reuses a DxAd bound to the calling activity, then calls
 * loadFeedNative. The response fills that adapter with ad views, which the adapter adds to the
 * pager and renders page by page. The latest list is kept in data so onDestroy can destroy those
 * views, empty the adapter and drop the DxAd, which makes the next showNativeFeedAD build a new
 * one.
 */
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NativeFeedADUtil {
    private String nativeFeedPosId = "10000067";
    private static final String TAG = "NativeFeedADUtil";
    private static NativeFeedADUtil nativeFeedADUtil;
    private ViewPagerAdapter viewPagerAdapter;
    DxAd dxFeedNative;
    /**
     * Held weakly so this instance does not keep a finished activity alive; a cleared reference is
     * treated like a different activity.
     */
    private WeakReference<Activity> dxFeedActivity;
    /**
     * Replaced wholesale by each response; each adapter keeps its own list.
     */
    private List<NativeExpressADView> data = new ArrayList<>();
    private NativeFeedADUtil() {
    }

    public static NativeFeedADUtil getInstance() {
        if (nativeFeedADUtil == null) {
            synchronized (ADHolder.class) {
                if (nativeFeedADUtil == null) {
                    nativeFeedADUtil = new NativeFeedADUtil();
                }
            }
        }
        return nativeFeedADUtil;
    }

    public void showNativeFeedAD(Activity activity, ViewPager viewPager, boolean isMain) {
        // A new adapter for each call means the pager shows no pages until the response arrives.
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        // The DxAd is created for the calling activity and reused while that activity keeps calling.
        if (dxFeedNative == null || dxFeedActivity == null || dxFeedActivity.get() != activity) {
            dxFeedActivity = new WeakReference<>(activity);
            // A null container is passed; the adapter places the ad views in the pager instead.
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

        loadFeedNative();
    }

    /**
     * Requires showNativeFeedAD to have run first (and again after onDestroy), or dxFeedNative is null.
     */
    public void loadFeedNative() {
        // Captured now so the response fills the adapter that was current when the request was
        // made, even if a later showNativeFeedAD replaces viewPagerAdapter before it arrives.
        final ViewPagerAdapter adapter = viewPagerAdapter;
        dxFeedNative.showNative(nativeFeedPosId, new IDxResponse<NativeExpressADView>() {
            @Override
            public void onResponse(List<NativeExpressADView> adList) {
                Ut.logE("onResponse--->" + adList.size());
                // data and the adapter then share one list object, so onDestroy destroys the views
                // this adapter was given.
                data = adList;
                adapter.items = adList;
                // The page count becomes adList.size(): a response with 3 ads gives 3 pages.
                adapter.notifyDataSetChanged();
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
        private List<NativeExpressADView> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The ad view itself is the page key, which isViewFromObject compares by identity and
            // destroyItem removes from the container.
            NativeExpressADView nativeExpressADView = items.get(position);
            container.addView(nativeExpressADView);
            // render runs each time a page is instantiated, including when the pager re-creates a
            // page it removed earlier.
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
            return view == object;
        }
    }

    /**
     * Destroys the current ads, empties the list and releases the DxAd; the adapter stays.
     */
    public void onDestroy(){
        // Views are destroyed before the list is swapped, because the old list is the only
        // reference to them kept here.
        if (data!=null&&data.size()>0){
            for (NativeExpressADView nativeExpressADView:data){
                nativeExpressADView.destroy();
            }
        }
        data = new ArrayList<>();
        if (viewPagerAdapter != null) {
            // Pointing the adapter at the new empty list and notifying drops the pager to zero
            // pages, so it stops showing the destroyed views.
            viewPagerAdapter.items = data;
            viewPagerAdapter.notifyDataSetChanged();
        }
        dxFeedNative = null;
    }
}
