package com.facebook;

/**
 * Stand-in for the Facebook SDK's CallbackManager: no Facebook activity ever returns a result.
 */
public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() { };
        }
    }
}
