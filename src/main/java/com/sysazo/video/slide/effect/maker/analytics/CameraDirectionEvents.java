package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class CameraDirectionEvents {

    public static void trackFrontCamera() {
        // a() returns a k here, so the attribute is added and logged in one expression.
        AnswersLogger.logEvent(new k("RecordCameraDirectionFunc").a("Type", "Front"));
    }

    public static void trackBackCamera() {
        AnswersLogger.logEvent(new k("RecordCameraDirectionFunc").a("Type", "Back"));
    }

}
