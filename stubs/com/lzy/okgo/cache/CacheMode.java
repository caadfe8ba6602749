// Stand-in for OkGo 3 (not served): when a request reads and writes the in-process response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
	/** network only */
	NO_CACHE,
	/** network; on failure the cached answer goes to onCacheSuccess */
	REQUEST_FAILED_READ_CACHE,
	/** the cached answer first (onCacheSuccess), then the network answer (onSuccess) */
	FIRST_CACHE_THEN_REQUEST
}
