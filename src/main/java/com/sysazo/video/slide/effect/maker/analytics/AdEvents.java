package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class AdEvents {

    /**
     * Both methods log one named event with no attributes, once per call.
     */
    public static void trackOpenAd() {
        k event = new k("OpenAd");

        AnswersLogger.logEvent(event);
    }

    public static void trackGotoGooglePlay() {
        k event = new k("GotoGooglePlay");

        AnswersLogger.logEvent(event);
    }

}
