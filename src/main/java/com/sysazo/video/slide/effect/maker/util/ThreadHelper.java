package com.sysazo.video.slide.effect.maker.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sysazo.video.slide.effect.maker.SlideShowApplication;

public class ThreadHelper {

    /**
     * Handler running on main thread
     */
    private Handler mainHandler = new Handler();

    /**
     * Thread running in background
     */
    private HandlerThread backgroundThread;

    /**
     * Handler thread's looper
     */
    private Looper backgroundLooper;

    /**
     * Background handler running on background thread
     */
    private Handler backgroundHandler;

    /**
     * don't use me, singleton!
     */
    protected ThreadHelper() {
        // initialized background handler
        this.backgroundThread = new HandlerThread("BackgroundThreadHelper");
        // The thread must be started before getLooper, which blocks until its looper is ready.
        this.backgroundThread.start();
        this.backgroundLooper = this.backgroundThread.getLooper();
        this.backgroundHandler = new Handler(this.backgroundLooper);
    }

    public static void postToMain(Runnable runnable){
        getInstance().mainHandler.post(runnable);
    }
    public static void postToBackground(Runnable runnable){
        // Runnables run one at a time, in post order, on the single background thread.
        getInstance().backgroundHandler.post(runnable);
    }

    /**
     * The first call builds the instance, and new Handler() binds mainHandler to the calling
     * thread's looper, so that call must come from the main thread.
     */
    public static ThreadHelper getInstance() {
        return SlideShowThreadHelper.createInstance(
                SlideShowApplication.getInstance());
    }

    /**
     * check the current thread is main thread or no
     */
    public static boolean isMainThread() {
        // True only on the thread that owns the main looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    public static Handler getMainHandler(){
        return getInstance().mainHandler;
    }
}
