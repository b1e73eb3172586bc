package com.sysazo.video.slide.effect.maker.testing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds, for work that ends on other threads; fails when it
 * does not hold after the seconds given (20 unless said) of 10 ms pauses.
 */
public final class Idle {
    private Idle() {
    }

    public static void until(BooleanSupplier done) {
        until(done, 20);
    }

    public static void until(BooleanSupplier done, int seconds) {
        run(done, seconds, Duration.ZERO);
    }

    /** The same, with the looper's clock moving along 10 ms a step (for delayed posts). */
    public static void ticking(BooleanSupplier done, int seconds) {
        run(done, seconds, Duration.ofMillis(10));
    }

    private static void run(BooleanSupplier done, int seconds, Duration tick) {
        // The condition is read right after the looper ran, so it still holds when this returns.
        for (int i = 0; i < seconds * 100; i++) {
            shadowOf(getMainLooper()).idleFor(tick);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("not within " + seconds + " s");
    }
}
