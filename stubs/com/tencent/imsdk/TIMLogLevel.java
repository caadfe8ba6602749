// Stand-in for Tencent IM SDK (no server reachable): log levels.
package com.tencent.imsdk;

public enum TIMLogLevel {
	OFF, ERROR, WARN, INFO, DEBUG
}
