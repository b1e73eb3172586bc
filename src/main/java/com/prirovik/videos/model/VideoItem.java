package com.prirovik.videos.model;

/**
 * One video on the device, with the header (icon and folder name) of the group it is listed under.
 */
public class VideoItem {
    private String path;
    private int index;
    private int headerIcon;
    private String headerName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The item's position within its group.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(int headerIcon) {
        this.headerIcon = headerIcon;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    /**
     * Groups are keyed by their folder name, so items of one group share the id of that name.
     */
    public long getHeaderId() {
        return headerName == null ? 0 : headerName.hashCode();
    }
}
