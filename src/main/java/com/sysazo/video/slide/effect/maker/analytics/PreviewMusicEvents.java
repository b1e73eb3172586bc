package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class PreviewMusicEvents {
    public static void trackPreviewMusic(String origin) {
        // Constants go first in equals, so a null origin never throws.
        k event = new k("PreviewMusicFunc");

        // Unmatched or null origins still log the event, just without a Type attribute.
        if ("FROM_LOCAL_VIDEO".equals(origin)) {
            event.a("Type", "MyLibrary");
        } else if ("FROM_MY_VIDEO".equals(origin)) {
            event.a("Type", "MyVideos");
        } else if ("FROM_PHOTO_VIDEO".equals(origin)) {
            event.a("Type", "PhotoVideo");
        }else if ("FROM_RECORD".equals(origin)) {
            event.a("Type", "ShootVideo");
        } else if ("FROM_MERGE".equals(origin)) {
            event.a("Type", "Merge");
        }
        AnswersLogger.logEvent(event);
    }
}
