/*
 * Binds each resume in a list to a row showing a group label, avatar, name, experience, education,
 * address and gender icon, inside a swipe-to-reveal layout with a six-button pop-out menu. convert
 * runs on every bind. It compares this item's sort value with another list item's to decide
 * whether the group label shows, and wires the swipe delegate so that opening one row closes the
 * rows recorded in mOpenedSil. The menu's click index picks an action on the bound resume: text
 * message, phone call, share, adding to the device contacts, a friend request over HTTP, or
 * opening ResumeBindMatterActivty for a result. When CALL_PHONE or SEND_SMS is not yet granted,
 * the chosen number goes to grantLoactionPermissons or grantSmsPermissons, which request it and
 * act once it is granted.
 */
package com.telvalor.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.telvalor.activity.businesscardholder.ResumeBindMatterActivty;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext comes from BaseQuickAdapter and is used for dialogs, permission checks and starting
 * activities. The casts below require it to be an Activity, and sharing requires a
 * BaseAppCompatActivity.
 */
public class ResumeCenterAdapter extends BaseQuickAdapter<BasicResume, BaseViewHolder> {

    /**
     * Swipe rows currently open, shared by the delegates of every bound row. Once a row finishes
     * opening, the list holds just that row, because the other rows are closed and cleared before
     * it is added.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * Every row inflates R.layout.adapter_resume_center. The list handed in becomes the data that
     * getItem reads from.
     */
    public ResumeCenterAdapter(List<BasicResume> data) {
        super(R.layout.adapter_resume_center, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BasicResume entity) {
        // i is the layout position less one. When i is 0 the label is always shown. Otherwise the
        // item at i - 1 is compared, so for layout position 3, i is 2 and getItem(1)'s sort is
        // compared with this entity's sort.
        int i = helper.getLayoutPosition() - 1;
        if (i == 0){
            // In BaseViewHolder, setGone with true makes the view visible and with false sets it
            // to GONE. A label therefore shows only when the compared sort values differ, or on
            // the i == 0 row.
            helper.setGone(R.id.tv_index,true);
            helper.setText(R.id.tv_index,entity.getSort());
        }else{
            BasicResume item = getItem(i - 1);
            if (item.getSort().equals(entity.getSort())){
                helper.setGone(R.id.tv_index,false);
            }else{
                helper.setGone(R.id.tv_index,true);
                helper.setText(R.id.tv_index,entity.getSort());
            }
        }
        // The delegate is replaced on each bind, so a recycled view never keeps callbacks from an
        // earlier binding. All delegates share the same mOpenedSil.
        BGASwipeItemLayout contentSil = helper.getView(R.id.sil_item_bgaswipe_root);
        contentSil.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Closing the other rows before adding keeps the list at one entry, the row just
                // opened.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                // A row closed by the user or by closeOpenedSwipeItemLayoutWithAnim drops out of
                // the tracked set here.
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                // Dragging one row starts animating every tracked open row closed before this row
                // finishes opening.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // With an icon value the image is loaded. Without one, the avatar view draws the real
        // name, coloured by layout position.
        if(Sys.isNotNull(entity.getIcon())){
            MyUtil.loadImageDymic(entity.getIcon(),((ImageView) helper.getView(R.id.avatar)),4 );
        }else{
            ((AvatarImageView) helper.getView(R.id.avatar)).setTextAndColor2(entity.getRealName(), helper.getLayoutPosition());
        }
        // A null real name is shown as an empty string rather than passed to setText.
        helper.setText(R.id.resume_nameTv, entity.getRealName()!=null?entity.getRealName():"");
        helper.setText(R.id.designTv, entity.getWorkYear()+"年工作经验");
        // The line is blank only when both fields come back from Sys.isCheckNull as empty. If just
        // one is present, the separator still appears, for example "education | " with an empty
        // school.
        if("".equals(Sys.isCheckNull(entity.getEducation())) && "".equals(Sys.isCheckNull(entity.getSchoolName()))){
            helper.setText(R.id.studyContentTv, "");

        }else{
            helper.setText(R.id.studyContentTv, Sys.isCheckNull(entity.getEducation())+" | "+Sys.isCheckNull(entity.getSchoolName()));
        }
        helper.setText(R.id.workContentTv, entity.getAddress());

        // Only a gender exactly equal to the literal gets the first icon. Any other value,
        // including null, falls to the second.
        if("男".equals(entity.getGender())){
            MyUtil.loadImageDymic(R.drawable.nan, (ImageView) helper.getView(R.id.iv_gender),0 );
        }else{
            MyUtil.loadImageDymic(R.drawable.nv, (ImageView) helper.getView(R.id.iv_gender),1 );
        }
        // Taps on the delete button and on the row body are reported through BaseQuickAdapter's
        // child-click listener set by the host; nothing here handles them.
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.rl_layout);
        //为按钮设置监听器
        final BoomMenuButton boomMenuButton = (BoomMenuButton)helper.getView(R.id.bmb3);
            // Builders are cleared first because views are recycled. Without this, each rebind
            // would append six more buttons to the menu.
            boomMenuButton.clearBuilders();
            // Builder order fixes the click index handled in the switch below: 0 message, 1 call,
            // 2 share, 3 contacts, 4 friend request, 5 ResumeBindMatterActivty.
            boomMenuButton.addBuilder(new TextInsideCircleButton.Builder()
                    .normalImageRes(R.drawable.ic_sendmsg_white_128)
                    .normalText("短信"));
            boomMenuButton.addBuilder(new TextInsideCircleButton.Builder()
                    .normalImageRes(R.drawable.ic_phone_white_128)
                    .normalText("电话"));
            boomMenuButton.addBuilder(new TextInsideCircleButton.Builder()
                    .normalImageRes(R.drawable.ic_share_white_128)
                    .normalText("分享"));
            boomMenuButton.addBuilder(new TextInsideCircleButton.Builder()
                    .normalImageRes(R.drawable.ic_contact_white_128)
                    .normalText("通讯录"));
            boomMenuButton.addBuilder(new TextInsideCircleButton.Builder()
                    .normalImageRes(R.drawable.ic_white_add_128)
                    .normalText("加圈友"));
            boomMenuButton.addBuilder(new TextInsideCircleButton.Builder()
                    .normalImageRes(R.drawable.icon_liucheng)
                    .normalText("开启面试"));

            // The listener is replaced on each bind, so it always acts on the entity bound to this
            // row now.
            boomMenuButton.setOnBoomListener(new OnBoomListener() {
                @Override
                public void onClicked(final int index, BoomButton boomButton) {
                    switch (index) {
                        case 0:
                            // The phone field may hold several numbers separated by commas. One
                            // number goes straight to a confirm dialog; two or more, such as
                            // "a,b", open a chooser.
                            if(entity.getPhoneNumber().split(",").length==1){
                                StyledDialog.buildIosAlert("请注意", "您是否要给该手机发短信", new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                    }

                                    @Override
                                    public void onSecond() {
                                        // onSecond is the confirm button. This path sends the
                                        // message to the whole phone field without checking
                                        // SEND_SMS.
                                        String smsBody = LoginInformation.getInstance().getUser().getRealName()+"给您分享了一份简历，打开U会查看详细信息...";
                                        MyUtil.setSms(entity.getPhoneNumber(),smsBody,mContext);
                                    }
                                }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();
                            }else {
                                // The chosen number is messaged at once if SEND_SMS is granted.
                                // Otherwise it is passed to grantSmsPermissons, which sends only
                                // after the permission is granted.
                                StyledDialog.buildMdSingleChoose("请选择手机号", 0, entity.getPhoneNumber().split(","), new MyItemDialogListener() {
                                    @Override
                                    public void onItemClick(CharSequence text, int which) {
                                        if (!PermissionsManager.getInstance().hasPermission(mContext, android.Manifest.permission.SEND_SMS)) {
                                            grantSmsPermissons(text.toString());

                                        } else {
                                            String smsBody = LoginInformation.getInstance().getUser().getRealName()+"给您分享了一张他的简历，打开U会查看详细信息...";
                                            MyUtil.setSms(text, smsBody,mContext);

                                        }
                                    }
                                }).setBackground(R.drawable.material_card).show();
                            }

                            break;
                        case 1:
                            // String.split drops trailing empty strings, so "," yields an empty
                            // array and the length check fails. "" yields one empty entry, which
                            // the isNotNull check on the first entry decides.
                            final String[] split = entity.getPhoneNumber().split(",");
                            if(split.length>0 && Sys.isNotNull(split[0])){
                                if(split.length==1){
                                    StyledDialog.buildIosAlert("请注意", "您是否要拨打" + entity.getPhoneNumber(), new MyDialogListener() {
                                        @Override
                                        public void onFirst() {
                                        }

                                        @Override
                                        public void onSecond() {

                                            // With CALL_PHONE missing, the number goes to
                                            // grantLoactionPermissons, which dials once it is
                                            // granted.
                                            if (!PermissionsManager.getInstance().hasPermission(mContext, android.Manifest.permission.CALL_PHONE)) {
                                                grantLoactionPermissons(entity.getPhoneNumber());

                                            } else {
                                                Intent intent = new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + entity.getPhoneNumber()));
                                                // ACTION_CALL needs CALL_PHONE at the moment of
                                                // startActivity. This platform check returns
                                                // silently instead of letting the launch throw a
                                                // SecurityException.
                                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();

                                }else{
                                    StyledDialog.buildMdSingleChoose("请选择手机号", 0, split, new MyItemDialogListener() {
                                        @Override
                                        public void onItemClick(CharSequence text, int which) {
                                            // A chooser entry that fails isNotNull shows a toast
                                            // instead of dialling.
                                            if(Sys.isNotNull(text.toString())){
                                                if (!PermissionsManager.getInstance().hasPermission(mContext, android.Manifest.permission.CALL_PHONE)) {
                                                    grantLoactionPermissons(text.toString());

                                                } else {
                                                    Intent intent = new Intent(Intent.ACTION_CALL,
                                                            Uri.parse("tel:" + text.toString()));
                                                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    mContext.startActivity(intent);
                                                }
                                            }else{
                                                MyUtil.showToast("联系电话不存在");
                                            }

                                        }
                                    }).setBackground(R.drawable.material_card).show();
                                }

                            }
                            break;
                        case 2:
                            // The share content is the work years, converted by Sys.StrToIntZero,
                            // then a fixed suffix and the work area.
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(entity.getRealName());
                            shareEntity.setIcon(entity.getIcon());
                            shareEntity.setId(entity.getId());
                            shareEntity.setContent(Sys.StrToIntZero(entity.getWorkYear())+"年工作经验  "+Sys.isCheckNull(entity.getWorkArea()));
                            shareEntity.setType(ShareEntity.Type_RESUME);

                            // The URL is relative. It carries the resume owner's userId, the
                            // resume id and the company value read from Setting.
                            String url = String.format("share/resume.shtml?userId=%s&basicId=%s&companyId=%s",entity.getUserId(),entity.getId(),Setting.getMyAppSpWithCompany());
                            // Sharing is handed to the host activity. The cast throws
                            // ClassCastException if mContext is not a BaseAppCompatActivity.
                            shareEntity.setUrl(url);
                            ((BaseAppCompatActivity)mContext).shareMethod(shareEntity);
                            break;
                        case 3:
                            toContacts(entity);
                            break;
                        case 4:
                            // The request is sent only when the resume has a user name. It posts
                            // the logged-in user's id and that name, and the toast shows only in
                            // onSuccess.
                            if(Sys.isNotNull(entity.getUserName())){
                                OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL+"circle/addFriend.shtml")
                                        .params("userId", LoginInformation.getInstance().getUser().getId())
                                        .params("friendUserName", entity.getUserName())
                                        .execute(new DialogCallback<LzyResponse<SysUserModel>>(mContext) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                                MyUtil.showToast("申请已发送");
                                            }
                                        });
                            }else{
                                MyUtil.showToast("用户账号不存在");
                            }
                            break;
                        case 5:
                            // The result for request code 1005 returns to the hosting activity's
                            // onActivityResult, not to this adapter.
                            Intent intent = new Intent(mContext, ResumeBindMatterActivty.class);
                            intent.putExtra("isSeleted",true);
                            ((Activity) mContext).startActivityForResult(intent,1005);
                            break;
                    }
                }

                // The remaining menu callbacks are required by OnBoomListener and intentionally do
                // nothing.
                @Override
                public void onBackgroundClick() {

                }

                @Override
                public void onBoomWillHide() {

                }

                @Override
                public void onBoomDidHide() {

                }

                @Override
                public void onBoomWillShow() {

                }

                @Override
                public void onBoomDidShow() {

                }
            });

    }

    /**
     * Each tracked row gets an animated close, then the set is emptied. This runs from the swipe
     * delegates and may also be called by the host.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    /**
     * Asks for CALL_PHONE through PermissionsManager and dials the given number in onGranted.
     * Denial does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) mContext, new String[] {android.Manifest.permission.CALL_PHONE }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + mobile));
                // Same platform re-check as in convert, so startActivity runs only with CALL_PHONE
                // actually granted.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }
    /**
     * Asks for SEND_SMS and, once granted, sends the fixed message built from the logged-in user's
     * real name to the given number. Denial does nothing.
     */
    private void grantSmsPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) mContext, new String[] {android.Manifest.permission.SEND_SMS }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                String smsBody = LoginInformation.getInstance().getUser().getRealName()+"给您分享了一张他的简历，打开U会查看详细信息...";
                MyUtil.setSms(mobile, smsBody,mContext);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }
    /**
     * Opens the system contact editor prefilled from the resume. Name, company and email go in as
     * Insert extras.
     */
    private void toContacts(BasicResume obj) {
        Intent intent = new Intent(Intent.ACTION_INSERT,
                Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, obj.getRealName());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, obj.getCompanyName());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, obj.getEmail());
        try {
            // Each comma-separated number becomes its own Phone data row, so "a,b" adds two
            // numbers. Any exception, such as a null phone field, is swallowed, and the editor
            // still opens without numbers.
            String[] split = obj.getPhoneNumber().split(",");
            ArrayList<ContentValues> phones = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ContentValues row = new ContentValues();
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, split[i]);
                phones.add(row);
            }
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, phones);
        } catch (Exception e) {
        }
        // The job title and notes are fixed literals, not taken from the resume.
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "简历");
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, "简历");
        mContext.startActivity(intent);
    }
}
