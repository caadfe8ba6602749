/*
 * Serializable class with no fields or behaviour beyond its no-arg constructor.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class MeetingMemberEntity implements Serializable {

    public MeetingMemberEntity() {
    }
}
