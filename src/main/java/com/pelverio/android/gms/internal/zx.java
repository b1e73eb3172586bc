package com.pelverio.android.gms.internal;

import java.util.PriorityQueue;

@alz
public final class zx {
  /**
   * Computes v to the power exp modulo 1073807359 by repeated squaring. For example a(3, 5)
   * recurses to a(9, 2), then a(81, 1) = 81, and times 3 gives 243. v must be below the modulus so
   * that v * v stays within a long.
   */
  private static long a(long v, int exp) {
    if (exp == 0) {
      return 1;
    } else if (exp == 1) {
      return v;
    } else if (exp % 2 == 0) {
      return a((v * v) % 1073807359L, exp / 2) % 1073807359L;
    } else {
      return a((v * v) % 1073807359L, exp / 2) % 1073807359L * v
          % 1073807359L;
    }
  }

  /**
   * Joins tokens[startIndex] through tokens[startIndex + shingleSize - 1] with single spaces. A
   * window that runs past the array is logged and yields "".
   */
  private static String a(String[] tokens, int startIndex, int shingleSize) {
    if (tokens.length < startIndex + shingleSize) {
      ep.c("Unable to construct shingle");
      return "";
    }
    StringBuffer sb = new StringBuffer();
    for (int i = startIndex; i < startIndex + shingleSize - 1; i++) {
      sb.append(tokens[i]);
      sb.append(' ');
    }
    sb.append(tokens[startIndex + shingleSize - 1]);
    return sb.toString();
  }

  /**
   * Adds only while the queue has room, or when the new entry's c and a are both at least the
   * head's. It never adds an entry the queue already contains, and drops the head once over
   * numShingles, so the size never exceeds numShingles.
   */
  private static void a(
      int numShingles, long fingerprint, String shingle, int size, PriorityQueue<zy> shingles) {
    zy s = new zy(fingerprint, shingle, size);
    boolean shouldAdd =
        (shingles.size() != numShingles
            || (shingles.peek().c <= s.c && shingles.peek().a <= s.a))
            && !shingles.contains(s);
    if (shouldAdd) {
      shingles.add(s);
      if (shingles.size() > numShingles) {
        shingles.poll();
      }
    }
  }

  public static void a(
      String[] tokens, int numShingles, int shingleSize, PriorityQueue<zy> shinglesPq) {
    // With fewer tokens than shingleSize, the whole token list becomes a single shingle.
    if (tokens.length < shingleSize) {
      long fingerprint = b(tokens, 0, tokens.length);
      a(numShingles, fingerprint, a(tokens, 0, tokens.length), tokens.length, shinglesPq);
    } else {

      // hashes for shingles in shingle windows will be constructed efficiently by
      // maintaining the hash of the initial window, and then "sliding" the shingle window along the
      // word pieces, and removing or adding the appropriate word piece components from the "back"
      // or "front" of the window.

      // hash of the initial window.
      long fingerprint = b(tokens, 0, shingleSize);
      a(numShingles, fingerprint, a(tokens, 0, shingleSize), shingleSize, shinglesPq);

      // weight of the first token of a window, used to remove it from the hash.
      long firstTokenMultiplier = a(16785407L, shingleSize - 1);

      // end runs from 1 to tokens.length - shingleSize, so each full window after the first is
      // visited once.
      for (int end = 1; end < tokens.length - shingleSize + 1; end++) {
        int removeTokenFp = zu.a(tokens[end - 1]);
        int addTokenFp = zu.a(tokens[end + shingleSize - 1]);
        // With base B = 16785407 and shingleSize 3, h = t0*B^2 + t1*B + t2. Removing t0*B^2 and
        // multiplying by B gives t1*B^2 + t2*B, and t3 is then added. Adding the modulus before
        // subtracting keeps the difference non-negative.
        fingerprint = (fingerprint + 1073807359L
            - (removeTokenFp + 2147483647L)
            % 1073807359L * firstTokenMultiplier % 1073807359L)
            % 1073807359L
            * 16785407L % 1073807359L;
        fingerprint = (fingerprint + (addTokenFp + 2147483647L)
            % 1073807359L) % 1073807359L;
        a(numShingles, fingerprint, a(tokens, end, shingleSize), shingleSize, shinglesPq);

      }
    }
  }

  /**
   * Horner hash: h = h * 16785407 + term, all taken mod 1073807359, with products below 2^54. The
   * term, base and modulus must match the rolling update, or slid fingerprints differ from freshly
   * computed ones. Reading starts at tokens[0] whatever startIndex is, and both callers pass 0.
   */
  private static long b(String[] tokens, int startIndex, int shingleSize) {
    long fingerprint = (zu.a(tokens[0]) + 2147483647L) % 1073807359L;
    for (int tokenIndex = 1; tokenIndex < shingleSize; tokenIndex++) {
      fingerprint = (fingerprint * 16785407L % 1073807359L
          + (zu.a(tokens[tokenIndex]) + 2147483647L)
          % 1073807359L) % 1073807359L;
    }
    return fingerprint;
  }

}
