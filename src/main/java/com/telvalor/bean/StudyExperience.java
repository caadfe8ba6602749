/*
 * Serializable record of one education entry: school, place, study type, major, degree and remark,
 * plus start, end and creation times kept as unparsed strings. It is tied to other data by userId
 * and basicId. It has only getters and setters, so every value, null included, is returned exactly
 * as it was set.
 */
package com.telvalor.bean;

import java.io.Serializable;

/**
 * 教育经历表
 */
public class StudyExperience implements Serializable{

	/**
	 * A fixed serialVersionUID keeps the version id stable across recompiles, so compatible field
	 * changes alone do not make older serialized data fail to load.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Integer wrappers are used instead of int, so an unset id, userId or basicId stays null
     * rather than reading as 0.
     */
    private Integer id;
	private Integer userId; //用户信息

	private Integer basicId;

	//学习地点
	private String studyAddress;

	//学校名称
	private String schoolName;

	//学习类型
	private String studyType;


	//起始时间
	private String startStudyTime;
	//截至时间
	private String endStudyTime;

	//专业方向
	private String domainName;

	//学历
	private String education;

	//备注
	private String remark;

	//创建时间
	private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStudyAddress() {
		return studyAddress;
	}

	public void setStudyAddress(String studyAddress) {
		this.studyAddress = studyAddress;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getStudyType() {
		return studyType;
	}

	public void setStudyType(String studyType) {
		this.studyType = studyType;
	}

	public String getStartStudyTime() {
		return startStudyTime;
	}

	public void setStartStudyTime(String startStudyTime) {
		this.startStudyTime = startStudyTime;
	}

	public String getEndStudyTime() {
		return endStudyTime;
	}

	public void setEndStudyTime(String endStudyTime) {
		this.endStudyTime = endStudyTime;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


    public Integer getBasicId() {
        return basicId;
    }

    public void setBasicId(Integer basicId) {
        this.basicId = basicId;
    }
}
