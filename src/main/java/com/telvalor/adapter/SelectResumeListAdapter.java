/*
 * Binds resume rows in a swipeable, letter-grouped list. Each row shows the candidate, a highlight
 * if its id is in the selection list, and a four-button menu for SMS, call, share and
 * add-to-contacts. Swipe state lives in one shared list: opening any row first closes the rows
 * recorded there, so at most one row stays open. Calls go through a CALL_PHONE permission check,
 * and if the permission is missing it is requested before dialing. mContext must be an Activity,
 * and for sharing a BaseAppCompatActivity, because both paths cast it.
 */
package com.telvalor.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.ShareEntity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class SelectResumeListAdapter extends BaseQuickAdapter<BasicResume, BaseViewHolder> {
    /**
     * Swipe rows currently open. The delegate adds a row when it finishes opening and removes it
     * when it closes.
     */
    private List<BGASwipeItemLayout> mOpenedSil;
    /**
     * Ids of the selected resumes. A row is highlighted when its item's id is in this list.
     */
    private List<String> selectList = new ArrayList<>();

    public SelectResumeListAdapter(List<BasicResume> data) {
        super(R.layout.adapter_select_resume_list, data);
        mOpenedSil = new ArrayList<>();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the list reference without redrawing, so the caller must refresh the adapter for
     * the new highlights to show.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    /**
     * Animates every recorded row closed, then empties the record. The next opened row is then the
     * only entry.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, BasicResume item) {

        // The layout position is reduced by one, so position is the item's data index if exactly
        // one row sits above the data.
        int position = helper.getLayoutPosition() - 1;
        // The sort letter is shown on the first item and wherever it differs from the previous
        // item's letter. For sorts A, A, B, headers appear on data rows 0 and 2. setGone with true
        // makes the header visible.
        if (position == 0 || !getItem(position - 1).getSort().equals(item.getSort())) {
            helper.setGone(R.id.tv_index,true);
            helper.setText(R.id.tv_index, item.getSort());
        } else {
            helper.setGone(R.id.tv_index,false);
        }

        BGASwipeItemLayout contentSil = helper.getView(R.id.sil_item_bgaswipe_root);
        // The delegate is reattached on every bind, so a recycled row reports to this adapter's
        // shared open-row list.
        contentSil.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Closing the rows already open before recording this one keeps a single row open.
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // When there is no icon URL, a text avatar is drawn from the real name, with its color
        // keyed to the layout position.
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), (ImageView) helper.getView(R.id.avatar), 4);
        } else {
            ((AvatarImageView) helper.getView(R.id.avatar)).setTextAndColor2(item.getRealName(), helper.getLayoutPosition());
        }

        helper.setText(R.id.resume_nameTv, item.getRealName() != null ? item.getRealName() : "");
        // The age passes through Sys.StrToIntZero. Address and work years are concatenated as they
        // are, so a null value prints as "null".
        helper.setText(R.id.designTv, Sys.StrToIntZero(item.getAge()) + "岁  " + item.getAddress() + "  " + item.getWorkYear() + "年工作经验");
        helper.setText(R.id.studyContentTv, item.getEducation() + " | " + item.getSchoolName());
        helper.setText(R.id.workContentTv, item.getPositionName() + " | " + item.getCompanyName());
        // Only the exact gender string matches the first drawable. Any other value, null included,
        // gets the second drawable.
        if ("男".equals(item.getGender())) {
            MyUtil.loadImageDymic(R.drawable.nan, (ImageView) helper.getView(R.id.iv_gender), 0);
        } else {
            MyUtil.loadImageDymic(R.drawable.nv, (ImageView) helper.getView(R.id.iv_gender), 1);
        }
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        ImageView imageView = helper.getView(R.id.iv_bg_selected);
        // Both branches set visibility and background so that a recycled row never keeps a
        // previous item's highlight.
        if (selectList.contains(item.getId())) {
            imageView.setVisibility(View.VISIBLE);
            helper.getView(R.id.contentLayout).setBackgroundColor(ContextCompat.getColor(mContext, R.color.name_selector_color));
        } else {
            imageView.setVisibility(View.GONE);
            helper.getView(R.id.contentLayout).setBackgroundColor(ContextCompat.getColor(mContext, com.allen.library.R.color.white));
        }
        helper.addOnClickListener(R.id.rl_layout);
        BoomMenuButton bmb = helper.getView(R.id.bmb3);
        // Recycled menus would otherwise accumulate builders. The four builders added below map in
        // order to click indices 0 to 3.
        bmb.clearBuilders();
        // When you want a simple button
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_sendmsg_white_128));

        // When you want a simple button
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_phone_white_128));

        // When you want a simple button
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_share_white_128));

        // When you want a simple button
        bmb.addBuilder(new SimpleCircleButton.Builder()
                .normalImageRes(R.drawable.ic_contact_white_128));

        bmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // Index 0 sends an SMS, 1 places a call, 2 shares and 3 opens the add-contact
                // screen, following the builder order above.
                switch (index) {
                    case 0:
                        // Phone numbers are comma-separated, and getPhoneNumber must be non-null
                        // here. "138,139" splits into 2 entries and opens the chooser, while a
                        // single number opens a confirm alert.
                        if (item.getPhoneNumber().split(",").length == 1) {
                            StyledDialog.buildIosAlert("请注意", "您是否要给该手机发送名片", new MyDialogListener() {
                                @Override
                                public void onFirst() {

                                }

                                @Override
                                public void onSecond() {
                                    String userName = LoginInformation.getInstance().getUser().getRealName() + "给您分享了一份简历，打开U会查看详细信息...";
                                    MyUtil.setSms(item.getPhoneNumber(), userName, mContext);
                                }
                            }).setBackground(R.drawable.material_card).
                                    setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray,
                                    com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();
                        } else {
                            new StyledDialog();
                            // The chooser lists each split number, with the first one preselected,
                            // and the SMS goes to the chosen entry.
                            StyledDialog.buildMdSingleChoose("请选择手机号", 0, item.getPhoneNumber().split(","), new MyItemDialogListener() {
                                @Override
                                public void onItemClick(CharSequence text, int which) {
                                    String userName = LoginInformation.getInstance().getUser().getRealName() + "给您分享了一张他的简历，打开U会查看详细信息...";
                                    MyUtil.setSms(text, userName, mContext);
                                }
                            }).show();
                        }
                        break;
                    case 1:
                        if (item.getPhoneNumber().split(",").length == 1) {
                            StyledDialog.buildIosAlert("请注意", "您是否要拨打" + item.getPhoneNumber(), new MyDialogListener() {
                                @Override
                                public void onFirst() {

                                }

                                @Override
                                public void onSecond() {
                                    // Without CALL_PHONE, the request flow dials once the
                                    // permission is granted. Otherwise the call starts at once.
                                    if (!PermissionsManager.getInstance().hasPermission(mContext,
                                            Manifest.permission.CALL_PHONE)) {
                                        grantLoactionPermissons(item.getPhoneNumber());
                                    } else {
                                        String mobile = item.getPhoneNumber();
                                        Intent intent = new Intent(
                                                Intent.ACTION_CALL,
                                                Uri.parse("tel:" + mobile));
                                        // This repeats the permission check right before
                                        // startActivity. A failure returns silently without
                                        // dialing.
                                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        mContext.startActivity(intent);
                                    }
                                }
                            }).setBackground(R.drawable.material_card).
                                    setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray,
                                    com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();

                        } else {
                            new StyledDialog();
                            StyledDialog.buildMdSingleChoose("请选择手机号", 0, item.getPhoneNumber().split(","), new MyItemDialogListener() {
                                @Override
                                public void onItemClick(CharSequence text, int which) {
                                    // Picking an empty entry, as with "138,,139", shows a toast
                                    // instead of dialing.
                                    if (Sys.isNotNull(text.toString())) {
                                        if (!PermissionsManager.getInstance().hasPermission(mContext,
                                                Manifest.permission.CALL_PHONE)) {
                                            grantLoactionPermissons(text.toString());
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + text.toString()));
                                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        MyUtil.showToast("联系电话不存在");
                                    }
                                }
                            }).show();
                        }
                        break;
                    case 2:
                        // The share card carries the name, icon and id, with content such as
                        // "5年工作经验" followed by the work area.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(item.getRealName());
                        shareEntity.setIcon(item.getIcon());
                        shareEntity.setId(item.getId());
                        shareEntity.setContent(Sys.StrToIntZero(item.getWorkYear()) + "年工作经验  " + Sys.isCheckNull(item.getWorkArea()));
                        shareEntity.setType(ShareEntity.Type_RESUME);
                        // The relative share path is built from the resume owner's userId, the
                        // resume id and the company value stored in settings.
                        String url = String.format("share/resume.shtml?userId=%s&basicId=%s&companyId=%s", item.getUserId(), item.getId(), Setting.getMyAppSpWithCompany());
                        shareEntity.setUrl(url);
                        //分享
                        ((BaseAppCompatActivity) mContext).shareMethod(shareEntity);
                        break;
                    case 3:
                        toContacts(item);
                        break;
                }
            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillShow() {
            }

            @Override
            public void onBoomDidShow() {
            }

            @Override
            public void onBoomWillHide() {
            }

            @Override
            public void onBoomDidHide() {
            }
        });

    }

    /**
     * Requests CALL_PHONE from the Activity behind mContext and dials the number when permission
     * is granted. A denial does nothing.
     */
    private void grantLoactionPermissons(String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) mContext, new String[]{
                Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + mobile));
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
     * 调用系统开始保存联系人
     */
    private void toContacts(BasicResume entity) {
        Uri uri = Uri.parse("content://com.android.contacts");
        uri = Uri.withAppendedPath(uri, "contacts");
        // Opens the system insert-contact screen prefilled from the resume. The user still
        // confirms there.
        Intent intent = new Intent(Intent.ACTION_INSERT, uri);
        intent.setType("vnd.android.cursor.dir/person");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, entity.getRealName());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, entity.getCompanyName());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, entity.getEmail());
        try {
            // The first three comma-separated numbers map to the primary, secondary and tertiary
            // phone fields, and any further numbers are dropped. An exception here, such as a null
            // phone string, is swallowed, so the screen opens without phone extras.
            String[] phones = entity.getPhoneNumber().split(",");
            String[] phoneKeys = {ContactsContract.Intents.Insert.PHONE,
                    ContactsContract.Intents.Insert.SECONDARY_PHONE,
                    ContactsContract.Intents.Insert.TERTIARY_PHONE};
            for (int i = 0; i < phones.length && i < phoneKeys.length; i++) {
                intent.putExtra(phoneKeys[i], phones[i]);
            }
        } catch (Exception e) {
        }

        // The job title and notes both get the same fixed label.
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "简历");
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, "简历");
        mContext.startActivity(intent);
    }
}
