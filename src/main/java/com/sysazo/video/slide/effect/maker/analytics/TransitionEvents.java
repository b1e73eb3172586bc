package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class TransitionEvents {

    /**
     * typeParam passes through unchecked as Type; click and select use separate event names.
     */
    public static void trackTransitionClick(String typeParam) {
        AnswersLogger.logEvent(new k("TransitionClickType")
                .a("Type", typeParam));
    }

    public static void trackTransitionSelect(String typeParam) {
        AnswersLogger.logEvent(new k("TransitionSelectType")
                .a("Type", typeParam));
    }

}
