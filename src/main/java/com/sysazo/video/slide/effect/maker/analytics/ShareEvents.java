package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class ShareEvents {

    /**
     * Logs ShareVideoFuncClick with no attributes each time it is called.
     */
    public static void trackShareVideo() {
        k event = new k("ShareVideoFuncClick");
        AnswersLogger.logEvent(event);
    }

}
