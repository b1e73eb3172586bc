/*
 * Queries MediaStore for external videos, newest first, and keeps only files that exist, are
 * readable and are non-empty. It groups those files by the name of their parent folder. Each item
 * gets its index within its group, a header name, and a header icon chosen by folder name. The
 * groups come back as a list in a fixed order.
 */
package com.prirovik.videos.scanner;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.prirovik.videos.R;
import com.prirovik.videos.model.VideoItem;
import com.prirovik.videos.utils.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoFolderScanner{
	
	// Groups the device's videos by parent folder; the app's folder and Camera come first.
	public List<ArrayList<VideoItem>> loadFolders(Context context) {
		HashMap<String, ArrayList<VideoItem>> groups = new HashMap<String, ArrayList<VideoItem>>();
		ArrayList<String> groupOrder = new ArrayList<String>();
		// The app's folder name comes from AppInfo, falling back to the app_name string when that
		// is empty.
		String appVideoFolder = AppInfo.getInstance().getAppName();
		if (TextUtils.isEmpty(appVideoFolder)) {
			appVideoFolder = context.getString(R.string.app_name);
		}
		// Seeding these two groups first puts them at the head of the result, and they are
		// returned even if no video lands in them.
		groups.put(appVideoFolder, new ArrayList<VideoItem>());
		groups.put("Camera", new ArrayList<VideoItem>());
		groupOrder.add(appVideoFolder);
		groupOrder.add("Camera");
		final String video[] = { 
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME, 
				MediaStore.Video.Media.DATE_ADDED 
		};

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
			          video, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
			if (cursor != null) {
		        while(cursor.moveToNext()) {
		        	String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
			        if (!TextUtils.isEmpty(path)) {
			        	File file = new File(path);
			        	if (file.exists() && file.canRead() && file.length() > 0) {
			        		VideoItem item = new VideoItem();
			        		item.setPath(path);
							// Only the folder name is used as the key, so folders with the same
							// name in different places share one group.
							String name = file.getParentFile().getName();
							ArrayList<VideoItem> tempItems = groups.get(name);
							if (tempItems == null) {
								groups.put(name, new ArrayList<VideoItem>());
								tempItems = groups.get(name);
								// Because rows arrive newest first, later groups follow the order
								// of each folder's most recent video.
								groupOrder.add(name);
							}
							// The index is the item's position inside its own group; for example,
							// the third video found in Camera gets 2.
							item.setIndex(tempItems.size());
							tempItems.add(item);
							if (TextUtils.equals(appVideoFolder, name)) {
					    		item.setHeaderIcon(R.mipmap.app_header_icon);
					    	} else if (TextUtils.equals("WhatsApp Video", name)) {
								item.setHeaderIcon(R.mipmap.share_whatsapp);
							} else if (TextUtils.equals("Instagram", name)) {
								item.setHeaderIcon(R.mipmap.share_instagram);
							} else {
								item.setHeaderIcon(R.mipmap.other_header_icon);
					    	}
							item.setHeaderName(name);
			        	}
			        }
				}
			}
		} catch (Exception e) {
	        // Any failure ends the scan, but groups filled so far are still returned, and the
	        // cursor is closed below.
	        e.printStackTrace();
	    } finally {
	    	if (cursor != null) {
	    		cursor.close();
	    	}
	    }
		List<ArrayList<VideoItem>> groupList = new ArrayList<ArrayList<VideoItem>>();
		for (int x = 0; x < groupOrder.size(); x++) {
			ArrayList<VideoItem> items = groups.get(groupOrder.get(x));
			if (items != null) {
				groupList.add(items);
			}
		}
		return groupList;
	}
}
