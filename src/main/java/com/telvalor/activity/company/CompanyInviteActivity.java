/*
 * Offers two ways to invite people into the company passed in as the serializable "entity" extra.
 * Picking contacts launches UinContactActivity for a result, and the returned member ids are
 * joined into a comma list and handed to the presenter. Sharing opens a board with four social
 * platforms plus one custom button. Tapping a platform builds a web link with a title, thumbnail
 * and short description and shares it there. The custom button opens ShareUActivity with a
 * ShareEntity. The shared umShareListener reports the outcome of each platform share with a toast.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.chatuidemo.widget.ECProgressDialog;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyInviteActivity extends BaseAppCompatActivity {

    @BindView(R.id.invateFromShareBtn)
    TextView invateFromShareBtn;
    @BindView(R.id.invateFromUserBtn)
    TextView invateFromUserBtn;

    /**
     * Read once in initPresenter. When it is null the share board still opens, but tapping
     * anything on it does nothing.
     */
    private UinCompany entity;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_invite);
    }

    @Override
    public void initView() {
        setToolbarTitle("邀请加入组织");
    }

    @Override
    public void initPresenter() {
        entity = (UinCompany) getIntent().getSerializableExtra("entity");
    }

    @Override
    @OnClick({R.id.invateFromShareBtn, R.id.invateFromUserBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invateFromUserBtn:
                Intent intent = new Intent(this, UinContactActivity.class);
                intent.putExtra("type", 1);
                // Request code 2 is matched in onActivityResult, which also requires result code 2
                // before reading the selection.
                startActivityForResult(intent, 2);
                break;
            case R.id.invateFromShareBtn:
                // The custom button registers the keyword "shareuMeeting", which the click
                // callback checks in its null share_media branch to recognise that button.
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                        .setCallback(umShareListener)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                /**根据点击的位置来判断是什么平台*/
                                if (entity != null) {//分享界面
                                    if (share_media != null) {//微信登分享
                                        UMImage image;//网络分享图片
                                        // Without a logo URL, the bundled share_logo drawable is
                                        // decoded and used as the thumbnail.
                                        if (Sys.isNull(entity.getLogoUrl()))
                                            image = new UMImage(CompanyInviteActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                        else image = new UMImage(CompanyInviteActivity.this, entity.getLogoUrl());
                                        // The link carries the current user's id and the company
                                        // id stored in Setting, not the entity's own companyId.
                                        UMWeb web = new UMWeb(MyURL.kBaseURL + "share/joinGroup.shtml?userId="
                                                + LoginInformation.getInstance().getUser().getId() + "&companyId=" + Setting.getMyAppSpWithCompany());
                                        web.setTitle(entity.getCompanyName()); //标题
                                        web.setThumb(image);  //缩略图
                                        StringBuilder sb = new StringBuilder();
                                        String sign = Sys.isCheckNull(entity.getCompanySign());
                                        // Signs longer than 12 characters are cut to 12 characters
                                        // plus "...", so a 20-character sign becomes 15
                                        // characters. The member count, when present, follows on a
                                        // new line.
                                        if (sign.length() > 12) {
                                            sb.append(sign.substring(0, 12) + "...");
                                        } else
                                            sb.append(sign);
                                        if (Sys.isNotNull(entity.getPersonNum())) {
                                            sb.append("\n" + "人数:" + entity.getPersonNum());
                                        }


                                        web.setDescription(sb.toString());
                                        new ECProgressDialog(CompanyInviteActivity.this).setPressText("正在分享...");
                                        // A fresh ShareAction targets only the tapped platform and
                                        // reports through the same umShareListener.
                                        new ShareAction(CompanyInviteActivity.this).setPlatform(share_media)
                                                .setCallback(umShareListener).withMedia(web).share();
                                    } else {//自定义分享
                                        if (snsPlatform.mKeyword.equals("shareuMeeting")) {//uin会议
                                            ShareEntity shareEntity = new ShareEntity();
                                            shareEntity.setTitle(entity.getCompanyName());
                                            shareEntity.setIcon(entity.getLogoUrl());
                                            shareEntity.setId(entity.getCompanyId());
                                            // Unlike the web share, this content puts the count
                                            // first and does not shorten the sign.
                                            shareEntity.setContent("人数:" + entity.getPersonNum() + "\n" + Sys.isCheckNull(entity.getCompanySign()));
                                            shareEntity.setType(1);
                                            Intent intent = new Intent(CompanyInviteActivity.this, ShareUActivity.class);
                                            intent.putExtra(ShareUActivity.forShare, shareEntity);
                                            startActivity(intent);
                                        }

                                    }
                                }
                            }
                        })
                        .open();
                break;

        }
    }

    /**
     * Assigned when the activity instance is built, so it exists before any share starts. onStart
     * and onCancel take no action.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Success and failure toasts both start with the platform's name.
            Toast.makeText(CompanyInviteActivity.this, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(CompanyInviteActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2://添加参与人
                if (resultCode == 2) {
                    // A null data Intent or a missing list throws inside the try and is caught, so
                    // no request is sent. An empty list sends an empty string.
                    try {
                        // The picker returns the chosen users under "memberlist". Their ids are
                        // joined with commas and no trailing comma, so ids a, b and c give
                        // "a,b,c".
                        List<UserModel> selectUser = (List<UserModel>) data.getSerializableExtra("memberlist");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < selectUser.size(); i++) {
                            sb.append(selectUser.get(i).getId());
                            if (i + 1 != selectUser.size()) {
                                sb.append(",");
                            }
                        }
                        new CompanyPresenterImpl().companyAddCommonUsers(sb.toString(), this);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }
}
