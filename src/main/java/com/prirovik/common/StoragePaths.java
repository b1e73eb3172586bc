/*
 * Builds the SlideshowImage folder path under the external storage root, once.
 */
package com.prirovik.common;

import android.os.Environment;

public class StoragePaths {
	public final static String slideshowDir = Environment.getExternalStorageDirectory().toString() + "/SlideshowImage";
}
