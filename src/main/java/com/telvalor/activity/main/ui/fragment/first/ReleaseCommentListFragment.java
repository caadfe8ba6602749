/*
 * Shows a paged list of comments on one object and puts a composer at the top of that list for
 * writing a new comment with text, photos, file attachments and @ mentions. The object's id and
 * objectType come from the host activity's intent, and every query and new comment uses them.
 * Loading runs from getDatas through presenter.getCommandList and back into refreshUi, the IView
 * callback. Pull-to-refresh sets PAGE_SIZE back to 1, and load-more asks for the next page only
 * when the last page was full. A new comment goes out through saveStarDetail; the
 * "com.telvalor.save_stardetail" broadcast then clears the composer and reloads the first page.
 * PAGE_SIZE, mCurrentCounter and the swipe layout's enabled flag are state shared by these
 * callbacks.
 */
package com.telvalor.activity.main.ui.fragment.first;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.IView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.adapter.CommandListdapter;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MsgEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCommentListFragment extends BaseFragment implements ICircleView, IView<UinCommandStarDetail>,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes that onActivityResult checks to tell a photo-choice result from a
     * photo-preview result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private CommandListdapter adapter;
    private ArrayList<UinCommandStarDetail> orders;
    /**
     * Holds the page number passed to getCommandList, not a page size: it is set to 1 for a fresh
     * load and goes up by one each time refreshUi gets a page.
     */
    private int PAGE_SIZE = 1;
    /**
     * Milliseconds that refresh and load-more wait before they fetch.
     */
    private int delayMillis = 1000;
    private ICirclePresenter presenter;
    /**
     * Number of rows in the last page delivered to refreshUi; onLoadMoreRequested uses it to
     * decide whether another page can exist.
     */
    private int mCurrentCounter;
    private LinearLayoutManager layoutManager;
    /**
     * Identify the object being commented on; initView fills them from the activity intent, and
     * getStringExtra gives null when an extra is absent.
     */
    private String id = "", objectType = "";

    private MsgEditText contentEt;
    private BGASortableNinePhotoLayout mPhotosSnpl;
    private View headView;
    private Button sendCircleBtn;
    /**
     * Passed to presenter.uploadFile together with gridres, joined with commas into filePath on
     * send, and cleared when the save broadcast arrives.
     */
    private ArrayList<String> filelist;
    private GridView gridres;

    /**
     * The Bundle stays empty; the fragment reads its inputs from the host activity's intent, not
     * from its arguments.
     */
    public static ReleaseCommentListFragment newInstance() {
        Bundle bundle = new Bundle();
        ReleaseCommentListFragment fragment = new ReleaseCommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutRes() {
        return R.layout.base_recycle_view;
    }

    @Override
    public void initView() {
        // The fragment therefore depends on the host activity having been started with the "id"
        // and "objectType" extras.
        id = getActivity().getIntent().getStringExtra("id");
        objectType = getActivity().getIntent().getStringExtra("objectType");
        swipeLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide image requests are paused while the list moves and resumed once it
                // settles, so images are not loaded during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UinCommandStarDetail details = ReleaseCommentListFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Opens CreateCircleActivity as a reply: parentId is the tapped comment's id,
                    // toUser is its author, and type is "8".
                    case R.id.msgBtn:
                        Intent intent = new Intent(getContext(), CreateCircleActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("parentId", details.getId());
                        intent.putExtra("circleType", "评论");
                        intent.putExtra("type", "8");
                        intent.putExtra("toUser",details.getFromUser());
                        startActivity(intent);

                        break;
                    case R.id.headIv:
                        intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("id", details.getFromUser().getMobile());
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        break;
                    case R.id.deleteBtn:
                        // The list is changed only in update2DeleteComment, which looks the row up
                        // by id rather than by this position.
                        presenter.deleteStarDetail("评论", position, details.getId(), ReleaseCommentListFragment.this);
                        break;
                    case R.id.likeBtn:
                        break;
                }

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on a comment body stores its text in copytext (and in the view's
                // tag) so the context menu's copy item can use it.
                if (view.getId() == R.id.contentTv) {
                    final ExpandTextView tv = (ExpandTextView) view;
                    copytext = tv.getText();
                    view.setTag(copytext);
                }
            }
        });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // Lets a long press on the list open the menu built in onCreateContextMenu.
        registerForContextMenu(lv);
        // BaseFragment passes the broadcasts it receives for this action to handleReceiver.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
        filelist = new ArrayList<>();


    }


    /**
     * Last text captured by a long press on a comment body; it is null until then, and in that
     * case the copy item does nothing.
     */
    public String copytext;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 is the id onContextItemSelected matches for the copy action.
        menu.add(0, 1, 0, "复制");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuIinfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Copies only when copytext is non-empty; the call to super runs in every case.
        if (!TextUtils.isEmpty(copytext)) {
            switch (item.getItemId()) {
                case 1: {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", copytext));
                    MyUtil.showToast("复制成功");
                    break;
                }
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.telvalor.save_stardetail".equals(intent.getAction())) {
            // Sets the page back to 1 and clears the composer's attachments, photos and text, so
            // the reload replaces the list through refreshUi's first-page branch.
            PAGE_SIZE = 1;
            filelist.clear();
            setGridView(gridres, filelist);
            mPhotosSnpl.setData(null);
            contentEt.setText("");
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // This presenter handles save, delete and upload; getDatas creates its own presenter
        // instance for each query.
        presenter = new CirclePresenterImpl();
        PAGE_SIZE = 1;
        getDatas();
    }


    @Override
    public void onRefresh() {
        // The page is reset at once, but the fetch waits delayMillis; refreshUi then replaces the
        // data and stops the spinner.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until the requested page reaches refreshUi, or until
        // load-more ends here.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 7 rows is below 10, so paging ends; a page of 10
                    // makes it fetch page PAGE_SIZE after the delay.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // On any exception the adapter shows load-more as failed and pull-to-refresh
                    // is switched back on.
                    adapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });

    }

    /**
     * Builds the query from type "评论", the object and the logged-in user's name; results come back
     * through refreshUi because this fragment is passed as the IView.
     */
    private void getDatas() {
        ICirclePresenter presenters = new CirclePresenterImpl();
        UinCommandStarDetail entity = new UinCommandStarDetail();
        entity.setType("评论");
        entity.setObjectType(objectType);
        entity.setObjectId(id);
        entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
        presenters.getCommandList(PAGE_SIZE, entity, this);// 评论列表

    }


    private void initAdapter() {
        // The adapter also receives the presenter, together with this fragment as the view.
        adapter = new CommandListdapter(this.orders, this, getActivity(),presenter,"");
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Ties onLoadMoreRequested to the list reaching its end.
        adapter.setOnLoadMoreListener(this, lv);

        // The composer header is built before addHeaderView, so it becomes the first row and
        // scrolls with the comments.
        initHeadView();
        adapter.addHeaderView(headView);

    }


    private void initHeadView() {
        // Inflated against lv's parent to get layout params but not attached to it, because the
        // adapter adds the header itself.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_create_circle, (ViewGroup) lv.getParent(), false);
        mPhotosSnpl = (BGASortableNinePhotoLayout) headView.findViewById(R.id.add_photos);
        mPhotosSnpl.setDelegate(this);

        sendCircleBtn = (Button) headView.findViewById(R.id.sendCircleBtn);
        contentEt = (MsgEditText) headView.findViewById(R.id.contentEt);
        TextView aite = (TextView) headView.findViewById(R.id.aite);
        aite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), UinContactActivity.class);
                // Starts the contact picker with an empty member list and type 3; the picked
                // members come back under requestCode SHOW_ZRR_CONTENT.
                intent.putExtra("memberlist", new ArrayList<UserModel>());
                intent.putExtra("type", 3);
                startActivityForResult(intent, SHOW_ZRR_CONTENT);
            }
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1) {
                    char value = s.charAt(s.length() - 1);
                    char atvalue = MASK_STR.charAt(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
       final TextView picEt = (TextView) headView.findViewById(R.id.picEt);
       final TextView fujianEt = (TextView) headView.findViewById(R.id.fujianEt);
        gridres = (GridView) headView.findViewById(R.id.gridres);


        sendCircleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the photo paths with commas and no trailing comma: ["a","b","c"] gives
                // "a,b,c", and no photos gives "".
                int i = 0;
                StringBuilder sb = new StringBuilder();
                for (String photo : mPhotosSnpl.getData()) {
                    sb.append(photo);
                    i++;
                    if (i != mPhotosSnpl.getData().size()) {
                        sb.append(",");
                    }
                }
                i = 0;
                StringBuilder sb2 = new StringBuilder();
                // Joins the attachment entries the same way, for filePath.
                for (String photo : filelist) {
                    sb2.append(photo);
                    i++;
                    if (i != filelist.size()) {
                        sb2.append(",");
                    }
                }
                UinCommandStarDetail entity = new UinCommandStarDetail();
                entity.setObjectId(id);
                entity.setObjectType(objectType);
                entity.setParentId(entity.getId());
                // The text passes through emojiParser.emojiText, and atUserName takes the ids that
                // addAtSpan recorded in the edit text.
                entity.setContent(emojiParser.emojiText(contentEt.getText().toString()));
                entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
                entity.setIcon(sb.toString());
                entity.setFilePath(sb2.toString());
                entity.setType("评论");
                entity.setIsFirstComment("0");
                entity.setAtUserName(contentEt.getUserIdString());
                // The composer is not cleared here; handleReceiver clears it when the save
                // broadcast arrives.
                presenter.saveStarDetail(entity, ReleaseCommentListFragment.this);

            }
        });


        picEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks only for the free slots: if the layout allows 9 and holds 3, the picker is
                // limited to 6.
                MyPickUtils.choicePhotoWrapper(getActivity(), mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount());
            }
        });
        fujianEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {

                                // Opens a chooser for any openable file of any MIME type; the pick
                                // comes back as request 1111, which onActivityResult uploads.
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    // If no app can handle the request, a toast asks the user to
                                    // install a file manager.
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).show();
            }
        });
    }

    /**
     * Adds one "@" span per member, showing the nick name and keeping the mobile number as the id;
     * a null or empty list changes nothing.
     */
    public void addSpan(List<UserModel> memberlist) {

        if (memberlist != null && !memberlist.isEmpty()) {
            for (UserModel userModel : memberlist) {
                contentEt.addAtSpan("@", userModel.getNickName(), userModel.getMobile());
            }
        }

    }


    /**
     * SHOW_ZRR_CONTENT is the request code for the contact picker, and SHOW_REPORTMEN_CONTENT is
     * the result code that picker returns.
     */
    private final static String MASK_STR = "@";
    private ArrayList<UserModel> mSelectZrrList = new ArrayList<>();
    private final static int SHOW_REPORTMEN_CONTENT = 2; //接受@人内容
    private final static int SHOW_ZRR_CONTENT = 3;


    @Override
    public void refreshUi(List<UinCommandStarDetail> list) {
        // Turns pull-to-refresh back on after onLoadMoreRequested switched it off.
        swipeLayout.setEnabled(true);
        try {
            // Page 1 replaces the data, stops the spinner and re-enables load-more; later pages
            // end the load-more state and add their rows. Example: a first page of 10 leaves
            // PAGE_SIZE at 2 and mCurrentCounter at 10, so the next load-more fetches page 2.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }


    /**
     * These ICircleView callbacks have empty bodies in this fragment.
     */
    @Override
    public void myToShare(String shareContent) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel userModel) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage newItem) {

    }

    @Override
    public void update2AddComment2(int i, UinCommandStarDetail uinCommandStarDetail) {

    }


    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig
            commentConfig) {
    }


    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {
    }

    @Override
    public void update2DeleteCircle(String circleId) {
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail detail) {
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew detail) {
        // Marks the row as liked and adds one to its count locally; circlePosition indexes
        // adapter.getData(), which holds only the comments.
        if (detail != null) {
            UinCommandStarDetail entityNew = adapter.getData().get(circlePosition);
            entityNew.setIsFavour("1");
            entityNew.setFavourCount(entityNew.getFavourCount()+1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteComment(int circlePosition, String favortId) {
        // Removes the first row whose id equals favortId and ignores circlePosition; if no row
        // matches, nothing changes.
        List<UinCommandStarDetail> orders = adapter.getData();
        for (int i = 0; i < orders.size(); i++) {
            if (favortId.equals(orders.get(i).getId())) {
                orders.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped photo from the composer's photo layout.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview for the tapped photo together with the full photo list.
        MyPickUtils.photoPickPreview(getActivity(), sortableNinePhotoLayout, position, model, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Chosen photos are added only on RESULT_OK; the preview branch replaces the whole set
        // whatever the result code is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {
                Toast.makeText(getContext(), "文件上传失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // The contact picker signals success with resultCode SHOW_REPORTMEN_CONTENT, not
                // RESULT_OK; the returned list replaces mSelectZrrList and is then turned into @
                // spans.
                if (requestCode == SHOW_ZRR_CONTENT && resultCode == SHOW_REPORTMEN_CONTENT) {
                    mSelectZrrList.clear();
                    mSelectZrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                    if (mSelectZrrList != null) {
                        addSpan(mSelectZrrList);
                    }
                }
            } catch (Exception e) {

            }
        }
    }


}
