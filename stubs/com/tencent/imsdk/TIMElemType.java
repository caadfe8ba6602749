// Stand-in for Tencent IM SDK (no server reachable): kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
	Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, Video
}
