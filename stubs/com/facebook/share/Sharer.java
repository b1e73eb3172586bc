package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's Sharer: its share result (never produced here).
 */
public interface Sharer {
    final class Result {
        private Result() {
        }
    }
}
