/*
 * Lists contacts for the contact picker hosted by UinContactActivity. One RecyclerView switches
 * between three adapters: a flat member list sorted by pinyin with a letter side bar, a menu of
 * circles that opens each circle's members, and an expandable team tree. initView reads a "type"
 * argument, shows the matching header menu entries and, for the direct-load types, fetches members
 * from a flow, group, department or team endpoint. changeView, given a book title, picks the
 * adapter and the loader for that book. Loaders store their result in the shared beans list and
 * draw it through resetListUI or notifyAdapter, while the checkbox and row actions pass selections
 * to the activity's contact grid.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.UserDao;
import com.dallavex.bean.UserInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.adapter.ExpandableItemAdapter;
import com.telvalor.adapter.UinContactAdapter;
import com.telvalor.adapter.UinContactMemberMenuAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.Level0Item;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UserModel;
import com.telvalor.dao.impl.CompanyDaoImpl;
import com.telvalor.dao.impl.ControlCenterDaoImpl;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the view for company member results through refreshCompanyMemberUi and as click
 * listener for the header menu. It is also the callback target of all three adapters: row checks
 * and clears go to the activity grid, and a circle tapped in the menu adapter opens its member
 * list through gonext.
 */
public class UinContactFragment extends BaseUinFragment implements ICompanyMemberView ,View.OnClickListener,UinContactAdapter.ActionInterface,ExpandableItemAdapter.ActionInterface,UinContactMemberMenuAdapter.GoNextInterface{
   //公司选择类型
    public static final int INT_ALL_SELECTED = 0X00000001;//选择所有公司
    public static final int INT_COMPANY_SELECTED = 0X00000003;//选择某个公司
    public static final int INT_COMPANY_CHILD_SELECTED = 4;

    /**
     * Each of these values selects one loader in initView, keyed by an intent extra of the host
     * activity. INI_SELECTED_MEMBER instead filters the header entries by the "typeName" argument.
     */
    public static final int INI_SELECTED_MEMBER = 11;//流程自定义选择人员
    public static final int INI_SELECTED_QUAN = 6;//群组
    public static final int INI_SELECTED_MATTER_POSITION = 7;//流程自主选择
    public static final int INI_SELECTED_CONTROL_POSITION = 8;//指令选择人
    public static final int INI_SELECTED_DEPARTMENT = 9;//选择部门
    public static final int INI_SELECTED_TEAM = 10;//选择团队
    public static final int INI_SELECTED_POSITION = 5;//目标选择


    //当前的title
    private String currentTitle="";

    /**
     * Letter overlay handed to the side bar in initUi, which shows the touched letter there while
     * dragging.
     */
    @BindView(R.id.dialog)
    TextView dialog;


    /**
     * Letter index beside the flat list. resetAdapter hides it on every call and shows it again
     * only in mode 1.
     */
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    private TextView emptyTv;

    /**
     * Current flat member list. Every flat loader replaces this reference, and both the select-all
     * checkbox and notifyAdapter read it, so it has to be the list the flat adapter is showing.
     */
    private List<UserModel> beans;
    private UinContactAdapter adapter;

    /**
     * Circles shown by the menu adapter. Each circle is mapped into a UserModel whose id is the
     * circle id and whose nickname is the group name.
     */
    private List<UserModel> menubeans;
    private UinContactMemberMenuAdapter menuAdapter;

    /**
     * Copied from the "type" argument in initView, with -1 when the argument is absent. That value
     * falls to the last branch, which shows every header entry except the user book.
     */
    private int type;

    private boolean isJoinCompany;

