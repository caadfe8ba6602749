/*
 * Holds one user's record for a date with separate AM and PM flags, and can travel between Android
 * components as a Serializable or a Parcelable. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: userName, isAm, isPm, date.
 */
package com.dallavex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PunchClockInfoLog implements Serializable,Parcelable {
    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting previously written objects
     * after compatible changes to the class.
     */
    private static final long serialVersionUID = -4235027413770949521L;
    private String userName;
    private boolean isAm;
    private boolean isPm;
    private String date;
    /**
     * Each boolean travels as one byte, and any nonzero byte reads back as true. Reading in a
     * different order would shift every value after the mismatch.
     */
    protected PunchClockInfoLog(Parcel in) {
        userName = in.readString();
        isAm = in.readByte() != 0;
        isPm = in.readByte() != 0;
        date = in.readString();
    }

    public PunchClockInfoLog(String userName, boolean isAm, boolean isPm,
            String date) {
        this.userName = userName;
        this.isAm = isAm;
        this.isPm = isPm;
        this.date = date;
    }

    public PunchClockInfoLog() {
    }

    /**
     * Android looks up this CREATOR field to rebuild objects from a Parcel; newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Creator<PunchClockInfoLog> CREATOR = new Creator<PunchClockInfoLog>() {
        @Override
        public PunchClockInfoLog createFromParcel(Parcel in) {
            return new PunchClockInfoLog(in);
        }

        @Override
        public PunchClockInfoLog[] newArray(int size) {
            return new PunchClockInfoLog[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeByte((byte) (this.isAm ? 1 : 0));
        dest.writeByte((byte) (this.isPm ? 1 : 0));
        dest.writeString(this.date);
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean getIsAm() {
        return this.isAm;
    }

    public void setIsAm(boolean isAm) {
        this.isAm = isAm;
    }

    public boolean getIsPm() {
        return this.isPm;
    }

    public void setIsPm(boolean isPm) {
        this.isPm = isPm;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
