// Stand-in for Baidu search (no search server reachable): a point of interest (parcelable, to pass between screens).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
	public String name;
	public String uid;
	public String address;
	public String city;
	public String phoneNum;
	public LatLng location;

	public PoiInfo() {
	}

	protected PoiInfo(Parcel in) {
		name = in.readString();
		uid = in.readString();
		address = in.readString();
		city = in.readString();
		phoneNum = in.readString();
		if (in.readInt() == 1) location = new LatLng(in.readDouble(), in.readDouble());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(uid);
		dest.writeString(address);
		dest.writeString(city);
		dest.writeString(phoneNum);
		dest.writeInt(location == null ? 0 : 1);
		if (location != null) {
			dest.writeDouble(location.latitude);
			dest.writeDouble(location.longitude);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
		@Override
		public PoiInfo createFromParcel(Parcel in) {
			return new PoiInfo(in);
		}

		@Override
		public PoiInfo[] newArray(int size) {
			return new PoiInfo[size];
		}
	};
}
