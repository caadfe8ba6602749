/*
 * Carries one song's fields between processes as a Parcelable. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them, and CREATOR is how Android rebuilds
 * single instances and arrays from a parcel.
 */
package com.telvalor.music.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song handed to the playback service: id, names, cover, lyrics and where its audio is.
 * Parcelable, so a queue of them passes through MediaAidlInterface.
 */
public class MusicInfo implements Parcelable {
    /**
     * -1 marks an id that was never set.
     */
    public long songId = -1;
    public int albumId = -1;
    public String musicName;
    public String artist;
    public String albumName;
    /** cover image url(s), comma separated */
    public String albumData;
    public String lrc;
    public boolean islocal;
    /** url or path of the audio */
    public String data;

    public MusicInfo() {
    }

    /**
     * Reads must follow writeToParcel's order field for field; changing one side without the other
     * shifts every later value.
     */
    protected MusicInfo(Parcel in) {
        songId = in.readLong();
        albumId = in.readInt();
        musicName = in.readString();
        artist = in.readString();
        albumName = in.readString();
        albumData = in.readString();
        lrc = in.readString();
        // Stored as an int: 1 is true and any other value is false.
        islocal = in.readInt() == 1;
        data = in.readString();
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(songId);
        dest.writeInt(albumId);
        dest.writeString(musicName);
        dest.writeString(artist);
        dest.writeString(albumName);
        dest.writeString(albumData);
        dest.writeString(lrc);
        dest.writeInt(islocal ? 1 : 0);
        dest.writeString(data);
    }

    public void setIslocal(boolean islocal) {
        this.islocal = islocal;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
