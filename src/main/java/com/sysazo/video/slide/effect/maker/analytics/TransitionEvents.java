/*
 * Logs "TransitionClickType" or "TransitionSelectType" custom events through AnswersLogger, using
 * the caller's string as the Type attribute.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class TransitionEvents {

    /**
     * typeParam is stored exactly as given, with no mapping or check.
     */
    public static void trackTransitionClick(String typeParam) {
        AnswersLogger.logEvent(new CustomEvent("TransitionClickType")
                .putCustomAttribute("Type", typeParam));
    }

    public static void trackTransitionSelect(String typeParam) {
        AnswersLogger.logEvent(new CustomEvent("TransitionSelectType")
                .putCustomAttribute("Type", typeParam));
    }

}
