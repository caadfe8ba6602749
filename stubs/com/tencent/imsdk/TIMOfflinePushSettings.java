// Stand-in for Tencent IM SDK (no server reachable): offline push settings (no push server here).
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
}
