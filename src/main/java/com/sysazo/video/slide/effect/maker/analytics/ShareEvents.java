/*
 * Logs a "ShareVideoFuncClick" custom event with no attributes through AnswersLogger on each
 * trackShareVideo call.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class ShareEvents {

    public static void trackShareVideo() {
        AnswersLogger.logEvent(new CustomEvent("ShareVideoFuncClick"));
    }

}
