// Stand-in for Baidu location (no location service): told of each location report.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
