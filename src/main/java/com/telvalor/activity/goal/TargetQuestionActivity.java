/*
 * Shows a paged, searchable list of help requests for one target, whose id comes from the
 * launching intent, and puts a form for posting a new request in the list header. getDatas fetches
 * the list from recourseTargetList.do, and PAGE_SIZE holds the next page number to ask for.
 * Refresh, search edits and a successful create or delete reset it to 1, each accepted response
 * advances it, and load-more requests the page it now names. Pictures and files picked for the
 * form are uploaded first, and their server paths are kept in the nine-photo layout. Sending
 * splits those paths by suffix into icon and filepath, and sends the chosen helpers' mobiles,
 * which come back from the contact screen through onActivityResult and are kept in personTv's tag.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.TargetQuesetionListdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinArrange;
import com.telvalor.bean.UinTargetRecourse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The AppBar offset callback and two of the nine-photo callbacks have empty bodies; the rest drive
 * the list paging and the photo layout.
 */
public class TargetQuestionActivity extends BaseEventBusActivity implements BGASortableNinePhotoLayout.Delegate, AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * onActivityResult handles this request code only when the result is RESULT_OK, and it uploads
     * every picked photo.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * The result for this request code replaces the whole photo list.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private TargetQuesetionListdapter goalAdapter;
    private BGASortableNinePhotoLayout mPhotosSnpl;
    private View headView;
    private TextView numTv;
    private EditText contentEt;
    private EditText titleTv;
    private Button sendCircleBtn;
    private TextView personTv;
    private AppCompatCheckBox isShowTargetSwitch;//是否公开到目标
    /**
     * Holds only the page received last, because each accepted response replaces it, so it is not
     * the full list on screen.
     */
    private ArrayList<UinTargetRecourse> mlist;
    /**
     * Item count of the most recent accepted page; onLoadMoreRequested treats a count below 10 as
     * the end of the list.
     */
    private int mCurrentCounter = 0;
    /**
     * Holds the next page number to request, starting at 1.
     */
    private int PAGE_SIZE = 1;
    /**
     * Sent as targetid with every list request and with each new help request.
     */
    private String targetId;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * 设置布局
     */
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_target_market);
    }

    @Override
    public void initView() {
        setToolbarTitle("问题求助");
        // Created before initAdapter builds the header, so the contact click always has a list to
        // pass.
        mSelectZrrList = new ArrayList<>();
        targetId=getIntent().getStringExtra("targetId");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist = new ArrayList<>();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //初始化适配器
        initAdapter();
        // Every edit of the search field restarts from page 1 with the typed text.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                PAGE_SIZE = 1;
                getDatas();
            }
        });
    }
    private void  initHeadView(){
        // The RecyclerView's parent only supplies layout params; attachToRoot is false because the
        // adapter adds this view as its header.
        headView= LayoutInflater.from(getContext()).inflate(R.layout.head_create_target_question,(ViewGroup)recyclerView.getParent(),false);
        numTv=headView.findViewById(R.id.numTv);
        mPhotosSnpl=headView.findViewById(R.id.add_photos);
        mPhotosSnpl.setDelegate(this);
        sendCircleBtn=headView.findViewById(R.id.sendCircleBtn);
        titleTv=headView.findViewById(R.id.titleTv);
        isShowTargetSwitch=headView.findViewById(R.id.isShowTargetSwitch);
        contentEt=headView.findViewById(R.id.contentEt);
        TextView picTv=headView.findViewById(R.id.picEt);
        personTv=headView.findViewById(R.id.personTv);
        personTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection under "memberlist"; the answer to request code 3 is
                // only read when the result code is 2.
                Intent intent = new Intent(getContext(), UinContactActivity.class);
                intent.putExtra("memberlist",mSelectZrrList);
                startActivityForResult(intent, 3);
            }
        });
        TextView fujianTv=headView.findViewById(R.id.fujianEt);
        sendCircleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout holds server paths; those ending in jpeg, jpg, png or gif go to icon
                // and any other path to filepath, each followed by a comma.
                StringBuilder stringIcon=new StringBuilder();
                StringBuilder stringpath=new StringBuilder();
                for (int i = 0; i <  mPhotosSnpl.getData().size(); i++) {
                    if(FileUtil.checkSuffix(mPhotosSnpl.getData().get(i),new String[]{"jpeg", "jpg", "png", "gif"})){
                        stringIcon.append(mPhotosSnpl.getData().get(i)).append(",");
                    }else {
                        stringpath.append(mPhotosSnpl.getData().get(i)).append(",");
                    }
                }
                String notificationIcon=stringIcon.toString();
                // Drops only the trailing comma, e.g. "a.jpg,b.png," becomes "a.jpg,b.png"; with
                // no images the string stays empty and nothing changes.
                int ilastPos=notificationIcon.lastIndexOf(",");
                if(ilastPos!=-1){
                    notificationIcon = notificationIcon.substring(0, ilastPos)+notificationIcon.substring(ilastPos+1,notificationIcon.length());
                }
                String filePath=stringpath.toString();
                // Same trimming for attachments, e.g. "doc.pdf," becomes "doc.pdf".
                ilastPos=filePath.lastIndexOf(",");
                if(ilastPos!=-1){
                    filePath = filePath.substring(0, ilastPos)+filePath.substring(ilastPos+1,filePath.length());
                }
                // 目标id 标题 内容 是否公开到目标 图片 附件 创建人 求助对象（手机号）
                OkGo.<LzyResponse<UinTargetRecourse>>post(MyURL.kBaseURL + "target/createRecourseTarget.do")
                        .params("targetid",targetId)
                        .params("title",titleTv.getText().toString())
                        .params("content",contentEt.getText().toString())
                        .params("isshowtarget",isShowTargetSwitch.isChecked()?"1":"0")
                        .params("icon",notificationIcon)
                        .params("filepath",filePath)
                        .params("createname", LoginInformation.getInstance().getUser().getUserName())
                        .params("recoursename",personTv.getTag()!=null?personTv.getTag().toString():"")
                        .execute(new JsonCallback<LzyResponse<UinTargetRecourse>>() {

                            // The recoursename sent above is personTv's tag, the comma-joined
                            // mobiles from onActivityResult, or an empty string when no tag is
                            // set.
                            @Override
                            public void onSuccess(Response<LzyResponse<UinTargetRecourse>> response) {
                                MyUtil.showToast("创建成功");
                                personTv.setText("");
                                personTv.setContentDescription("");
                                // The tag is reset to an empty string, so the next post sends an
                                // empty recoursename until helpers are picked again.
                                personTv.setTag("");
                                contentEt.setText("");
                                numTv.setText("");
                                titleTv.setText("");
                                isShowTargetSwitch.setChecked(false);
                                mPhotosSnpl.setData(null);
                                // Reloads from page 1, so the new request appears in the list.
                                onRefresh();
                            }
                        });
            }
        });
        picTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to the free slots, e.g. a maximum of 9 with 4 already present
                // lets 5 be chosen.
                MyPickUtils.choicePhotoWrapper(TargetQuestionActivity.this,mPhotosSnpl.getMaxItemCount()-mPhotosSnpl.getItemCount());
            }
        });
        fujianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet has a single item, which opens the system chooser for any file type;
                // its result comes back under request code 1111.
                new ActionSheetDialog(getContext()).builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        // 设置内容类型
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        // 设置分类
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        // 启动目标
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            // Thrown when no app can handle ACTION_GET_CONTENT;
                                            // the user only gets a toast.
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
            }
        });
    }
    @Override
    public void initPresenter() {
        // The first load goes through onRefresh as well, so it also waits 200 ms.
        onRefresh();
    }

    private void initAdapter() {
        // The adapter starts with the mlist object; later pages replace the mlist reference and
        // reach the adapter only through setNewData or addData.
        goalAdapter = new TargetQuesetionListdapter(mlist);
        goalAdapter.openLoadAnimation();
        recyclerView.setAdapter(goalAdapter);
        // Scrolling to the end of this RecyclerView triggers onLoadMoreRequested.
        goalAdapter.setOnLoadMoreListener(this, recyclerView);
        // The header view must be built before setHeaderView is called.
        initHeadView();
        goalAdapter.setHeaderView(headView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // Only items that carry a matter open the detail screen; taps on other
                        // items do nothing.
                        if(goalAdapter.getItem(position).getMatter()!=null){
                            Intent intent = new Intent(getContext(),MatterDetailActivity.class);
                            intent.putExtra("id", goalAdapter.getItem(position).getMatter().getId());
                            getContext().startActivity(intent);
                        }
                        break;
                }

            }

            @Override
                    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        super.onItemChildLongClick(adapter, view, position);
                        // Deletion is offered only when the item's creator name, passed through
                        // Sys.isCheckNull, equals the logged-in user's name; long-presses on other
                        // items do nothing.
                        if(Sys.isCheckNull(goalAdapter.getItem(position).getCreatename()).equals(LoginInformation.getInstance().getUser().getUserName())) {
                            StyledDialog.buildIosAlert("请注意", "你真的要删除求助？", new MyDialogListener() {
                                @Override
                                public void onFirst() {

                                }

                                @Override
                                public void onSecond() {
                                    // Here this is the dialog listener, which also tags the delete
                                    // request, so confirming again cancels an earlier delete that
                                    // is still running.
                                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                                    OkGo.<LzyResponse<UinArrange>>post(MyURL.kBaseURL + "target/deleteRecourseTarget.do")
                                            .params("id", goalAdapter.getItem(position).getId().intValue())
                                            .tag(this)
                                            .execute(new DialogCallback<LzyResponse<UinArrange>>(getContext()) {
                                                @Override
                                                public void onSuccess(Response<LzyResponse<UinArrange>> response) {
                                                    MyUtil.showToast("删除成功");
                                                    // Reloads from page 1.
                                                    onRefresh();
                                                }
                                            });
                                }
                            }).setBackground(R.drawable.material_card)
                                    .setBtnText("取消", "确定")
                                    .setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray)
                                    .show();
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
    }

    @Override
    public void onRefresh() {
        // The page is reset before the delay, so a load-more reply that arrives in between fails
        // the page check in getDatas and is dropped.
        PAGE_SIZE = 1;
        // The Handler posts to the calling thread's looper after 200 ms, so the later getDatas
        // runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 200);
    }

    private void getDatas() {
        // The page is captured so that the reply can be matched against PAGE_SIZE when it arrives.
        final int page = PAGE_SIZE;
        // Every list request is tagged with this activity, so this drops any one still running,
        // such as the search for an earlier text.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), TargetQuestionActivity.this);
        OkGo.<LzyResponse<UinTargetRecourse>>post(MyURL.kBaseURL + "target/recourseTargetList.do")
                .params("page", page)
                .params("targetid", targetId)
                .params("title", query.getText().toString())
                .tag(TargetQuestionActivity.this)
                .execute(new JsonCallback<LzyResponse<UinTargetRecourse>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinTargetRecourse>> response) {
                        try {
                            // A reply for any page other than the one now expected is ignored,
                            // e.g. a page 3 reply that arrives after a refresh set PAGE_SIZE back
                            // to 1.
                            if (page != PAGE_SIZE) {
                                return;
                            }
                            mlist = (ArrayList<UinTargetRecourse>) response.body().list;
                            // Stops the refresh spinner for both refresh and load-more replies.
                            swipeLayout.setRefreshing(false);
                            if (page == 1) {
                                // Page 1 replaces the adapter's data and turns load-more back on
                                // after an earlier end of list.
                                goalAdapter.setNewData(mlist);
                                goalAdapter.setEnableLoadMore(true);
                            } else {
                                // Later pages close the loading footer, then append the new items.
                                goalAdapter.loadMoreComplete();
                                goalAdapter.addData(mlist);
                            }
                            mCurrentCounter = mlist.size();
                            // The page only advances here, so a reply that is dropped or never
                            // reaches onSuccess leaves PAGE_SIZE unchanged, and the next load-more
                            // asks for the same page again.
                            PAGE_SIZE++;
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until the runnable posted below has run.
        swipeLayout.setEnabled(false);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of fewer than 10 items ends paging, e.g. 7 items end it and 10
                    // items request the next page; passing true hides the end footer.
                    if (mCurrentCounter < 10)
                        goalAdapter.loadMoreEnd(true);
                    else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // getDatas() already advanced PAGE_SIZE after the last page loaded
                                getDatas();
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    // Shows the adapter's failure footer when deciding or scheduling the next page
                    // throws.
                    goalAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped item from the layout only; nothing is sent to the server.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        MyPickUtils.photoPickPreview(this,sortableNinePhotoLayout, position, model, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }
    /**
     * Helpers last chosen on the contact screen; each result with request code 3 and result code 2
     * replaces it, and it is passed back when that screen opens again.
     */
    private ArrayList<UserModel> mSelectZrrList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Joins the members in order, e.g. nicknames A and B with mobiles m1 and m2 give the text
        // "A,B" and the tag "m1,m2"; no comma follows the last one.
        if (requestCode == 3 &&resultCode==2) {//选择接收方
            try{
                mSelectZrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectZrrList!=null) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sbPhone = new StringBuilder();
                    for (int i = 0; i < mSelectZrrList.size(); i++) {
                        sb.append(mSelectZrrList.get(i).getNickName());
                        sbPhone.append(mSelectZrrList.get(i).getMobile());
                        if ((i + 1) != mSelectZrrList.size()) {
                            sb.append(",");
                            sbPhone.append(",");
                        }
                    }
                    personTv.setText(sb.toString());
                    personTv.setTag(sbPhone.toString());
                }
            }catch (Exception e){
            }
        }
        // All picked photos go in one upload, each added under the key icon, and the server paths
        // returned, not the local ones, are appended to the layout.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            PostRequest<LzyResponse<FileInfo>> executePut = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");
            List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            for (int i = 0; i < selectedPhotos.size(); i++) {
                executePut.params("icon", new File(selectedPhotos.get(i)));
            }
            executePut.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                    List<FileInfo> list = response.body().list;
                    ArrayList<String> strings = new ArrayList<>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            strings.add(list.get(i).getFilePath());
                        }
                        mPhotosSnpl.addMoreData(strings);
                    }
                }
            });
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview result replaces the whole photo list.
            mPhotosSnpl.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }else if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                // MyFileEntity.getPath turns the Uri into a file path; any exception while
                // building or starting the upload shows the failure toast.
                String path= MyFileEntity.getPath(getContext(),uri);
                PostRequest<LzyResponse<FileInfo>> executePut = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");
                executePut.params("icon", new File(path));
                executePut.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                        ArrayList<FileInfo> list =new ArrayList<>( response.body().list);
                        if (list.size() > 0) {
                            // Only the first returned path is added, as the last item; a path
                            // without an image suffix is later sent as filepath.
                            mPhotosSnpl.addLastItem(list.get(0).getFilePath());
                        }
                    }
                });
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
