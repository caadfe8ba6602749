/*
 * Drives a form for creating an organization or, when a UinCompany arrives in the "entity" extra,
 * editing that one. initView builds a member grid whose last cell is an add button, reads the
 * extras and fills the form through initUIView. Clicks on fields open dialogs or other screens,
 * and onActivityResult writes their answers back into the views or into the selection lists. Some
 * saved values live in view state rather than in fields: the logo URL sits in the logo's content
 * description, and the coordinates sit in the address view's content description. The toolbar save
 * item gathers all of this into a new UinCompany and passes it to the presenter made in
 * initPresenter.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.IndustriesActivity;
import com.telvalor.adapter.AttendanceGroupUserAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;

import org.devio.takephoto.model.TResult;

/**
 * 创建组织
 */
public class CreateCompanyActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, IBaseView {
    @BindView(R.id.create_company_nameEt)
    EditText createCompanyNameEt;        //组织名称
    @BindView(R.id.create_company_addressEt)
    TextView createCompanyAddressEt;         //组织地址
    @BindView(R.id.create_company_urlEt)
    EditText createCompanyUrlEt;        //组织网址
    @BindView(R.id.create_company_typeEt)
    TextView createCompanyTypeEt;          //组织类型
    @BindView(R.id.create_company_fuwuEt)
    TextView createCompanyFuwuEt;
    @BindView(R.id.create_company_keyEt)
    EditText createCompanyKeyEt;
    @BindView(R.id.create_company_descEt)
    EditText createCompanyDescEt;
    @BindView(R.id.create_company_linkmanEt)
    EditText createCompanyLinkmanEt;           //联系人
    @BindView(R.id.create_company_phoneEt)
    EditText createCompanyPhoneEt;   //电话
    @BindView(R.id.adminGridView)
    RecyclerView adminGridView; //成员
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.setMemberLayout)
    RelativeLayout setMemberLayout;
    @BindView(R.id.create_company_regMoneyEt)
    TextView createCompanyRegMoneyEt;

    @BindView(R.id.create_company_personNumEt)
    TextView createCompanyPersonNumEt;
    /**
     * Company passed in for editing. Null means creation mode, in which the member section stays
     * visible and save sends no company id.
     */
    private UinCompany entity;
    private AttendanceGroupUserAdapter mAdapter;
    /**
     * Rows shown in the grid: the selected members in order, followed by addUserBtn as the last
     * item.
     */
    private ArrayList<UserModel> memberList;          //成员列表
    /**
     * Marker row recognized by the id "isBtn". Clicking it opens the contact picker instead of
     * removing a member.
     */
    private UserModel addUserBtn;
    private IControlCenterPresenter presenter;
    /**
     * Industry selections. Their names fill instantEt and their ids become the trade ids on save.
     * Stays null while nothing has been chosen and the entity has no list.
     */
    private ArrayList<SsoParame> mSelectedParames;  //接受返回界面的行业数据
    private boolean type;
    private String filenewpath;
    /**
     * Members picked in the contact screen. Kept in the same order as memberList, so a grid
     * position is also an index into this list.
     */
    private ArrayList<UserModel> mSelcetMemberList;
    @BindView(R.id.instantEt)
    TextView instantEt;
    @BindView(R.id.instantLayout)
    LinearLayout instantLayout;
    @BindView(R.id.instant_name_tv)
    TextView instantNameTv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_company);
    }

    @Override
    public void initView() {
        setToolbarTitle("创建组织");
        getToolbar().setOnMenuItemClickListener(this);
        //设置成员布局
        memberList = new ArrayList<>();
        mSelcetMemberList = new ArrayList<>();
        // The add button starts as the only row, so an empty selection still shows one cell.
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        memberList.add(addUserBtn);
        mAdapter = new AttendanceGroupUserAdapter(memberList);
        //初始化界面
        entity = (UinCompany) getIntent().getSerializableExtra("entity");
        // Five cells per grid row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 5);
        adminGridView.setLayoutManager(mLayoutManager);
        adminGridView.setAdapter(mAdapter);
        adminGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserModel entity = mAdapter.getItem(position);
                // The marker cell opens UinContactActivity with the current selection under
                // request code 4. Any other cell is a member. Because memberList is the selection
                // plus the trailing button, the same position removes it from both lists. For
                // example, with members A and B the grid is A, B, button, and tapping position 1
                // drops B from both.
                if (entity.getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelcetMemberList);
                    startActivityForResult(intent, 4);
                } else {
                    //删除列表
                    mSelcetMemberList.remove(position);
                    mAdapter.remove(position);
                }
            }
        });

        type = getIntent().getBooleanExtra("type", false);
        // The form is filled before the type watcher below is attached, so the type text set here
        // does not fire that watcher.
        initUIView();

        //监听组织类型改变
        createCompanyTypeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each later change of the type shows the industry row and labels it with the type
                // followed by 类型; a type X becomes X类型.
                instantNameTv.setText(s.toString()+"类型");
                instantLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter() {
        // onMenuItemClick calls this presenter without a null check, so it must exist before any
        // save click.
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only the first item of save_menu is retitled.
        MenuItem item = menu.getItem(0);
        item.setTitle("保存");
        return true;
    }

    /**
     * 初始化界面
     */
    public void initUIView() {

        // Only edit mode fills the form; in creation mode the views keep their layout contents.
        if (entity != null) {
            setToolbarTitle("更多设置");
            if (Sys.isNotNull(entity.getLogoUrl())) {
                MyUtil.loadImageDymic(entity.getLogoUrl(), logo, 0);
            }
            // Tag and content description both carry the logo URL. Save reads the content
            // description, so an edit that leaves the logo alone sends back the same URL.
            logo.setTag(Sys.isCheckNull(entity.getLogoUrl()));
            logo.setContentDescription(Sys.isCheckNull(entity.getLogoUrl()));
            createCompanyNameEt.setText(Sys.isCheckNull(entity.getCompanyName()));
            createCompanyAddressEt.setText(Sys.isCheckNull(entity.getAddress()));
            // The address view keeps its coordinates in its content description, which save sends
            // as latLng.
            createCompanyAddressEt.setContentDescription(Sys.isCheckNull(entity.getLatLng()));
            createCompanyUrlEt.setText(Sys.isCheckNull(entity.getUrl()));
            createCompanyTypeEt.setText(Sys.isCheckNull(entity.getCompanyType()));
            createCompanyKeyEt.setText(Sys.isCheckNull(entity.getCompanykey()));
            createCompanyDescEt.setText(Sys.isCheckNull(entity.getCompanySign()));
            createCompanyLinkmanEt.setText(Sys.isCheckNull(entity.getLinkMan()));
            createCompanyPhoneEt.setText(Sys.isCheckNull(entity.getLinkTel()));
            createCompanyRegMoneyEt.setText(Sys.isCheckNull(entity.getRegMoney()));
            createCompanyPersonNumEt.setText(Sys.isCheckNull(entity.getPersonNum()));
            // Members are not edited here, so the member section is hidden in edit mode.
            setMemberLayout.setVisibility(View.GONE);

            //设置标签
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null) {
                // Joins industry names with commas and no trailing comma; names A and B give
                // "A,B".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    stringBuilder.append(mSelectedParames.get(i).getName());
                    if (i + 1 != mSelectedParames.size()) {
                        stringBuilder.append(",");
                    }
                }
                instantEt.setText(stringBuilder.toString());
            }
            // A non-empty industry string replaces the joined names. It also reveals the industry
            // row, which otherwise only the type watcher reveals.
            if (!TextUtils.isEmpty(entity.getIndustry())) {
                instantLayout.setVisibility(View.VISIBLE);
                instantEt.setText(entity.getIndustry());
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item does anything, and the method returns false for every item.
        if (item.getItemId() == R.id.action_save) {
            //执行保存操作
            UinCompany info = new UinCompany();
            // Only an edit carries a company id; a new company is sent without one.
            if (entity != null) {
                info.setCompanyId(Sys.isCheckNull(entity.getCompanyId()));
            }
            info.setCompanyName(Sys.checkEditText(createCompanyNameEt));
            // A null content description on the logo sends an empty logo URL.
            info.setLogoUrl(logo.getContentDescription() == null ? "" : logo.getContentDescription().toString());
            info.setLatLng(createCompanyAddressEt.getContentDescription() == null ? "" : createCompanyAddressEt.getContentDescription().toString());
            info.setAddress(createCompanyAddressEt.getText().toString());
            info.setUrl(Sys.checkEditText(createCompanyUrlEt));
            info.setCompanyType(createCompanyTypeEt.getText().toString());
            info.setCompanykey(Sys.checkEditText(createCompanyKeyEt));
            info.setCompanySign(Sys.checkEditText(createCompanyDescEt));
            info.setLinkMan(Sys.checkEditText(createCompanyLinkmanEt));
            info.setLinkTel(Sys.checkEditText(createCompanyPhoneEt));
            info.setIndustry(instantEt.getText().toString());
            // Member mobiles joined with commas become the user names. Mobiles m1 and m2 give
            // "m1,m2", and an empty selection gives an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mSelcetMemberList.size(); i++) {
                stringBuilder.append(mSelcetMemberList.get(i).getMobile());
                if (i + 1 != mSelcetMemberList.size()) {
                    stringBuilder.append(",");
                }
            }
            info.setUserNames(stringBuilder.toString());
            info.setRegMoney(createCompanyRegMoneyEt.getText().toString());
            info.setPersonNum(createCompanyPersonNumEt.getText().toString());
            // Trade ids are joined the same way from mSelectedParames. With no selection the field
            // is an empty string.
            StringBuilder tradeBuilder = new StringBuilder();
            if (mSelectedParames != null) {
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    tradeBuilder.append(mSelectedParames.get(i).getId());
                    if (i + 1 != mSelectedParames.size()) {
                        tradeBuilder.append(",");
                    }
                }
            }
            info.setTradeIds(tradeBuilder.toString());
            presenter.saveCompany(info, this);
        }
        return false;
    }

    @OnClick({R.id.instantEt, R.id.create_company_addressEt, R.id.create_company_typeEt, R.id.create_company_fuwuEt, R.id.create_company_regMoneyEt, R.id.create_company_personNumEt, R.id.logo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Person count and registered capital each come from a string array shown in a
            // cancelable single-choice dialog. The chosen text goes straight into the field and is
            // saved as is.
            case R.id.create_company_personNumEt:
                StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.personNum)), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        createCompanyPersonNumEt.setText(text.toString());
                    }

                }).setCancelable(true, true).show();
                break;
            case R.id.create_company_regMoneyEt:
                StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.regPrice)), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        createCompanyRegMoneyEt.setText(text.toString());
                    }

                }).setCancelable(true, true).show();
                break;

            // Bound to a click but does nothing.
            case R.id.create_company_fuwuEt:
                break;
            case R.id.logo:
                // A successful pick reaches takeSuccess below, which uploads the image.
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.create_company_typeEt:
                // The sheet receives both the type options and the type view itself.
                ActionSheetDialog dialog = new ActionSheetDialog(getContext());
                dialog.addActionItem(Arrays.asList(getResources().getStringArray(R.array.company_type)), createCompanyTypeEt);
                break;
            case R.id.instantEt: //标签
                // Opens the industry picker under request code 1005. It passes the current
                // selection, the current type and a size of 3.
                Intent intent = new Intent(getContext(), IndustriesActivity.class);
                intent.putExtra("mSecletedList", mSelectedParames);
                intent.putExtra("type", "trade");
                intent.putExtra("companyType",createCompanyTypeEt.getText().toString());
                intent.putExtra("size", 3);
                startActivityForResult(intent, 1005);
                break;
            case R.id.create_company_addressEt:
                // Opens the map picker preloaded with the current address; its answer returns
                // under request code 1004.
                Intent mapInit = new Intent(getContext(), BaiduMapActivity.class);
                mapInit.putExtra("type", R.string.create_ground_maplocation);
                mapInit.putExtra("content", Sys.isCheckNull(createCompanyAddressEt.getText().toString()));
                startActivityForResult(mapInit, 1004);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Industry result, accepted only with result code 1001. A missing data intent or an extra
        // of another class throws inside the try, and the previous selection stays.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        stringBuilder.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            stringBuilder.append(",");
                        }
                    }
                    instantEt.setText(stringBuilder.toString());
                }
            } catch (Exception e) {

            }

        }

        //获取人员
        if (requestCode == 4 && resultCode == 2) {
            try {
                mSelcetMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelcetMemberList != null) {
                    memberList.clear();
                    memberList.addAll(mSelcetMemberList);
                    memberList.add(addUserBtn);
                    mAdapter.setNewData(memberList);
                }
            } catch (Exception e) {

            }

        }

        // Map result. The place name becomes the address text, "longitude,latitude" goes into the
        // content description that save sends as latLng, and the city goes into the tag. This
        // branch has no try, so it expects data carrying an Info under "content".
        if (requestCode == 1004 && resultCode == 1001) {
            Info info = (Info) data.getSerializableExtra("content");
            createCompanyAddressEt.setText(info.getName());
            createCompanyAddressEt.setContentDescription(info.getLongitude() + "," + info.getLatitude());
            createCompanyAddressEt.setTag(info.getCity());
        }
    }

    @Override
    public void takeCancel() {
        // Cancel and failure only delegate to the base class.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter presenter = new BasePresenterImpl();
        // Uploads the compressed image path through a new BasePresenterImpl and passes the logo
        // view along. Save later reads the logo URL from that view's content description.
        String filepath = result.getImage().getCompressPath();
        filenewpath = filepath;
        presenter.uploadFile(filepath, this, logo);
    }
}
