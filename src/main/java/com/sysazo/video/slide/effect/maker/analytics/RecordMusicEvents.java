package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.a.k;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class RecordMusicEvents {

    /**
     * The three record modes share one event name; only Type tells Music, Dubs and Local apart.
     */
    public static void trackMusicType() {
        k event = new k("RecordWithMusicTypeFunc");
        event.a("Type", "Music");
        AnswersLogger.logEvent(event);
    }

    public static void trackDubsType() {
        k event = new k("RecordWithMusicTypeFunc");
        event.a("Type", "Dubs");
        AnswersLogger.logEvent(event);
    }

    public static void trackLocalType() {
        k event = new k("RecordWithMusicTypeFunc");
        event.a("Type", "Local");
        AnswersLogger.logEvent(event);
    }

}
