/*
 * Backs a form for creating or editing one company product or service, reusing a passed-in
 * "entity" extra when present for edit mode. initView reads the intent extras and, through
 * initUIView, copies an existing record into the views and into tagList. tagList feeds the flow
 * tag adapter and is swapped for the list returned by the label screen. The icon value lives in
 * picBtn's tag, which is the view handed to the upload call. Saving builds a fresh
 * UinCompanyProduct from the views and tags and hands it to the company presenter.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCompanyProduct;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.telvalor.widget.AlertDialog;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.devio.takephoto.model.TResult;

/**
 * 创建产品服务
 */
public class CreateCompanyServiceActivity extends BaseAppCompatActivity implements IBaseView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.picBtn)
    ImageView picBtn;
    @BindView(R.id.create_titleEt)
    EditText createTitleEt;
    @BindView(R.id.create_typeTv)
    TextView createTypeTv;
    @BindView(R.id.create_detailEt)
    EditText createDetailEt;

    @BindView(R.id.create_labelTv)
    RelativeLayout createLabelTv;
    @BindView(R.id.flow_layout)
    FlowTagLayout flowLayout;
    @BindView(R.id.deleteBtn)
    AppCompatButton deleteBtn;

    /**
     * Record being edited; null means create mode, which also keeps the delete button hidden by
     * initUIView.
     */
    private UinCompanyProduct entity;
    private TagAdapter<String> mTagAdapter;
    private boolean type;
    ICompanyPresenter presenter;

    /**
     * Working copy of the audience tags; it is joined into faceCustomer on save and replaced
     * wholesale by the label screen's result.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private String companyId = "";

    public String filenewpath;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_company_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("创建产品服务");
        getToolbar().setOnMenuItemClickListener(this);
        try {
            // A missing extra or a value of another type leaves entity null, so the screen falls
            // back to create mode.
            entity = (UinCompanyProduct) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }

        companyId = getIntent().getStringExtra("companyId");
        type = getIntent().getBooleanExtra("type", false);
        flowLayout.setTagCheckedMode(0);
        // The adapter must be attached before initUIView, which pushes any saved tags into it.
        mTagAdapter = new TagAdapter<>(getContext());
        flowLayout.setAdapter(mTagAdapter);

        initUIView();
    }

    @Override
    public void initPresenter() {

        presenter = new CompanyPresenterImpl();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载menu文件到布局
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Relabels the first item of the inflated save menu as "保存" (save).
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_save) {
            // A new object is filled rather than this.entity, so only the id is carried over from
            // the loaded record and every other field comes from the current views.
            UinCompanyProduct entity = new UinCompanyProduct();
            if (this.entity != null) {
                entity.setId(Sys.isCheckNull(this.entity.getId()));
            }
            // A null tag is saved as an empty icon string, never as null.
            entity.setIcon(picBtn.getTag() == null ? "" : picBtn.getTag().toString());
            entity.setProductName(Sys.checkEditText(createTitleEt));
            entity.setProductDesc(Sys.checkEditText(createDetailEt));
            entity.setCompanyId(companyId);
            // The type is read back from the label text, so whatever the type picker leaves in
            // createTypeTv is what gets stored.
            entity.setProductType(createTypeTv.getText().toString());
            // Joins tags with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c";
            // an empty list gives "".
            StringBuilder customer = new StringBuilder();
            for (int i = 0; i < tagList.size(); i++) {
                customer.append(tagList.get(i));
                if ((i + 1) != tagList.size()) {
                    customer.append(",");
                }
            }
            entity.setFaceCustomer(customer.toString());

            presenter.saveCompanyService(entity, this);
        }
        return false;
    }

    // 初始化UI数据
    public void initUIView() {
        if (entity != null) {
            setToolbarTitle("编辑产品服务");
            deleteBtn.setVisibility(View.VISIBLE);

            entity.getFaceCustomer();
            if (!TextUtils.isEmpty(entity.getFaceCustomer())) {
                // String.split drops trailing empty pieces, so "a,b," yields two tags while "a,,b"
                // keeps an empty middle tag.
                String[] cuss = entity.getFaceCustomer().split(",");
                for (int i = 0; i < cuss.length; i++) {
                    tagList.add(cuss[i]);
                }
                // tagList is still empty here on first load, so the adapter ends up holding
                // exactly the saved tags.
                mTagAdapter.onlyAddAll(tagList);
            }
            createTitleEt.setText(Sys.isCheckNull(entity.getProductName()));
            createDetailEt.setText(Sys.isCheckNull(entity.getProductDesc()));
            createTypeTv.setText(Sys.isCheckNull(entity.getProductType()));
            if (Sys.isNotNull(entity.getIcon())) {
                MyUtil.loadImageDymic(entity.getIcon(), picBtn, 0);
            } else {
                picBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_pic));
            }
            // Storing the existing icon in the tag means saving without picking a new photo keeps
            // the old icon value.
            picBtn.setTag(Sys.isCheckNull(entity.getIcon()));

        }
    }

    @OnClick({R.id.picBtn, R.id.create_typeTv, R.id.create_labelTv, R.id.deleteBtn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picBtn:
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.create_typeTv:
                ABViewUtil.getMeetingType(this, createTypeTv, 4);
                break;
            case R.id.create_labelTv:
                Intent intent = new Intent(this, CompanyMgrServiceLabelActivity.class);
                // Passes the current tags so the label screen starts from them; its result returns
                // under the same "list" key with request code 2.
                intent.putExtra("list", tagList);
                startActivityForResult(intent, 2);

                break;
            case R.id.deleteBtn:
                AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要删除服务吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses a separate presenter instance; entity is non-null here because
                        // initUIView only shows deleteBtn in edit mode.
                        new CompanyPresenterImpl().deleteCompanyService(entity.getId(), CreateCompanyServiceActivity.this);
                    }
                });
                dialog.show();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 || requestCode == 2) {
            try {
                // A null data intent throws before the assignment and is caught, so tagList and
                // the adapter keep their previous tags.
                tagList = (ArrayList<String>) data.getSerializableExtra("list");
                mTagAdapter.clearAndAddAll(tagList);

            } catch (Exception e) {
            }

        }
    }

    /**
     * 获取图片取消回调
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /***
     * 获取图片失败回调
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 获取图片成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter presenter = new BasePresenterImpl();
        // The compressed image path is uploaded rather than the original, and is also kept in the
        // public filenewpath field.
        filenewpath = result.getImage().getCompressPath();
        presenter.uploadFile(filenewpath, this, picBtn);
    }
}
