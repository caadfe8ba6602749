// Stand-in for Baidu search (no search server reachable): indoor points of interest.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
