/*
 * Builds the form for creating a group vote and posts it to the server. initPresenter seeds two
 * option rows, fills in a default end time and, when an entity extra carries an existing vote,
 * copies that vote into the form. OptionAdapter shows the options held in mlist as editable rows;
 * each row's text watcher writes typed text back into mlist, and its delete icon removes the row.
 * Taps go through onViewClicked: the confirm case checks the title and the options, then sends the
 * request. The visibility picks come back in onActivityResult, which stores them in companyIds,
 * teamIds and isPublicTv's content description for confirm to read.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinRadio;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.BaseViewHolder;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanToupiaoOptionEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinGroupVote;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

public class CreateVotePublishActivity extends BaseEventBusActivity {
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.quan_toupiao_optionListView)
    ListView optionListView;
    /**
     * Acts as the "add option" control: each tap appends a row, and it is hidden once the list
     * reaches fifteen rows.
     */
    @BindView(R.id.option3_Et)
    TextView option3Et;
    @BindView(R.id.quan_toupiao_type)
    TextView quanToupiaoType;
    @BindView(R.id.quan_toupiao_endtime)
    TextView quanToupiaoEndtime;
    @BindView(R.id.quan_toupiao_pic)
    ImageView quanToupiaoPic;
    @BindView(R.id.quan_toupiao_nimingTb)
    SwitchCompat quanToupiaoNimingTb;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    /**
     * The current organisation and team selections; each is passed to its picker so earlier
     * choices come back preselected.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-joined ids sent with the request. onActivityResult keeps at most one of them set:
     * choosing teams clears companyIds, and choosing organisations clears teamIds.
     */
    private String companyIds, teamIds;
    /**
     * Backing list for OptionAdapter; the row watchers write option text straight into its
     * entries.
     */
    private ArrayList<QuanToupiaoOptionEntity> mlist;
    private OptionAdapter oaAdapter;
    private UinGroupVote voteModel;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_vote_publish_activity);
    }

    @Override
    public void initView() {
        // The toolbar title comes from the launching intent's "title" extra.
        setToolbarTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initPresenter() {
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        oaAdapter = new OptionAdapter();
        // mlist must exist before setAdapter, since the list view reads getCount from the adapter.
        mlist = new ArrayList<>();
        optionListView.setAdapter(oaAdapter);
        // Two empty rows match the two-option minimum that confirm checks.
        QuanToupiaoOptionEntity v1=new QuanToupiaoOptionEntity();
        v1.setVoteHintName("选项1");
        mlist.add(v1);
        QuanToupiaoOptionEntity v2=new QuanToupiaoOptionEntity();
        v2.setVoteHintName("选项2");
        mlist.add(v2);
        oaAdapter.notifyDataSetChanged();
        // reSetListViewHeight is called after every change to mlist in this class.
        MyUtil.reSetListViewHeight(optionListView);
        Date d=new Date();
        SimpleDateFormat ds=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Only an empty field gets the default: the current time to the minute.
        if(Sys.isNull(quanToupiaoEndtime.getText().toString())) {
            quanToupiaoEndtime.setText(ds.format(d));
        }
        // Checked state is mirrored into the content description as "0" when checked and "1"
        // otherwise, the same coding used for isHidename. The request itself reads isChecked.
        quanToupiaoNimingTb.setOnCheckedChangeListener((buttonView,isCheck) ->{
            if(isCheck) {
              quanToupiaoNimingTb.setContentDescription(0+"");
            } else {
                quanToupiaoNimingTb.setContentDescription(1+"");
            }
        });
        try {
            // When an existing vote is passed in, its values fill the form. Any exception here is
            // caught and ignored, leaving the seeded defaults in place.
            UinRadio entity = (UinRadio) getIntent().getSerializableExtra("entity");
            if (entity != null && entity.getVoteModel() != null) {
                voteModel = entity.getVoteModel();
                titleTv.setText(voteModel.getTitle());
                quanToupiaoType.setText(voteModel.getType());
                quanToupiaoEndtime.setText(voteModel.getEndTime());
                Glide.with(this).load(voteModel.getIcon()).into(quanToupiaoPic);
                quanToupiaoPic.setContentDescription(voteModel.getIcon());
                // An isHidename of "0" turns the anonymous switch on, matching how confirm encodes
                // it.
                quanToupiaoNimingTb.setChecked("0".equals(voteModel.getIsHidename()));
                // Stored options replace the two seeded rows only when the vote has at least one
                // option; otherwise the empty rows stay.
                if (voteModel.getVoteDetailList() != null && voteModel.getVoteDetailList().size() > 0) {
                    mlist.clear();
                    mlist.addAll(new ArrayList<>(voteModel.getVoteDetailList()));
                }
                oaAdapter.notifyDataSetChanged();
                MyUtil.reSetListViewHeight(optionListView);
            }
        }catch (Exception e){
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.isPublicTv,R.id.quan_toupiao_endtime
            , R.id.objectTv, R.id.isPublicOn, R.id.confirm_btn,R.id.quan_toupiao_pic,R.id.quan_toupiao_type,R.id.option3_Et})
    public void onViewClicked(View view) {
        // One handler serves every bound control, chosen by view id.
        switch (view.getId()) {
            case R.id.option3_Et:
                QuanToupiaoOptionEntity v2=new QuanToupiaoOptionEntity();
                // The stored hint is not what the row shows; getView sets the hint from the row
                // position.
                v2.setVoteHintName("选项"+mlist.size());
                mlist.add(v2);
                oaAdapter.notifyDataSetChanged();
                MyUtil.reSetListViewHeight(optionListView);
                // Starting from two rows, the thirteenth tap makes fifteen rows and hides the add
                // control. Deleting a row shows it again.
                if(mlist.size()>14) {
                    option3Et.setVisibility(View.GONE);
                }

                break;
            case R.id.quan_toupiao_type:
                new ActionSheetDialog(this).addActionItem( Arrays.asList("单选","多选，最多两项","多选，无限制"),quanToupiaoType);
                break;
            case R.id.quan_toupiao_pic:
                MyUtil.takePhoto(getContext(),getTakePhoto());
                break;
            case R.id.confirm_btn:
                // Checks run in order, and each failure shows a toast and returns before any
                // request: the title first, then at least two non-blank options.
                String title = Sys.checkEditText(titleTv);
                if (Sys.isNull(title)) {
                    MyUtil.showToast("请输入标题");
                    return;
                }
                //选项
                List<String> votedit=new ArrayList<>();
               // Blank rows are skipped, so rows "A", "" and "B" give two options and pass the
               // check.
               for(int i=0;i<mlist.size();i++){
                   if(Sys.isNotNull(mlist.get(i).getVoteName())){
                       votedit.add(mlist.get(i).getVoteName());
                   }
               }
                if(votedit.size()<2) {
                    MyUtil.showToast("投票至少需要两个选项");
                    return;
                }
                // Commas are removed from each option because the comma separates them: "a,b" and
                // "c" are sent as "ab,c".
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<votedit.size();i++){
                    sb.append(votedit.get(i).replace(",",""));
                    if(i!=votedit.size()-1){
                        sb.append(",");
                    }
                }
                // Field text is sent as shown. The picture's uploaded address and the visibility
                // code are read from the content descriptions, and are empty when nothing was
                // picked. companyId comes from the stored company setting, and the user fields
                // come from the logged-in user.
                OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL+MyURL.kCreateGroupVote)
                        .params("title", titleTv.getText().toString())
                        .params("type",quanToupiaoType.getText().toString())
                        .params("companyId", Setting.getMyAppSpWithCompany())
                        .params("endTime",quanToupiaoEndtime.getText().toString())
                        .params("isHidename",quanToupiaoNimingTb.isChecked() ? "0" : "1")
                        .params("voteDetailContents", sb.toString())
                        .params("icon", quanToupiaoPic.getContentDescription() != null ? quanToupiaoPic.getContentDescription().toString() : "")
                        .params("isPublic", isPublicTv.getContentDescription() != null ? isPublicTv.getContentDescription().toString() : "")
                        .params("companyIds", companyIds)
                        .params("teamIds", teamIds)
                        .params("userId", LoginInformation.getInstance().getUser().getId())
                        .params("createName", LoginInformation.getInstance().getUser().getUserName())
                        .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                // On success it posts the publish event so subscribers can react,
                                // then closes the form.
                                MyUtil.showToast("发布成功");
                                EventBus.getDefault().post(new EventCenter<Object>(EventCenter.CENTER_SERVICE_PUBLISH));
                                finish();
                            }

                            @Override
                            public void onError(Response<LzyResponse<UinRadio>> response) {
                                super.onError(response);
                                // The error toast shows the message of the exception carried in
                                // the response.
                                MyUtil.showToast(response.getException().getMessage());
                            }
                        });
                break;
            case R.id.isPublicTv://是否公开
                // Visibility codes go into isPublicTv's content description: "1" for not public,
                // "0" for fully public, and "8" for organisation or team, which onActivityResult
                // sets once a picker returns. isPublicOn is shown only for fully public.
                ActionSheetDialog dialog= new ActionSheetDialog(this).builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("不公开",ActionSheetDialog.SheetItemColor.Blue, (which) ->{
                    isPublicTv.setContentDescription("1");
                    isPublicTv.setText("不公开");
                    isPublicOn.setVisibility(View.GONE);
                });
                dialog.addSheetItem("完全公开",ActionSheetDialog.SheetItemColor.Blue, (which) ->{
                    isPublicTv.setText("完全公开");
                    isPublicTv.setContentDescription("0");
                    isPublicOn.setVisibility(View.VISIBLE);
                });
                // Opens the picker with the current selection; the result returns with request
                // code 10004. The team item below uses 10006.
                dialog.addSheetItem("组织公开",ActionSheetDialog.SheetItemColor.Blue, (which) ->{
                    Intent intent = new Intent(this, MyCompanyListAcitivity.class);
                    intent.putExtra("list",mSelectList);
                    intent.putExtra("isSeleted",true);
                    startActivityForResult(intent,10004);
                });
                dialog.addSheetItem("团队公开",ActionSheetDialog.SheetItemColor.Blue, (which) ->{
                    Intent intent = new Intent(this, MyTeamAcitivity.class);
                    intent.putExtra("list",mSelectTeamList);
                    intent.putExtra("isSeleted",true);
                    startActivityForResult(intent,10006);
                });
                dialog.show();
                break;
            case R.id.quan_toupiao_endtime://结束时间
                ABViewUtil.showAllTypeDialog(quanToupiaoEndtime, this);
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    private String filenewpath;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter basePresenter = new BasePresenterImpl();
        filenewpath=result.getImage().getCompressPath();
        basePresenter.uploadFile(filenewpath,this,quanToupiaoPic);
    }
    /**
     * Reads mlist directly, so the activity calls notifyDataSetChanged after every change; an
     * item's id is its position.
     */
    class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public QuanToupiaoOptionEntity getItem(int i) {
            return mlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            //返回索引的值
            return i;
        }

        @Override
        public View getView(final int position,final  View convertView, ViewGroup viewGroup) {
            View v = convertView;
            BaseViewHolder holder;
            // A new row is inflated only when none is recycled, and its holder is kept in the
            // row's tag for reuse.
            if (v == null) {
                holder = new BaseViewHolder();
                //把一个布局文件实例化成View的实例
                v = LayoutInflater.from(CreateVotePublishActivity.this).inflate(R.layout.quan_toupiao_option_layout, null);
                holder.imageView = (ImageView) v.findViewById(R.id.icon);
                holder.editView = (EditText) v.findViewById(R.id.option_Et);
                v.setTag(holder);
            } else {
                holder = (BaseViewHolder) v.getTag();
            }
            QuanToupiaoOptionEntity item = getItem(position);
            // The previous watcher must be removed before setText. Otherwise setText would fire
            // the old watcher and write this item's text into the entry of the row's earlier
            // position.
            if (holder.editView.getTag() instanceof TextWatcher) {
                holder.editView.removeTextChangedListener((TextWatcher) holder.editView.getTag());
            }
            holder.editView.setText(Sys.isCheckNull(item.getVoteName()));
            holder.editView.setHint("选项"+(position+1));

            //监听输入框里面的内容
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    try {//容错
                        // position is captured when the row is bound. If the list has since shrunk
                        // below it, get throws and the edit is dropped.
                        mlist.get(position).setVoteName(s.toString());
                    }catch (Exception e){}
                }
            };
            holder.editView.addTextChangedListener(watcher);
            // The watcher is kept in the edit text's tag so the next bind of this recycled row can
            // remove it.
            holder.editView.setTag(watcher);
            // The first two rows have no delete control, so at least two rows always remain.
            // INVISIBLE keeps the icon's space, so all rows stay aligned.
            if(position==1||position==0)
                holder.imageView.setVisibility(View.INVISIBLE);
            else
                holder.imageView.setVisibility(View.VISIBLE);
            //点击删除
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the bound position and shows the add control again,
                    // since the count is now below the cap.
                    mlist.remove(position);
                    option3Et.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                    MyUtil.reSetListViewHeight(optionListView);
                }
            });
            //把准备好的视图返回
            return v;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker returns 1001 with the chosen items in the "list" extra; other result codes
        // leave the form unchanged.
        if (requestCode==10006 && resultCode==1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeamList!=null) {
                // Names and ids are joined in the same order. For teams A (id 3) and B (id 7), the
                // label reads "A,B" and teamIds is "3,7".
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectTeamList.size(); i++) {
                    sb.append(mSelectTeamList.get(i).getTeamName());
                    ids.append(mSelectTeamList.get(i).getId());
                    if (i + 1 != mSelectTeamList.size()) {
                        sb.append(",");
                        ids.append(",");
                    }
                }
                teamIds = ids.toString();
                companyIds = null;
                isPublicTv.setText(sb.toString());
                isPublicTv.setContentDescription("8");
            }
            // isPublicOn is hidden whenever a picker returns 1001, even if its list is null.
            isPublicOn.setVisibility(View.GONE);
        }
        if (requestCode==10004 && resultCode==1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList!=null) {
                StringBuilder sb=new StringBuilder();
                StringBuilder ids=new StringBuilder();
                for(int i=0;i<mSelectList.size();i++){
                    sb.append(mSelectList.get(i).getCompanyName());
                    ids.append(mSelectList.get(i).getCompanyId());
                    if(i+1!=mSelectList.size()){
                        sb.append(",");
                        ids.append(",");
                    }
                }
                companyIds=ids.toString();
                // Choosing organisations drops any team selection, so only one group of ids is
                // sent.
                teamIds=null;
                isPublicTv.setText(sb.toString());
                isPublicTv.setContentDescription(8+"");
            }
            isPublicOn.setVisibility(View.GONE);
        }
    }
}
