/*
 * Describes one menu entry with thirteen instance fields (twelve strings and one Integer), and can
 * travel either by Java serialization or as an Android Parcel. The Parcel path pairs writeToParcel
 * with the protected Parcel constructor, which reads the fields back in exactly the order they
 * were written. CREATOR is the hook Android calls to reach that constructor. Adding, removing or
 * reordering a field therefore means editing both methods in step.
 */
package com.telvalor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SysMobileMenu implements Serializable, Parcelable {
    private String androidDownUrl;
    private String androidForwardUrl;
    private String icon;
    private String id;
    private String isBase;
    private String isH5;
    /**
     * Boxed rather than int so an absent value can stay null, which is why it goes through
     * writeValue and readValue instead of a string call.
     */
    private Integer isVip;
    private String name;
    private String packageName;
    private String remark;
    private String resId;
    private String type;
    private String url;

    public SysMobileMenu() {
    }

    public String getAndroidDownUrl() {
        return androidDownUrl;
    }

    public void setAndroidDownUrl(String androidDownUrl) {
        this.androidDownUrl = androidDownUrl;
    }

    public String getAndroidForwardUrl() {
        return androidForwardUrl;
    }

    public void setAndroidForwardUrl(String androidForwardUrl) {
        this.androidForwardUrl = androidForwardUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsBase() {
        return isBase;
    }

    public void setIsBase(String isBase) {
        this.isBase = isBase;
    }

    public String getIsH5() {
        return isH5;
    }

    public void setIsH5(String isH5) {
        this.isH5 = isH5;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public void setIsVip(Integer isVip) {
        this.isVip = isVip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each read here must match the write at the same position in writeToParcel; one missing or
     * extra read shifts every later field into the wrong slot.
     */
    protected SysMobileMenu(Parcel in) {
        this.androidDownUrl = in.readString();
        this.androidForwardUrl = in.readString();
        this.icon = in.readString();
        this.id = in.readString();
        this.isBase = in.readString();
        this.isH5 = in.readString();
        // readValue gives back null when writeValue stored null, so isVip round-trips as null
        // rather than 0, and the cast restores the Integer type.
        this.isVip = (Integer) in.readValue(SysMobileMenu.class.getClassLoader());
        this.name = in.readString();
        this.packageName = in.readString();
        this.remark = in.readString();
        this.resId = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild objects from a Parcel, and
     * newArray supplies typed arrays for groups of them.
     */
    public static final Parcelable.Creator<SysMobileMenu> CREATOR = new Parcelable.Creator<SysMobileMenu>() {
        @Override
        public SysMobileMenu createFromParcel(Parcel source) {
            return new SysMobileMenu(source);
        }

        @Override
        public SysMobileMenu[] newArray(int size) {
            return new SysMobileMenu[size];
        }
    };

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, and the fields go out in the same order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidDownUrl);
        dest.writeString(this.androidForwardUrl);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeString(this.isBase);
        dest.writeString(this.isH5);
        dest.writeValue(this.isVip);
        dest.writeString(this.name);
        dest.writeString(this.packageName);
        dest.writeString(this.remark);
        dest.writeString(this.resId);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }
}
