package com.telvalor.activity.businesscardholder;

import com.telvalor.activity.resume.ResumeConnectionsActivity;

/**
 * 名片夹“人脉成员”：与简历的“人脉”同一页面，推荐人脉并可加为圈友
 */
public class CardMemberActivity extends ResumeConnectionsActivity {
}
