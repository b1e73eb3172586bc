package com.prirovik.common;

/**
 * Where the collage maker saves its images.
 */
public class AppConstants {
    public static final String SAVE_FOLDER = StoragePaths.slideshowDir;
}
