package com.sysazo.video.slide.effect.maker.analytics.bridge;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnswersLogger {

    /**
     * Every analytics event in this package is passed through here to Answers.getInstance().
     */
    public static void logEvent(CustomEvent event) {

        Answers.getInstance().logCustom(event);
    }
}
