/*
 * Event that carries one MyVideo, set once in the constructor and only read afterwards.
 */
package com.sysazo.video.slide.effect.maker.api.events;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;
import com.prirovik.events.BaseEvent;

public class VideoEvent extends BaseEvent {
    private MyVideo video;

    public VideoEvent(MyVideo video) {
        this.video = video;
    }

    public MyVideo getVideo() {
        return video;
    }
}
