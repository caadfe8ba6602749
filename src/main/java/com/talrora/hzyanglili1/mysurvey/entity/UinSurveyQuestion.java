/*
 * Mutable bean that holds one survey question's data and exposes it both through the Question
 * interface and through its own bean-style accessors. Both sets of getters read the same private
 * fields. A value written through a lower-case setter such as setHaspic therefore shows up in
 * getHasPic. The class also carries a ratio and a user name that the interface does not declare.
 * No setter checks its input, so any int or string that is set is stored as given.
 */
package com.talrora.hzyanglili1.mysurvey.entity;

import com.yc.everydaymeeting.utils.Sys;

/**
 * <p>
 * 问题
 * </p>
 *
 */

public class UinSurveyQuestion  implements Question  {

    private int id;
    private int surveyid;
    private String text;
    private int type;
    private String types;
    private int required;

    private int haspic;
    private int totalpic;
    private String titlepics;
    private int totaloption;
    private String ratio;

    /**
     * This is the only getter that does not return its field directly. The ratio passes through
     * Sys.isCheckNull first, so callers get that helper's result rather than the stored value.
     */
    public String getRatio() {
        return Sys.isCheckNull(ratio);
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    private String optiontexts;

    private String optionpics;
    private String userName;


    /**
     * Interface accessor for the survey id. getSurveyid below returns the same field under the
     * bean-style name that matches setSurveyid.
     */
    @Override
    public int getSurveyId() {
        return surveyid;
    }

    @Override
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getSurveyid() {
        return surveyid;
    }
    public void setSurveyid(int surveyid) {
        this.surveyid = surveyid;
    }
    @Override
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    @Override
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getTypes() {
        return types;
    }
    public void setTypes(String types) {
        this.types = types;
    }
    @Override
    public int getRequired() {
        return required;
    }
    @Override
    public int getHasPic() {
        return haspic;
    }
    @Override
    public int getTotalPic() {
        return totalpic;
    }
    @Override
    public String getTitlePics() {
        return titlepics;
    }
    @Override
    public int getTotalOption() {
        return totaloption;
    }
    @Override
    public String getOptionTexts() {
        return optiontexts;
    }
    @Override
    public String getOptionPics() {
        return optionpics;
    }

    /**
     * Returns null whatever the types field holds. The stored type string is read through getTypes
     * instead.
     */
    @Override
    public String getTypeS() {
        return null;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getHaspic() {
        return haspic;
    }

    public void setHaspic(int haspic) {
        this.haspic = haspic;
    }

    public int getTotalpic() {
        return totalpic;
    }

    public void setTotalpic(int totalpic) {
        this.totalpic = totalpic;
    }

    public int getTotaloption() {
        return totaloption;
    }

    public void setTotaloption(int totaloption) {
        this.totaloption = totaloption;
    }

    public String getTitlepics() {
        return titlepics;
    }

    public void setTitlepics(String titlepics) {
        this.titlepics = titlepics;
    }

    public String getOptiontexts() {
        return optiontexts;
    }

    public void setOptiontexts(String optiontexts) {
        this.optiontexts = optiontexts;
    }

    public String getOptionpics() {
        return optionpics;
    }

    public void setOptionpics(String optionpics) {
        this.optionpics = optionpics;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
