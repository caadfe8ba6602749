/*
 * Shows one business card as an editable form and lets the user save, delete, share or export it.
 * The card comes from the intent's "entity" extra or, when a "cardId" extra is present, from the
 * server, and setDatas copies it into the views and sets which buttons show. Phone numbers live on
 * the card as one comma-joined string; setDatas splits them into phoneList, AddPhoneAdapter shows
 * them as editable rows that write back into that list, and saveData joins them again. Pickers for
 * relationship, industry, map location and a cropped photo report back through a dialog callback
 * or onActivityResult. getDatas reads phoneList and addPhoneAdapter, so initView must have created
 * them before it runs.
 */
package com.telvalor.activity.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.control.IndustriesActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.BaseViewHolder;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.QuanToupiaoOptionEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

/**
 * 名片编辑页面
 */
public class EditNameCardActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_job)
    EditText tvJob;
    @BindView(R.id.tv_dept)
    EditText tvDept;
    @BindView(R.id.tv_ora)
    EditText tvOra;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.from_usrname_tv)
    TextView fromUsrnameTv;
    /**
     * One entry per phone row, with the number held in the entry's voteName; the adapter edits
     * entries in place and saveData reads them.
     */
    private ArrayList<QuanToupiaoOptionEntity> phoneList;
    private AddPhoneAdapter addPhoneAdapter;
    /**
     * Shown card, replaced by the server fetch or the photo upload response; it may stay null, in
     * which case setDatas hides the action buttons and saveData sets an empty card.
     */
    private UinUserBusinessCard card;
    private String cardId;
    /**
     * Tapped to add a phone row; hidden once phoneList holds more than two rows.
     */
    @BindView(R.id.phone_Et)
    TextView phoneEt;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_webUrl)
    EditText tvWebUrl;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_details)
    EditText tvDetails;
    @BindView(R.id.tv_callname)
    EditText tvCallname;
    @BindView(R.id.saveContactBtn)
    TextView saveContactBtn;
    @BindView(R.id.saveBtn)
    TextView saveBtn;
    @BindView(R.id.sendBtn)
    TextView sendBtn;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.bottomlayout)
    LinearLayout bottomlayout;
    private boolean isInitCache = false;
    /**
     * Stay null until the map picker returns under request code 1200; saveData sends them as they
     * are.
     */
    private String lng, lat;
    IContactPresenter presenter;
    /**
     * Industries last chosen in IndustriesActivity; passed back to it as the current selection and
     * replaced by its result.
     */
    private ArrayList<SsoParame> mSelectedParames;
    @BindView(R.id.tv_oraAddress)
    TextView tvOraAddress;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_edit_card);

    }

    @Override
    public void initView() {
        setToolbarTitle("名片详情");
        getToolbar().setOnMenuItemClickListener(this);
        presenter=new ContactPresenterImpl();
        phoneList = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        addPhoneAdapter = new AddPhoneAdapter();
        // phoneListView must already be bound when this runs, as the adapter is attached here.
        phoneListView.setAdapter(addPhoneAdapter);
        phoneList.clear();
    }

    /**
     * When Sys.isNotNull accepts cardId, the card is fetched and the intent's entity is replaced
     * once the response arrives; otherwise the intent's entity, possibly null, is shown at once.
     */
    private void getDatas() {
        card = (UinUserBusinessCard) getIntent().getSerializableExtra("entity");
        cardId = getIntent().getStringExtra("cardId");
        if (Sys.isNotNull(cardId)) {
            PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/selectBusinessCardInfo.do").
                    params("cardId", cardId);

            request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    // The response's model replaces card and the whole form is redrawn from it.
                    card = response.body().model;
                    setDatas();
                }

                @Override
                public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    super.onCacheSuccess(response);
                    // onCacheSuccess can fire for each cached copy; isInitCache lets only the
                    // first one fill the form. setDatas rebuilds phoneList from the card, so a
                    // later call refills the phone rows instead of adding to them.
                    if (!isInitCache) {
                        onSuccess(response);
                        isInitCache = true;
                    }
                }
            });
        } else {
            setDatas();
        }

    }

    @BindView(R.id.phoneListView)
    ListView phoneListView;

    /**
     * Can be called more than once, after the fetch and after each photo upload, because phoneList
     * is cleared before it is refilled.
     */
    private void setDatas() {
        if (card!=null){
            // Posts a visitor record pairing this card's user id with the logged-in user's id; the
            // response is ignored, and the post repeats on each call of this method.
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL+"visitorRef/saveVisitorRef.do")
                    .params("userId", card.getId())
                    .params("visitorId",LoginInformation.getInstance().getUser().getId())
                    .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {

                        }
                    });
            MyUtil.loadImageDymic(card.getIcon(), ivUser, 0);
            tvName.setText(card.getRealName());
            tvJob.setText(card.getPositionName());

            phoneList.clear();
            // A null mobileNo throws on split and the catch leaves phoneList empty. Example:
            // "123,456" gives two rows and "123,,456" gives three with an empty middle row, while
            // "123," gives one, as split drops trailing empty strings.
            try {
                String[] ss = card.getMobileNo().split(",");
                for (int i = 0; i < ss.length; i++) {
                    QuanToupiaoOptionEntity entity = new QuanToupiaoOptionEntity();
                    entity.setVoteName(ss[i]);
                    phoneList.add(entity);
                }
            } catch (Exception e) {
            }

            addPhoneAdapter.notifyDataSetChanged();
            MyUtil.reSetListViewHeight(phoneListView);

            tvEmail.setText(card.getEmail());
            tvAddress.setText(card.getAdress());
            tvOra.setText(card.getCompanyName());
            tvWebUrl.setText(card.getWebsite());
            tvGuanxi.setText(card.getRelationship());
            tvHangye.setText(card.getIndustry());
            tvDetails.setText(card.getRemark());
            tvDept.setText(card.getDeptName());
            tvCallname.setText(card.getCallName());
            // With no creator nickname the line is empty; otherwise the nickname is followed by
            // text meaning "shared business card".
            fromUsrnameTv.setText(card.getCreateNickName() == null ? "" : card.getCreateNickName() + "共享的名片");
            // This hides the bottom bar in create mode, but the block after the outer if/else
            // shows it again with only saveBtn.
            if (getIntent().getBooleanExtra("isCreate", false)) {
                bottomlayout.setVisibility(View.GONE);
            } else {
                bottomlayout.setVisibility(View.VISIBLE);
            }
            // Delete is hidden only when the card has a userName that differs from the logged-in
            // user's; a card with no userName keeps the button.
            if (card.getUserName()!=null){
                if (!card.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    deleteBtn.setVisibility(View.GONE);
                }
            }

            SysUserModel user = LoginInformation.getInstance().getUser();
            // Posts a check of this card against the logged-in user; the response is ignored.
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL+"user/checkCardInfo.do")
                    .params("checkUserId", user.getId())
                    .params("userId", card.getId())
                    .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {

                        }
                    });


            // && binds tighter than ||, so save shows when the card belongs to the logged-in user
            // or when isCreate is set.
            if (card!=null&&card.getUserName()!=null&&card.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())||getIntent().getBooleanExtra("isCreate", false)) {
                saveBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // With no card, every action button and the bottom bar are hidden.
            sendBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
            saveContactBtn.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);
        }
        // Runs after both branches, so in create mode only saveBtn shows, inside a visible bottom
        // bar, whatever the branches above set.
        if (getIntent().getBooleanExtra("isCreate", false)) {
            sendBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
            saveContactBtn.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows phoneList as editable rows; each row's text writes back into its entry and its icon
     * removes the row.
     */
    class AddPhoneAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return phoneList.size();
        }

        @Override
        public QuanToupiaoOptionEntity getItem(int position) {
            return phoneList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            BaseViewHolder holder = null;
            if (convertView == null) {
                holder = new BaseViewHolder();
                convertView = LayoutInflater.from(EditNameCardActivity.this).inflate(R.layout.adapter_add_phone, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
                holder.contentTv = (EditText) convertView.findViewById(R.id.tv_phone);
                convertView.setTag(holder);
            } else {
                holder = (BaseViewHolder) convertView.getTag();
            }

            // A recycled row still carries the previous row's watcher under the tv_phone tag;
            // removing it before setText keeps the new text from being written into the old
            // position's entry.
            Object oldWatcher = holder.contentTv.getTag(R.id.tv_phone);
            if (oldWatcher instanceof TextWatcher) {
                holder.contentTv.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            holder.contentTv.setText(Sys.isCheckNull(getItem(position).getVoteName()));
            // Hints count from one, so position 0 shows "电话1".
            holder.contentTv.setHint("电话" + (position + 1));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits go straight into phoneList, so saveData reads the typed numbers
                    // without touching the row views.
                    phoneList.get(position).setVoteName(s.toString());
                }
            };
            holder.contentTv.addTextChangedListener(watcher);
            holder.contentTv.setTag(R.id.tv_phone, watcher);
            // The remove icon is made invisible for the row at position 0.
            if (position == 0) {
                holder.imageView.setVisibility(View.INVISIBLE);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was bound, then
                    // redraws the list and recalculates its height.
                    phoneList.remove(position);
                    addPhoneAdapter.notifyDataSetChanged();
                    MyUtil.reSetListViewHeight(phoneListView);
                }
            });
            return convertView;
        }
    }


    @Override
    public void initPresenter() {
        // Loading starts here, so the card is fetched or shown once the presenter step runs.
        getDatas();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //保存
    private void saveData() {
        UinUserBusinessCard cards = new UinUserBusinessCard();
        if (card != null){
            cards.setId(card.getId());
        }else{
            // Gives card an object so card.getIcon() below has something to read.
            card=new UinUserBusinessCard();
        }
        cards.setAdress(Sys.checkEditText(tvAddress));
        cards.setCompanyName(Sys.checkEditText(tvOra));
        cards.setEmail(Sys.checkEditText(tvEmail));

        cards.setIcon(card.getIcon());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phoneList.size(); i++) {
            sb.append(phoneList.get(i).getVoteName());
            if (i + 1 != phoneList.size()) {
                sb.append(",");
            }
        }
        cards.setMobileNo(sb.toString());
        cards.setRealName(Sys.checkEditText(tvName));
        cards.setPositionName(Sys.checkEditText(tvJob));
        cards.setWebsite(Sys.checkEditText(tvWebUrl));
        // Relationship and industry are picker outputs in TextViews and are read as shown, not
        // through Sys.checkEditText.
        cards.setRelationship(tvGuanxi.getText().toString());
        cards.setIndustry(tvHangye.getText().toString());
        cards.setRemark(Sys.checkEditText(tvDetails));
        cards.setDeptName(Sys.checkEditText(tvDept));
        cards.setCallName(tvCallname.getText().toString());
        // isMine is copied from the intent, 0 when the extra is missing.
        cards.setIsMine(getIntent().getIntExtra("isMine", 0));
        cards.setLat(lat);
        cards.setLng(lng);
        // setResult and finish follow as soon as saveNameCard returns; the caller gets the new
        // card under "entity" with result code 200.
        presenter.saveNameCard(cards, EditNameCardActivity.this);
        Intent intent = new Intent();
        intent.putExtra("entity", cards);
        setResult(200, intent);
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unhandled here.
        return false;
    }

    @OnClick({R.id.saveContactBtn, R.id.deleteBtn, R.id.saveBtn, R.id.sendBtn, R.id.iv_user, R.id.phone_Et, R.id.tv_guanxi, R.id.tv_hangye,R.id.tv_oraAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guanxi:
                List<String> list = new ArrayList<>();
                // The choices come from name_card_me when Setting.getMyAppSpWithCompany() returns
                // "0" and from name_card_array otherwise; the picked text goes straight into
                // tvGuanxi.
                if (Setting.getMyAppSpWithCompany().equals("0")) {
                    list = Arrays.asList(getResources().getStringArray(R.array.name_card_me));
                } else {
                    list = Arrays.asList(getResources().getStringArray(R.array.name_card_array));
                }
                StyledDialog.buildIosSingleChoose(list, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        tvGuanxi.setText(text.toString());
                    }
                }).setBackground(R.drawable.material_card).show();
                break;
            case R.id.tv_oraAddress:
                // Request code 1200 is matched in onActivityResult, which reads an Info extra for
                // the address and coordinates.
                Intent intent = new Intent(getContext(),BaiduMapActivity.class);
                startActivityForResult(intent,1200);
                break;
            case R.id.tv_hangye:
                // Sends the current selection as "mSecletedList" with type "trade" and size 3;
                // onActivityResult accepts the answer only for request code 1005 with result code
                // 1001.
                Intent intentz = new Intent(getContext(), IndustriesActivity.class);
                intentz.putExtra("mSecletedList", mSelectedParames);
                intentz.putExtra("type", "trade");
                intentz.putExtra("size", 3);
                startActivityForResult(intentz, 1005);
                break;
            case R.id.deleteBtn:
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("你确定要删除该名片");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletes by the id of the shown card through the presenter after the user
                        // confirms.
                        presenter.deletNameCard(card.getId(),EditNameCardActivity.this);

                    }
                });
                builder.show();
                break;
            case R.id.iv_user:
                // Asks CropActivity for an 855:541 frame, about 1.58 to 1, spanning 0.8 of the
                // width, saved as a jpg named by the current time under CameraCardCrop on external
                // storage; request code 1 then uploads that file.
                Intent intent2 = new Intent(getContext(), CropActivity.class);
                intent2.putExtra("ratio_width", 855);
                intent2.putExtra("ratio_height", 541);
                intent2.putExtra("percent_width", 0.8f);
                intent2.putExtra("mask_color", 0x2F000000);
                intent2.putExtra("rect_corner_color", 0xFF00FF00);
                intent2.putExtra("text_color", 0xFFFFFFFF);
                intent2.putExtra("hint_text", "请将方框对准证件拍照");
                intent2.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent2, 1);
                break;
            case R.id.phone_Et:
                // Adds an empty row; when this makes more than two rows, e.g. the third, the add
                // control is hidden.
                QuanToupiaoOptionEntity entity = new QuanToupiaoOptionEntity();
                phoneList.add(entity);
                addPhoneAdapter.notifyDataSetChanged();
                MyUtil.reSetListViewHeight(phoneListView);
                if (phoneList.size() > 2) {
                    phoneEt.setVisibility(View.GONE);
                }

                break;

            case R.id.saveBtn:
                saveData();
                break;

            case R.id.saveContactBtn:
                toContacts(card);
                break;

            case R.id.sendBtn:
                // Title, icon and id come from card, the text lists company, position and phones
                // on three lines, and the link is kShareCard followed by the card id; type 3 and
                // the card are passed on to shareNameMethod.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(card.getRealName());

                shareEntity.setIcon(card.getIcon());
                shareEntity.setId(card.getId());
                shareEntity.setContent("公司:" + card.getCompanyName()
                        + "\n" + "职位：" + Sys.isCheckNull(card.getPositionName()) + "\n"
                        + "电话" + Sys.isCheckNull(card.getMobileNo()));
                shareEntity.setType(3);
                shareEntity.setUrl(MyURL.kShareCard + card.getId());
                shareNameMethod(shareEntity,card);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads the cropped file with the logged-in user's name; the response's model replaces
        // card and the form is redrawn, and any exception in that step is caught so the form keeps
        // what it showed.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            String path = data.getStringExtra("IMAGE_PATH");

            PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do").
                    params("userName", LoginInformation.getInstance().getUser().getUserName()).
                    params("icon", new File(path));
            request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    try {
                        card = response.body().model;
                        setDatas();
                    } catch (Exception e) {

                    }

                }
            });
        }

        // Selected names are joined with commas, e.g. picks A and B show "A,B"; a null list leaves
        // the field as it was, and any exception while reading the result is caught.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        sb.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            sb.append(",");
                        }
                    }
                    tvHangye.setText(sb.toString());
                }
            } catch (Exception e) {

            }
        }
        // 地址回调
        if (1001 == resultCode&&requestCode == 1200){
            Info info = (Info) data.getSerializableExtra("info");
            // Coordinates are turned into strings by appending "" and are only sent later by
            // saveData.
            lng = info.getLongitude()+"";
            lat = info.getLatitude()+"";
            tvOraAddress.setText(info.getAddress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView are set by this call, which runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 添加到手机通讯录
     */
    private void toContacts(UinUserBusinessCard card) {
        // Opens the system contact insert screen prefilled from the card; a null mobileNo throws
        // inside the try below and leaves no phone filled.
        Intent it = new Intent("android.intent.action.INSERT",
                Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        it.setType("vnd.android.cursor.dir/person");
        it.putExtra("name", card.getRealName());
        it.putExtra("company", card.getCompanyName());
        it.putExtra("email", card.getEmail());
        it.putExtra("job_title", card.getPositionName());
        try {
            String[] ss = card.getMobileNo().split(",");
            String[] phoneKeys = {ContactsContract.Intents.Insert.PHONE,
                    ContactsContract.Intents.Insert.SECONDARY_PHONE,
                    ContactsContract.Intents.Insert.TERTIARY_PHONE};
            // At most three numbers go to the primary, secondary and tertiary phone keys, e.g.
            // "1,2,3,4" fills three and leaves out "4".
            for (int i = 0; i < ss.length && i < phoneKeys.length; i++) {
                it.putExtra(phoneKeys[i], ss[i]);
            }
        } catch (Exception e) {
        }
        it.putExtra("notes", card.getRemark());
        startActivity(it);
    }
}
