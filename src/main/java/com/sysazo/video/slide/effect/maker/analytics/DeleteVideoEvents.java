/*
 * Logs one "DeleteVideoFuncClick" custom event per call through AnswersLogger, with a "Type"
 * attribute that depends on which origin constant the caller passes.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class DeleteVideoEvents {
    public static void track(String origin) {
        CustomEvent event = new CustomEvent("DeleteVideoFuncClick");

        // The constant is on the left of equals, so a null origin cannot throw. A null or unlisted
        // origin gets no Type attribute, but the event is still logged.
        if ("FROM_LOCAL_VIDEO".equals(origin)) {
            event.putCustomAttribute("Type", "MyLibrary");
        } else if ("FROM_MY_VIDEO".equals(origin)) {
            event.putCustomAttribute("Type", "MyVideos");
        } else if ("FROM_PHOTO_VIDEO".equals(origin)) {
            event.putCustomAttribute("Type", "PhotoVideo");
        }else if ("FROM_RECORD".equals(origin)) {
            event.putCustomAttribute("Type", "ShootVideo");
        } else if ("FROM_MERGE".equals(origin)) {
            event.putCustomAttribute("Type", "Merge");
        }
        AnswersLogger.logEvent(event);
    }
}
