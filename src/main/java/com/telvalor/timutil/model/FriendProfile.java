package com.telvalor.timutil.model;

/**
 * A friend of the signed-in user in the IM: account and the name to show.
 */
public class FriendProfile {
    private final String identify;
    private final String name;

    public FriendProfile(String identify, String name) {
        this.identify = identify;
        this.name = name;
    }

    public String getIdentify() {
        return identify;
    }

    /** the friend's name, the account when none is set */
    public String getName() {
        return name == null || name.isEmpty() ? identify : name;
    }
}
