package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class AdEvents {

    /**
     * Both methods log one named event with no attributes, once per call.
     */
    public static void trackOpenAd() {
        CustomEvent event = new CustomEvent("OpenAd");

        AnswersLogger.logEvent(event);
    }

    public static void trackGotoGooglePlay() {
        CustomEvent event = new CustomEvent("GotoGooglePlay");

        AnswersLogger.logEvent(event);
    }

}
