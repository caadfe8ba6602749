/*
 * Holds one person's attendance summary. Each sign category has a count, a list of WorkUserSign
 * records that starts empty, and a detail list of SignDetailListDto that starts null. The class
 * also carries the shift, the check-work group, individual sign records, time entries and several
 * Double totals. No count is derived from its list or kept in step with it; the class only stores
 * what callers set.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without an explicit serialVersionUID, so the runtime computes one from
 * the class shape and any field change alters it.
 */
public class PersonalAttendanceVo implements Serializable {

    /**
     * workClass and checkWorkGroup are single objects that stay null until set, so read them with
     * a null check.
     */
    public WorkClass getWorkClass() {
        return workClass;
    }

    public void setWorkClass(WorkClass workClass) {
        this.workClass = workClass;
    }

    /**
     * 出勤天数
     */
    private Double cqts;

    /**
     * cqts is a Double, so a value such as 20.5 fits. It stays null until set, so check it before
     * unboxing.
     */
    public Double getCqts() {
        return cqts;
    }

    public void setCqts(Double cqts) {
        this.cqts = cqts;
    }

    /**
     * wqdk is a separate number from wqdkList, and nothing here updates it when the list changes,
     * so a count of 3 alongside an empty list is possible.
     */
    public Integer getWqdk() {
        return wqdk;
    }

    public void setWqdk(Integer wqdk) {
        this.wqdk = wqdk;
    }

    /**
     * 外勤打卡次数
     */
    private Integer wqdk;

    /**
     * Starts as an empty ArrayList, so reading it on a new object gives size 0 rather than null,
     * but setWqdkList(null) undoes that.
     */
    public List<WorkUserSign> getWqdkList() {
        return wqdkList;
    }

    public void setWqdkList(List<WorkUserSign> wqdkList) {
        this.wqdkList = wqdkList;
    }

    /**
     * Unlike wqdkList, this starts null, so callers must null-check it before iterating. The same
     * split between an empty record list and a null detail list holds for each category in this
     * class.
     */
    public List<SignDetailListDto> getWqdkListDetail() {
        return wqdkListDetail;
    }

    public void setWqdkListDetail(List<SignDetailListDto> wqdkListDetail) {
        this.wqdkListDetail = wqdkListDetail;
    }

    /**
     * The sign records and the detail DTOs are separate collections of different types, and
     * filling one does not fill the other.
     */
    private List<WorkUserSign> wqdkList = new ArrayList<>();
    private List<SignDetailListDto> wqdkListDetail;
    /**
     * qk follows the same layout of count, record list and detail list as wqdk.
     */
    private Integer qk;

    public Integer getQk() {
        return qk;
    }

    public void setQk(Integer qk) {
        this.qk = qk;
    }

    public List<WorkUserSign> getQkList() {
        return qkList;
    }

    /**
     * The setter stores the caller's list itself, so later changes the caller makes to that list
     * show through this object.
     */
    public void setQkList(List<WorkUserSign> qkList) {
        this.qkList = qkList;
    }

    private List<WorkUserSign> qkList = new ArrayList<>();

    public List<SignDetailListDto> getQkListDetail() {
        return qkListDetail;
    }

    public void setQkListDetail(List<SignDetailListDto> qkListDetail) {
        this.qkListDetail = qkListDetail;
    }

    private List<SignDetailListDto> qkListDetail;

    public Integer getWc() {
        return wc;
    }

    public void setWc(Integer wc) {
        this.wc = wc;
    }

    /**
     * 外出次数
     */
    private Integer wc;

    public List<WorkUserSign> getWcList() {
        return wcList;
    }

    public void setWcList(List<WorkUserSign> wcList) {
        this.wcList = wcList;
    }

    public List<SignDetailListDto> getWcListDetail() {
        return wcListDetail;
    }

    public void setWcListDetail(List<SignDetailListDto> wcListDetail) {
        this.wcListDetail = wcListDetail;
    }

    private List<WorkUserSign> wcList = new ArrayList<>();
    private List<SignDetailListDto> wcListDetail;

