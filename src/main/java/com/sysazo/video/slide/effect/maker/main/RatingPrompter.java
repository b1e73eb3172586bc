package com.sysazo.video.slide.effect.maker.main;

import android.app.Activity;
import android.os.Build;

import com.sysazo.video.slide.effect.maker.AppState;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.SlideShowApplication;
import com.sysazo.video.slide.effect.maker.analytics.RatingEvents;
import com.sysazo.video.slide.effect.maker.prefs.SlideShowPreferences;
import com.sysazo.video.slide.effect.maker.widgets.RatingDialog;
import com.prirovik.zenutilis.MarketUtils;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;

public class RatingPrompter {

    public void showRatingDialog(final Activity activity) {
        if (shouldShowRating()) {
            RatingDialog ratingDialog = new RatingDialog(activity);
            ratingDialog.setCancelable(false);
            ratingDialog.setTitle(R.string.rating_share_title_text);
            ratingDialog.setContentText(R.string.rating_share_content_text);
            ratingDialog.setCancelText(R.string.rating_share_cancel_text);
            ratingDialog.setOkText(R.string.rating_share_ok_text);
            ratingDialog.setConfirmListener(new RatingDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (activity != null && !activity.isFinishing()) {
                        String packageName = SlideShowApplication.getAppContext().getPackageName();
                        MarketUtils.openMarket(SlideShowApplication.getAppContext(), packageName);
                    }
                    RatingEvents.trackFiveStarRating();
                }
            });
            ratingDialog.show();
            markRated();
        }
    }

    private boolean shouldShowRating() {
        SlideShowPreferences preferences = new SlideShowPreferences(SlideShowApplication.getAppContext());
        return !hasRated() &&
                preferences.getOpenAppCount().get() > 1 &&
                AppState.getInstance().isEnabled() &&
                isLollipopOrLater();
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void recordLaunch() {
        SlideShowPreferences preferences = new SlideShowPreferences(SlideShowApplication.getAppContext());
        LongPrefField launchTimes = preferences.getOpenAppCount();
        launchTimes.put(launchTimes.get() + 1);
    }

    private boolean hasRated() {
        SlideShowPreferences preferences = new SlideShowPreferences(SlideShowApplication.getAppContext());
        return preferences.isRatingShowed().get();
    }

    private void markRated() {
        RatingEvents.trackRating();
        SlideShowPreferences preferences = new SlideShowPreferences(SlideShowApplication.getAppContext());
        BooleanPrefField isRated = preferences.isRatingShowed();
        if (!isRated.get()) {
            isRated.put(true);
        }
    }
}
