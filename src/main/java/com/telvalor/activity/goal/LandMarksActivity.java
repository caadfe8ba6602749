/*
 * Lets the user create or edit a milestone entry (a UinTargetDetail) that belongs to a target,
 * with a name, content, end date, images and attached files. initView reads the target id and an
 * optional existing entity from the launching intent, fills the fields, and splits the entity's
 * comma-joined icon and file paths into imagelist and filelist for the two grids. New photos come
 * back through takeSuccess and new files through the system chooser in onActivityResult. Each is
 * passed to the presenter together with the matching grid and list. The save menu item copies
 * every field back into the entity, joins both lists with commas and hands the entity to
 * presenter.saveUinTargetDetail.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.model.UinTargetDetail;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * desc   :创建里程标
 */

public class LandMarksActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.adapter_landmark_name)
    EditText adapterLandmarkName;
    @BindView(R.id.adapter_landmark_time)
    TextView adapterLandmarkTime;
    @BindView(R.id.create_landmark_contentEt)
    EditText createLandmarkContentEt;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.gridres)
    GridView gridres;
    private IGoalCompletePresenter presenter;

    /**
     * Image paths in display order for the grid field. On save they are joined with commas into
     * the entity's icon, and the list is passed to the presenter with the grid on each photo
     * upload.
     */
    private ArrayList<String> imagelist;
    /**
     * File paths for the gridres grid, kept the same way as imagelist and written to the entity's
     * filePath on save.
     */
    private ArrayList<String> filelist;
    /**
     * Stays null when no entity was passed in, so a new one is created on save. When the intent
     * carried one, that same object is updated and saved.
     */
    private UinTargetDetail detail;
    /**
     * May be null if the intent had no "targetId" extra. It is copied into the entity on every
     * save.
     */
    private String targetId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.adapter_landmark_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("创建里程碑");
        getToolbar().setOnMenuItemClickListener(this);
        targetId = getIntent().getStringExtra("targetId");
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();

        // Any exception from the cast or from filling the views is swallowed. For example, a
        // serializable extra of another type makes the cast throw, and the screen opens with empty
        // fields and lists.
        try {
            detail = (UinTargetDetail) getIntent().getSerializableExtra("entity");
            if (detail != null) {
                adapterLandmarkName.setText(detail.getName());
                createLandmarkContentEt.setText(detail.getContent());
                adapterLandmarkTime.setText(detail.getEndTime());
                if (Sys.isNotNull(detail.getIcon())) {
                    // String.split drops trailing empty strings, so "a.jpg,b.png," yields two
                    // entries. The list and grid are only filled when Sys.isNotNull accepts the
                    // stored string.
                    List<String> array = Arrays.asList(detail.getIcon().split(","));
                    for (int i = 0; i < array.size(); i++) {
                        imagelist.add(array.get(i));
                    }
                    setGridView(grid, imagelist);
                }
                if (Sys.isNotNull(detail.getFilePath())) {
                    List<String> array = Arrays.asList(detail.getFilePath().split(","));
                    for (int i = 0; i < array.size(); i++) {
                        filelist.add(array.get(i));
                    }
                    setGridView(gridres, filelist);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * The toolbar routes menu clicks here because of the listener set in initView. Only the save
     * item does anything, yet true is returned for every item, so all clicks are consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (detail == null) {
                detail = new UinTargetDetail();
            }
            detail.setName(Sys.checkEditText(adapterLandmarkName));
            detail.setContent(Sys.checkEditText(createLandmarkContentEt));
            detail.setEndTime(adapterLandmarkTime.getText().toString());
            // Builds the inverse of the split in initView. For example, ["a.jpg","b.png"] becomes
            // "a.jpg,b.png" with no trailing comma, and an empty list becomes "".
            StringBuilder imgBuilder = new StringBuilder();
            for (int i = 0; i < imagelist.size(); i++) {
                imgBuilder.append(imagelist.get(i));
                if (i + 1 != imagelist.size()) {
                    imgBuilder.append(",");
                }
            }
            detail.setIcon(imgBuilder.toString());
            StringBuilder fileBuilder = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                fileBuilder.append(filelist.get(i));
                if (i + 1 != filelist.size()) {
                    fileBuilder.append(",");
                }
            }
            detail.setFilePath(fileBuilder.toString());
            detail.setTargetId(targetId);
            // Saving is handed to the presenter with this activity as context. The screen does not
            // finish here.
            presenter.saveUinTargetDetail(detail, LandMarksActivity.this);
        }
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new GoalCompletePresenterImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 must match the request code used when the file chooser is started in onViewClick.
        if (requestCode == 1111) {
            // A chooser that returns no data ends handling here.
            if (data == null)
                return;
            Uri uri = data.getData();
            try {
                // Any exception while turning the returned Uri into a path or starting the upload
                // shows a short failure toast.
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, LandMarksActivity.this, gridres, filelist);
            } catch (Exception e) {
                Toast.makeText(getContext(), "文件添加失败", Toast.LENGTH_SHORT).show();
            }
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

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the picked images only when the result holds an image list. The grid and
        // imagelist are passed along with them.
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), LandMarksActivity.this, grid, imagelist);
        }
    }


    /**
     * One handler serves three views. The binding class delivers their clicks through debounced
     * listeners.
     */
    @OnClick({R.id.adapter_landmark_time, R.id.create_schedule_picEt, R.id.create_schedule_fujianEt})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.create_schedule_picEt:
                // Starts multi-image picking with the activity's TakePhoto instance. The outcome
                // arrives in takeSuccess, takeFail or takeCancel.
                MyUtil.takePhotoMuti(this, getTakePhoto());
                break;

            case R.id.create_schedule_fujianEt:
                // A one-item action sheet that cannot be dismissed with back or by touching
                // outside it.
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                //这里调用系统自带的文件浏览
                                intent = new Intent(Intent.ACTION_GET_CONTENT); // 选择文件
                                // Any MIME type is accepted. CATEGORY_OPENABLE limits results to
                                // Uris whose content can be opened as a stream, which the path
                                // lookup then resolves.
                                intent.setType("*/*");// 设定类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);// 设定目录
                                try {
                                    // Wrapped in a chooser. If no app can handle the intent,
                                    // ActivityNotFoundException is caught and a toast is shown
                                    // instead.
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).show();
                break;

            case R.id.adapter_landmark_time:
                // The chosen day is written into the time TextView, which is the only source of
                // the end time read on save.
                ABViewUtil.showDayDialog(adapterLandmarkTime, this);
                break;
        }
    }
}
