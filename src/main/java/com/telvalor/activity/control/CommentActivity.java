/*
 * Shows the collect, like, comment and buy counts of one item and hosts a four-tab pager of the
 * matching lists. initView reads the item's id and type label from the launching Intent, takes the
 * starting counts and the liked flag from the serialized entity whose class that label selects,
 * then builds the pager and opens the tab given by the index extra. Taps on the buy, like and
 * collect areas send a star-detail record through the presenter, while the comment area relaunches
 * the same Intent toward CommentOnActivity. switchNumForTv lets other code overwrite one counter
 * and its label.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.adapter.CenterControlPagerAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_tab1)
    TabLayout toolbarTab;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;

    @BindView(R.id.soucangNumTv)
    TextView soucangNumTv;

    @BindView(R.id.zhuanTv)
    LinearLayout zhuanTv;

    @BindView(R.id.dianzanNT)
    TextView dianzanNT;

    @BindView(R.id.dianzanLayout)
    LinearLayout dianzanLayout;

    @BindView(R.id.pinlunNumTv)
    TextView pinlunNumTv;

    @BindView(R.id.pinlunLayout)
    LinearLayout pinlunLayout;

    @BindView(R.id.buyNumTv)
    TextView buyNumTv;

    @BindView(R.id.buyLayout)
    LinearLayout buyLayout;

    private CenterControlPagerAdapter vpAdapter;

    /**
     * Running totals shown in the four counter labels; they stay 0 when the type label matches
     * none of the five entity kinds below.
     */
    private Integer       collectCount = 0;
    private Integer favourCount  = 0;
    private Integer buyCount     = 0;
    private Integer commentCount = 0;

    /**
     * Object id from the launching Intent, sent as objectId with every star-detail record this
     * screen creates.
     */
    private String id;

    /**
     * Type label from the Intent, passed through Sys.isCheckNull; it picks which class the entity
     * extra is cast to and is sent as objectType.
     */
    private String type;
    /**
     * Whether the current user has already liked the item; seeded from the entity's isFavour flag
     * and set true as soon as a like is sent, so a second tap only shows a toast.
     */
    private boolean isFavour=false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_comment);
    }

    @Override
    public void initView() {
        setToolbarTitle("详情");
        id = getIntent().getStringExtra("id");
        type = Sys.isCheckNull(getIntent().getStringExtra("type"));

        // Each branch casts the entity extra to the class its label implies, so the caller must
        // pair them, or the cast throws ClassCastException. All five branches copy the same four
        // counts and treat an isFavour value of "1" as liked and anything else as not liked.
        if(type.equals("岗位")) {
            UinFlowPosition controls = (UinFlowPosition) getIntent().getSerializableExtra("entity");


            collectCount = controls.getCollectCount();
            favourCount = controls.getFavourCount();

             buyCount = controls.getBuyCount();

             commentCount = controls.getCommentCount();


            isFavour=controls.getIsFavour().equals("1")?true:false;

        }else if(type.equals("管控")) {
            UinFlowControl controls = (UinFlowControl) getIntent().getSerializableExtra("entity");


            collectCount = controls.getCollectCount();
            favourCount = controls.getFavourCount();

            buyCount = controls.getBuyCount();

            commentCount = controls.getCommentCount();

            isFavour=controls.getIsFavour().equals("1")?true:false;

        }else if(type.equals("目标")) {
            UinCommandType controls = (UinCommandType) getIntent().getSerializableExtra("entity");



                collectCount = controls.getCollectCount();
                favourCount = controls.getFavourCount();

             buyCount = controls.getBuyCount();

            commentCount = controls.getCommentCount();
            isFavour=controls.getIsFavour().equals("1")?true:false;

        }else if(type.equals("事项")) {
            UinFlowMatter controls = (UinFlowMatter) getIntent().getSerializableExtra("entity");



                collectCount = controls.getCollectCount();
                favourCount = controls.getFavourCount();

                buyCount = controls.getBuyCount();

                commentCount = controls.getCommentCount();


            isFavour=controls.getIsFavour().equals("1")?true:false;

        }else if(type.equals("流程")) {
            UinFlow controls = (UinFlow) getIntent().getSerializableExtra("entity");



                collectCount = controls.getCollectCount();
                favourCount = controls.getFavourCount();

            buyCount = controls.getBuyCount();

            commentCount = controls.getCommentCount();


            isFavour=controls.getIsFavour().equals("1")?true:false;

        }
        // String concatenation turns each Integer count into its text, e.g. a favourCount of 7 is
        // shown as "7".
        soucangNumTv.setText(""+collectCount);
        dianzanNT.setText(""+favourCount);
        pinlunNumTv.setText(""+commentCount);
        buyNumTv.setText(""+buyCount);

        // Only the liked state swaps the like label's left icon; otherwise the layout's own
        // drawable stays.
        if(isFavour){
            MyUtil.setDrawbleLeft(getContext(),R.drawable.toolbar_icon_like,dianzanNT);
        }



        mainVpContainer = (ViewPager) findViewById(R.id.main_vp_container);

        vpAdapter = new CenterControlPagerAdapter(getSupportFragmentManager(),this);
        //给ViewPager设置适配器
        mainVpContainer.setAdapter(vpAdapter);

        //将TabLayout和ViewPager进行关联，让两者联动起来
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        // Tab taps page the ViewPager, and setupWithViewPager also ties the tabs to the adapter's
        // pages.
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);

        // This order fixes the page indexes: 0 collection, 1 thumbs-up, 2 comment, 3 buy, so the
        // index extra picks the first page shown, defaulting to 0.
        List<String> lastVisitedTabTitles = new ArrayList<>();
        lastVisitedTabTitles.add(Setting.Comment_collection);
        lastVisitedTabTitles.add(Setting.Comment_thumbsup);
        lastVisitedTabTitles.add(Setting.Comment_comment);
        lastVisitedTabTitles.add(Setting.Comment_buy);
        vpAdapter.setTabTitles(lastVisitedTabTitles);
        // With four pages a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild their lists.
        mainVpContainer.setOffscreenPageLimit(4);
        mainVpContainer.setCurrentItem(getIntent().getIntExtra("index",0));
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }



    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {

        }
    }

    /**按类型更新对应的数量显示*/
    public void switchNumForTv(String size, int tabNum){
        // size must be one of the four record type labels; the matching counter is replaced, not
        // incremented, and its label redrawn, e.g. the like label with 12 sets favourCount to 12
        // and shows "12". Any other string changes nothing.
        if (size.equals("购买")) {
            buyCount=tabNum;
            buyNumTv.setText(""+buyCount);

        } else if (size.equals("收藏")) {
            collectCount=tabNum;
            soucangNumTv.setText(""+collectCount);
        } else if (size.equals("点赞")) {
            favourCount=tabNum;
            dianzanNT.setText(""+favourCount);
        }else if (size.equals("评论")) {
            commentCount=tabNum;
            pinlunNumTv.setText(""+commentCount);
        }
    }


    /**
     * Created in initPresenter; every record built in onClick goes through its saveStarDetail.
     */
    ICirclePresenter presenter;

    @Override
    public void initPresenter() {
        this.presenter = new CirclePresenterImpl();
    }

    @Override
    @OnClick({R.id.buyLayout, R.id.dianzanLayout, R.id.pinlunLayout, R.id.zhuanTv})
    public void onClick(View view) {
        // All buttons share one record shape: this item's id and type, empty content and the
        // logged-in user's name; only the record type differs per button.
        UinCommandStarDetail entity=new UinCommandStarDetail();
        entity.setObjectId(id);
        entity.setObjectType(type);
        entity.setContent("");
        entity.setUserName(LoginInformation.getInstance().getUser().getUserName());

        switch (view.getId()) {
            // Buy and collect send a new record on every tap; only like checks local state first.
            case R.id.buyLayout:
                entity.setType("购买");
                presenter.saveStarDetail(entity,this);

                break;
            case R.id.dianzanLayout:
                // isFavour is set right after the request is sent, without waiting for its result,
                // so repeated taps send at most one like.
                if(isFavour) {

                    MyUtil.showToast("已经赞过了");
                }else {
                    entity.setType("点赞");
                    presenter.saveStarDetail(entity,this);
                    isFavour=true;}
                break;
            case R.id.pinlunLayout:
                // Reuses this activity's own Intent with a new target class, so the id, type and
                // other extras reach CommentOnActivity unchanged.
                Intent intent = getIntent();
                intent.setClass(getContext(), CommentOnActivity.class);
                startActivity(intent);
                break;
            case R.id.zhuanTv:
                entity.setType("收藏");
                presenter.saveStarDetail(entity,this);

                break;
        }
    }
}
