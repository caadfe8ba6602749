/*
 * Pairs one work-experience record with one study-experience record in a serializable holder.
 * Either may be null, since the getters return the fields as stored.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.model.UinWorkExperience;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the runtime derives one from the class shape.
 */
public class ResumeDetailed implements Serializable {

    private UinWorkExperience uinWorkExperience;

    public UinWorkExperience getUinWorkExperience() {
        return uinWorkExperience;
    }

    public void setUinWorkExperience(UinWorkExperience uinWorkExperience) {
        this.uinWorkExperience = uinWorkExperience;
    }

    public UinStudyExperience getUinStudyExperience() {
        return uinStudyExperience;
    }

    public void setUinStudyExperience(UinStudyExperience uinStudyExperience) {
        this.uinStudyExperience = uinStudyExperience;
    }

    private UinStudyExperience uinStudyExperience;




}
