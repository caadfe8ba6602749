package com.telvalor.timutil.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's IM friends by account; emptied at logout.
 */
public class FriendshipInfo {
    private static FriendshipInfo instance;
    private final Map<String, FriendProfile> friends = new HashMap<>();

    private FriendshipInfo() {
    }

    public static synchronized FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    public synchronized boolean isFriend(String identify) {
        return friends.containsKey(identify);
    }

    /** null for an account that is no friend */
    public synchronized FriendProfile getProfile(String identify) {
        return friends.get(identify);
    }

    public synchronized void clear() {
        friends.clear();
    }
}
