package com.prirovik.videos.loader.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list of items (on a thread of the subclass's choosing) and reports to one listener.
 * start() only asks the subclass to load; completion is reported once per addData call, never by
 * start() itself, and not after stop().
 */
public abstract class BaseLoader<T> {

    private final List<T> data = new ArrayList<>();
    private Listener listener;
    private volatile boolean stopped;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        stopped = false;
        if (listener != null) {
            listener.onStart(this);
        }
        loadData();
    }

    public void stop() {
        stopped = true;
        if (listener != null) {
            listener.onStop(this);
        }
    }

    public List<T> getData() {
        return data;
    }

    protected abstract void loadData();

    protected void clearData() {
        data.clear();
    }

    protected void addData(List<T> items) {
        data.addAll(items);
        if (listener != null && !stopped) {
            listener.onComplete(this);
        }
    }

    public interface Listener {
        void onStart(BaseLoader loader);

        void onStop(BaseLoader loader);

        void onComplete(BaseLoader loader);
    }
}
