// Stand-in for SmartRefreshLayout's RefreshHeader (library not served): the view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
