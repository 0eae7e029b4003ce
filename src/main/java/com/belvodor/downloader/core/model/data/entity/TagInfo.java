/*
 * Tag record that can pass between Android components inside a Parcel; it is written by
 * writeToParcel and rebuilt through CREATOR.
 */
package com.belvodor.downloader.core.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A row of the TagInfo table: a named, coloured tag. */
public class TagInfo implements Parcelable {
    public long id;
    public String name;
    public int color;

    public TagInfo(long id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public TagInfo(String name, int color) {
        this(0, name, color);
    }

    /**
     * Reads must follow writeToParcel's order of long, String, int, or the fields get the wrong
     * values.
     */
    protected TagInfo(Parcel in) {
        this(in.readLong(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field, and the system uses it to rebuild single tags and
     * arrays of tags.
     */
    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };
}
