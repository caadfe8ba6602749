/*
 * Shows the cloud storage screen: a list of folders loaded from the server, a header with recent,
 * personal and company entries, a footer with fixed category folders, and a badge line that opens
 * the latest changed file. initView builds the views and the adapter over mlist and wires every
 * click to an activity launch. initPresenter posts one request whose callback can run once for
 * cached data and once for the network reply. Each callback refills mlist in place and stores the
 * latest file path on noticeTv, where its click handler reads it back.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.cloudplate.CloudPlateFileActivity;
import com.telvalor.adapter.MultipleFloderQuickAdapter;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MultipleFloderItem;
import com.telvalor.bean.UinCloudStorage;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * use :云盘
 */
public class CloudPlateFragment extends BaseUinFragment {
    /**
     * Shows a dot badge and the file activity text; its content description holds the file path
     * that a click on it opens.
     */
    @BindView(R.id.noticeTv)
    BGABadgeTextView noticeTv;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * The adapter is built over mlist itself, so onSuccess edits mlist in place and then notifies
     * the adapter instead of passing it a new list.
     */
    MultipleFloderQuickAdapter mAdapter;
    ArrayList<MultipleFloderItem> mlist;
    private SuperTextView recentlyFileStv;
    private SuperTextView myFileStv;
    private SuperTextView companyStv;
    private SuperTextView controlCenterFileStv;

    private SuperTextView gouchengFileStv;
    private SuperTextView otherFileStv;
    private SuperTextView matterStv;
    private TextView firstTv;
    private boolean isInitCache = false;
    private SuperTextView controlStv;
    private SuperTextView noteStv;
    private SuperTextView meetingStv;
    private SuperTextView orderStv;
    private SuperTextView releaseCenterStv;

    public static CloudPlateFragment newInstance() {
        Bundle args = new Bundle();
        CloudPlateFragment fragment = new CloudPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cloud_plate;
    }

    @Override
    public void initView() {
        noticeTv.showCirclePointBadge();
        noticeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Falls back to an empty string when no content description is set, as before
                    // the first successful response.
                    String url = "";
                    if (noticeTv.getContentDescription() != null) {
                        url = noticeTv.getContentDescription().toString();
                    }
                    // The local copy is looked up by file name only, in the public Downloads
                    // directory; a file already there under that name is opened without
                    // downloading.
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/"
                            + MediaFile.getFileName(url));

