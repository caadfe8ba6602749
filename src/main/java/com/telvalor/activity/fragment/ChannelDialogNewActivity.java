/*
 * Lets the user pick and order channels for one of three lists, chosen by the int "type" intent
 * extra, and keeps the choice in shared preferences. On create, initData reads the selected,
 * available and grouped-available lists as JSON from keys specific to that type. When the selected
 * or available string is empty, it builds the available channels instead: from a cached server
 * request for types 1 and 3, or from the bundled publish_type.json asset for type 2. setDataView
 * then hands the lists to ChannelTagView and installs listeners that keep the in-memory lists in
 * step with the view. Adding, moving and swipe-removing a channel each rewrite all three JSON
 * strings through saveChannels and post an EventCenter carrying a ChannelChangeEntity with the
 * type and the affected positions or item.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.im.ui.customview.DialogActivity;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.activity.view.channeltagview.listener.OnChannelItemClicklistener;
import com.telvalor.activity.view.channeltagview.listener.UserActionListener;
import com.telvalor.activity.view.channeltagview.view.ChannelTagView;
import com.telvalor.bean.ChannelChangeEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道编辑
 */

public class ChannelDialogNewActivity extends DialogActivity {
    /**
     * Shows both lists; saveChannels reads the available groups back from it, so it must be bound
     * before any save.
     */
    ChannelTagView channelTagView;
    /**
     * 我的频道列表
     */
    private ArrayList<ChannelItem> addedChannels = new ArrayList<>();
    /**
     * 可添加频道列表
     */
    private ArrayList<ChannelItem> unAddedChannels = new ArrayList<>();
    /**
     * Available channels grouped by category; the view is initialised with this list, not the flat
     * unAddedChannels, while badge and click positions are used as indexes into the flat list.
     */
    private ArrayList<GroupItem> unAddedItems = new ArrayList<>();
    private ImageView iconCollapse;
    /**
     * Used only for reading saved lists; saveChannels serialises with its own Gson instances.
     */
    private Gson mGson;
    /**
     * The values 1, 2 and 3 pick the preference keys and the data source; with the default 0 or
     * any other value no list is loaded, the view is never initialised and nothing is saved.
     */
    private int type;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_new);
        channelTagView = (ChannelTagView) findViewById(R.id.channel_tag_view);
        iconCollapse=findViewById(R.id.icon_collapse);
        // The collapse icon simply closes the dialog.
        iconCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must be read before processLogic, because initData chooses its keys and its source by
        // it.
        type = getIntent().getIntExtra("type", 0);
        processLogic();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initData() {
        mGson = new Gson();
        // Empty defaults send an unrecognised type straight to the fallback branch below.
        String channel = "";
        String unChannel = "";
        String groupChannel ="";
        if (type==1){
            channel =MyApplication.getInstance().getSP().getString("explore_title_selected9","");
            unChannel =MyApplication.getInstance().getSP().getString("explore_title_unselected9","");
            groupChannel =MyApplication.getInstance().getSP().getString("explore_title_unselectedGroup9","");
        }else if (type ==2){
            channel =MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99","");
            unChannel =MyApplication.getInstance().getSP().getString("explore_title_unselected_2_new99","");
            groupChannel =MyApplication.getInstance().getSP().getString("explore_title_unselectedGroup_2_new99","");
        }else if (type ==3){
            channel =MyApplication.getInstance().getSP().getString("explore_title_selected_new39","");
            unChannel =MyApplication.getInstance().getSP().getString("explore_title_unselected_new39","");
            groupChannel =MyApplication.getInstance().getSP().getString("explore_title_unselectedGroup_new39","");
        }
        // Saved state is used only when both the selected and the available strings are non-empty;
        // the group string is parsed along with them. Any exception is swallowed, and the view is
        // still built from whatever the lists hold at that point.
        if (!TextUtils.isEmpty(channel)&&!TextUtils.isEmpty(unChannel)){
            try {
                List<ChannelItem> mychannelItems= mGson.fromJson(channel, new TypeToken<List<ChannelItem>>(){}.getType());
                List<ChannelItem> myunChannelItems= mGson.fromJson(unChannel, new TypeToken<List<ChannelItem>>(){}.getType());
                List<GroupItem> groupItems= mGson.fromJson(groupChannel, new TypeToken<List<GroupItem>>(){}.getType());
                addedChannels.addAll(mychannelItems);
                unAddedChannels.addAll(myunChannelItems);
                unAddedItems.addAll(groupItems);
            }catch (Exception ex){
            }
            setDataView();
        }else {
            // Without saved state, types 1 and 3 load asynchronously and build the view from the
            // request callback, while type 2 reads the asset synchronously and so builds the view
            // at once. In every one of these cases the selected list starts empty.
            if (type==1){
                getType1Data();
            }else if (type==2){
                getType2Data();
                setDataView();
            }else if (type==3){
                getType1Data();
            }

        }


    }



    /**
     * Posts parentType "U会" in cache-first-then-request mode, under a cache key made of the path
     * plus that value. Cached results reach onCacheSuccess, which only delegates, so the lists are
     * filled and the view is built only in onSuccess.
     */
    private void getType1Data() {
        PostRequest<LzyResponse<UinMeetingType>> request = OkGo.<LzyResponse<UinMeetingType>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingsTypeAndLabel.shtml")
                .params("parentType", "U会", new boolean[0])
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("uinMeetings/searchMeetingsTypeAndLabel.shtml" + "U会");
        request.tag(this)
                .execute(new DialogCallback<LzyResponse<UinMeetingType>>(ChannelDialogNewActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingType>> response) {
                        // Each top-level meeting type becomes a GroupItem named after it, and each
                        // of its detail types becomes a ChannelItem added both to that group and
                        // to the flat available list. For example, a second top-level type "X"
                        // with details "Y" and "Z" yields two items with id 1, titles "Y" and "Z"
                        // and category "X".
                        List<UinMeetingType> uinMeetingTypeList = response.body().list;
                        for (int i = 0; i <uinMeetingTypeList.size() ; i++) {
                            GroupItem groupItem = new GroupItem();
                            groupItem.category = uinMeetingTypeList.get(i).getMeetingTypeName();
                            for (int i1 = 0; i1 < uinMeetingTypeList.get(i).getDetailMeetingTypeList().size(); i1++) {
                                String meetingTypeName = uinMeetingTypeList.get(i).getDetailMeetingTypeList().get(i1).getMeetingTypeName();
                                String categoryName = uinMeetingTypeList.get(i).getMeetingTypeName();
                                ChannelItem channelItem = new ChannelItem();
                                // The id is the parent's index, so every item of one group shares
                                // it.
                                channelItem.id = i;
                                channelItem.title=meetingTypeName;
                                channelItem.category=categoryName;
                                unAddedChannels.add(channelItem);
                                groupItem.addChanelItem(channelItem);
                            }
                            unAddedItems.add(groupItem);
                        }
                        setDataView();

                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinMeetingType>> response) {
                        super.onCacheSuccess(response);

                    }

                });

    }

    /**
     * Reads publish_type.json from the assets, skips any group named "通用" entirely, and turns each
     * classify entry of the remaining groups into a ChannelItem. Unlike the server path, the
     * item's category is the entry's own type string. The id is the group index counted over all
     * groups, so a skipped first group makes the next group's items start at id 1.
     */
    private void getType2Data() {
        List<PublishTypeBean> publishTypeBeans = parseData(ABViewUtil.getJson(this, "publish_type.json"));
        for (int i = 0; i < publishTypeBeans.size(); i++) {
            GroupItem groupItem = new GroupItem();
            groupItem.category = publishTypeBeans.get(i).getName();
            //先删除通用
            if (!publishTypeBeans.get(i).getName().equals("通用")) {
                for (int i1 = 0; i1 < publishTypeBeans.get(i).getClassify().size(); i1++) {
                    String name = publishTypeBeans.get(i).getClassify().get(i1).getName();
                    // This local String shadows the int field type for the rest of the loop body.
                    String type = publishTypeBeans.get(i).getClassify().get(i1).getType();
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.id = i;
                    channelItem.title = name;
                    channelItem.category = type;
                    unAddedChannels.add(channelItem);
                    groupItem.addChanelItem(channelItem);
                }

                unAddedItems.add(groupItem);
            }
        }

    }

    /**
     * Parses a JSON array with fastjson; if that throws, the stack trace is printed and the empty
     * list created first is returned.
     */
    public List<PublishTypeBean> parseData(String json) {
        List<PublishTypeBean> list = new ArrayList<>();
        try {
            list = JSON.parseArray(json, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 业务逻辑实现方法
     */
    private void processLogic() {
        initData();
    }

    /**
     * Styles the view as a 4-column grid with spacing of 20, passes in the selected list and the
     * available groups, then wires listeners that mirror each user change into the fields.
     */
    private void setDataView() {
        channelTagView.showPahtAnim(true);
        channelTagView.setChannelItemTxColor(ContextCompat.getColor(this, com.necer.ncalendar.R.color.titleblack));
        channelTagView.setChannelItemBg(R.drawable.selector_bg_sheet_corner_all);
        channelTagView.setColums(4);
        channelTagView.setColumnVerticalSpace(20);
        channelTagView.setColumnHorizontalSpace(20);
        // Both show*Badge callbacks return false. Of the handle callbacks, the available one looks
        // the title up by position in the flat available list and gives the channel titled "科技" a
        // "new" text badge and every other channel a dot.
        channelTagView.initChannels(addedChannels, unAddedItems, true, new ChannelTagView.RedDotRemainderListener() {
            @Override
            public void handleAddedChannelReddot(BGABadgeTextView badgeTextView, int position) {
                badgeTextView.showCirclePointBadge();
            }

            @Override
            public void handleUnAddedChannelReddot(BGABadgeTextView badgeTextView, int position) {
                if (unAddedChannels.get(position).title.equals("科技")) {
                    badgeTextView.showTextBadge("new");

                } else {
                    badgeTextView.showCirclePointBadge();
                }
            }

            @Override
            public void OnDragDismiss(BGABadgeTextView badgeTextView, int position) {
                badgeTextView.hiddenBadge();
            }

            @Override
            public boolean showAddedChannelBadge(BGABadgeTextView badgeTextView, int position) {
                return false;
            }

            @Override
            public boolean showUnAddedChannelBadge(BGABadgeTextView badgeTextView, int position) {
                return false;
            }
        });
        channelTagView.setOnChannelItemClicklistener(new OnChannelItemClicklistener() {
            @Override
            public void onUnAddedChannelItemClick(View v, int position) {
                // Moves the clicked available channel to the end of the selected list, persists
                // both lists, and posts First_add_2 with the type and the moved item.
                ChannelItem remove = unAddedChannels.remove(position);
                addedChannels.add(remove);
                saveChannels();
                ChannelChangeEntity channelChangeEntity = new ChannelChangeEntity();
                channelChangeEntity.setType(type);
                channelChangeEntity.setItem(remove);
                EventBus.getDefault().post(new EventCenter(EventCenter.First_add_2, channelChangeEntity));
            }

            @Override
            public void onItemDrawableClickListener(View v, int position) {
                // Puts a selected channel back at the end of the available list; unlike the other
                // changes, this neither saves nor posts an event.
                unAddedChannels.add(addedChannels.remove(position));
            }

            @Override
            public void onAddedChannelItemClick(View v, int position) {
            }
        });

        channelTagView.setUserActionListener(new UserActionListener() {

            @Override
            public void onMoved(int fromPos, int toPos, ArrayList<ChannelItem> channelItems) {
                // Takes the view's reordered list as the new selected list, posts First_move_2
                // with both positions and the type, then saves.
                addedChannels.clear();
                addedChannels.addAll(channelItems);
                ChannelChangeEntity channelChangeEntity = new ChannelChangeEntity();
                channelChangeEntity.setFromPos(fromPos);
                channelChangeEntity.setToPos(toPos);
                channelChangeEntity.setType(type);
                EventBus.getDefault().post(new EventCenter(EventCenter.First_move_2, channelChangeEntity));
                saveChannels();
            }

            @Override
            public void onSwiped(int fromPos, View v, ArrayList<ChannelItem> channelItems, ArrayList<ChannelItem> unAddedChannelItems) {
                //删除后两个都要更新保存
                unAddedChannels.clear();
                // Both lists are replaced by the view's lists because a removal changes each of
                // them; the event carries only fromPos and the type.
                unAddedChannels.addAll(unAddedChannelItems);
                addedChannels.clear();
                addedChannels.addAll(channelItems);
                saveChannels();
                ChannelChangeEntity channelChangeEntity = new ChannelChangeEntity();
                channelChangeEntity.setFromPos(fromPos);
                channelChangeEntity.setType(type);
                EventBus.getDefault().post(new EventCenter(EventCenter.First_remove_2, channelChangeEntity));
            }
        });
        // Saves once after setup, so lists just built from the server or the asset are stored
        // under the type's keys and the next opening takes the saved-state path.
        saveChannels();
    }

    /**
     * Serialises the selected list, the flat available list and the view's current available
     * groups, and writes them under the same three keys initData reads for the type, each through
     * its own edit and apply; any other type value writes nothing.
     */
    private void saveChannels() {
        String myM = new Gson().toJson(addedChannels);
        String unMyM = new Gson().toJson(unAddedChannels);
        String groupMyM = new Gson().toJson(channelTagView.getUnAddedGroups());
        if (!StringUtils.isEmpty(unMyM)) {
            if (type == 1) {
                MyApplication.getInstance().getSP().edit().putString("explore_title_selected9", myM).apply();
                MyApplication.getInstance().getSP().edit().putString("explore_title_unselected9", unMyM).apply();
                MyApplication.getInstance().getSP().edit().putString("explore_title_unselectedGroup9", groupMyM).apply();
            } else if (type == 2) {
                MyApplication.getInstance().getSP().edit().putString("explore_title_selected_2_new99", myM).apply();
                MyApplication.getInstance().getSP().edit().putString("explore_title_unselected_2_new99", unMyM).apply();
                MyApplication.getInstance().getSP().edit().putString("explore_title_unselectedGroup_2_new99", groupMyM).apply();
            }else if (type == 3) {
                MyApplication.getInstance().getSP().edit().putString("explore_title_selected_new39", myM).apply();
                MyApplication.getInstance().getSP().edit().putString("explore_title_unselected_new39", unMyM).apply();
                MyApplication.getInstance().getSP().edit().putString("explore_title_unselectedGroup_new39", groupMyM).apply();
            }
        }

    }
}
