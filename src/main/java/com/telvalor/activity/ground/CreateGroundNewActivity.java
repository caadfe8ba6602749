/*
 * Shows a form for creating a meeting site or, when the launching Intent carries a UinMeetingRoom
 * under "ground", for editing or deleting that site. In edit mode initEditGround copies the room's
 * fields into the views; onClick opens pickers, dialogs or other activities for the tapped view,
 * and onActivityResult writes their results back into the views and fields. Several views also
 * hold values besides their text: tags and content descriptions carry codes, ids and coordinates
 * that the save handler reads back. The save menu item checks name and type, posts the collected
 * fields in one request and, on success, broadcasts, hands the room's name and id back to the
 * caller and finishes.
 */
package com.telvalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.DeviceEntity;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;

public class CreateGroundNewActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Request code for the contact picker. onActivityResult matches it without checking the result
     * code.
     */
    private static final int SHOW_ZRR_CONTENT = 3;
    @BindView(R.id.create_ground_nameTv)
    EditText createGroundNameTv;
    /**
     * Text is the site type. The tag holds "1" when the text contains the ground_ziyong string and
     * "0" when it contains ground_shangyong. It is set both by the TextWatcher in initView and by
     * initEditGround.
     */
    @BindView(R.id.create_ground_leixingTv)
    TextView createGroundLeixingTv;
    /**
     * Text is the responsible person's display name(s). The tag holds the matching mobile numbers
     * for contacts, or the account id for a U服 account. The content description holds "0" for a
     * contact and "1" for a U服 account. The save handler sends these as roomDutyId and
     * roomDutyType.
     */
    @BindView(R.id.create_ground_lxrTv)
    TextView createGroundLxrTv;
    @BindView(R.id.create_ground_lxfsTv)
    EditText createGroundLxfsTv;
    /**
     * Text is the detailed address. The content description holds "longitude,latitude", which the
     * save handler sends as roomCoordinate, or "" when it is null.
     */
    @BindView(R.id.create_ground_maplocationTv)
    TextView createGroundMaplocationTv;
    @BindView(R.id.create_ground_addressTv)
    EditText createGroundAddressTv;
    @BindView(R.id.create_ground_chicunTv)
    TextView createGroundChicunTv;
    @BindView(R.id.create_ground_zhuangxiuTv)
    TextView createGroundZhuangxiuTv;
    @BindView(R.id.create_ground_renshuTv)
    EditText createGroundRenshuTv;
    @BindView(R.id.create_ground_shebeiTv)
    TextView createGroundShebeiTv;
    @BindView(R.id.create_ground_designTv)
    EditText createGroundDesignTv;
    @BindView(R.id.create_ground_picTv)
    TextView createGroundPicTv;
    @BindView(R.id.create_ground_preCostTv)
    EditText createGroundPreCostTv;
    @BindView(R.id.create_ground_pic)
    LinearLayout createGroundPic;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.create_ground_tcdzTv)
    EditText createGroundTcdzTv;
    @BindView(R.id.create_ground_zsqkTv)
    EditText createGroundZsqkTv;
    @BindView(R.id.create_ground_tcgsTv)
    EditText createGroundTcgsTv;
    /**
     * The content description holds the entry-method index "0" to "4", matching the picker order.
     * The save handler falls back to "0" when it is unset.
     */
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * The tag holds the booking-unit code. It is a String in edit mode and an Integer after a
     * picker choice; both print as the same digit on save.
     */
    @BindView(R.id.reserveTimeTv)
    TextView reserveTimeTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.charge_standardTv)
    TextView chargeStandardTv;
    /**
     * The content description holds the confirm-type position. It is sent as confirmType, or "" if
     * nothing was chosen and no room was loaded.
     */
    @BindView(R.id.confirm_styleTv)
    TextView confirmStyleTv;
    @BindView(R.id.volidGroundTv)
    TextView volidGroundTv;
    @BindView(R.id.create_ground_gklayout)
    LinearLayout createGroundGklayout;
    @BindView(R.id.gCostTv)
    EditText gCostTv;
    @BindView(R.id.gCostUnitTv)
    TextView gCostUnitTv;
    @BindView(R.id.gCostLayout)
    LinearLayout gCostLayout;
    @BindView(R.id.payment_methodTv)
    TextView paymentMethodTv;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.umeeting_showSeniorLayout)
    RelativeLayout umeetingShowSeniorLayout;
    @BindView(R.id.ULayout)
    LinearLayout ULayout;

    /**
     * Image paths or URLs of the site pictures, in grid order. On save they are joined with commas
     * into roomPic.
     */
    private ArrayList<String> imagelist;
    /**
     * Contacts last returned by UinContactActivity. They are passed back in so the picker can show
     * the current choice.
     */
    private ArrayList<UserModel> lxrList;
    /**
     * Device name to count, as returned by GroundDeviceActivity. It is sent back in on the next
     * visit.
     */
    private HashMap<String, Integer> deviceMap;

    /**
     * Length and width in metres, and their product, as set by the size dialog or parsed from
     * roomSize. They stay 0 until one of those sets them.
     */
    private int chang = 0;
    private int kuan = 0;
    private int mianji = 0;
    /**
     * The room being edited, or null in create mode. Its roomId decides whether save updates a
     * room and whether delete can run.
     */
    private UinMeetingRoom ground;
    /**
     * Last location picked on the map. When set, save also sends its city, province, district and
     * business.
     */
    private Info info;
    private String area;
    private ABViewUtil abViewUtil;
    private IControlCenterPresenter presenter;
    /**
     * Certification photo. Together with useEndTime it comes from the room or from
     * SiteCertificationActivity and is sent back on save.
     */
    private String photo;
    private String useEndTime;
    /**
     * Service names in the same order as serviceList, so a picker index selects the same account
     * in both lists.
     */
    private List<String> serviceNameList;
    private List<UinServiceAccount> serviceList;
    private boolean isInitCache = false; // 是否加载过缓存

    @Override
    public void initContentView() {
        // Sets the layout for the form; the base activity decides when this is called.
        baseSetContentView(R.layout.create_ground_new_layout);
    }

    @Override
    public void initView() {
        // Create-mode title. initEditGround replaces it when a room was passed in.
        setToolbarTitle("创建场地");
        // The lists and map are created before initEditGround because it fills imagelist from the
        // room's pictures.
        imagelist = new ArrayList<>();
        lxrList = new ArrayList<>();
        deviceMap = new HashMap<>();
        getToolbar().setOnMenuItemClickListener(this);

        initEditGround();

        abViewUtil = new ABViewUtil(this);

        // Keeps the type tag in step with the text whenever the type picker changes it. Text
        // matching neither resource string leaves the tag as it was.
        createGroundLeixingTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(getResources().getString(R.string.ground_ziyong))) {
                    createGroundLeixingTv.setTag("1");
                } else if (s.toString().contains(getResources().getString(R.string.ground_shangyong))) {
                    createGroundLeixingTv.setTag("0");
                }
            }
        });

        // 获取U服信息
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // A null list leaves serviceNameList unchanged, so an earlier cached list
                        // stays usable.
                        serviceList = response.body().list;
                        if (serviceList != null) {
                            serviceNameList = new ArrayList<>();
                            for (int i = 0; i < serviceList.size(); i++) {
                                String serviceName = serviceList.get(i).getServiceName();
                                serviceNameList.add(serviceName);
                            }
                        }
                    }

                    // Only the first cache hit is applied. The isInitCache flag stops a later
                    // cache delivery from replacing data already loaded.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * Fills the form from the "ground" extra. It does nothing in create mode, so every field stays
     * empty and deleteBtn keeps its layout visibility.
     */
    private void initEditGround() {
        ground = (UinMeetingRoom) getIntent().getSerializableExtra("ground");
        if (ground != null) {
            setToolbarTitle("编辑场地");
            // This is the only place that shows deleteBtn, which keeps deleteRoom's use of ground
            // tied to edit mode.
            deleteBtn.setVisibility(View.VISIBLE);
            createGroundNameTv.setText(Sys.isCheckNull(ground.getRoomName()));
            createGroundAddressTv.setText(Sys.isCheckNull(ground.getRoomAddress()));
            createGroundMaplocationTv.setText(Sys.isCheckNull(ground.getDetailAddress()));
            // Restores the coordinate string into the hidden content description so an unchanged
            // location is sent back on save.
            createGroundMaplocationTv.setContentDescription(Sys.isCheckNull(ground.getRoomCoordinate()));
            createGroundLxrTv.setText(Sys.isCheckNull(ground.getRoomDuty()));
            // Restores the responsible person's type code and id into the hidden slots that the
            // save handler reads.
            createGroundLxrTv.setContentDescription(ground.getRoomDutyType() + "");
            createGroundLxrTv.setTag(ground.getRoomDutyId());
            createGroundLxfsTv.setText(Sys.isCheckNull(ground.getRoomMobile()));
            createGroundZhuangxiuTv.setText(Sys.isCheckNull(ground.getRoomLevel()));
            createGroundPreCostTv.setText(Sys.isCheckNull(ground.getOrderCharge()));
            createGroundDesignTv.setText(Sys.isCheckNull(ground.getRoomDesc()));
            // roomSize is stored as "length,width". For example "12,8" gives the text "长:12米,宽:8米
            // / 面积:96平方米" and chang=12, kuan=8, mianji=96. Any exception, such as a value without
            // a comma, is swallowed and leaves the three fields at 0.
            try {
                //chicun
                String[] split = ground.getRoomSize().split(",");
                createGroundChicunTv.setText("长:" + split[0] + "米,宽:" + split[1] + "米" + "\n" + "面积:" + Sys.StrToIntZero(split[0]) * (Sys.StrToInt(split[1])) + "平方米");
                chang = Sys.StrToIntZero(split[0]);
                kuan = Sys.StrToIntZero(split[1]);
                mianji = Sys.StrToIntZero(split[0]) * (Sys.StrToInt(split[1]));
            } catch (Exception e) {

            }
            createGroundRenshuTv.setText(Sys.isCheckNull(ground.getContainPeople()));
            createGroundShebeiTv.setText(Sys.isCheckNull(ground.getRoomEquipment()));
            createGroundLeixingTv.setText(Sys.isCheckNull(ground.getRoomType()));
            gCostTv.setText(Sys.isCheckNull(ground.getRoomCost()));
            createGroundTcgsTv.setText(Sys.isCheckNull(ground.getUinMeetingRoomdes().getTraffic()));
            createGroundZsqkTv.setText(Sys.isCheckNull(ground.getUinMeetingRoomdes().getCommodity()));
            createGroundTcdzTv.setText(Sys.isCheckNull(ground.getUinMeetingRoomdes().getFood()));
            gCostTv.setText(ground.getRoomCost());
            // A payMethod of "0" shows "全额预定"; any other value, including empty, shows "用后支付". The
            // next check reads this text back to open the prepayment section.
            paymentMethodTv.setText(Sys.isCheckNull(ground.getPayMethod()).equals("0") ? "全额预定" : "用后支付");
            if (paymentMethodTv.getText().toString().equals("用后支付")) {
                createGroundGklayout.setVisibility(View.VISIBLE);
            }
            createGroundShebeiTv.setText(Sys.isCheckNull(ground.getUinMeetingRoomdes().getDeviceDes()));
            // A costType of "1" means a fixed price and shows the price row; anything else is
            // shown as free and hides it.
            chargeStandardTv.setText(ground.getCostType().equals("1") ? "固定金额" : "免费");
            if (ground.getCostType().equals("1")) {
                gCostLayout.setVisibility(View.VISIBLE);
            } else {
                gCostLayout.setVisibility(View.GONE);
            }

            // Confirm types 0, 1 and 2 get labels. Other values leave the text as laid out, but
            // the raw code is still stored below.
            if (ground.getConfirmType() == 0) {
                confirmStyleTv.setText("无需确认");
            } else if (ground.getConfirmType() == 1) {
                confirmStyleTv.setText("管理员确认");
            } else if (ground.getConfirmType() == 2) {
                confirmStyleTv.setText("流程确认");
            }

            // Codes "0" to "4" follow the unit order given in the booking-unit picker comment. The
            // raw code is kept in the tag whether or not a label matched.
            if (ground.getDayMonthYear().equals("0")) {
                reserveTimeTv.setText("半小时");
            } else if (ground.getDayMonthYear().equals("1")) {
                reserveTimeTv.setText("1小时");
            } else if (ground.getDayMonthYear().equals("2")) {
                reserveTimeTv.setText("日");
            } else if (ground.getDayMonthYear().equals("3")) {
                reserveTimeTv.setText("月");
            } else if (ground.getDayMonthYear().equals("4")) {
                reserveTimeTv.setText("年");
            }
            reserveTimeTv.setTag(ground.getDayMonthYear());
            // An empty cost unit shows "元/小时".
            gCostUnitTv.setText(Sys.isNull(ground.getCostUnit()) ? "元/小时" : ground.getCostUnit());

            // Entry methods 0 to 4 use the same order as the entry picker's list, so a stored code
            // maps to the same position.
            if (ground.getEntryMethod() == 0) {
                tvEnter.setText("无");
            } else if (ground.getEntryMethod() == 1) {
                tvEnter.setText("密码");
            } else if (ground.getEntryMethod() == 2) {
                tvEnter.setText("二维码");
            } else if (ground.getEntryMethod() == 3) {
                tvEnter.setText("电子卡");
            } else if (ground.getEntryMethod() == 4) {
                tvEnter.setText("人脸识别");
            }
            tvEnter.setContentDescription(ground.getEntryMethod() + "");

            confirmStyleTv.setContentDescription(ground.getConfirmType() + "");
            photo = ground.getPhoto();
            useEndTime = ground.getUseEndTime();
            // Shows the certification state: "0" to "3" each get a label and a colour. Other
            // values leave the view unchanged.
            if ("0".equals(ground.getIsApprove())) {
                volidGroundTv.setText("未认证");
                volidGroundTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.contentGray));
            } else if ("1".equals(ground.getIsApprove())) {
                volidGroundTv.setText("认证中");
                volidGroundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
            } else if ("2".equals(ground.getIsApprove())) {
                volidGroundTv.setText("已认证");
                volidGroundTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.holo_blue_light));
            } else if ("3".equals(ground.getIsApprove())) {
                volidGroundTv.setText("未通过");
                volidGroundTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            }
            String type = Sys.isCheckNull(ground.getRoomType());
            // roomPic is a comma-separated list. For example "a.jpg,b.jpg" adds two entries to
            // imagelist, and the grid is filled only when at least one picture exists.
            if (Sys.isNotNull(ground.getRoomPic())) {
                List<String> list = Arrays.asList(ground.getRoomPic().split(","));
                for (int i = 0; i < list.size(); i++) {
                    imagelist.add(list.get(i));
                }
                setGridView(grid, imagelist);
            }
            // Sets the type tag from the loaded type. The TextWatcher sets it when the text
            // changes, but this call sets it from the room's own value as well.
            if (type.toString().contains(getResources().getString(R.string.ground_ziyong))) {
                createGroundLeixingTv.setTag("1");
            } else if (type.toString().contains(getResources().getString(R.string.ground_shangyong))) {
                createGroundLeixingTv.setTag("0");
            }
            commitBtn.setText("修改");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
    }

    /**
     * One handler for every tappable field. Each branch either edits a view in place or starts an
     * activity whose result onActivityResult handles, using the request codes 3, 1004, 5008 and
     * 1005.
     */
    @OnClick({R.id.create_ground_leixingTv, R.id.create_ground_lxrTv, R.id.create_ground_maplocationTv, R.id.create_ground_zhuangxiuTv, R.id.create_ground_chicunTv, R.id.volidGroundTv, R.id.create_ground_picTv, R.id.create_ground_shebeiTv, R.id.reserveTimeTv, R.id.payment_methodTv, R.id.tv_enter, R.id.confirm_styleTv, R.id.charge_standardTv, R.id.umeeting_showSeniorLayout, R.id.gCostUnitTv, R.id.deleteBtn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_ground_leixingTv:
                abViewUtil.showGroundTypePop1(this, createGroundLeixingTv);
                break;
            case R.id.create_ground_lxrTv:
                final List<String> lxrTypes = new ArrayList<>();
                // When the company setting is "0", the contact picker opens directly. Otherwise
                // the user first chooses between a contact ("大咖") and a U服 account.
                if (Setting.getMyAppSpWithCompany().equals("0")) {
                    Intent intent = new Intent(this, UinContactActivity.class);
                    intent.putExtra("memberlist", lxrList);
                    intent.putExtra("isSingle", "single");
                    startActivityForResult(intent, SHOW_ZRR_CONTENT);
                } else {
                    lxrTypes.add("大咖");
                    lxrTypes.add("U服");
                    MyUtil.hideSystemKeyBoard(this, createGroundLxrTv);
                    OptionsPickerView pop2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if (lxrTypes.get(options1).equals("大咖")) {
                                Intent intent = new Intent(CreateGroundNewActivity.this, UinContactActivity.class);
                                intent.putExtra("memberlist", lxrList);
                                intent.putExtra("isSingle", "single");
                                startActivityForResult(intent, SHOW_ZRR_CONTENT);
                                // Marks the choice as a contact before the picker returns;
                                // onActivityResult sets "0" again when data comes back.
                                createGroundLxrTv.setContentDescription("0");
                            } else { // U服
                                // The accounts come from the async load in initView. Until it
                                // delivers a non-empty list, a toast is shown instead of a picker.
                                if (serviceList != null && serviceList.size() > 0) {
                                    MyUtil.hideSystemKeyBoard(CreateGroundNewActivity.this, createGroundLxrTv);
                                    OptionsPickerView pop2 = new OptionsPickerView.Builder(CreateGroundNewActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            String serviceName = serviceList.get(options1).getServiceName();
                                            String id = serviceList.get(options1).getId();
                                            createGroundLxrTv.setText(serviceName);
                                            createGroundLxrTv.setTag(id);
                                            // "1" marks a U服 account. It is set only once an
                                            // account is chosen.
                                            createGroundLxrTv.setContentDescription("1");
                                        }
                                    }).build();
                                    pop2.setPicker(serviceNameList);
                                    pop2.show();
                                } else {
                                    MyUtil.showToast("没有U服");
                                }
                            }
                        }
                    }).build();
                    pop2.setPicker(lxrTypes);
                    pop2.show();
                }
                break;

            case R.id.create_ground_maplocationTv:
                Intent intent = new Intent(this, BaiduMapActivity.class);
                // The map screen gets the current address text. Its result comes back under
                // request code 1004 and is applied only with result code 1001.
                intent.putExtra("type", R.string.create_ground_maplocation);
                intent.putExtra("content", Sys.isCheckNull(createGroundMaplocationTv.getText().toString()));
                startActivityForResult(intent, 1004);
                break;
            case R.id.create_ground_zhuangxiuTv:
                ABViewUtil.showWheelDialog(createGroundZhuangxiuTv, this, Arrays.asList(getResources().getStringArray(R.array.ground_level)));
                break;
            case R.id.create_ground_chicunTv:
                // Opens the size dialog preset with the current length and width. Only the
                // positive button updates the text and the three size fields; cancel keeps the old
                // values.
                final AlertDialog dialog = new AlertDialog(this);
                dialog.builder();
                dialog.setMianji(chang, kuan);
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createGroundChicunTv.setText("长:" + dialog.getChangEt() + "米,宽:" + dialog.getKuanEt() + "米" + "\n" + "面积:" + dialog.mianji() + "平方米");
                        chang = dialog.getChangEt();
                        kuan = dialog.getKuanEt();
                        mianji = dialog.mianji();
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.show();
                break;
            case R.id.create_ground_picTv:
                // Starts multi-photo selection. The outcome arrives in takeSuccess, takeFail or
                // takeCancel.
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.create_ground_shebeiTv:
                Intent mIntent = new Intent(this, GroundDeviceActivity.class);
                mIntent.putExtra("type", R.string.create_ground_shebei);
                // Passes the current device map so the device screen can show existing counts.
                mIntent.putExtra("content", deviceMap);
                startActivityForResult(mIntent, 5008);
                break;
            case R.id.reserveTimeTv:
                //预约时长单位：0：半小时 1：1小时 2：1天3：1月 4：1年
                StyledDialog.buildIosSingleChoose(Arrays.asList(new String[]{"半小时", "1小时", "日", "月", "年"}), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        reserveTimeTv.setText(text);
                        // Stores the chosen position as the unit code. For example picking "日"
                        // stores 2, which save sends as dayMonthYear.
                        reserveTimeTv.setTag(position);
                    }
                }).setBackground(R.drawable.material_card).show();

                break;
            case R.id.payment_methodTv:
                final List<String> payments = Arrays.asList(getResources().getStringArray(R.array.ground_pay_style));
                MyUtil.hideSystemKeyBoard(this, paymentMethodTv);
                OptionsPickerView pop3 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 of ground_pay_style hides the prepayment section and any other
                        // index shows it. Save compares the shown text with "全额预定" and "用后支付", so
                        // the array's labels must match those strings.
                        String s = payments.get(options1);
                        paymentMethodTv.setText(s);
                        if (options1 == 0) {
                            createGroundGklayout.setVisibility(View.GONE);
                        } else {
                            createGroundGklayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).build();
                pop3.setPicker(payments);
                pop3.show();
                break;
            case R.id.volidGroundTv: // 场地认证
                Intent intent1 = new Intent(this, SiteCertificationActivity.class);
                // Passes the current certification photo and end time; a result code of 1001 on
                // request 1005 replaces both.
                intent1.putExtra("photo", photo);
                intent1.putExtra("useEndTime", useEndTime);
                startActivityForResult(intent1, 1005);
                break;
            case R.id.tv_enter: {// 入场方式
                List<String> enter = new ArrayList<>();
                enter.add("无");
                enter.add("密码");
                enter.add("二维码");
                enter.add("电子卡(暂不支持)");
                enter.add("人脸识别(暂不支持)");
                MyUtil.hideSystemKeyBoard(this, createGroundLxrTv);
                OptionsPickerView pop = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String s = enter.get(options1);
                        tvEnter.setText(s);
                        // The picker position becomes the entry-method code. The list order must
                        // stay aligned with the labels in initEditGround.
                        tvEnter.setContentDescription(options1 + "");
                    }
                }).build();
                pop.setPicker(enter);
                pop.show();
                break;
            }
            case R.id.confirm_styleTv: { // 确认方式
                StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.ground_confirm_style)), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        confirmStyleTv.setText(text);
                        confirmStyleTv.setContentDescription(position+"");
                    }
                }).setBackground(R.drawable.material_card).show();
                break;
            }
            case R.id.charge_standardTv: { // 收费标准
                final List<String> costTypes = new ArrayList<>();
                costTypes.add("免费");
                costTypes.add("固定金额");
                MyUtil.hideSystemKeyBoard(this, createGroundLxrTv);
                OptionsPickerView pipk = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String s = costTypes.get(options1);
                        // Only "免费" hides the price row. Save sends costType "1" only when the
                        // text is "固定金额".
                        if (s.equals("免费")) {
                            gCostLayout.setVisibility(View.GONE);
                        } else {
                            gCostLayout.setVisibility(View.VISIBLE);
                        }
                        chargeStandardTv.setText(s);
                    }
                }).build();
                pipk.setPicker(costTypes);
                pipk.show();
                break;
            }
            case R.id.umeeting_showSeniorLayout: { // 高级
                // Toggles the advanced section and its arrow icon. A layout in the INVISIBLE state
                // matches neither branch and is left unchanged.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.gCostUnitTv:
                StyledDialog.buildIosSingleChoose(Arrays.asList(new String[]{"半小时", "1小时", "日", "月", "年"}), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // The unit text is sent as costUnit exactly as shown, for example "元/日".
                        gCostUnitTv.setText("元/" + text);
                    }
                }).setBackground(R.drawable.material_card).show();
                break;
            case R.id.deleteBtn:
                deleteRoom();
                break;
        }
    }

    private void deleteRoom() {
        // Cancels any request tagged with this activity, such as a pending save, before sending
        // the delete under the same tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "meetingSite/deleteMeetingRoom.shtml")
                .params("roomId", ground.getRoomId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // Only a toast is shown on success; the screen stays open.
                        MyUtil.showToast("删除成功");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example after the picker is backed out of without data, leaves the
        // contact fields as they were.
        if (requestCode == SHOW_ZRR_CONTENT) {//责任人 选大咖
            if (data == null) {
                return;
            }
            lxrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder username = new StringBuilder();
            StringBuilder mobile = new StringBuilder();
            // Joins names and mobiles in list order with commas. For example, two contacts give
            // "A,B" as the text and "m1,m2" as the tag, which save sends as roomDuty and
            // roomDutyId.
            for (int i = 0; i < lxrList.size(); i++) {
                username.append(lxrList.get(i).getNickName());
                if (i + 1 != lxrList.size()) {
                    username.append(",");
                }
                mobile.append(lxrList.get(i).getMobile());
                if (i + 1 != lxrList.size()) {
                    mobile.append(",");
                }
            }
            createGroundLxrTv.setContentDescription("0");
            createGroundLxrTv.setText(username.toString());
            createGroundLxrTv.setTag(mobile.toString());
        }
        // Applied only on result code 1001, which keeps an aborted certification from clearing the
        // stored photo and end time.
        if (requestCode == 1005 && resultCode == 1001) {
            useEndTime = data.getStringExtra("useEndTime");
            photo = data.getStringExtra("photo");
        }
        if (requestCode == 1004 && resultCode == 1001) {
            info = (Info) data.getSerializableExtra("content");
            createGroundMaplocationTv.setText(Sys.isCheckNull(info.getAddress()));
            createGroundAddressTv.setText(info.getName());
            // Stores "longitude,latitude" as the hidden coordinate sent on save. The map's place
            // name goes into the editable address field.
            createGroundMaplocationTv.setContentDescription(info.getLongitude() + "," + info.getLatitude());
            area = info.getCity();
        }
        // Rebuilds the device text from the returned map as "name:N个;" for each entry. HashMap
        // iteration order decides the order of the entries.
        if (requestCode == 5008 && resultCode == 5008) {
            deviceMap = (HashMap<String, Integer>) data.getSerializableExtra("content");
            Iterator<Map.Entry<String, Integer>> it = deviceMap.entrySet().iterator();
            List<DeviceEntity> deviceList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            while (it.hasNext()) {
                Map.Entry<String, Integer> entry = it.next();
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setName(entry.getKey());
                deviceEntity.setNum(entry.getValue());
                deviceList.add(deviceEntity);
                sb.append(deviceEntity.getName() + ":" + entry.getValue() + "个;");
            }
            createGroundShebeiTv.setText(sb.toString());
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
        // Hands the picked images, the grid and imagelist to the presenter's multi-upload; nothing
        // is done when there are no images.
        super.takeSuccess(result);
        IBasePresenter presenter = new BasePresenterImpl();
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Handles the toolbar save item. It returns true only when a request was sent; a failed check
     * shows a toast and returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_save) {
            if (TextUtils.isEmpty(createGroundNameTv.getText())) {
                MyUtil.showToast("场地名称不能为空");
            } else {

                if (TextUtils.isEmpty(createGroundLeixingTv.getText())) {
                    MyUtil.showToast("请选择场地类型");
                } else {
                    // Cancels any earlier request tagged with this activity so only the latest
                    // save or delete stays active.
                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                    PostRequest<LzyResponse<UinMeetingRoom>> postRequest = OkGo.<LzyResponse<UinMeetingRoom>>post(MyURL.kBaseURL + "meetingSite/saveMeetingRoom.shtml");
                    postRequest.tag(this);
                    // Sending roomId makes this an update of the loaded room; without it a new
                    // room is created.
                    if (ground != null) {//是编辑操作
                        postRequest.params("roomId", ground.getRoomId());
                    }
                    postRequest.params("roomName", createGroundNameTv.getText().toString());
                    postRequest.params("roomAddress", createGroundAddressTv.getText().toString());
                    postRequest.params("roomCoordinate", createGroundMaplocationTv.getContentDescription() == null ? "" : createGroundMaplocationTv.getContentDescription().toString());
                    postRequest.params("detailAddress", createGroundMaplocationTv.getText().toString());
                    postRequest.params("roomDuty", createGroundLxrTv.getText().toString()); // 责任人
                    postRequest.params("roomMobile", createGroundLxfsTv.getText().toString());
                    postRequest.params("roomLevel", createGroundZhuangxiuTv.getText().toString());
                    // Size goes out as "length,width" plus the product, for example "12,8" and
                    // "96", the same format initEditGround parses.
                    postRequest.params("roomSize", chang + "," + kuan);
                    postRequest.params("roomDesc", createGroundDesignTv.getText().toString());
                    postRequest.params("roomTotalsize", "" + mianji);
                    // An empty or non-numeric head count is handed to Sys.StrToIntZero before
                    // being sent.
                    postRequest.params("containPeople", "" + Sys.StrToIntZero(createGroundRenshuTv.getText().toString()));
                    postRequest.params("roomEquipment", createGroundShebeiTv.getText().toString());
                    postRequest.params("userId", LoginInformation.getInstance().getUser().getId());
                    // Sends "0" when the stored ground title is empty or equals "商用场地", and "1"
                    // for any other title.
                    postRequest.params("ispublic", TextUtils.isEmpty(Setting.getGrounTitleSp()) || Setting.getGrounTitleSp().equals("商用场地") ? "0" : "1");
                    postRequest.params("roomType", createGroundLeixingTv.getText().toString());
                    postRequest.params("entryMethod", tvEnter.getContentDescription() != null ? tvEnter.getContentDescription().toString() : "0");
                    postRequest.params("traffic", createGroundTcgsTv.getText().toString());
                    postRequest.params("commodity", createGroundZsqkTv.getText().toString());
                    postRequest.params("food", createGroundTcdzTv.getText().toString());
                    postRequest.params("companyId", Setting.getMyAppSpWithCompany());
                    postRequest.params("dayMonthYear", reserveTimeTv.getTag() != null ? reserveTimeTv.getTag().toString() : "");
                    postRequest.params("roomCost", gCostTv.getText().toString());
                    // Any text other than "全额预定" is sent as payMethod "1".
                    postRequest.params("payMethod", paymentMethodTv.getText().toString().equals("全额预定") ? "0" : "1");
                    postRequest.params("photo", photo);
                    postRequest.params("useEndTime", useEndTime);
                    postRequest.params("roomDutyId", createGroundLxrTv.getTag() != null ? createGroundLxrTv.getTag().toString() : "");
                    postRequest.params("roomDutyType", createGroundLxrTv.getContentDescription() != null ? createGroundLxrTv.getContentDescription().toString() : "");
                    postRequest.params("costType", chargeStandardTv.getText().toString().equals("固定金额") ? "1" : "0");
                    postRequest.params("costUnit", gCostUnitTv.getText().toString());
                    // The prepayment amount is sent only with the "用后支付" option, which is also the
                    // only case where its section is visible.
                    if (paymentMethodTv.getText().toString().equals("用后支付")) {
                        postRequest.params("orderCharge", createGroundPreCostTv.getText().toString());
                    }

                    // Region fields are sent only after a location was picked in this session.
                    // Editing without opening the map sends none of them.
                    if (info != null) {
                        postRequest.params("city", info.getCity());
                        postRequest.params("province", info.getProvince());
                        postRequest.params("district", info.getDistrict());
                        postRequest.params("business", info.getBusiness());
                    }

                    // Joins picture paths with commas and removes every space. For example ["a
                    // b.jpg", "c.jpg"] becomes "ab.jpg,c.jpg", and an empty list sends "".
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    for (int i = 0; i < imagelist.size(); i++) {
                        if (i == imagelist.size() - 1) {
                            sb.append(imagelist.get(i).replace(" ", ""));
                        } else {
                            sb.append(imagelist.get(i).replace(" ", "") + ",");
                        }
                    }
                    postRequest.params("roomPic", sb.toString());
                    postRequest.params("confirmType", confirmStyleTv.getContentDescription() != null ? confirmStyleTv.getContentDescription().toString() : "");
                    postRequest.execute(new DialogCallback<LzyResponse<UinMeetingRoom>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinMeetingRoom>> response) {
                            try {
                                MyUtil.showToast(response.body().resultInfo);
                                sendBroadcast(new Intent(BroadCastContact.CREATE_GROUND));
                                UinMeetingRoom uinMeetingRoom = response.body().uinMeetingRoom;
                                setResult(1003, new Intent().putExtra("content", uinMeetingRoom.getRoomName()).putExtra("id", uinMeetingRoom.getRoomId()));
                            } catch (Exception e) {
                            }
                            finish();
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
