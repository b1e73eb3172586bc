package com.pelverio.android.gms.internal;

import java.nio.charset.Charset;
import java.security.MessageDigest;

@alz
public final class zz extends zq {

  // number of bytes kept from the digest
  private final int c;
  // number of bits kept from the digest
  private final int d;

  private MessageDigest b;

  /**
   * Keeps ceil(n/8) bytes. For example n = 12 gives c = 2 and d = 12.
   */
  public zz(int n) {
    int bytes = n / 8;
    c = n % 8 > 0 ? bytes + 1 : bytes;
    d = n;
  }

  @Override
  public final byte[] a(String input) {
    // The digest field b is reset, fed and read under one lock so calls from other threads cannot
    // interleave; a null digest yields an empty array.
    synchronized (a) {
      b = a();
      if (b == null) {
        return new byte[0];
      }
      b.reset();
      b.update(input.getBytes(Charset.forName("UTF-8")));
      byte[] rawHash = b.digest();
      byte[] retList = new byte[rawHash.length > c ? c : rawHash.length];
      System.arraycopy(rawHash, 0, retList, 0, retList.length);
      // For n = 12 the two bytes are shifted right by 4, leaving the top 12 digest bits
      // right-aligned with four leading zero bits.
      if (d % 8 > 0) {
        long bitsToRemove = 8 - d % 8;
        // Current implementation has to consume ceiling (n/8) bytes
        long bitArray = 0;
        for (int i = 0; i < retList.length; i++) {
          if (i > 0) {
            bitArray <<= 8;
          }
          // Masking keeps a negative byte from sign-extending into the higher bits.
          bitArray += retList[i] & 0xFF;
        }
        // strip off insignificant bits at end
        bitArray >>>= bitsToRemove;
        // restore array
        for (int i = c - 1; i >= 0; i--) {
          retList[i] = (byte) (bitArray & 0xFF);
          bitArray >>>= 8;
        }
      }
      return retList;
    }
  }

}
