/*
 * Read-only view of a survey question: ids, text, an int type code and type string, flags, and
 * option and picture strings with counts.
 */
package com.talrora.hzyanglili1.mysurvey.entity;

public interface Question {
    public static enum QuestionType{
        XUANZE, TIANKONG,CHENGDU
    }

    int getId();
    int getSurveyId();
    int getRequired();
    String getText();
    int getType();
    String getTypeS();
    String getTitlePics();
    String getOptionTexts();
    int getHasPic();
    String getOptionPics();
    int getTotalPic();
    int getTotalOption();





}
