package com.sysazo.video.slide.effect.maker.main;

public interface LaunchMarker {
}
