package com.prirovik.events;

import static org.junit.Assert.assertSame;

import com.sysazo.video.slide.effect.maker.api.events.VideoEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

    public static class Subscriber {
        BaseEvent received;

        public void onEvent(BaseEvent event) {
            received = event;
        }
    }

    @Test
    public void postedEventReachesARegisteredListenerThroughTheDefaultBus() {
        Subscriber subscriber = new Subscriber();
        Bus.registerListener(subscriber);
        VideoEvent event = new VideoEvent(null);
        event.post();
        Bus.unregisterListener(subscriber);

        assertSame(event, subscriber.received);
        assertSame(Bus.getInstance(), EventBus.getDefault());
    }
}
