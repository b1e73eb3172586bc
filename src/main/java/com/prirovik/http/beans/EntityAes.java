package com.prirovik.http.beans;

/**
 * Body of a response sent with the header "entity-type: vnd.mideo.envelope/aes" (an AES envelope).
 * Nothing in the app opens such envelopes, and the catalogue server sends none.
 */
public class EntityAes {
}
