// Stand-in for Baidu map (no map engine or tiles): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay newOverlay();
}
