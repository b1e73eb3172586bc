/*
 * Base for a paged list: it holds the items in an ObservableArrayList and tells the attached
 * BaseAdapter to redraw on every change. A subclass's doLoad starts a fetch, then reports back
 * through onLoaded with data or refreshWith on failure. Load-start, load-end and refresh callbacks
 * are posted to a Handler, so listeners run on the thread that built the presenter. The enabled
 * flag gates tryLoad. The refreshing flag makes the next onLoaded replace the list instead of
 * appending to it.
 */
package com.prirovik.http.list;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;

import com.prirovik.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPresenter<Data> implements ObservableArrayList.ChangeListener {
    private RequestParams loadParams;
    protected boolean refreshing;
    protected boolean enabled = true;
    private boolean loading;
    private ArrayList<ListPresenterListener> listeners;
    private ObservableArrayList<Data> items;
    private BaseAdapter adapter;
    private RecyclerView.Adapter recyclerAdapter;
    private final Handler handler;
    private Runnable loadStartedTask;
    private Runnable loadFinishedTask;
    private Runnable refreshTask;

    protected ListPresenter() {
        listeners = new ArrayList<>();
        items = new ObservableArrayList<>(this);

        // Handler callbacks go to the constructing thread's looper when it has one; a thread
        // without a looper, such as a plain worker, falls back to the main looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new Handler(looper);

        loadStartedTask = new Runnable() {
            @Override
            public void run() {
                loading = true;
                for (ListPresenterListener l : listeners) {
                    l.onLoadStart(ListPresenter.this);
                }
            }
        };

        loadFinishedTask = new Runnable() {
            @Override
            public void run() {
                loading = false;
                for (ListPresenterListener l : listeners) {
                    l.onLoadEnd(ListPresenter.this);
                }
            }
        };

        refreshTask = new Runnable() {
            @Override
            public void run() {
                loading = false;
                for (ListPresenterListener l : listeners) {
                    l.onRefresh(ListPresenter.this, loadParams);
                }
            }
        };
    }

    public void addListener(ListPresenterListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ListPresenterListener listener) {
        listeners.remove(listener);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The local loading shadows the field, and it is the return value: true when a load was
     * started, false when the presenter is disabled. A disabled call also drops any pending
     * refresh, so a later onLoaded appends instead of clearing.
     */
    public boolean tryLoad() {
        boolean loading = false;
        if (!isEnabled()) {
            refreshing = false;
        } else {
            this.loading = true;
            // The start callback is posted before doLoad runs. Listeners therefore see onLoadStart
            // even if doLoad finishes synchronously and posts the end callback.
            notifyLoadStart();
            doLoad();
            loading = true;
        }
        return loading;
    }

    protected void doLoad() {
    }

    /**
     * Clears the items and re-enables loading but starts no fetch; the caller must call tryLoad
     * afterwards.
     */
    public void reload() {
        enabled = true;
        clearItems();
    }

    /**
     * Old items stay visible until the new data arrives. For example, with 20 items shown, the
     * list keeps those 20 until onLoaded sees refreshing set, then clears them and adds the fresh
     * page. cancelPending runs before resetState so that no queued callback from the previous load
     * fires after the state is reset.
     */
    public void refreshAll() {
        enabled = true;
        refreshing = true;
        cancelPending();
        resetState();
        tryLoad();
    }

    /**
     * Removes only callbacks not yet run; a callback already running on the handler thread still
     * finishes.
     */
    public void cancelPending() {

        synchronized (handler) {
            handler.removeCallbacks(loadStartedTask);
            handler.removeCallbacks(loadFinishedTask);
            handler.removeCallbacks(refreshTask);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public Data getItem(int position) {
        return items.get(position);
    }

    public ObservableArrayList<Data> getItems() {
        return items;
    }

    /**
     * The adapters are dropped before reload clears the items, so the resulting change
     * notification reaches no adapter.
     */
    public void clearAll() {
        cancelPending();
        listeners.clear();
        adapter = null;
        recyclerAdapter = null;
        reload();
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected void resetState() {
    }

    protected void notifyLoadStart() {
        synchronized (handler) {
            handler.post(loadStartedTask);
        }
    }

    /**
     * A null list adds nothing, but the end callback is still posted, so listeners always get
     * onLoadEnd for a completed load.
     */
    protected void onLoaded(List<Data> data) {
        if (refreshing) {
            refreshing = false;
            clearItems();
        }

        if (data != null) {
            addItems(data);
        }

        synchronized (handler) {
            handler.post(loadFinishedTask);
        }
    }

    protected void addItems(List<Data> data) {
        items.addAll(data);
    }

    protected void clearItems() {
        items.clear();
    }

    protected void disable() {
        enabled = false;
    }

    /**
     * Listeners receive params through onRefresh when the posted task runs. The task reads the
     * field at that moment, so a second call before it runs overwrites the params for both posts.
     */
    protected void refreshWith(RequestParams params) {
        loadParams = params;
        synchronized (handler) {
            handler.post(refreshTask);
        }
    }

    @Override
    public void onChanged() {
        // Only one adapter is told: the BaseAdapter wins when both are set.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    public interface ListPresenterListener {
        void onLoadStart(ListPresenter presenter);

        void onRefresh(ListPresenter presenter,RequestParams params);

        void onLoadEnd(ListPresenter presenter);
    }
}
