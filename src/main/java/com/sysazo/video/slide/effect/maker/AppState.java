package com.sysazo.video.slide.effect.maker;

/**
 * Whether the app may show its prompts (the rating dialog).
 */
public class AppState {
    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return true;
    }
}
