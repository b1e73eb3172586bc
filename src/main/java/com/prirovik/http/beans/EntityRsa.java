package com.prirovik.http.beans;

/**
 * Body of a response sent with the header "entity-type: vnd.mideo.envelope/request-session" (an
 * RSA session envelope). Nothing in the app opens such envelopes, and the catalogue server sends
 * none.
 */
public class EntityRsa {
}
