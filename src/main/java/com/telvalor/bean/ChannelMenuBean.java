/*
 * Represents a menu entry with an identifier, title, parent identifier, type, logo and two flags,
 * and can travel either through Java serialization or an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the same seven values in the same order. The CREATOR field is
 * what Android uses to call that constructor when rebuilding objects or arrays from a Parcel.
 */
package com.telvalor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChannelMenuBean implements Serializable,Parcelable{

	/**
	 * A fixed serialVersionUID lets Java serialization keep reading stored objects after the class
	 * changes, as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -5637259705655189893L;
	private String sid;//编号
	private String title;//标题
	private String pId;//父编号
	private String type;
	private String logo;
	
	private boolean isTitle;
	private boolean isAdd;

	/**
	 * 按照writeToParcel写入的顺序，依次读取自身数据！
	 * @param in
	 */
	protected ChannelMenuBean(Parcel in) {
		this.sid = in.readString();
		this.title = in.readString();
		this.pId = in.readString();
		this.type = in.readString();
		this.logo = in.readString();
		// Booleans travel as one byte each: true is written as 1, and any nonzero byte reads back
		// as true.
		this.isTitle = in.readByte() != 0;
		this.isAdd = in.readByte() != 0;
	}

	public ChannelMenuBean(String sid, String title, String pId, String type, String logo, boolean isTitle, boolean isAdd) {
		this.sid = sid;
		this.title = title;
		this.pId = pId;
		this.type = type;
		this.logo = logo;
		this.isTitle = isTitle;
		this.isAdd = isAdd;
	}

	public ChannelMenuBean() {

	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	/**
	 * 这里的方法为实现序列化接口的类重写writeToParcel方法，依次写入自身数据！注意顺序
	 * @param dest
	 * @param flags
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.sid);
		dest.writeString(this.title);
		dest.writeString(this.pId);
		dest.writeString(this.type);
		dest.writeString(this.logo);
		dest.writeByte((byte) (this.isTitle ? 1 : 0));
		dest.writeByte((byte) (this.isAdd ? 1 : 0));
	}

	public static final Parcelable.Creator<ChannelMenuBean> CREATOR = new Parcelable.Creator<ChannelMenuBean>( ) {
		// 重写接口 重写接口来创建原始型序列化类和数组
		@Override
		public ChannelMenuBean createFromParcel(Parcel in) {
			return new ChannelMenuBean(in);
		}

		@Override
		public ChannelMenuBean[] newArray(int size) {
			// Returns an array of nulls of the requested size for the Parcel framework to fill.
			return new ChannelMenuBean[size];
		}
	};

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPId() {
		return pId;
	}

	public void setPId(String pId) {
		this.pId = pId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public boolean getIsTitle() {
		return isTitle;
	}

	public void setIsTitle(boolean isTitle) {
		this.isTitle = isTitle;
	}

	public boolean getIsAdd() {
		return isAdd;
	}

	public void setIsAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}
}
