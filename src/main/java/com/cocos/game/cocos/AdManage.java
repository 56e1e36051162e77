/*
 * Wraps the Google Mobile Ads SDK for a Cocos game. init loads a bottom banner and one cached
 * interstitial, one rewarded ad and one rewarded interstitial; the show methods later run on the
 * UI thread of the stored context, cast to AppActivity. Each full-screen ad sits in its own field
 * until shown, and dismissing it clears the field and starts the next load. Results go to
 * JavaScript through JavaCallJs close calls with a status code: 0 when no ad is loaded or it fails
 * to show; 1 when an interstitial closes or a reward is earned; 2 when a rewarded kind closes.
 * init must run before any show or hide call, since those cast the stored context.
 */
package com.cocos.game.cocos;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cocos.game.AppActivity;
import com.cocos.game.cocos.JsAndJava.JavaCallJs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdManage {
    private static final String TAG = "AdManage";

    private static AdManage adManage;

    /**
     * Lazily creates the shared instance on first call. Several callbacks reach state through
     * getSingleton() and others through AdManage.this, so init must be called on this same
     * instance for both paths to see one set of fields.
     */
    public static AdManage getSingleton() {
        if (adManage == null) {
            adManage = new AdManage();
        }
        return adManage;
    }

    /**
     * Set by init and read by every load, as the Context for AdRequest loads and as the activity
     * that hosts the banner and shows full-screen ads.
     */
    private Context context=null;

    /**
     * Created and attached by loadBannerAd; showBannerAd and hideBannerAd only toggle its
     * visibility, so they dereference it and need loadBannerAd to have run first.
     */
    private LinearLayout bannerLayout;
    private AdView mAdView;
    /**
     * Each of these three holds at most one loaded ad; null means none is ready, and the load
     * methods only start a request while the matching field is null.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;

    private static final String AD_BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String AD_Interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String AD_Interstitial_RewardedAd = "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
    private static final String AD_VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";

    /**
     * These flags are set just before an asynchronous load and cleared in its success or failure
     * callback. loadInterstitialAd and loadRewardedAd check them, so a show that finds no ad while
     * a request is in flight does not start a second one.
     */
    boolean isRewardedAdLoading=false;
    boolean isInterstitialAdLoading=false;
    boolean isRewardedInterstitialAdLoading=false;

    /**
     * The change is posted with runOnUiThread because views may only be touched on the UI thread.
     * INVISIBLE keeps the banner's layout space and its AdView, so showBannerAd can reveal it
     * again without a new request.
     */
    public void hideBannerAd() {
        AppActivity activity = (AppActivity) getSingleton().context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManage.getSingleton().bannerLayout.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * The context is stored first because all four loads read it. The full-screen loads finish
     * asynchronously, so a show call made right after init can still find a null field and report
     * code 0.
     */
    public void init(Context ctx){
        this.context=ctx;

        loadRewardedInterstitialAd();
        loadInterstitialAd();
        loadBannerAd();
        loadRewardedAd();
    }
    /**
     * Builds a vertical LinearLayout that holds a LEADERBOARD AdView, requests an ad and adds the
     * layout over the activity content. Each call adds a further layout and repoints bannerLayout
     * and mAdView at the new one, so show and hide only affect the latest banner.
     */
    public void loadBannerAd() {
        // 创建一个布局对象来容纳广告视图
        bannerLayout = new LinearLayout(context);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);

        // 创建AdView实例
        mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.LEADERBOARD);
        mAdView.setAdUnitId(AD_BANNER_ID);
        AdRequest adRequest = new AdRequest.Builder().build();

        // 将AdView添加到布局中
        bannerLayout.addView(mAdView);

        // 加载广告
        mAdView.loadAd(adRequest);

        // 将 bannerLayout 作为内容视图添加到 Activity 中
        Activity activity = (AppActivity) context;
        // FrameLayout params are used because addContentView places the view in the activity's
        // content frame. MATCH_PARENT width with WRAP_CONTENT height gives a full-width strip that
        // is as tall as the ad.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM; // 设置横幅广告的位置
        // The layout is attached before being hidden, and the AdView keeps loading its ad while
        // invisible.
        activity.addContentView(bannerLayout, params);

        // 默认隐藏横幅广告
        bannerLayout.setVisibility(View.INVISIBLE);
    }
    public void loadInterstitialAd() {

        // Returns doing nothing when an interstitial is cached or a request is pending. The flag
        // is set before the asynchronous load so that a repeat call in between is ignored.
        if(interstitialAd==null&&!isInterstitialAdLoading){
            isInterstitialAdLoading=true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, AD_Interstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            Log.i(TAG, "InterstitialAd onAdLoaded");
                            // The full-screen callback is attached here, as soon as the ad loads,
                            // so it is already in place when showInterstitialAd calls show.
                            AdManage.getSingleton().interstitialAd = ad;
                            isInterstitialAdLoading=false;
                            // 设置全屏广告回调
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d(TAG, "InterstitialAd onAdDismissedFullScreenContent");
                                    // 广告播放完毕后的逻辑
                                    AdManage.getSingleton().interstitialAd = null;
                                    // 重新加载下一条广告
                                    isInterstitialAdLoading=false;
                                    // The field was set to null just above, so this call passes
                                    // its guard and fetches the next ad. JS is then told with code
                                    // 1 that the ad closed.
                                    loadInterstitialAd();
                                    JavaCallJs.getSingleton().closeInterstitial(1,"\u63d2\u5c4f\u5e7f\u544a\u5173\u95ed");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d(TAG, "InterstitialAd onAdFailedToShowFullScreenContent");
                                    AdManage.getSingleton().interstitialAd = null;
                                    // A show failure clears the cache and starts no reload; the
                                    // next showInterstitialAd call triggers the load. Code 0
                                    // tells JS the ad failed.
                                    isInterstitialAdLoading=false;
                                    JavaCallJs.getSingleton().closeInterstitial(0,"\u63d2\u5c4f\u5e7f\u544a\u64ad\u653e\u5931\u8d25");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "InterstitialAd onAdShowedFullScreenContent");
                                }
                            });


                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            Log.i(TAG, adError.getMessage());
                            AdManage.getSingleton().interstitialAd = null;
                            isInterstitialAdLoading=false;
                            Log.i(TAG, "InterstitialAd " + String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage()));
                            // Only logged: a load runs at init or after a show, and a show that
                            // found no ad has already sent code 0 to JS.
                        }
                    });

        }
    }


    public void loadRewardedAd() {
        // Same guard as the interstitial: a load starts only when no rewarded ad is cached and
        // none is loading. The full-screen callback is not set here; showRewarded attaches it just
        // before each show.
        if(rewardedAd==null&&!isRewardedAdLoading){
            isRewardedAdLoading=true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(context, AD_VIDEO_ID,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            Log.d(TAG, "RewardedAd onAdLoaded");
                            AdManage.this.rewardedAd = ad;
                            AdManage.this.isRewardedAdLoading=false;
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(TAG,loadAdError.getMessage()+"=========="+loadAdError.toString());
                            AdManage.this.rewardedAd = null;
                            AdManage.this.isRewardedAdLoading=false;
                            Log.d(TAG, "RewardedAd onAdFailedToLoad");
                        }
                    });
        }

    }

    /**
     * A request starts whenever no rewarded interstitial is cached. The flag marks that a request
     * is in flight, and both callbacks clear it.
     */
    public void loadRewardedInterstitialAd() {
        if(rewardedInterstitialAd==null){
            isRewardedInterstitialAdLoading=true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(context,AD_Interstitial_RewardedAd,
                    adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.d(TAG, "RewardedInterstitialAd onAdLoaded");
                            AdManage.this.rewardedInterstitialAd = ad;
                            isRewardedInterstitialAdLoading=false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, "RewardedInterstitialAd onAdFailedToLoad: "+loadAdError.getMessage());
                            AdManage.this.rewardedInterstitialAd = null;
                            isRewardedInterstitialAdLoading=false;
                        }
                    });
        }

    }
    /**
     * Makes the layout created by loadBannerAd visible on the UI thread; it dereferences
     * bannerLayout, so loadBannerAd must have run.
     */
    public void showBannerAd() {
        AppActivity activity = (AppActivity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManage.getSingleton().bannerLayout.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * The field is read inside the runnable, so the check reflects its state when the UI thread
     * runs it. With no cached ad the method starts a load and reports code 0 at once rather than
     * waiting, and the game has to ask again later.
     */
    public void showInterstitialAd() {
        AppActivity activity = (AppActivity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd!= null) {
                    // The callback set in onAdLoaded clears the field and reports to JS when the
                    // ad is dismissed or fails to show.
                    interstitialAd.show(activity);
                } else {
                    Log.i(TAG,"InterstitialAd Ad did not load");
                    AdManage.getSingleton().loadInterstitialAd();
                    JavaCallJs.getSingleton().closeInterstitial(0,"\u63d2\u5c4f\u5e7f\u544a\u8fd8\u672a\u52a0\u8f09");
                }
            }
        });

    }

    /**
     * With no cached ad, this starts a load and reports code 0. Otherwise it shows the ad. The
     * reward listener sends 1 when the reward is earned, and dismissal later sends 2. For example,
     * a fully watched ad produces the calls 1 and then 2, while an ad closed early produces only
     * 2.
     */
    public void showRewarded() {
        AppActivity activity = (AppActivity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdManage.this.rewardedAd == null) {
                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                    AdManage.this.loadRewardedAd();
                    JavaCallJs.getSingleton().closeRewarded(0,"\u6fc0\u52b1\u89c6\u9891\u8fd8\u672a\u52a0\u8f7d");
                    return;
                }
                // The callback is set before show so that dismissal and show failure are both
                // caught for this ad.
                AdManage.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "RewardedAd onAdDismissedFullScreenContent");
                        AdManage.this.rewardedAd = null;
                        // The field is cleared first so the reload passes the null check in
                        // loadRewardedAd.
                        AdManage.this.loadRewardedAd();
                        JavaCallJs.getSingleton().closeRewarded(2,"\u6fc0\u52b1\u89c6\u9891\u5173\u95ed");

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "RewardedAd onAdFailedToShowFullScreenContent");
                        // No reload starts here; the null field makes the next showRewarded start
                        // one while it reports code 0.
                        AdManage.this.rewardedAd = null;
                        JavaCallJs.getSingleton().closeRewarded(0,"\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u5931\u8d25");

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "RewardedAd onAdShowedFullScreenContent");
                    }
                });
                // onUserEarnedReward fires independently of the full-screen callback, so JS may
                // get code 1 before the dismissal code 2.
                AdManage.this.rewardedAd.show(activity,
                        new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                // Handle the reward.
                                Log.d(TAG, "RewardedAd The user earned the reward.");
                                JavaCallJs.getSingleton().closeRewarded(1,"\u6fc0\u52b1\u89c6\u9891\u89c2\u770b\u5b8c\u6210");
                            }
                        });
            }
        });

    }
    /**
     * Same flow as showRewarded, reporting through closeRewardedInterstitialAd. The difference is
     * that a failure to show also starts a new load right away.
     */
    public void showRewardedInterstitialAd() {
        AppActivity activity = (AppActivity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdManage.this.rewardedInterstitialAd == null) {
                    Log.d(TAG, "The rewarded interstitial ad wasn't ready yet.");
                    AdManage.this.loadRewardedInterstitialAd();
                    JavaCallJs.getSingleton().closeRewardedInterstitialAd(0,"\u63d2\u9875\u6fc0\u52b1\u89c6\u9891\u8fd8\u672a\u52a0\u8f7d");
                    return;
                }
                AdManage.this.rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared before the reload so the null check in
                        // loadRewardedInterstitialAd lets it fetch the next ad.
                        AdManage.this.rewardedInterstitialAd = null;
                        Log.d(TAG, "RewardedInterstitialAd onAdDismissedFullScreenContent");
                        AdManage.this.loadRewardedInterstitialAd();
                        JavaCallJs.getSingleton().closeRewardedInterstitialAd(2,"\u63d2\u9875\u6fc0\u52b1\u89c6\u9891\u5173\u95ed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "RewardedInterstitialAd onAdFailedToShowFullScreenContent: "+adError.getMessage());
                        AdManage.this.rewardedInterstitialAd = null;
                        AdManage.this.loadRewardedInterstitialAd();
                        JavaCallJs.getSingleton().closeRewardedInterstitialAd(0,"\u63d2\u9875\u6fc0\u52b1\u89c6\u9891\u64ad\u653e\u5931\u8d25");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "RewardedInterstitialAd onAdShowedFullScreenContent");
                    }
                });
                AdManage.this.rewardedInterstitialAd.show(activity,
                        new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                // Handle the reward.
                                Log.d(TAG, "RewardedInterstitialAd The user earned the reward.");
                                JavaCallJs.getSingleton().closeRewardedInterstitialAd(1,"\u63d2\u9875\u6fc0\u52b1\u89c6\u9891\u89c2\u770b\u5b8c\u6210");
                            }
                        });
            }
        });

    }


}
