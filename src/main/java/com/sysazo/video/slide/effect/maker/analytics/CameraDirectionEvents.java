package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class CameraDirectionEvents {

    public static void trackFrontCamera() {
        // putCustomAttribute() returns the event here, so the attribute is added and logged in one expression.
        AnswersLogger.logEvent(new CustomEvent("RecordCameraDirectionFunc").putCustomAttribute("Type", "Front"));
    }

    public static void trackBackCamera() {
        AnswersLogger.logEvent(new CustomEvent("RecordCameraDirectionFunc").putCustomAttribute("Type", "Back"));
    }

}