    /**
     * Backing list of the expandable adapter. getTeamTreeMemberDatas clears and refills this same
     * instance instead of assigning a new list.
     */
    private List<MultiItemEntity> multiItemEntitys ;
    private ExpandableItemAdapter expandableAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_title)
    TextView recyclerViewTitle;
    /**
     * Select-all box. It stays hidden until resetListUI, the "我的圈友" title or a gonext reply makes
     * it visible.
     */
    @BindView(R.id.checkBox)
    CheckBox checkBox;


    /**
     * Team filter set by newInstance. When the filter is non-empty, only teams whose ids appear in
     * it are built into the team tree. The field is static, so the value from the latest
     * newInstance call applies to every instance.
     */
    private static ArrayList<UinCompanyTeam> teamList = new ArrayList<>();

    /**
     * Returns a fragment whose argument bundle starts empty and stores the team filter statically.
     * initView reads "type" and "typeName" from this bundle, so without them type becomes -1.
     */
    public static UinContactFragment newInstance(ArrayList<UinCompanyTeam> teamList) {
        UinContactFragment fragment = new UinContactFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        UinContactFragment.teamList = teamList;
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_contactitem_list;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds the list UI first, because initUi creates headView and all three adapters, and every
     * branch below uses them. It then hides every header entry and shows only those that match the
     * type. It installs an adapter and, for the direct-load types, starts a request whose id comes
     * from the host activity's intent.
     */
    @Override
    public void initView() {
        initUi();
        type=getArguments().getInt("type",-1);
        final String typeName=getArguments().getString("typeName");
        headView.findViewById(R.id.zuzhi_t).setVisibility(View.GONE);
        headView.findViewById(R.id.quanyou_t).setVisibility(View.GONE);
        headView.findViewById(R.id.quanzi_t).setVisibility(View.GONE);
        headView.findViewById(R.id.fensi_t).setVisibility(View.GONE);
        headView.findViewById(R.id.quanzi_team).setVisibility(View.GONE);
        headView.findViewById(R.id.yonghu_t).setVisibility(View.GONE);
        headView.findViewById(R.id.commond_t).setVisibility(View.GONE);
        // Selecting across all companies offers circle friends, fans and frequent contacts, on the
        // flat list.
        if(type==INT_ALL_SELECTED){
            headView.findViewById(R.id.quanyou_t).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.fensi_t).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.commond_t).setVisibility(View.VISIBLE);
            resetAdapter(1);
        }else if(type==INI_SELECTED_MEMBER){
            // contains is called on typeName, so this branch needs that argument. A name
            // containing "不限" shows every header entry except the user book. Otherwise each book
            // named in typeName is shown on its own, and frequent contacts are always added.
            if(typeName.contains("不限")){
                headView.findViewById(R.id.zuzhi_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.quanyou_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.quanzi_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.fensi_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.quanzi_team).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.commond_t).setVisibility(View.VISIBLE);
            }else{
                if(typeName.contains("组织通讯录")){
                    headView.findViewById(R.id.zuzhi_t).setVisibility(View.VISIBLE);
                }
                if(typeName.contains("圈友通讯录")){
                    headView.findViewById(R.id.quanyou_t).setVisibility(View.VISIBLE);
                }
                if(typeName.contains("团队通讯录")){
                    headView.findViewById(R.id.quanzi_team).setVisibility(View.VISIBLE);
                }
                if(typeName.contains("粉丝通讯录")){
                    headView.findViewById(R.id.fensi_t).setVisibility(View.VISIBLE);
                }
                if(typeName.contains("用户通讯录")){
                    headView.findViewById(R.id.yonghu_t).setVisibility(View.VISIBLE);
                }
                //常用联系人
                headView.findViewById(R.id.commond_t).setVisibility(View.VISIBLE);
            }
            resetAdapter(1);
        }else if(type==INT_COMPANY_SELECTED){
            // When the company setting reads "0", the personal books are offered on the flat list.
            // Any other value offers only the organization book and frequent contacts, and loads
            // the team tree into the expandable adapter at once.
            if(Setting.getMyAppSpWithCompany().equals("0")){
                headView.findViewById(R.id.quanyou_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.quanzi_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.fensi_t).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.quanzi_team).setVisibility(View.VISIBLE);
                //常用联系人
                headView.findViewById(R.id.commond_t).setVisibility(View.VISIBLE);
                resetAdapter(1);
            }else {
                headView.findViewById(R.id.zuzhi_t).setVisibility(View.VISIBLE);
                //常用联系人
                headView.findViewById(R.id.commond_t).setVisibility(View.VISIBLE);
                resetAdapter(3);
                //重置列表
                getTeamTreeMemberDatas();
            }

        }else if(type==INT_COMPANY_CHILD_SELECTED){
               // Child selection lists the members under the "parentId" intent extra, and every
               // header entry stays hidden.
               resetAdapter(1);
                //重置列表
                getTeamMemberDatas((String)getActivity().getIntent().getSerializableExtra("parentId"));

        }else if (type==INI_SELECTED_POSITION){
            // From here on, each type loads one member list by an id passed in the intent. The
            // header entries stay hidden, and the result reaches the flat adapter through
            // resetListUI.
            resetAdapter(1);
            getTargerFlowPositionUserList((String)getActivity().getIntent().getSerializableExtra("targetId"));
        }else if (type==INI_SELECTED_MATTER_POSITION){
            resetAdapter(1);
            // This branch reads a string extra, while the other branches cast a serializable extra
            // to String. Either form gives null when the extra is missing.
            getMatterPosition(getActivity().getIntent().getStringExtra("id"));
        }else  if (type==INI_SELECTED_CONTROL_POSITION){
            resetAdapter(1);
            getControlPosition((String)getActivity().getIntent().getSerializableExtra("id"));
        }else  if (type==INI_SELECTED_QUAN){
            resetAdapter(1);
            getGroupUserList((String)getActivity().getIntent().getSerializableExtra("groupId"));
        }else  if (type==INI_SELECTED_DEPARTMENT){
            resetAdapter(1);
            getDepartmentUserList((String)getActivity().getIntent().getSerializableExtra("id"));
        }else  if (type==INI_SELECTED_TEAM){
            resetAdapter(1);
            getTeamUserList((String)getActivity().getIntent().getSerializableExtra("id"));
        }else{
            // Unknown types, including the -1 default, offer every book except the user book.
            headView.findViewById(R.id.zuzhi_t).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.quanyou_t).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.quanzi_t).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.fensi_t).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.quanzi_team).setVisibility(View.VISIBLE);
            //常用联系人
            headView.findViewById(R.id.commond_t).setVisibility(View.VISIBLE);
            resetAdapter(1);
        }
    }
    /**
     * Cancels any OkGo request tagged with this fragment, then posts the department id and the
     * logged-in user name. FIRST_CACHE_THEN_REQUEST delivers a cached reply first and the network
     * reply afterwards, so the list can be drawn twice.
     */
    private void getDepartmentUserList(String depId) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getDepartmentUserList.do");
        request.params("depId", depId);
        request.params("userName", LoginInformation.getInstance().getUser().getUserName());
        request.tag(this);
        // The key includes depId, so each department keeps its own cache entry and one department
        // never shows another's members.
        request.cacheKey("company/getDepartmentUserList.do" + depId);
        //缓存模式:先使用缓存,然后再请求网络
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<UserModel>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response){
                resetListUI(response.body().list);
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                // A cached reply is drawn only while isInitGroupUser is false, and the flag is
                // then set. All five cached loaders share that field, so only the first cached
                // reply in the fragment's life is shown. Later loads show their network reply
                // only.
                if(isInitGroupUser == false) {
                    onSuccess(response);
                    isInitGroupUser = true;
                }
            }
        });
    }


    /**
     * Follows the same flow as the department loader, against the team user endpoint, with teamId
     * in both the parameters and the cache key.
     */
    private void getTeamUserList(String teamId) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyTeamUserList.do");
        request.params("teamId", teamId);
        request.params("userName", LoginInformation.getInstance().getUser().getUserName());
        request.tag(this);
        request.cacheKey("company/getCompanyTeamUserList.do" + teamId);
        //缓存模式:先使用缓存,然后再请求网络
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<UserModel>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response){
                resetListUI(response.body().list);
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                if(isInitGroupUser == false) {
                    onSuccess(response);
                    isInitGroupUser = true;
                }
            }
        });
    }

    /**
     * Fetches a flow matter by id and shows its position user list instead of a top-level list.
     * onSuccess reads model.getPositionUserList(), so the reply has to carry a model.
     */
    private void getMatterPosition(String id) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinFlowMatter>> request = OkGo.<LzyResponse<UinFlowMatter>>post(MyURL.kBaseURL + "flow/getFlowMatterInfo.do");
        request.params("id", id);
        request.tag(this);
        request.cacheKey("flow/getFlowMatterInfo.do" + id);
        //缓存模式:先使用缓存,然后再请求网络
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<UinFlowMatter>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinFlowMatter>> response){
                resetListUI(response.body().model.getPositionUserList());
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinFlowMatter>> response) {
                super.onCacheSuccess(response);
                if(isInitGroupUser == false) {
                    onSuccess(response);
                    isInitGroupUser = true;
                }
            }
        });
    }

    /**
     * Same pattern as the matter loader, for a flow control record. Its cache key is built from
     * the control endpoint, so a matter and a control with the same id do not share an entry.
     */
    private void getControlPosition(String id) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinFlowControl>> request = OkGo.<LzyResponse<UinFlowControl>>post(MyURL.kBaseURL + "flow/getFlowControlInfo.do");
        request.params("id", id);
        request.tag(this);
        request.cacheKey("flow/getFlowControlInfo.do" + id);
        //缓存模式:先使用缓存,然后再请求网络
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<UinFlowControl>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinFlowControl>> response){
                resetListUI(response.body().model.getPositionUserList());
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinFlowControl>> response) {
                super.onCacheSuccess(response);
                if(isInitGroupUser == false) {
                    onSuccess(response);
                    isInitGroupUser = true;
                }
            }
        });
    }

    /**
     * Starts false and is set after the first cached reply drawn by any cached loader. Nothing in
     * this class resets it.
     */
    private boolean isInitGroupUser = false;
    /**
     * Loads group members for the "groupId" extra. Unlike the department and team loaders, it
     * sends no user name.
     */
    private void getGroupUserList(String groupId) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/getGroupUserList.do");
        request.params("groupId", groupId);
        request.tag(this);
        request.cacheKey("circle/getGroupUserList.do" + groupId);
        //缓存模式:先使用缓存,然后再请求网络
        request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<UserModel>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response){
                resetListUI(response.body().list);
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                if(isInitGroupUser == false) {
                    onSuccess(response);
                    isInitGroupUser = true;
                }
            }
        });
    }

    //获得指派事件目标人员
    private void getTargerFlowPositionUserList(String id) {
        // Loads through ControlCenterDaoImpl and a JSON handler instead of an OkGo request built
        // here, and it hides the progress on both success and failure.
        final ControlCenterDaoImpl ddImpl = new ControlCenterDaoImpl();
        ddImpl.getFlowTargetDutyUserList(id,new MyJsonHttpResponseHandler(getActivity()){
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                List<UserModel> datas  = new ArrayList<>();
                // Only a result of "000" is parsed. The "list" field is read as UserModel JSON,
                // and a parse failure is caught, which leaves the current list on screen.
                if(response.optString("result","").equals("000")){
                    try {
                        datas = JSON.parseArray(response.optString("list",""), UserModel.class);
                        resetListUI(datas);
                    }catch (Exception e){

                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                hideProgress();
            }
        });
    }

    /**
     * 重置ui
     * @param datas
     */
    private void resetListUI(List<UserModel> datas){
        // Sorts in place with PinyinComparator, so rows follow the letter order the side bar looks
        // up. It then hands the list to the flat adapter and shows the select-all box. A null list
        // goes through unsorted. Unlike notifyAdapter, it does not check currentTitle.
        try {
            if (datas != null) {
                Collections.sort(datas, new PinyinComparator());
            }
            beans = datas;
            adapter.setNewData(beans);
            adapter.notifyDataSetChanged();
            checkBox.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }

    }

    @Override
    public void checkAll(){

    }
    @Override
    public List<UserModel> getSeletedEntity() {
        return null;
    }


    /**
     * Must run before anything else touches the adapters or headView. It creates the three
     * adapters over the shared lists, inflates the header menu and connects its seven entries to
     * onClick.
     */
    private void initUi(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        sidrbar.setTextView(dialog);//设置字母导航栏
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar reports a letter, and its first char is mapped to the first row of
                // that section. -1 means no row starts with that letter, and then nothing scrolls.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        beans = new ArrayList<>();
        menubeans = new ArrayList<>();
        multiItemEntitys = new ArrayList<>();
        // When the "isSingle" extra equals "single", the flat adapter is built in mode 0, and any
        // other value gives mode 2. The team tree always uses mode 2.
        if(Sys.isCheckNull(getActivity().getIntent().getStringExtra("isSingle")).equals("single")){
            adapter = new UinContactAdapter(beans,(UinContactActivity)getBaseActivity(),0);
        }else{
            adapter = new UinContactAdapter(beans,(UinContactActivity)getBaseActivity(),2);
        }

        expandableAdapter = new ExpandableItemAdapter(multiItemEntitys,(UinContactActivity)getBaseActivity(),2);
        menuAdapter = new UinContactMemberMenuAdapter(menubeans);
        adapter.openLoadAnimation();
        menuAdapter.openLoadAnimation();


        final View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        LayoutInflater.from(getActivity()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        LayoutInflater.from(getActivity()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyTv = (TextView) emptyView.findViewById(R.id.titleTv);

        // The header is inflated once and reused. resetAdapter detaches it from all adapters
        // before attaching it to the one it installs, because an Android view can have only one
        // parent.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_uincontact_headview, (ViewGroup) recyclerView.getParent(), false);
        headView.findViewById(R.id.zuzhi_t).setOnClickListener(this);
        headView.findViewById(R.id.quanyou_t).setOnClickListener(this);
        headView.findViewById(R.id.quanzi_t).setOnClickListener(this);
        headView.findViewById(R.id.fensi_t).setOnClickListener(this);
        headView.findViewById(R.id.quanzi_team).setOnClickListener(this);
        headView.findViewById(R.id.yonghu_t).setOnClickListener(this);
        headView.findViewById(R.id.commond_t).setOnClickListener(this);

        adapter.setActionInterface(this);
        expandableAdapter.setActionInterface(this);
        menuAdapter.setNextInterface(this);
        // Toggling the box pushes every entry of beans into the activity grid with the new checked
        // state, so it acts on whatever list is current at that moment.
        checkBox.setVisibility(View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i=0;i<beans.size();i++){
                    ((UinContactActivity)getBaseActivity()).initContactGrid(beans.get(i),isChecked);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    private View headView ;
    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment.
     * The setup happens in newInstance and initView.
     */
    public UinContactFragment() {
    }
    /**
     * Redraws the flat list from beans, sorted by pinyin, but only while currentTitle is set and
     * is neither "联系人列表" nor "我的圈子". Replies that arrive after a switch to those titles are kept
     * in beans but not drawn. Example: a fans reply that lands after the user picked "我的圈子" leaves
     * the circle menu on screen.
     */
    public void notifyAdapter(){
        if(Sys.isNotNull(currentTitle)&&!currentTitle.equals("联系人列表")&&!currentTitle.equals("我的圈子")){
            Collections.sort(beans, new PinyinComparator());
            adapter.setNewData(beans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the list to the book named by title. The header is hidden first and shown again
     * only for "联系人列表", so the other books appear without the menu. currentTitle is stored before
     * any loader runs, so notifyAdapter can gate their replies. The title is also written to the
     * title view at the end.
     */
    public void changeView(String title){
        headView.setVisibility(View.GONE);
        currentTitle = title;
        if(title.equals("联系人列表")){
            headView.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            // Under company selection the contact list means the team tree. Otherwise it is an
            // empty flat list that shows only the header menu.
            if(type == INT_COMPANY_SELECTED){
                resetAdapter(3);
                //重置列表
                getTeamTreeMemberDatas();
            }else{
                resetAdapter(1);
                adapter.setNewData(new ArrayList<UserModel>());
            }
        }else if(title.equals("常用联系人")){
            resetAdapter(1);
            checkBox.setVisibility(View.GONE);
            getCommonContactDatas();
        }else if(title.equals("组织通讯录")){
            checkBox.setVisibility(View.GONE);
            resetAdapter(1);
            getZuzhiDatas();
        }else if(title.equals("我的圈友")){
            resetAdapter(1);
            checkBox.setVisibility(View.VISIBLE);
            getQuanyouDatas();
        }else if(title.equals("我的圈子")){
            // Circles use the menu adapter, mode 2. The checkbox visibility is left as it was.
            resetAdapter(2);
            getQuanDatas();
        }else if(title.equals("我的团队")){
            resetAdapter(3);
            //需要重置
            getTeamTreeMemberDatas();
        }else if(title.equals("我的粉丝")){
            resetAdapter(1);
            getFensiDatas();
        }else if(title.equals("用户通讯录")){
            resetAdapter(1);
            getYonghuDatas();
        }else{
            // Any other title gets an empty flat list.
            resetAdapter(1);
            adapter.setNewData(new ArrayList<UserModel>());
        }
        recyclerViewTitle.setText(title);
    }

    /**
     * 获取常用联系人
     */
    private void getCommonContactDatas() {
        // Reads frequent contacts from the local UserDao store, not the network. Each contact
        // becomes a UserModel whose mobile is the user name. notifyAdapter sorts and draws the
        // result.
        final List<UserInfo> userInfos = UserDao.queryUserByCommon();
        List<UserModel> userModels = new ArrayList<>();
        for(int i=0;i<userInfos.size();i++){
            UserModel model = new UserModel();
            model.setId(userInfos.get(i).getId());
            model.setMobile(userInfos.get(i).getUserName());
            model.setIcon(userInfos.get(i).getIcon());
            model.setNickName(userInfos.get(i).getNickName());
            model.setUserName(userInfos.get(i).getUserName());
            userModels.add(model);
        }
        beans = userModels;
        notifyAdapter();

    }

    private void getQuanDatas() {
        // Loads the user's circles into the menu adapter, unsorted. Each circle's group name
        // becomes its nickname, and gonext later passes that nickname on as the title.
        showProgress("正在加载数据");
        RequestParams params = new RequestParams();
        params.put("userId",LoginInformation.getInstance().getUser().getId());
        MyHttpService.post("circle/myCircleList.shtml", params, new MyJsonHttpResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                if(response.optString("result","").equals("000")){
                    List<UserModel> data = new ArrayList<>();
                    List<QuanziEntity> datas = JSON.parseArray(response.optString("list", ""), QuanziEntity.class);
                    for(int i=0;i<datas.size();i++){
                        UserModel model  = new UserModel();
                        model.setId(datas.get(i).getId());
                        model.setIcon(datas.get(i).getIcon());
                        model.setNickName(datas.get(i).getGroupName());
                        data.add(model);
                    }
                    menubeans = data;
                    menuAdapter.setNewData(menubeans);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                hideProgress();

            }
        });

    }

    private void getQuanyouDatas() {
        // Loads circle friends by user id, and each one is marked as a friend with setIsFriend(1).
        // A result other than "000" leaves the previous list in place.
        showProgress("正在加载数据");
        RequestParams params = new RequestParams();
        params.put("userId",LoginInformation.getInstance().getUser().getId());
        MyHttpService.post("circle/myFiendList.shtml", params, new MyJsonHttpResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                if(response.optString("result","").equals("000")){
                    List<UserModel> data = new ArrayList<>();
                    List<SysUserModel> datas = JSON.parseArray(response.optString("list", ""), SysUserModel.class);
                    for(int i=0;i<datas.size();i++){
                        UserModel model  = new UserModel();
                        model.setId(datas.get(i).getId());
                        model.setMobile(datas.get(i).getUserName());
                        model.setIcon(datas.get(i).getIcon());
                        model.setNickName(datas.get(i).getNickName());
                        model.setUserName(datas.get(i).getUserName());
                        model.setIsFriend(1);
                        data.add(model);
                    }
                    beans = data;
                    notifyAdapter();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                hideProgress();

            }
        });

    }

    /**
     * 我的粉丝人员名单查询接口:
     */
    private void getFensiDatas() {
        // Fans are queried by user name. Each fan's username fills the id, the user name and the
        // mobile of its UserModel, and the display name comes from getName.
        showProgress("正在加载数据");
        RequestParams params = new RequestParams();
        params.put("userName",LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("user/myFansList.do", params, new MyJsonHttpResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                if(response.optString("result","").equals("000")){
                    List<UserModel> data = new ArrayList<>();
                    List<QuanziEntity> datas = JSON.parseArray(response.optString("list", ""), QuanziEntity.class);
                    for(int i=0;i<datas.size();i++){
                        UserModel model  = new UserModel();
                        model.setId(datas.get(i).getUsername());
                        model.setIcon(datas.get(i).getIcon());
                        model.setNickName(datas.get(i).getName());
                        model.setUserName(datas.get(i).getUsername());
                        model.setMobile(datas.get(i).getUsername());
                        data.add(model);
                    }
                    beans = data;
                    notifyAdapter();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                hideProgress();

            }
        });

    }
    //获得用户团队列表
    private void getTeamTreeMemberDatas() {
        // Calls MyHttpService.stop for this context, then asks ControlCenterDaoImpl for the team
        // list with an empty team and -1.
        MyHttpService.stop(getContext(),true);
        final ControlCenterDaoImpl ddImpl = new ControlCenterDaoImpl();
        ddImpl.getTeamList(new UinCompanyTeam(), -1, new MyJsonHttpResponseHandler(getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                List<UinCompanyTeam> datas = new ArrayList<>();
                if(response.optString(Setting.result,"").equals(Setting.resultCode)){
                    try {
                        // Cleared only after the reply carries the success code, so a failed
                        // request keeps the previous tree.
                        multiItemEntitys.clear();
                        datas = JSON.parseArray(response.optString("list",""), UinCompanyTeam.class);
                        // With no team filter, every team becomes a level-0 node whose count is
                        // its member total and whose sub items are its members. Example: teams A
                        // with 3 users and B with none give node A with num "3" and three
                        // children, and node B with num "0".
                        if(teamList==null||teamList.isEmpty()){
                            for(int i=0;i<datas.size();i++){
                                Level0Item ll = new Level0Item();
                                ll.setId(datas.get(i).getId());
                                ll.setTitle(datas.get(i).getTeamName());
                                ll.setNum(""+datas.get(i).getUserList().size());

                                for(int j=0;j<datas.get(i).getUserList().size();j++){
                                    ll.addSubItem(datas.get(i).getUserList().get(j));
                                }
                                multiItemEntitys.add(ll);
                            }
                        }else{

                            // With a filter, the reply's order is kept, and a team is added once
                            // for each filter entry with a matching id. Duplicate ids in teamList
                            // therefore add that team twice, and teams missing from the filter are
                            // dropped.
                            for(int i=0;i<datas.size();i++){
                                for(UinCompanyTeam team:teamList){
                                    if(team.getId().equals(datas.get(i).getId())){
                                        Level0Item ll = new Level0Item();
                                        ll.setId(datas.get(i).getId());
                                        ll.setTitle(datas.get(i).getTeamName());
                                        ll.setNum(""+datas.get(i).getUserList().size());

                                        for(int j=0;j< datas.get(i).getUserList().size();j++){
                                            ll.addSubItem(datas.get(i).getUserList().get(j));
                                        }
                                        multiItemEntitys.add(ll);
                                    }
                                }

                            }
                        }
                        expandableAdapter.setNewData(multiItemEntitys);
                    }catch (Exception e){

                    }
                }else{
                    // Any other result code shows the server's info text as a toast, and the tree
                    // is left unchanged.
                    showToast(response.optString(Setting.resultInfo,""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                hideProgress();
            }
        });
    }
    //获得公司某一个团队下人员
    private void getTeamMemberDatas(String parentId) {
        // Sends parentId and the "objectType" intent extra to CompanyDaoImpl's command person
        // list, then shows the members through resetListUI. The progress shown here is hidden on
        // both success and failure.
        MyHttpService.stop(getContext(),true);
        String objectType=getActivity().getIntent().getStringExtra("objectType");
        showProgress();
        final CompanyDaoImpl ddImpl = new CompanyDaoImpl();
        ddImpl.getCommandPersonList(parentId,objectType,new MyJsonHttpResponseHandler(getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                List<UserModel> datas = new ArrayList<>();
                if(response.optString("result","").equals("000")){
                    try {
                        datas = JSON.parseArray(response.optString("list",""), UserModel.class);
                        resetListUI(datas);
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject response) {
                super.onFailure(statusCode, error, response);
                hideProgress();
            }
        });
    }

    /**
     * 联系人列表头部菜单点击,切换到对应的通讯录
     */
    @Override
    public void onClick(View v) {
        // Each header entry passes the title of its book to the host activity. These strings must
        // match the titles that changeView compares.
        switch (v.getId()) {
            case R.id.zuzhi_t:
                ((UinContactActivity)getBaseActivity()).initContactMenu("组织通讯录");
                break;
            case R.id.quanyou_t:
                ((UinContactActivity)getBaseActivity()).initContactMenu("我的圈友");
                break;
            case R.id.quanzi_t:
                ((UinContactActivity)getBaseActivity()).initContactMenu("我的圈子");
                break;
            case R.id.fensi_t:
                ((UinContactActivity)getBaseActivity()).initContactMenu("我的粉丝");
                break;
            case R.id.yonghu_t:
                ((UinContactActivity)getBaseActivity()).initContactMenu("用户通讯录");
                break;
            case R.id.commond_t:
                ((UinContactActivity)getBaseActivity()).initContactMenu("常用联系人");
                break;
            case R.id.quanzi_team:
                ((UinContactActivity)getBaseActivity()).initContactMenu("我的团队");
                break;
            default:
                break;
        }

    }
    /**
     * The current company id is read from shared preferences under a key made from the user name
     * and a fixed suffix, with "0" as the fallback. The presenter answers through
     * refreshCompanyMemberUi.
     */
    private void getZuzhiDatas(){
        ICompanyPresenter presenter = new CompanyPresenterImpl();
        String currentCompanyIdStr = LoginInformation.getInstance().getUser().getUserName()+"_current_company_id";
        String currentCompanyId = MyApplication.getInstance().getSP().getString(currentCompanyIdStr,"0");
        if(Sys.isNotNull(currentCompanyIdStr)){
            presenter.getCompanyBook(currentCompanyId,this);
        }

    }
    /**
     * Only the full member list is used here, and the selected list is not read. The result is
     * drawn through notifyAdapter, so the current title still gates it.
     */
    @Override
    public void refreshCompanyMemberUi(List<UserModel> allDatas, List<UserModel> seletedDatas){
        beans = allDatas;
        notifyAdapter();
    }

    private void getYonghuDatas(){
        // Loads the customer list by user name. No cache mode is set, so only the network reply is
        // drawn.
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL+"circle/serviceCustomerList.do");
        request.params("userName",LoginInformation.getInstance().getUser().getUserName());
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        List<UserModel> datas = response.body().list;
                        beans = datas;
                        notifyAdapter();
                    }
                });
    }

    /**
     * Mode 1 installs the flat member adapter and shows the side bar, mode 3 installs the
     * expandable team tree, and any other value installs the circle menu. The shared header is
     * first removed from all three adapters, so it can be attached to the chosen one.
     */
    private void resetAdapter(int type){
        menuAdapter.removeAllHeaderView();
        adapter.removeAllHeaderView();
        expandableAdapter.removeAllHeaderView();
        sidrbar.setVisibility(View.GONE);
        if(type == 1){
            sidrbar.setVisibility(View.VISIBLE);
            adapter.addHeaderView(headView);
            recyclerView.setAdapter(adapter);
        } else if(type == 3){
            expandableAdapter.addHeaderView(headView);
            recyclerView.setAdapter(expandableAdapter);
        }else{
            menuAdapter.addHeaderView(headView);
            recyclerView.setAdapter(menuAdapter);
        }


    }

    /**
     * Called by the adapters when a row is checked or unchecked. The activity's grid holds the
     * selection.
     */
    @Override
    public void actionUpdateGridView(UserModel model,boolean isAdd) {
        ((UinContactActivity)getBaseActivity()).initContactGrid(model,isAdd);
    }

    private void checkBoxIsChecked(){
        if(((UinContactActivity)getBaseActivity()).getMemberList().containsAll(beans)){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }

    /**
     * Forwards a clear request from an adapter to the activity, which empties its contact grid.
     */
    @Override
    public void clearGridView() {
        ((UinContactActivity)getBaseActivity()).clearContactGrid();
    }


    /**
     * Opens a circle tapped in the menu adapter, first passing its nickname to the activity as the
     * new title. A userType of "组织通讯录" loads the company phone book by id, and any other type
     * loads the group's info and members.
     */
    @Override
    public void gonext(UserModel data) {
        ((UinContactActivity)getBaseActivity()).initContactMenu(data.getNickName());
        if(data.getUserType().equals("组织通讯录")){
            MyHttpService.stop(getContext(),true);
            RequestParams params = new RequestParams();
            params.put("companyId", data.getId());
            MyHttpService.post("user/getCompanyMobileBookList.do", params, new MyJsonHttpResponseHandler(getContext()) {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    super.onSuccess(statusCode, response);
                    List<UserModel> datas = new ArrayList<>();
                    if(response.optString("result","").equals("000")){
                        datas = JSON.parseArray(response.optString("list", ""), UserModel.class);
                        // Sorted here and sorted again by notifyAdapter, which draws the list only
                        // when the current title passes its check.
                        Collections.sort(datas, new PinyinComparator());
                        beans = datas;
                        checkBox.setVisibility(View.VISIBLE);
                        notifyAdapter();
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, error, response);
                }
            });
        }else{
            showProgress("正在加载数据");
            RequestParams params = new RequestParams();
            params.put("groupId", ""+data.getId());
            params.put("userName",""+ LoginInformation.getInstance().getUser().getUserName());
            MyHttpService.stop(getActivity(),true);
            MyHttpService.post("circle/getGroupInfoByGroupId.shtml", params, new MyJsonHttpResponseHandler(getActivity()) {
                @Override
                public void onSuccess(int statusCode, JSONObject response) {
                    super.onSuccess(statusCode, response);
                    hideProgress();
                    if(response.optString("result","").equals("000")){
                        // The members sit inside the "group" object, not in a top-level list, so
                        // they are read from the parsed entity's user list.
                        QuanziEntity datas = JSON.parseObject(response.optString("group", ""), QuanziEntity.class);
                        List<UserModel> sysUserModels = new ArrayList<>();

                        List<SysUserModel> models = datas.getUserList();
                        for(int i=0;i< models.size();i++){
                            UserModel userModel = new UserModel();
                            SysUserModel sysUserModel = models.get(i);
                            // A null entry still adds a blank UserModel, so the list stays the
                            // same length as the server's. The fields of non-null entries pass
                            // through isCheckNull.
                            if(sysUserModel!=null) {
                                userModel.setId(Sys.isCheckNull(sysUserModel.getId()));
                                userModel.setMobile(Sys.isCheckNull(sysUserModel.getUserName()));
                                userModel.setNickName(Sys.isCheckNull(sysUserModel.getNickName()));
                                userModel.setIcon(Sys.isCheckNull(sysUserModel.getIcon()));
                            }
                            sysUserModels.add(userModel);
                        }
                        beans = sysUserModels;
                        checkBox.setVisibility(View.VISIBLE);
                        notifyAdapter();
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, error, response);
                    hideProgress();
                }
            });
        }
    }
}
