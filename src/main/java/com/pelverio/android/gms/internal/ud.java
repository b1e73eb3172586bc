/*
 * Loads an MD5 MessageDigest into ub.c on its own thread, then counts down ub.a in finally even
 * when loading fails.
 */
package com.pelverio.android.gms.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class ud implements Runnable {
    ud() {
    }

    @Override
    public final void run() {
        try {
            ub.c = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        } finally {
            ub.a.countDown();
        }
    }
}
