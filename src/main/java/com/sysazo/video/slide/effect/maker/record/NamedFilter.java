package com.sysazo.video.slide.effect.maker.record;

import com.prirovik.filter.Filter;

/**
 * Immutable pairing of a display name with a filter.
 */
public class NamedFilter {
    public final String name;
    public final Filter filter;

    public NamedFilter(String name, Filter filter) {
        this.name = name;
        this.filter = filter;
    }
}