    public Integer getZcdk() {
        return zcdk;
    }

    public void setZcdk(Integer zcdk) {
        this.zcdk = zcdk;
    }

    public List<WorkUserSign> getZcdkList() {
        return zcdkList;
    }

    public void setZcdkList(List<WorkUserSign> zcdkList) {
        this.zcdkList = zcdkList;
    }

    public List<SignDetailListDto> getZcdkListDetail() {
        return zcdkListDetail;
    }

    public void setZcdkListDetail(List<SignDetailListDto> zcdkListDetail) {
        this.zcdkListDetail = zcdkListDetail;
    }

    /**
     * 正常打卡
     */
    private Integer zcdk;
    private List<WorkUserSign> zcdkList = new ArrayList<>();

    public Integer getZt() {
        return zt;
    }

    public void setZt(Integer zt) {
        this.zt = zt;
    }

    public List<WorkUserSign> getZtList() {
        return ztList;
    }

    public void setZtList(List<WorkUserSign> ztList) {
        this.ztList = ztList;
    }

    public List<SignDetailListDto> getZtListDetail() {
        return ztListDetail;
    }

    public void setZtListDetail(List<SignDetailListDto> ztListDetail) {
        this.ztListDetail = ztListDetail;
    }

    /**
     * Backs getZcdkListDetail above, even though it sits among the zt members. Like the other
     * detail lists, it starts null.
     */
    private List<SignDetailListDto> zcdkListDetail;

    /**
     * 早退
     */
    private Integer zt;
    private List<WorkUserSign> ztList = new ArrayList<>();
    private List<SignDetailListDto> ztListDetail;

    public Integer getCc() {
        return cc;
    }

    public void setCc(Integer cc) {
        this.cc = cc;
    }

    public List<WorkUserSign> getCcList() {
        return ccList;
    }

    public void setCcList(List<WorkUserSign> ccList) {
        this.ccList = ccList;
    }

    public List<SignDetailListDto> getCcListDetail() {
        return ccListDetail;
    }

    public void setCcListDetail(List<SignDetailListDto> ccListDetail) {
        this.ccListDetail = ccListDetail;
    }

    /**
     * 出差
     */
    private Integer cc;
    private List<WorkUserSign> ccList = new ArrayList<>();
    private List<SignDetailListDto> ccListDetail;

    public Integer getCd() {
        return cd;
    }

    public void setCd(Integer cd) {
        this.cd = cd;
    }

    public List<WorkUserSign> getCdList() {
        return cdList;
    }

    public void setCdList(List<WorkUserSign> cdList) {
        this.cdList = cdList;
    }

    public List<SignDetailListDto> getCdListDetail() {
        return cdListDetail;
    }

    public void setCdListDetail(List<SignDetailListDto> cdListDetail) {
        this.cdListDetail = cdListDetail;
    }

    /**
     * 迟到
     */
    private Integer cd;
    private List<WorkUserSign> cdList = new ArrayList<>();
    private List<SignDetailListDto> cdListDetail;

    public Integer getXx() {
        return xx;
    }

    public void setXx(Integer xx) {
        this.xx = xx;
    }

    public List<WorkUserSign> getXxList() {
        return xxList;
    }

    public void setXxList(List<WorkUserSign> xxList) {
        this.xxList = xxList;
    }

    public List<SignDetailListDto> getXxListDetail() {
        return xxListDetail;
    }

    public void setXxListDetail(List<SignDetailListDto> xxListDetail) {
        this.xxListDetail = xxListDetail;
    }

    /**
     * 时间错乱
     */
    private Integer xx;
    private List<WorkUserSign> xxList = new ArrayList<>();
    private List<SignDetailListDto> xxListDetail;




    /**
     * 请假
     */
    private Integer qj;
    private List<WorkUserSign> qjList = new ArrayList<>();

    public Integer getQj() {
        return qj;
    }

    public void setQj(Integer qj) {
        this.qj = qj;
    }

    public List<WorkUserSign> getQjList() {
        return qjList;
    }

