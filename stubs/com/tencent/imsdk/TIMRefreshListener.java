// Stand-in for Tencent IM SDK (no server reachable): told when conversations change (a message stored in them).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
	void onRefresh();

	void onRefreshConversation(List<TIMConversation> conversations);
}
