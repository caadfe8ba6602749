// Stand-in for Baidu location (no location service): told of each location report.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