    public void setQjList(List<WorkUserSign> qjList) {
        this.qjList = qjList;
    }

    public List<SignDetailListDto> getQjListDetail() {
        return qjListDetail;
    }

    public void setQjListDetail(List<SignDetailListDto> qjListDetail) {
        this.qjListDetail = qjListDetail;
    }

    private List<SignDetailListDto> qjListDetail;

    /**
     * 加班时间
     */
    private Double zgs;


    //签到签退信息 肯能出现的bug 可能出现一个人一天有多个统一等级
    private List<WorkUserSign> hardWorkList = new ArrayList<>();

    //第一次签到或者有效时间签到或者有效位置签到
    private WorkUserSign firstHardWork;

    //点击我的时候获取的第一次签到或最后一次签到（考虑到漫游）
    private WorkUserSign hardWorkListOfMine;

    public Double getZgs() {
        return zgs;
    }

    public void setZgs(Double zgs) {
        this.zgs = zgs;
    }

    /**
     * Returns the stored list directly, so adding to the result changes this object's state.
     */
    public List<WorkUserSign> getHardWorkList() {
        return hardWorkList;
    }

    public void setHardWorkList(List<WorkUserSign> hardWorkList) {
        this.hardWorkList = hardWorkList;
    }

    //工作班次信息

    private WorkClass workClass;

    /**
     * A single record kept apart from hardWorkList. Nothing here ties it to any entry of that
     * list, and it is null until set.
     */
    public WorkUserSign getFirstHardWork() {
        return firstHardWork;
    }

    public void setFirstHardWork(WorkUserSign firstHardWork) {
        this.firstHardWork = firstHardWork;
    }

    /**
     * Holds one WorkUserSign, not a list, and is null until set.
     */
    public WorkUserSign getHardWorkListOfMine() {
        return hardWorkListOfMine;
    }

    public void setHardWorkListOfMine(WorkUserSign hardWorkListOfMine) {
        this.hardWorkListOfMine = hardWorkListOfMine;
    }

    /**
     * Holds WorkSignInfo entries, a different type from the WorkUserSign records in hardWorkList,
     * and starts empty.
     */
    public List<WorkSignInfo> getHardWorkTimeList() {
        return hardWorkTimeList;
    }

    public void setHardWorkTimeList(List<WorkSignInfo> hardWorkTimeList) {
        this.hardWorkTimeList = hardWorkTimeList;
    }

    private List<WorkSignInfo> hardWorkTimeList =new ArrayList<>();


    private UinCheckWorkGroup checkWorkGroup;

    public UinCheckWorkGroup getCheckWorkGroup() {
        return checkWorkGroup;
    }

    public void setCheckWorkGroup(UinCheckWorkGroup checkWorkGroup) {
        this.checkWorkGroup = checkWorkGroup;
    }

    /**
     * kg differs from the other categories: its count is a Double and kgList holds WorkSignInfo
     * rather than WorkUserSign. Code written for the other lists therefore cannot be reused on it
     * unchanged.
     */
    public Double getKg() {
        return kg;
    }

    public void setKg(Double kg) {
        this.kg = kg;
    }

    public List<WorkSignInfo> getKgList() {
        return kgList;
    }

    public void setKgList(List<WorkSignInfo> kgList) {
        this.kgList = kgList;
    }

    public List<SignDetailListDto> getKgListDetail() {
        return kgListDetail;
    }

    public void setKgListDetail(List<SignDetailListDto> kgListDetail) {
        this.kgListDetail = kgListDetail;
    }

    /**
     * 旷工
     */
    private Double kg;
    private List<WorkSignInfo> kgList = new ArrayList<>();
    private List<SignDetailListDto> kgListDetail;

    /**
     * pjgs is a plain Double with no list or detail, and nothing here computes it from the sign
     * records.
     */
    public Double getPjgs() {
        return pjgs;
    }

    public void setPjgs(Double pjgs) {
        this.pjgs = pjgs;
    }

    /**
     * 平均工时
     */
    private Double pjgs;



}
