/*
 * Keeps one shared set of interstitial ads, loads them one at a time as fallbacks, and opens a
 * loading screen to show one when an activity starts. init registers lifecycle callbacks that
 * track the started activity and decide through enableShow whether a later return may show an ad.
 * addAd builds each ad with the application context, so init must come first. Ad listener events
 * drive the loop: a failure loads the next pending ad, a load triggers tryShow, and a close forces
 * a fresh preload.
 */
package com.prirovik.zenad.ad;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelverio.android.gms.ads.AdRequest;
import com.pelverio.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * AdmobController
 */

public class AdmobController {

    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls share one
     * instance.
     */
    private static AdmobController instance;

    private Context context;
    private Activity activity;
    private List<InterstitialAd> ads = new ArrayList<>();
    /**
     * Ads still waiting to be tried in the current load round; cleared as soon as any ad loads.
     */
    private List<InterstitialAd> pendingAds = new ArrayList<>();
    private long loadDelay = 1000;
    /**
     * Set by init so the first start may show; afterwards recomputed on each stop and cleared when
     * an ad leaves the app.
     */
    private boolean enableShow = false;
    private boolean adOpened = false;
    private boolean adShowing = false;
    private String adTag = null;
    private boolean ignoreStop = false;
    private boolean disabled = false;

    private AdmobController() {

    }

    public static synchronized AdmobController getInstance() {
        if (instance == null) {
            instance = new AdmobController();
        }
        return instance;
    }

    public AdmobController init(Application application) {
        enableShow = true;
        context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AdLog.log("AdmobController: onActivityStarted");
                if(!disabled) {
                    // Remembered so tryShow has an activity to start the loading screen from.
                    AdmobController.this.activity = activity;
                    preLoad(false);
                    tryShow();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if(!disabled) {
                    // The next activity may have started before this one stops; its reference stays.
                    if (AdmobController.this.activity == activity) {
                        AdmobController.this.activity = null;
                    }
                    // Showing stays enabled only when the app is no longer in the foreground, so a
                    // later start counts as a return; ignoreStop applies to this one stop and is
                    // reset right after.
                    AdmobController.this.enableShow = !isAppForeground() && !ignoreStop;
                    ignoreStop = false;
                    AdLog.log("AdmobController: onActivityStopped, enableShow=" + enableShow);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    public AdmobController addAd(String adId) {
        InterstitialAd admob = new InterstitialAd(context);
        admob.setAdUnitId(adId);
        admob.setAdListener(new com.pelverio.android.gms.ads.AdListener() {

            @Override
            public void onAdClosed() {
                AdLog.log("AdmobController: onAdClosed");
                adShowing = false;
                // Forced so the loaded-ad check is skipped and a new round starts for the next
                // show.
                preLoad(true);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLog.log("AdmobController: onAdFailedToLoad = " + errorCode);
                // Cascades through the round: with ads A, B, C, A failing loads B, B failing loads
                // C, and C failing ends the round.
                loadNext();
            }

            @Override
            public void onAdLeftApplication() {
                AdLog.log("AdmobController: onAdLeftApplication");
                enableShow = false;
            }

            @Override
            public void onAdOpened() {
                AdLog.log("AdmobController: onAdOpened");
                adOpened = true;
                adShowing = true;
            }

            @Override
            public void onAdLoaded() {
                AdLog.log("AdmobController: onAdLoaded");
                // Dropping the rest of the round stops further fallback loads once one ad is
                // ready.
                pendingAds.clear();
                tryShow();
            }
        });
        ads.add(admob);
        return this;
    }

    /**
     * Returns true only when it started a request; a request already in flight, or without force
     * an ad already loaded, makes it return false.
     */
    private boolean preLoad(boolean force) {
        boolean preLoad = false;
        if (isLoading()) {
            AdLog.log("AdmobController: isLoading, preLoad=" + preLoad);
            return preLoad;
        }
        if (!force) {
            // an already loaded ad makes a new load unnecessary
            for (InterstitialAd admob : ads) {
                if (admob.isLoaded()) {
                    AdLog.log("AdmobController: isLoaded, preLoad=" + preLoad);
                    return preLoad;
                }
            }
        }
        pendingAds.clear();
        // Needs at least one added ad, since remove(0) throws on an empty list; the first ad loads
        // now and the rest wait for loadNext.
        pendingAds.addAll(ads);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (adTag != null) {
            builder.addTestDevice(adTag);
        }
        pendingAds.remove(0).loadAd(builder.build());
        preLoad = true;
        AdLog.log("AdmobController: preLoad=" + preLoad);
        return preLoad;
    }

    private boolean isLoading() {
        boolean loading = false;
        for (InterstitialAd admob : ads) {
            if (admob.isLoading()) {
                loading = true;
            }
        }
        AdLog.log("AdmobController: isLoading = " + loading);
        return loading;
    }

    private boolean isLoaded() {
        boolean loaded = false;
        for (InterstitialAd admob : ads) {
            if (admob.isLoaded()) {
                loaded = true;
            }
        }
        AdLog.log("AdmobController: isLoaded = " + loaded);
        return loaded;
    }

    private void tryShow() {
        // Shows while enabled or before any ad has opened; adShowing is set here so repeated
        // starts do not open the loading screen twice before onAdClosed clears it.
        if ((enableShow || !adOpened) && !adShowing && isLoaded() && activity != null) {
            adShowing = true;
            LoadingAdActivity.start(activity, loadDelay);
        }
    }

    public void show() {
        showAds();
    }

    private boolean showAds() {
        boolean showed = false;
        // Each loaded ad in the list is shown; the result is true if at least one was.
        for (InterstitialAd admob : ads) {
            if (admob.isLoaded()) {
                admob.show();
                showed = true;
            }
        }
        AdLog.log("AdmobController: showAmob, " + showed);
        return showed;
    }

    private void loadNext() {
        AdLog.log("AdmobController: loadNext");
        if(!pendingAds.isEmpty()) {
            pendingAds.remove(0).loadAd(new AdRequest.Builder().build());
        }
    }

    private boolean isAppForeground() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.isEmpty()) {
            return false;
        }
        // The app's own process name is matched against processes with IMPORTANCE_FOREGROUND; a
        // null or empty process list counts as background.
        final String packageName = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
