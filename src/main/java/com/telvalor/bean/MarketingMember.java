/*
 * Carries two separate member lists, first and second, made of Member entries that pair an icon
 * with a nick name. The setters store the lists by reference, so changes a caller makes to a list
 * after setting it show through the getter. Either list stays null until it is set.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class MarketingMember implements Serializable {
    private List<Member> firstMemberList;
    private List<Member> secondMemberList;

    public MarketingMember() {
    }

    public List<Member> getFirstMemberList() {
        return firstMemberList;
    }

    public void setFirstMemberList(List<Member> firstMemberList) {
        this.firstMemberList = firstMemberList;
    }

    public List<Member> getSecondMemberList() {
        return secondMemberList;
    }

    public void setSecondMemberList(List<Member> secondMemberList) {
        this.secondMemberList = secondMemberList;
    }

    /**
     * One member entry: an icon string and a nick name, both null until set.
     */
    public static class Member implements Serializable {
        private String icon;
        private String nickName;

        public Member() {
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
