package com.prirovik.common.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java: three box blurs of the given radius in each direction, which come
 * close to a Gaussian blur.
 */
public class BlurHelper {

    private final Bitmap source;
    private int radius = 10;

    public BlurHelper(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** A new blurred bitmap; the source is left as it is. */
    public Bitmap blur() {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            blurRows(pixels, turned, width, height);
            blurRows(turned, pixels, height, width);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Box-blurs each row of in (width x height) and writes it as a column of out (height x width). */
    private void blurRows(int[] in, int[] out, int width, int height) {
        int size = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[row + Math.min(Math.max(i, 0), width - 1)], 1);
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (sum[0] / size) << 24 | (sum[1] / size) << 16
                        | (sum[2] / size) << 8 | sum[3] / size;
                add(sum, in[row + Math.min(x + radius + 1, width - 1)], 1);
                add(sum, in[row + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
