package com.telvalor.timutil.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the signed-in user's IM groups by group id; emptied at logout.
 */
public class GroupInfo {
    private static GroupInfo instance;
    private final Map<String, String> groupNames = new HashMap<>();

    private GroupInfo() {
    }

    public static synchronized GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    /** the group's name, its id when the name is not known */
    public synchronized String getGroupName(String identify) {
        String name = groupNames.get(identify);
        return name == null ? identify : name;
    }

    public synchronized void clear() {
        groupNames.clear();
    }
}
