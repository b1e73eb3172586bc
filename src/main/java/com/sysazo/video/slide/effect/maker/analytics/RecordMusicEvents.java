/*
 * Logs a "RecordWithMusicTypeFunc" custom event through AnswersLogger, with Type set to "Music",
 * "Dubs" or "Local" depending on which method is called. Each call builds its own event, and the
 * event name string is repeated in all three methods.
 */
package com.sysazo.video.slide.effect.maker.analytics;

import com.crashlytics.android.answers.CustomEvent;
import com.sysazo.video.slide.effect.maker.analytics.bridge.AnswersLogger;

public class RecordMusicEvents {

    public static void trackMusicType() {
        CustomEvent event = new CustomEvent("RecordWithMusicTypeFunc");
        event.putCustomAttribute("Type", "Music");
        AnswersLogger.logEvent(event);
    }

    public static void trackDubsType() {
        CustomEvent event = new CustomEvent("RecordWithMusicTypeFunc");
        event.putCustomAttribute("Type", "Dubs");
        AnswersLogger.logEvent(event);
    }

    public static void trackLocalType() {
        CustomEvent event = new CustomEvent("RecordWithMusicTypeFunc");
        event.putCustomAttribute("Type", "Local");
        AnswersLogger.logEvent(event);
    }

}
