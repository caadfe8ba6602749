/*
 * Form screen for creating a service, or editing one when the launching intent carries a
 * UinServiceProduct under "entity". Clicks on seven views go to onClick, which either opens a
 * single-column picker that writes the chosen label into a TextView, or starts another activity
 * for a result. onActivityResult reads those results back into categoryId, mSelectedParames and
 * the flow TextView's text and tag. A tap on the logo starts a photo capture; on success the
 * compressed image path is sent to an upload call along with the logo view.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

import org.devio.takephoto.model.TResult;

public class SaleUpActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Holds the compressed image path from the most recent successful photo, set in takeSuccess.
     */
    private String filenewpath;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.numEt)
    EditText numEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.create_flowTv)
    TextView createFlowTv;
    @BindView(R.id.serviveEnterTv)
    TextView serviveEnterTv;
    @BindView(R.id.uServiceTv)
    TextView uServiceTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.urlEt)
    EditText urlEt;
    @BindView(R.id.teamEt)
    EditText teamEt;
    @BindView(R.id.changdiEt)
    EditText changdiEt;
    @BindView(R.id.shebiEt)
    EditText shebiEt;
    @BindView(R.id.uService_r)
    RelativeLayout uServiceR;
    @BindView(R.id.typeTv_r)
    RelativeLayout typeTvR;
    @BindView(R.id.urlEt_l)
    LinearLayout urlEtL;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    /**
     * Id of the first selected item from the selection screen, or an empty string when that screen
     * returns nothing.
     */
    private String categoryId;
    /**
     * Non-null only in edit mode; it decides the toolbar title and supplies the logo image.
     */
    private UinServiceProduct entity;
    /**
     * Sent to IndustriesActivity as the current selection and replaced by that screen's returned
     * list, so a later visit starts from the last choice.
     */
    private ArrayList<SsoParame> mSelectedParames = new ArrayList<>();

    /**
     * No presenter is kept on this screen; takeSuccess builds a BasePresenterImpl for each upload
     * instead.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_sale_up);
    }

    @Override
    public void initView() {
        // The create title is set first and is only overwritten below when an entity was passed
        // in.
        setToolbarTitle("创建服务");
        // Any exception while reading or casting the extra, such as an extra of another type,
        // leaves entity null, and the screen stays in create mode.
        try {
            entity = (UinServiceProduct) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }
        if (entity != null) {
            setToolbarTitle("修改服务");
            MyUtil.loadImageDymic(entity.getIcon(), logo, 1);
        }
    }

    /**
     * Reports every menu item as not handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }


    /**
     * Each of these seven ids is wired to this method by the binding, and the switch below picks
     * the action by the clicked view's id.
     */
    @OnClick({R.id.logo, R.id.create_schedule_typeTv, R.id.create_flowTv, R.id.serviveEnterTv, R.id.uServiceTv, R.id.typeTv, R.id.isPublicTv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.isPublicTv:
                // The picker returns an index into this list, and the label at that index is
                // written into isPublicTv; the second and third labels come from string resources.
                final ArrayList<String> strList = new ArrayList<>();
                strList.add("系统服务");
                strList.add(getString(R.string.center_public_company));
                strList.add(getString(R.string.center_public_team));
                strList.add("个人服务");
                //取消键盘
                MyUtil.hideSystemKeyBoard(this, isPublicTv);
                // Only options1 is read: setPicker is given a single list, so the picker has one
                // column and the other two indexes go unused.
                OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String resIsPublic = strList.get(options1);
                        SaleUpActivity.this.isPublicTv.setText(resIsPublic);
                    }
                }).build();
                picker.setPicker(strList);
                picker.show();
                break;
            case R.id.logo:
                // The photo result comes back through takeSuccess, takeFail or takeCancel below.
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.create_schedule_typeTv:
                // Passes the current selection, the "service" type and a size of 3; the result is
                // matched in onActivityResult by request code 1066 with result code 1001.
                Intent intent0 = new Intent(getContext(), IndustriesActivity.class);
                intent0.putExtra("mSecletedList",mSelectedParames);
                intent0.putExtra("type","service");
                intent0.putExtra("size",3);
                startActivityForResult(intent0, 1066);
                break;
            case R.id.create_flowTv:
                // The result is matched in onActivityResult by request code 1006 with result code
                // 2.
                Intent intent = new Intent(getContext(), ControlCenterLActivity.class);
                intent.putExtra("isSeleted", true);
                startActivityForResult(intent, 1006);
                break;
            case R.id.serviveEnterTv:
                // The index picked from these six labels also decides which of the three optional
                // sections (uServiceR, typeTvR, urlEtL) are shown.
                final ArrayList<String> strList1 = new ArrayList<>();
                strList1.add("U会服务平台");
                strList1.add("第三方服务平台");
                strList1.add("移动APP");
                strList1.add("网址");
                strList1.add("应用软件");
                strList1.add("其他");
                //取消键盘
                MyUtil.hideSystemKeyBoard(this, isPublicTv);
                OptionsPickerView picker1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String resIsPublic = strList1.get(options1);
                        SaleUpActivity.this.serviveEnterTv.setText(resIsPublic);
                        // Index 0 shows only uServiceR; index 2 shows typeTvR and urlEtL; index 3
                        // shows only urlEtL; indexes 1, 4 and 5 hide all three. For example,
                        // picking the fourth label gives options1 == 3, which leaves just the URL
                        // section visible.
                        if (options1 == 0) {
                            SaleUpActivity.this.uServiceR.setVisibility(View.VISIBLE);
                            SaleUpActivity.this.typeTvR.setVisibility(View.GONE);
                            SaleUpActivity.this.urlEtL.setVisibility(View.GONE);
                        } else if (options1 == 1) {
                            SaleUpActivity.this.uServiceR.setVisibility(View.GONE);
                            SaleUpActivity.this.typeTvR.setVisibility(View.GONE);
                            SaleUpActivity.this.urlEtL.setVisibility(View.GONE);
                        } else if (options1 == 2) {
                            SaleUpActivity.this.uServiceR.setVisibility(View.GONE);
                            SaleUpActivity.this.typeTvR.setVisibility(View.VISIBLE);
                            SaleUpActivity.this.urlEtL.setVisibility(View.VISIBLE);
                        } else if (options1 == 3) {
                            SaleUpActivity.this.uServiceR.setVisibility(View.GONE);
                            SaleUpActivity.this.typeTvR.setVisibility(View.GONE);
                            SaleUpActivity.this.urlEtL.setVisibility(View.VISIBLE);
                        } else if (options1 == 4) {
                            SaleUpActivity.this.uServiceR.setVisibility(View.GONE);
                            SaleUpActivity.this.typeTvR.setVisibility(View.GONE);
                            SaleUpActivity.this.urlEtL.setVisibility(View.GONE);
                        } else if (options1 == 5) {
                            SaleUpActivity.this.uServiceR.setVisibility(View.GONE);
                            SaleUpActivity.this.typeTvR.setVisibility(View.GONE);
                            SaleUpActivity.this.urlEtL.setVisibility(View.GONE);
                        }
                    }
                }).build();
                picker1.setPicker(strList1);
                picker1.show();
                break;
            case R.id.uServiceTv:
                // Two fixed choices; the picked label is written into uServiceTv.
                final ArrayList<String> strList2 = new ArrayList<>();
                strList2.add("场地服务");
                strList2.add("车辆服务");
                //取消键盘
                MyUtil.hideSystemKeyBoard(this, isPublicTv);
                OptionsPickerView picker2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String resIsPublic = strList2.get(options1);
                        SaleUpActivity.this.uServiceTv.setText(resIsPublic);
                    }
                }).build();
                picker2.setPicker(strList2);
                picker2.show();
                break;
            case R.id.typeTv:
                // Two platform choices; the picked label is written into typeTv.
                final ArrayList<String> strList3 = new ArrayList<>();
                strList3.add("Android");
                strList3.add("IOS");
                //取消键盘
                MyUtil.hideSystemKeyBoard(this, isPublicTv);
                OptionsPickerView picker3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String resIsPublic = strList3.get(options1);
                        SaleUpActivity.this.typeTv.setText(resIsPublic);
                    }
                }).build();
                picker3.setPicker(strList3);
                picker3.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class is called first so it still sees every result, including ones this screen
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);
        //选择行业
        if (requestCode == 1066 && resultCode == 1001) {
            // Only the first selected item counts: its id becomes categoryId and its name is
            // shown. An empty or null list resets categoryId to "" but keeps the text shown
            // before. An exception here leaves the fields as far as they had been assigned.
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames == null || mSelectedParames.isEmpty()) {
                    categoryId = "";
                } else {
                    categoryId = mSelectedParames.get(0).getId().toString();
                    this.createScheduleTypeTv.setText(mSelectedParames.get(0).getName());
                }
            } catch (Exception e) {
            }
        }
        //选择流程
        if (requestCode == 1006 && resultCode == 2) {
            // The first flow's name is displayed, and its id is stored as the view's tag so it
            // travels with createFlowTv; an empty list changes nothing.
            ArrayList<UinFlow> list = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (list.size() > 0) {
                createFlowTv.setText(list.get(0).getFlowName());
                createFlowTv.setTag(list.get(0).getId());
            }
        }
    }

    @Override
    public void takeCancel() {
        // Cancelling a photo only runs the base behaviour.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed photo only runs the base behaviour.
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The base handler runs first; then a new presenter is created for this one upload.
        super.takeSuccess(result);
        IBasePresenter basePresenter = new BasePresenterImpl();
        //压缩后文件路径
        filenewpath = result.getImage().getCompressPath();
        // The compressed path, this activity and the logo ImageView are passed together to the
        // upload call.
        basePresenter.uploadFile(filenewpath, SaleUpActivity.this, logo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates save_menu and renames its first item to the save label; returning true makes
        // the menu appear.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }
}
