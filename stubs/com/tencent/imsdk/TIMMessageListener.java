// Stand-in for Tencent IM SDK (no server reachable): told of messages that arrive for the signed-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
	boolean onNewMessages(List<TIMMessage> msgs);
}
