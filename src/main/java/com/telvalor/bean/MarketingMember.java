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

        public Member() {
        }
    }

    public static class MemberBean extends Member implements Serializable {

        public MemberBean() {
        }
    }
}
