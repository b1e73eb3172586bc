/*
 * An ArrayList that calls one ChangeListener after each mutation made through add, addAll, set,
 * remove or clear; ListPresenter uses it to refresh its adapter. The constructor is
 * package-private, so only this package can create one. removeAll is rejected outright rather than
 * applied without notification.
 */
package com.prirovik.http.list;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> {
    private ChangeListener listener;

    ObservableArrayList(ChangeListener listener) {
        this.listener = listener;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    @Override
    public void add(int location, T object) {
        super.add(location, object);
        notifyChanged();
    }

    @Override
    public boolean add(T object) {
        // Always notifies and returns true, including for a null element.
        super.add(object);
        notifyChanged();
        return true;
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection) {
        // Notifies even when the collection is empty, so adding an empty page still triggers a
        // redraw.
        super.addAll(location, collection);
        notifyChanged();
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        super.addAll(collection);
        notifyChanged();
        return true;
    }

    @Override
    public void clear() {
        // The list size is compared before and after, so clearing an already empty list sends no
        // change event; clearing 3 items sends exactly one.
        int originalSize = size();
        super.clear();
        if (originalSize != size()) {
            notifyChanged();
        }
    }

    @Override
    public T remove(int index) {
        T object = super.remove(index);
        notifyChanged();
        return object;
    }

    @Override
    public boolean remove(Object object) {
        // Notifies only when an element equal to the argument was actually found and removed.
        boolean removed = super.remove(object);
        if (removed) {
            notifyChanged();
        }
        return removed;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public T set(int i, T object) {
        T old = super.set(i, object);
        notifyChanged();
        return old;
    }

    interface ChangeListener {
        void onChanged();
    }
}
