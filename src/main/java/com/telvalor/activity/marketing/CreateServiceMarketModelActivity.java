/*
 * Android screen for creating or editing a service configuration: a header with name, visibility,
 * service type, icon and home-page switch, then an editable list of service packages and a footer
 * row that adds one. initView builds the views and click handlers. initPresenter uses those views
 * to fill them from an optional "entity" extra, so it needs initView to have run first. Pickers
 * and child screens write their choices into the header views or into the package objects in
 * models. The save menu item copies everything into a UinProductServiceConfig and posts it as
 * JSON. The icon's and service type's content descriptions carry the logo address and service id
 * between these steps.
 */
package com.telvalor.activity.marketing;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.ControlCenterSaasActivity;
import com.telvalor.adapter.ServiceMarketAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.bean.UinProductServicePackage;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * 自由创建市场营销服务分项模板
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CreateServiceMarketModelActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener{

    /**
     * List showing the header view, one row per package in models, and the footer view.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter over models; every change to models is followed by a notify or setNewData so the
     * rows match the list.
     */
    private ServiceMarketAdapter serviceMarketAdapter;
    /**
     * Package rows being edited; the same list object goes to the adapter and into product on
     * save.
     */
    private List<UinProductServicePackage> models;
    /**
     * serviceTypeTv shows the chosen service's name, while its content description holds that
     * service's id, which save sends as serviceId.
     */
    private TextView serviceTypeTv,serviceOpenTv,serviceNameTv;
    /**
     * Its content description holds the logo address; initPresenter sets it from the product, and
     * save sends it as the logo ("" when unset).
     */
    private ImageView serviceIconTv;
    private SwitchCompat serviceIsFirstTv;
    /**
     * Compressed path of the last photo taken, handed to the upload in takeSuccess.
     */
    private String filenewpath="";
    private ABViewUtil abViewUtil;
    /**
     * Null when creating a new configuration; the edited configuration when the "entity" extra was
     * passed; save creates one if still null.
     */
    private UinProductServiceConfig product;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_service_market_model);
    }

    @Override
    public void initView() {
        setToolbarTitle("服务配置");
        getToolbar().setOnMenuItemClickListener(this);
        abViewUtil = new ABViewUtil(this);

        // Starts with one blank package so a new configuration opens with one editable row.
        models = new ArrayList<>();
        models.add(new UinProductServicePackage());
        serviceMarketAdapter = new ServiceMarketAdapter(models);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(serviceMarketAdapter);

        //底部添加布局
        View footView = LayoutInflater.from(this).inflate(R.layout.footview_addlayout, null);
        //服务表头布局
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_addlayout, null);
        serviceNameTv = headView.findViewById(R.id.service_nameTv);
        serviceOpenTv = headView.findViewById(R.id.service_openTv);
        serviceTypeTv = headView.findViewById(R.id.service_typeTv);
        serviceIconTv = headView.findViewById(R.id.service_iconTv);
        serviceIsFirstTv = headView.findViewById(R.id.service_isFirstTv);
        // Opens the service list in selection mode; the pick returns through onActivityResult
        // under request code 1001.
        serviceTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getContext(), ControlCenterSaasActivity.class);
                intent1.putExtra("isSeleted",true);
                startActivityForResult(intent1,1001);
            }
        });
        serviceIconTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo result arrives in takeSuccess, takeFail or takeCancel.
                MyUtil.takePhoto(getContext(),getTakePhoto());
            }
        });
        serviceOpenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker order differs from the stored code order (对外=0, 个人=1, 组织=2, 团队=3), so
                // only the label is kept here; save maps the label to its code, e.g. picking index
                // 1, "组织服务", saves "2".
                final ArrayList<String> strList = new ArrayList<>();
                strList.add("对外服务");
                strList.add("组织服务");
                strList.add("团队服务");
                strList.add("个人服务");
                // Hides the soft keyboard before the picker is shown.
                MyUtil.hideSystemKeyBoard(getContext(),serviceOpenTv);


                OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = strList.get(options1);
                        serviceOpenTv.setText(tx);
                    }
                }).build();

                pvOptions.setPicker(strList);
                pvOptions.show();

            }
        });

        footView.setOnClickListener(new View.OnClickListener() {//添加item
            @Override
            public void onClick(View view) {
                // Appends a blank package; notifyDataSetChanged redraws the whole list, header and
                // footer included.
                models.add(new UinProductServicePackage());
                serviceMarketAdapter.notifyDataSetChanged();
            }
        });
        serviceMarketAdapter.addHeaderView(headView);
        serviceMarketAdapter.addFooterView(footView);
        recyclerView.scrollTo(0,-20);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.deletBtn:
                        // Nothing here keeps a minimum row count, so every package can be deleted.
                        models.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.pay_typeTv://支付方式
                        // Options come from a string array resource; the chosen text itself is
                        // stored on the package, not its index.
                        final List<String> payList = Arrays.asList(getResources().getStringArray(R.array.saas_pay_type));
                        OptionsPickerView payPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String s = payList.get(options1);
                                models.get(position).setPayMode(s);
                                serviceMarketAdapter.notifyDataSetChanged();
                            }
                        }).build();
                        payPickerView.setPicker(payList);
                        payPickerView.show();
                        break;
                    case R.id.service_typeTv://服务类型
                        final List<String> serviceTypeList = Arrays.asList(getResources().getStringArray(R.array.saas_model_type));
                        OptionsPickerView serviceTypePickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String s = serviceTypeList.get(options1);
                                models.get(position).setServiceMode(s);
                                serviceMarketAdapter.notifyDataSetChanged();
                            }
                        }).build();
                        serviceTypePickerView.setPicker(serviceTypeList);
                        serviceTypePickerView.show();
                        break;
                    case R.id.cycleTv://周期
                        final List<String> timeTypeList = Arrays.asList(getResources().getStringArray(R.array.saas_time_type));
                        OptionsPickerView timePickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String s = timeTypeList.get(options1);
                                models.get(position).setServiceTime(s);
                                serviceMarketAdapter.notifyDataSetChanged();
                            }
                        }).build();
                        timePickerView.setPicker(timeTypeList);
                        timePickerView.show();
                        break;
                    case R.id.service_teamTv://选择所属团队
                        // Passes the row position along; onActivityResult reads it back from the
                        // result under "position" to know which package gets the teams.
                        Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                        intent.putExtra("isSeleted",true);
                        intent.putExtra("position",position);
                        startActivityForResult(intent,10006);
                        break;
                    case R.id.service_addressTv:
                        abViewUtil.showQuyuPop(getContext(),(TextView) view);
                        break;
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // Null means a new configuration; the header and list then keep the defaults set in
        // initView.
        product = (UinProductServiceConfig) getIntent().getSerializableExtra("entity");
        if (product!=null){
            serviceNameTv.setText(product.getName());
            Glide.with(this).load(product.getLogo()).into(serviceIconTv);
            serviceIconTv.setContentDescription(product.getLogo());
            serviceTypeTv.setContentDescription(product.getServiceId());
            // Only "Y" checks the switch; any other value, null included, leaves it unchecked.
            serviceIsFirstTv.setChecked("Y".equals(product.getIsHome()));
            // Maps the stored visibility code to its label; an unknown or null code leaves the
            // label untouched.
            if("0".equals(product.getIsPublic())){
                serviceOpenTv.setText("对外服务");
            }else if("1".equals(product.getIsPublic())){
                serviceOpenTv.setText("个人服务");
            }else if("2".equals(product.getIsPublic())){
                serviceOpenTv.setText("组织服务");
            }else if("3".equals(product.getIsPublic())){
                serviceOpenTv.setText("团队服务");
            }
            // Keeps the blank starter row unless the product brings at least one package.
            // Otherwise models is pointed at the product's own list, so later row edits change
            // that list directly, and setNewData hands the same list to the adapter.
            if(product!=null&&product.getPackageList()!=null&&product.getPackageList().size()>0){
                models.clear();
                models=product.getPackageList();
                serviceMarketAdapter.setNewData(models);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a result whose code is also 1001. Every pass of the loop writes entry 0, so
        // the first returned service's name and id are shown, and an empty list changes nothing.
        if (requestCode == 1001 && resultCode == 1001) {
            ArrayList<UinServiceProduct> list= (ArrayList<UinServiceProduct>) data.getSerializableExtra("list");
            for (int i = 0; i <list.size() ; i++) {
                serviceTypeTv.setText(list.get(0).getName());
                serviceTypeTv.setContentDescription(list.get(0).getId());
            }
        }
        // Team names and ids are each joined with commas placed only between entries, e.g. teams A
        // (id 5) and B (id 9) give "A,B" and "5,9". A missing position falls back to row 0.
        if(requestCode == 10006 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> list= (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            int position = data.getIntExtra("position",0);
            if (list!=null) {
                StringBuilder stringBuilder=new StringBuilder();
                StringBuilder stringBuilder1=new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    stringBuilder.append(list.get(i).getTeamName());
                    stringBuilder1.append(list.get(i).getId());
                    if (((i + 1) != list.size())){
                        stringBuilder.append(",");
                        stringBuilder1.append(",");
                    }
                }
                models.get(position).setTeamName(stringBuilder.toString());
                models.get(position).setTeamId(stringBuilder1.toString());
                serviceMarketAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers this screen on the event bus; incoming events reach onEventComming, which
        // ignores them.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Sets the first item of save_menu to the save label; onMenuItemClick reacts to its
        // action_save id.
        menu.getItem(0).setTitle("保存");
        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_save:
                // Editing keeps the fields that were loaded and overwrites those set below.
                if(product==null){
                    product = new UinProductServiceConfig();
                }
                product.setName(serviceNameTv.getText().toString());
                // Turns the label back into its code. If the label matches none of the four,
                // isPublic keeps its previous value: the loaded code, or unset for a new product.
                if("对外服务".equals(serviceOpenTv.getText().toString())){
                    product.setIsPublic("0");
                }else if("个人服务".equals(serviceOpenTv.getText().toString())){
                    product.setIsPublic("1");
                }else if("组织服务".equals(serviceOpenTv.getText().toString())){
                    product.setIsPublic("2");
                }else if("团队服务".equals(serviceOpenTv.getText().toString())){
                    product.setIsPublic("3");
                }
                // Company, store and user come from stored settings and the logged-in user, not
                // from this screen.
                product.setCompanyId(Setting.getMyAppSpWithCompany());
                product.setUserId(LoginInformation.getInstance().getUser().getId());
                // Sends the id stored by onActivityResult or initPresenter, or "" if no service
                // was chosen.
                product.setServiceId(serviceTypeTv.getContentDescription()!=null?serviceTypeTv.getContentDescription().toString():"");
                // Hands over the live models list, so the JSON includes all current rows,
                // including blank ones.
                product.setPackageList(models);
                product.setLogo(serviceIconTv.getContentDescription()==null?"":serviceIconTv.getContentDescription().toString());
                product.setIsHome(serviceIsFirstTv.isChecked()?"Y":"N");
                product.setStoreId(Setting.getMyAppSpWithStoreId());
                // Posts the whole config as JSON. On success it shows a toast, then broadcasts
                // MARKET_SALE_UPDATA so subscribed screens can refresh, and then closes this
                // screen.
                OkGo.<LzyResponse<UinProductServiceConfig>>post(MyURL.kBaseURL+"publish/saveOrUpdateServiceConfig.do")
                        .upJson(JSON.toJSONString(product))
                        .execute(new DialogCallback<LzyResponse<UinProductServiceConfig>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinProductServiceConfig>> response) {
                                MyUtil.showToast("保存成功");
                                EventBus.getDefault().post(new EventCenter(EventCenter.MARKET_SALE_UPDATA));
                                finish();
                            }
                        });
                break;
        }
        // Returns false for every item, including after starting a save.
        return false;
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
        // The superclass handler runs first; the upload below goes through a new
        // BasePresenterImpl.
        super.takeSuccess(result);
        IBasePresenter loginApi = new BasePresenterImpl();
        // Uses the compressed image path, not the original file.
        filenewpath = result.getImage().getCompressPath();
        // serviceIconTv is passed to the upload. Save reads the logo only from that view's content
        // description, so a new icon is sent only once the upload has stored its address there.
        loginApi.uploadFile(filenewpath, this, serviceIconTv);


    }



}
