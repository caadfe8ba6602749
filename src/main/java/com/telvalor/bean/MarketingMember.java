package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class MarketingMember implements Serializable {
    private List<MemberBean> firstMemberList;
    private List<MemberBean> secondMemberList;

    public MarketingMember() {
    }

    public List<MemberBean> getFirstMemberList() {
        return firstMemberList;
    }

    public void setFirstMemberList(List<MemberBean> firstMemberList) {
        this.firstMemberList = firstMemberList;
    }

    public List<MemberBean> getSecondMemberList() {
        return secondMemberList;
    }

    public void setSecondMemberList(List<MemberBean> secondMemberList) {
        this.secondMemberList = secondMemberList;
    }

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

    public static class MemberBean extends Member implements Serializable {

        public MemberBean() {
        }
    }
}
