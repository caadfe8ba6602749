/*
 * Reuses the inherited view-record list screen and changes only the server path its entries are
 * loaded from.
 */
package com.telvalor.activity.control;

/**
 * 名片夹“谁看过我”：看过我名片的人（查看时由名片页 user/checkCardInfo.do 记下），列表与操作同简历的查看记录
 */
public class CheckCardActivity extends CheckResumeActivity {

    @Override
    protected String checkListUrl() {
        return "user/getCheckCard.do";
    }
}
