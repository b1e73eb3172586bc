/*
 * Pairs a photo path with a key and a checked flag; equality depends on the key alone.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.beans;

public class PhotoEntry {

    private String path;
    private String key;
    private boolean checked = false;

    public PhotoEntry(String key, String path) {
        this.key = key;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        boolean same = false;
        // Requires the exact same runtime class, so a subclass instance never equals a PhotoEntry.
        // Path and checked are not compared, and two null keys count as equal.
        if (obj != null && getClass().equals(obj.getClass())) {
            PhotoEntry photoEntry = (PhotoEntry) obj;
            same = ((this.key == null && photoEntry.key == null) || (this.key != null && this.key.equals(photoEntry.key)));
        }
        return same;
    }
}
