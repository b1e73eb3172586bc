/*
 * Turns a serialized or request, or an id and timestamp pair, into bytes and encodes them with
 * tz.a. The request path pads the data into 256-byte blocks, passes each through ue and then, for
 * a non-empty timestamp, through a_2, optionally adding an MD5 digest. One MD5 MessageDigest is
 * created on a ud thread and shared through c. a() starts that thread once, latch a signals that
 * it has finished, and lock d serializes each use of the digest.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.internal.al;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ub {
    /**
     * Set under lock e, so the digest thread is started at most once per process.
     */
    private static boolean b = false;
    static MessageDigest c = null;
    private static final Object d = new Object();
    private static final Object e = new Object();
    /**
     * Counted down once by ud whether or not MD5 loaded, so waiters in b() return without sitting
     * out the timeout.
     */
    static CountDownLatch a = new CountDownLatch(1);

    /**
     * Placeholder request whose only set field is m = 4096, used in place of data that is empty or
     * too long for one block.
     */
    private static or a(long padding) {
        or r = new or();
        r.m = 4096;
        return r;
    }

    /**
     * With useRequestFormat the whole request takes the padded single-block path, so requests over
     * 239 bytes become the placeholder. Otherwise the bytes are cut into 255-byte blocks and each
     * becomes its own 256-byte output. For example, 600 bytes give three blocks of 255, 255 and
     * 90.
     */
    static String a(or request, String timestamp, boolean useRequestFormat) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] result;
        byte[] requestBytes = k.a(request);
        if (useRequestFormat) {
            result = a(requestBytes, timestamp, true);
        } else {
            Vector<byte[]> blocks = a(requestBytes, 255);
            // The splitter returns null for zero-length data, so an empty request still yields one
            // padded placeholder block.
            if (blocks == null || blocks.size() == 0) {
                result = a(k.a(a(4096)), timestamp, true);
            } else {
                sm message = new sm();
                message.c = new byte[blocks.size()][];
                int i = 0;
                Iterator<byte[]> it = blocks.iterator();
                while (it.hasNext()) {
                    byte[] block = it.next();
                    byte[] encrypted = a(block, timestamp, false);
                    message.c[i] = encrypted;
                    i++;
                }
                // The digest covers the full serialized request, not the individual blocks.
                message.d = a(requestBytes);
                result = k.a(message);
            }
        }
        return tz.a(result, true);
    }

    /**
     * Returns the string "7" when the helper fails to build the payload.
     */
    static String a(String id, String timestamp, boolean useRequestFormat) {
        byte[] payload = a(id, timestamp, true, al.q().a(acp.bm).booleanValue());
        return payload != null ? tz.a(payload, true) : Integer.toString(7);
    }

    // Splits the data into blocks of at most 255 bytes.
    private static Vector<byte[]> a(byte[] data, int blockSize) {
        // Null or empty input gives null, which the caller treats as needing the placeholder.
        if (data == null || data.length <= 0) {
            return null;
        }
        // Ceiling division: 600 bytes gives (600 + 254) / 255 = 3 blocks.
        int blockCount = (data.length + 255 - 1) / 255;
        Vector<byte[]> result = new Vector<>();
        for (int i = 0; i < blockCount; i++) {
            try {
                int start = i * 255;
                // The last block takes only what remains: for i = 2 on 600 bytes, it copies bytes
                // 510 to 600.
                result.add(Arrays.copyOfRange(data, start, data.length - start > 255 ? start + 255 : data.length));
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }
        return result;
    }

    /**
     * Called from vb's constructor and again from b() before each wait; once the flag is set,
     * later calls return at once.
     */
    static void a() {
        synchronized (e) {
            if (!b) {
                b = true;
                new Thread(new ud()).start();
            }
        }
    }

    /**
     * A string shorter than 3 characters is used as raw ISO-8859-1 bytes, and a longer one is
     * decoded by tz.a. The py holding both is serialized by k.a, and an encoding failure returns
     * null.
     */
    private static byte[] a(String id, String timestamp, boolean isSignal, boolean genLogSafeStr) {
        try {
            py hashInput = new py();
            if (false) {
                throw new NoSuchAlgorithmException();
            }
            if (id.length() < 3) {
                hashInput.c = id.getBytes("ISO-8859-1");
            } else {
                hashInput.c = tz.a(id, true);
            }
            if (timestamp.length() < 3) {
                hashInput.d = timestamp.getBytes("ISO-8859-1");
            } else {
                hashInput.d = tz.a(timestamp, true);
            }
            return k.a(hashInput);
        } catch (UnsupportedEncodingException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Locks on d because the one shared MessageDigest can't be used by two threads at once. Throws
     * when the digest isn't ready within two seconds or MD5 was unavailable.
     */
    public static byte[] a(byte[] data) throws NoSuchAlgorithmException {
        synchronized (d) {
            MessageDigest md = b();
            if (md == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            md.reset();
            md.update(data);
            return c.digest();
        }
    }

    /**
     * Builds a block of one length byte, the data and random padding up to maxBlockSize + 1 bytes.
     * With padMessage that is 240 bytes, which a 16-byte MD5 prefix brings to 256; without it the
     * block is already 256 bytes.
     */
    private static byte[] a(byte[] data, String timestamp, boolean padMessage) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] source;
        int maxBlockSize = padMessage ? 239 : 255;
        // Data too long for one block is replaced by the serialized placeholder.
        if (data.length > maxBlockSize) {
            source = k.a(a(4096));
        } else {
            source = data;
        }
        byte[] block;
        if (source.length < maxBlockSize) {
            byte[] padding = new byte[(maxBlockSize - source.length)];
            new SecureRandom().nextBytes(padding);
            // For 100 source bytes with a 239 limit: length byte 100, the 100 bytes, then 139
            // random bytes, 240 in all.
            block = ByteBuffer.allocate(maxBlockSize + 1).put((byte) source.length).put(source).put(padding).array();
        } else {
            block = ByteBuffer.allocate(maxBlockSize + 1).put((byte) source.length).put(source).array();
        }
        if (padMessage) {
            // 16 digest bytes plus the 240-byte block fill the 256-byte buffer exactly.
            block = ByteBuffer.allocate(256).put(a(block)).put(block).array();
        }
        byte[] result = new byte[256];
        new ue().a(block, result);
        if (!(timestamp == null || timestamp.length() <= 0)) {
            String encoded = timestamp;
            // Truncates to 32 characters before UTF-8 encoding, so non-ASCII text can give more
            // than 32 bytes.
            if (timestamp.length() > 32) {
                encoded = timestamp.substring(0, 32);
            }
            byte[] bytes = encoded.getBytes("UTF-8");
            new a_2(bytes).a(result);
        }
        return result;
    }

    /**
     * Waits up to two seconds for ud to finish. Returns null on timeout, on interruption (which is
     * swallowed) or when MD5 couldn't be loaded.
     */
    private static MessageDigest b() {
        a();
        boolean result = false;
        try {
            result = a.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        if (!result || c == null) {
            return null;
        }
        return c;
    }
}
