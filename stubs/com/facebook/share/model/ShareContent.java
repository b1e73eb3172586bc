package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's base type of shared content.
 */
public abstract class ShareContent {
}
