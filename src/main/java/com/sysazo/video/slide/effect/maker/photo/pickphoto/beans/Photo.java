/*
 * Holds one picked photo's title, path, selection flag and order, and carries it between
 * components either as a Parcelable or as a Serializable. The Parcel constructor and writeToParcel
 * must stay in step, and equality depends on the path alone.
 */
package com.sysazo.video.slide.effect.maker.photo.pickphoto.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class Photo implements Parcelable, Serializable {

    /**
     * 标题
     */
    private String title;
    /**
     * 路径
     */
    private String path;

    private boolean selected = false;
    /**
     * -1 marks a photo that has no order assigned yet; setOrder replaces it.
     */
    private int order = -1;

    public Photo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: title, path, selected byte,
     * order int. Reordering either side corrupts every Photo rebuilt from a Parcel.
     */
    protected Photo(Parcel in) {
        this.title = in.readString();
        this.path = in.readString();
        // Any non-zero byte means selected, matching the 1 or 0 byte written below.
        this.selected = in.readByte() != 0;
        this.order = in.readInt();
    }


    public String getPath() {
        return path;
    }

    public Photo setPath(String path) {
        this.path = path;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public Photo setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getOrder() {
        return order;
    }

    public Photo setOrder(int order) {
        this.order = order;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Photo setTitle(String title) {
        this.title = title;
        return this;
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Creator<Photo>() {

        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeInt(this.order);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Photo) {
            Photo photo = (Photo) obj;
            // Title, selection and order are ignored, so two Photos with the same path are equal
            // even if only one is selected. TextUtils.equals also counts two null paths as equal.
            return TextUtils.equals(getPath(), photo.getPath());
        }
        return false;
    }
}
