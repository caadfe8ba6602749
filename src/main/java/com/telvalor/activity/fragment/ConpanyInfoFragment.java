/*
 * Shows one company's details read-only and keeps a grid of chosen members. newInstance stores the
 * UinCompany directly on the fragment. initView builds the member grid and then calls initUIView,
 * which copies the company's fields into the text views. The grid starts with a placeholder entry
 * whose id is "isBtn": tapping it opens the contact picker, and tapping any other entry removes
 * that entry.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.AttendanceGroupUserAdapter;
import com.telvalor.base.BaseCoordinatorCompatFragment;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class ConpanyInfoFragment extends BaseCoordinatorCompatFragment {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.create_company_nameEt)
    TextView createCompanyNameEt;
    @BindView(R.id.create_company_typeEt)
    TextView createCompanyTypeEt;
    @BindView(R.id.instantEt)
    TextView instantEt;
    @BindView(R.id.instantLayout)
    LinearLayout instantLayout;
    @BindView(R.id.create_company_addressEt)
    TextView createCompanyAddressEt;
    @BindView(R.id.create_company_urlEt)
    TextView createCompanyUrlEt;
    @BindView(R.id.create_company_regMoneyEt)
    TextView createCompanyRegMoneyEt;
    @BindView(R.id.create_company_personNumEt)
    TextView createCompanyPersonNumEt;
    @BindView(R.id.create_company_fuwuEt)
    TextView createCompanyFuwuEt;
    @BindView(R.id.create_company_keyEt)
    TextView createCompanyKeyEt;
    @BindView(R.id.create_company_linkmanEt)
    TextView createCompanyLinkmanEt;
    @BindView(R.id.create_company_phoneEt)
    TextView createCompanyPhoneEt;
    @BindView(R.id.leftTitle)
    LinearLayout leftTitle;
    @BindView(R.id.create_company_descEt)
    TextView createCompanyDescEt;
    @BindView(R.id.adminGridView)
    RecyclerView adminGridView;
    @BindView(R.id.setMemberLayout)
    RelativeLayout setMemberLayout;

    /**
     * Entries of the member grid; index 0 is the "isBtn" placeholder added in initView.
     */
    private ArrayList<UserModel> memberList;
    /**
     * Sent to the contact picker as the "memberlist" extra.
     */
    private ArrayList<UserModel> mSelcetMemberList;
    private UserModel addUserBtn;
    private AttendanceGroupUserAdapter mAdapter;
    private ArrayList<SsoParame> mSelectedParames;
    private IControlCenterPresenter presenter;
    /**
     * The company whose details this fragment shows, set by newInstance.
     */
    private UinCompany entity;
    private String filenewpath;
    private boolean type;
    /**
     * The company is set on the field instead of being put into arguments, so it is not part of
     * the fragment's argument Bundle; initUIView fills nothing when it is null.
     */
    public static ConpanyInfoFragment newInstance(UinCompany entity1
    ) {
        ConpanyInfoFragment fragment = new ConpanyInfoFragment();
        fragment.entity=entity1;
        return fragment;
    }

    @Override
    public void initPresenter() {

    }




    @Override
    public void initView() {
        memberList = new ArrayList<>();
        mSelcetMemberList = new ArrayList<>();
        addUserBtn = new UserModel();
        // The "isBtn" id marks this UserModel as the add button rather than a member, and the
        // click handler below tests for it.
        addUserBtn.setId("isBtn");
        memberList.add(addUserBtn);
        mAdapter = new AttendanceGroupUserAdapter(memberList);
        // Five grid columns per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        adminGridView.setLayoutManager(manager);
        adminGridView.setAdapter(mAdapter);

        adminGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder is told apart from real members only by its id, so a member
                // whose id is "isBtn" would open the picker too.
                if (mAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelcetMemberList);
                    // Request code 4 identifies the contact picker's result.
                    startActivityForResult(intent, 4);
                } else {
                    // Removes the tapped entry by position from both memberList and the adapter.
                    memberList.remove(position);
                    mAdapter.remove(position);
                }
            }
        });
        // Runs after the grid is set up, so the company fields are filled once the views are
        // ready.
        initUIView();

    }

    public void initUIView() {
        // With no company, every field keeps its layout default.
        if (entity!=null){
            // The logo image loads only when the URL passes Sys.isNotNull, but the tag is set
            // either way, so the view always carries the checked URL value.
            if (Sys.isNotNull(entity.getLogoUrl())) MyUtil.loadImageDymic(entity.getLogoUrl(),logo, 0);
            logo.setTag(Sys.isCheckNull(entity.getLogoUrl()));
            createCompanyNameEt.setText(Sys.isCheckNull(entity.getCompanyName()));
            createCompanyAddressEt.setText(Sys.isCheckNull(entity.getAddress()));
            createCompanyUrlEt.setText(Sys.isCheckNull(entity.getUrl()));
            createCompanyTypeEt.setText(Sys.isCheckNull(entity.getCompanyType()));
            createCompanyKeyEt.setText(Sys.isCheckNull(entity.getCompanykey()));
            createCompanyDescEt.setText(Sys.isCheckNull(entity.getCompanySign()));
            createCompanyLinkmanEt.setText(Sys.isCheckNull(entity.getLinkMan()));
            createCompanyPhoneEt.setText(Sys.isCheckNull(entity.getLinkTel()));
            createCompanyRegMoneyEt.setText(Sys.isCheckNull(entity.getRegMoney()));
            createCompanyPersonNumEt.setText(Sys.isCheckNull(entity.getPersonNum()));
            // The member-setting row is hidden on this read-only screen.
            setMemberLayout.setVisibility(View.GONE);
            mSelectedParames= entity.getSsoParameList();
            // When the company has no SsoParame list, instantEt keeps its current text.
            if (mSelectedParames!=null){
                StringBuilder builder=new StringBuilder();
                // Joins the names with commas and puts none after the last: names A, B and C give
                // "A,B,C", one name gives just that name, and an empty list gives "".
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    builder.append(mSelectedParames.get(i).getName());
                    if (i+1!=mSelectedParames.size()){
                        builder.append(",");
                    }
                }
                 instantEt.setText(builder.toString());
            }
        }


    }



    @Override
    public int getLayoutRes() {
        // The layout must supply every view bound in ConpanyInfoFragment_ViewBinding.
        return R.layout.fragment_conpany_info;
    }






}