                    if (file.exists()) {
                        FileUtil.openFile(file, getContext());
                    } else {
                        MyUtil.downloadFileAndOpen(url, getContext());
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "打开文件失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(manager);
        mlist = new ArrayList<>();


        mAdapter = new MultipleFloderQuickAdapter(mlist);
        // Header and footer are inflated against the RecyclerView's parent with attachToRoot
        // false, so they get layout params from that parent but are placed by the adapter.
        View view = getActivity().getLayoutInflater().inflate(R.layout.header_cloud_plate_list, (ViewGroup) recycleView.getParent(), false);
        View footview = getActivity().getLayoutInflater().inflate(R.layout.foot_cloud_plate_list, (ViewGroup) recycleView.getParent(), false);

        // These three views come from the header; the rows looked up in footview below are the
        // fixed category entries.
        recentlyFileStv = (SuperTextView) view.findViewById(R.id.recently_file);
        myFileStv = (SuperTextView) view.findViewById(R.id.myFile);
        firstTv = (TextView) view.findViewById(R.id.firstTv);
        companyStv = (SuperTextView) view.findViewById(R.id.companyStv);

        controlCenterFileStv = (SuperTextView) footview.findViewById(R.id.controlCenterFileStv);
        otherFileStv = (SuperTextView) footview.findViewById(R.id.otherFileStv);
        matterStv = (SuperTextView) footview.findViewById(R.id.matterStv);
        controlStv = (SuperTextView) footview.findViewById(R.id.controlStv);
        noteStv = (SuperTextView) footview.findViewById(R.id.noteStv);
        meetingStv = (SuperTextView) footview.findViewById(R.id.meetingStv);
        orderStv = (SuperTextView) footview.findViewById(R.id.orderStv);
        releaseCenterStv = (SuperTextView) footview.findViewById(R.id.releaseCenterStv);

        gouchengFileStv = (SuperTextView) footview.findViewById(R.id.gouchengFileStv);

        recentlyFileStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recent files open the generic tab activity with type 26, unlike the other
                // entries, which all open CloudPlateFileActivity.
                Intent intent = new Intent(getActivity(), BaseTabActivity.class);

                intent.putExtra("title", "最近文件");
                intent.putExtra("type", 26);
                startActivity(intent);
            }
        });
        companyStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "组织文件");
                // When the company setting is "0" the circle title is used; the putExtra with the
                // same key replaces the value set just above.
                if (Setting.getMyAppSpWithCompany().equals("0")) {
                    intent.putExtra("title", "圈子文件");
                } else {
                    intent.putExtra("title", "组织文件");
                }
                // Fixed folders are picked by a negative parentId string; each footer row below
                // passes its own, while list items pass their folder's real id.
                intent.putExtra("parentId", "-1");
                startActivity(intent);
            }
        });
        myFileStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "我的文件");
                intent.putExtra("parentId", "-99");
                startActivity(intent);
            }
        });
        gouchengFileStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "目标");
                intent.putExtra("parentId", "-10");
                startActivity(intent);
            }
        });
        controlCenterFileStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "指挥中心");
                intent.putExtra("parentId", "-2");
                startActivity(intent);
            }
        });
        otherFileStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "其他");
                intent.putExtra("parentId", "-3");
                startActivity(intent);
            }
        });
        matterStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "事项");
                intent.putExtra("parentId", "-4");
                startActivity(intent);
            }
        });
        controlStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "管控");
                intent.putExtra("parentId", "-5");
                startActivity(intent);
            }
        });
        noteStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "笔记");
                intent.putExtra("parentId", "-6");
                startActivity(intent);
            }
        });
        meetingStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "会议");
                intent.putExtra("parentId", "-7");
                startActivity(intent);
            }
        });
        orderStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "预约");
                intent.putExtra("parentId", "-8");
                startActivity(intent);
            }
        });
        releaseCenterStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", "发布");
                intent.putExtra("parentId", "-9");
                startActivity(intent);
            }
        });

        // Header and footer are attached before the adapter is set on the RecyclerView, so they
        // appear in its first layout.
        mAdapter.setHeaderView(view);
        mAdapter.setFooterView(footview);

        recycleView.setAdapter(mAdapter);
        recycleView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Title, parentId and the whole entity come from the clicked item's data, so the
                // opened activity receives that folder's object as well as its id.
                Intent intent = new Intent(getActivity(), CloudPlateFileActivity.class);
                intent.putExtra("title", mAdapter.getItem(position).getData().getName());
                intent.putExtra("parentId", mAdapter.getItem(position).getData().getId());
                intent.putExtra("entity", mAdapter.getItem(position).getData());
                startActivity(intent);

            }
        });
        // The same "0" check as in the company click handler relabels the header heading and the
        // company row.
        if (Setting.getMyAppSpWithCompany().equals("0")) {
            firstTv.setText("圈子文件");
            companyStv.setLeftString("圈子文件夹");
        }
    }

    @Override
    public void initPresenter() {

        // The request is tagged with this fragment so it can be cancelled by tag. The cache key
        // includes the user and company params sent here.
        OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/getCloudStorageList.do")
                .params("page", "-1")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .cacheKey("cloudPlateFragment_" + LoginInformation.getInstance().getUser().getUserName() + "_" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
                    // With FIRST_CACHE_THEN_REQUEST this can run twice, once for the cached body
                    // stored for this user and company and once for the network reply, so each
                    // run rebuilds the list from scratch.
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        // Uses mlist, mAdapter and noticeTv, which are all created in initView.
                        List<UinCloudStorage> list = response.body().list;
                        UinCloudStorage uinCloudStorage = response.body().model;
                        // Clearing first stops the cached run and the network run from stacking
                        // two copies of the same folders.
                        mlist.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Every folder is wrapped with the same item type 3 for the multi-type
                            // adapter.
                            mlist.add(new MultipleFloderItem(3, list.get(i)));
                        }
                        // Example: a null icon leaves just the label; an icon of "5" shows the
                        // label followed by 5.
                        noticeTv.setText(response.body().icon == null ? "文件动态：" : "文件动态：" + response.body().icon);
                        // Stores the model's file path for the noticeTv click handler; with no
                        // model an empty string is stored, so a click then works with an empty
                        // url.
                        noticeTv.setContentDescription(uinCloudStorage == null ? "" : uinCloudStorage.getFilePath());
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }
}
