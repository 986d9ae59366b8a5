package com.mirimex.adapter.toutiao;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mirimex.Ut;
import com.mirimex.ad.DxAdError;
import com.mirimex.ad.IDxAd;
import com.mirimex.ad.IDxAdListener;

import org.json.JSONObject;

public class ToutiaoSplash implements IDxAd {

    private boolean showRequested;
    private boolean dismissReported;
    TextView skipTextView;
    RelativeLayout rootLayout;
    static int splashContainerId = 74888;
    static int backgroundId = -1;
    static int bottomLayoutId = -1;
    static View bottomView;
    private static final int splashTimeoutMs = 5000;
    private static final int dismissMessageId = 1;
    Handler dismissHandler;
    CountDownTimer countDownTimer;
    static float heightRatioOffset = 0;
    static boolean customLayoutLoaded = false;

    @Override
    public void load(Activity activity, ViewGroup adContainer, String tagId, JSONObject adInfo, final IDxAdListener adListener) {

    }

    @Override
    public void show(final Activity activity, final ViewGroup adContainer, String tagId, JSONObject adInfo, final IDxAdListener adListener) {
        // The splash requires the gif library to be present
        try {
            Class.forName("pl.droidsonroids.gif.GifTextureView");
        } catch (Exception e) {
            if (null != adListener) {
                adListener.onAdFailed(new DxAdError("gif arr does not exist."));
            }
            return;
        }
        if (showRequested) {
            if (null != adListener) {
                adListener.onAdFailed(new DxAdError("开屏只能调用一次。"));
            }
            return;
        }
        showRequested = true;

        dismissHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (null != adListener && !dismissReported) {
                    dismissReported = true;
                    adListener.onAdDismissed();
                }
            }
        };

        int ret = splashTimeoutMs;
        String timeOutString = adInfo.optString(ToutiaoConfig.SPLASH_TIMEOUT_KEY);
        if (!Ut.isStringEmpty(timeOutString)) {
            try {
                ret = Integer.parseInt(timeOutString);
            } catch (Exception exp) {
            }
        }

        String downloadType = adInfo.optString("TT_DOWNLOAD_TYPE");
        int ttDownloadType = Ut.isStringEmpty(downloadType) ? 1 : 0;
        String splashButtonType = adInfo.optString("TT_SPLASH_BUTTON_TYPE");
        int ttSplashButtonType = Ut.isStringEmpty(splashButtonType) ? 2 : 1;

        Ut.logE("TT_DOWNLOAD_TYPE: " + ttDownloadType + ", TT_SPLASH_BUTTON_TYPE: " + ttSplashButtonType);
        Ut.logE("TTDownloadType: " + downloadType + ", TTSplashButtonType: " + splashButtonType);

        rootLayout = new RelativeLayout(activity);
        if (-1 == backgroundId) {
            backgroundId = Ut.getDrawableId(activity, Ut.deCode(""));
        }
        if (-1 != backgroundId) {
            rootLayout.setBackgroundResource(backgroundId);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(tagId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(ttDownloadType)
                .setSplashButtonType(ttSplashButtonType)
                .build();

        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errCode, String message) {
                if (adListener != null) {
                    adListener.onAdFailed(new DxAdError(errCode, message));
                }
            }

            @Override
            public void onTimeout() {
                if (adListener != null) {
                    adListener.onAdFailed(new DxAdError("splash timeout"));
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    if (adListener != null) {
                        adListener.onAdFailed(new DxAdError("null == ttSplashAd"));
                    }
                    return;
                }

                if (adListener != null) {
                    adListener.onAdReady();
                }

                dismissHandler.sendEmptyMessageDelayed(dismissMessageId, splashTimeoutMs);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int height = displayMetrics.heightPixels;

                ViewGroup containerView = null;

                ViewGroup contentView = new RelativeLayout(activity);
                ViewGroup customLayout = null;

                int customLayoutId = Ut.getLayoutId(activity, Ut.deCode(""));
                int containerId = Ut.getId(activity, Ut.deCode(""));
                int bottomViewId = Ut.getId(activity, Ut.deCode(""));
                int skipId = Ut.getId(activity, "");
                if (-1 != customLayoutId && 0 != customLayoutId) {
                    customLayout = (ViewGroup) LayoutInflater.from(activity).inflate(customLayoutId, null);
                    customLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (null != customLayout && -1 != containerId && 0 != containerId && -1 != bottomViewId
                        && 0 != bottomViewId && -1 != skipId && 0 != skipId) {
                    containerView = (ViewGroup) customLayout.findViewById(containerId);
                    bottomView = customLayout.findViewById(bottomViewId);
                    customLayoutLoaded = true;
                    skipTextView = (TextView) customLayout.findViewById(skipId);
                    if (null != skipTextView) {
                        ttSplashAd.setNotAllowSdkCountdown();
                        skipTextView.setVisibility(View.VISIBLE);
                        skipTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (adListener != null && !dismissReported) {
                                    dismissReported = true;
                                    adListener.onAdDismissed();
                                }
                            }
                        });
                        countDownTimer = new CountDownTimer(splashTimeoutMs, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                skipTextView.setText("跳过 " + millisUntilFinished / 1000);
                            }

                            @Override
                            public void onFinish() {
                                if (adListener != null && !dismissReported) {
                                    dismissReported = true;
                                    adListener.onAdDismissed();
                                }
                            }
                        };
                        countDownTimer.start();
                    }
                }
                if (!customLayoutLoaded) {
                    containerView = new RelativeLayout(activity);
                    containerView.setId(splashContainerId);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    containerView.addView(ttSplashAd.getSplashView(), lp);
                } else {
                    containerView.addView(ttSplashAd.getSplashView());
                }
                if (height > 2136) {
                    heightRatioOffset = -0.05f;
                }

                if (!customLayoutLoaded) {
                    contentView = new RelativeLayout(activity);
                    ViewGroup.LayoutParams clp = -1 != backgroundId && 0 != backgroundId ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((0.8 - heightRatioOffset) * height)) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    contentView.addView(containerView, clp);
                    bottomView = null;
                    bottomLayoutId = Ut.getLayoutId(activity, Ut.deCode(""));
                    if (-1 != bottomLayoutId && 0 != bottomLayoutId && null == bottomView) {
                        contentView.removeView(containerView);
                        bottomView = LayoutInflater.from(activity).inflate(bottomLayoutId, null);
                    }

                    if (null != bottomView) {
                        clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * (0.8 - heightRatioOffset)));
                        contentView.addView(containerView, clp);
                        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * (0.2 + heightRatioOffset)));
                        rlp.addRule(RelativeLayout.BELOW, containerView.getId());
                        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        bottomView.setLayoutParams(rlp);
                        contentView.addView(bottomView);
                    } else {
                        if (backgroundId != -1) {
                            ImageView bView = new ImageView(activity);
                            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * (0.2 + heightRatioOffset)));
                            rlp.addRule(RelativeLayout.BELOW, containerView.getId());
                            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            bView.setLayoutParams(rlp);
                            contentView.addView(bView);
                        }

                    }
                }

                if (!customLayoutLoaded) {
                    rootLayout.addView(contentView);
                } else {
                    rootLayout.addView(customLayout);
                }
                adContainer.addView(rootLayout);

                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (null != adListener) {
                            adListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (null != adListener) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (null != adListener && !dismissReported) {
                            dismissReported = true;
                            adListener.onAdDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (null != adListener && !dismissReported) {
                            dismissReported = true;
                            adListener.onAdDismissed();
                        }
                    }
                });
            }
        }, ret);

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setVisibility(boolean visible) {

    }

    @Override
    public void onDestory(Activity activity) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        bottomView = null;
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }
}
