package com.prirovik.filter;

/**
 * Stand-in for the maker's GL filter (a shader program): it maps a plain frame colour to the
 * filtered colour, which is all the stand-in renderers draw.
 */
public abstract class GLFilter {
    /**
     * An opaque ARGB colour in, the filtered ARGB colour out.
     */
    public abstract int apply(int color);
}
