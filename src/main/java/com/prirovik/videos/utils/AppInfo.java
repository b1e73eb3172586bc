package com.prirovik.videos.utils;

/**
 * The app's name, which is also the name of the folder its videos are saved in. The application
 * sets it at start.
 */
public class AppInfo {
    private static final AppInfo instance = new AppInfo();
    private String appName;

    public static AppInfo getInstance() {
        return instance;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
