package com.sysazo.video.slide.effect.maker.analytics.bridge;

import com.crashlytics.android.a.a_2;
import com.crashlytics.android.a.k;

public class AnswersLogger {

    /**
     * Every analytics event in this package is passed through here to a_2.c().
     */
    public static void logEvent(k event) {

        a_2.c().a(event);
    }
}
