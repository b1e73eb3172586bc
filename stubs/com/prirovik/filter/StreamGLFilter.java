package com.prirovik.filter;

import android.content.Context;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's GL filter built from a data stream (the app's raw filter files). Here
 * the stream holds one tint colour as text ("#RRGGBB"), read at once and closed; each channel of
 * a colour is scaled by the tint's channel.
 */
public class StreamGLFilter extends GLFilter {
    private final int tint;

    public StreamGLFilter(Context context, InputStream in) {
        try {
            byte[] data = new byte[64];
            int length = 0;
            for (int n; length < data.length && (n = in.read(data, length, data.length - length)) != -1; ) {
                length += n;
            }
            tint = Color.parseColor(new String(data, 0, length, StandardCharsets.US_ASCII).trim());
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable filter data", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public int apply(int color) {
        return Color.rgb(Color.red(color) * Color.red(tint) / 255,
                Color.green(color) * Color.green(tint) / 255,
                Color.blue(color) * Color.blue(tint) / 255);
    }
}
