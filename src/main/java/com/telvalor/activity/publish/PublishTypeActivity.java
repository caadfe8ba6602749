/*
 * Shows a four-column sectioned grid of publish kinds read from publish_type.json and routes a tap
 * to the matching editor screen. initView reads the groupId and isType extras, sets the title, and
 * builds the grid around an empty adapter. initPresenter then parses the JSON, keeps groups
 * according to isType, and hands a flat header-plus-item list to that adapter. Tapping a known
 * name starts the matching create screen, forwarding type, classify, groupId and a title. Any
 * other name is returned to the caller as result code 1001, and the screen closes in both cases.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrora.hzyanglili1.mysurvey.activity.edit.MySurveiesActivity;
import com.telvalor.adapter.ControlCenterGAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.MySection;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishTypeActivity extends BaseEventBusActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in initView around mData; initPresenter fills it through setNewData, so it
     * relies on initView having run first.
     */
    private ControlCenterGAdapter sectionAdapter;
    private ArrayList<MySection> mData;

    /**
     * Passed on unchanged in every outgoing intent, whether an editor is started or a result is
     * returned; null when the caller sent no groupId extra.
     */
    private String groupId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_type);
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        // isType defaults to true when the extra is absent; initPresenter reads the same extra to
        // choose which groups are listed, so the title and the list match.
        if (getIntent().getBooleanExtra("isType", true)){
            setToolbarTitle("发布类型");
        }else {
            setToolbarTitle("选择频道");
        }

        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));

        mData = new ArrayList<>();
        sectionAdapter = new ControlCenterGAdapter(R.layout.release_item_content, R.layout.release_item_head, mData);
        // Only child-view clicks are acted on; plain item clicks reach the empty
        // onSimpleItemClick.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MySection sysMobileMenuMySection = ((MySection)adapter.getData().get(position));
                // Header rows hold no menu entry, so tapping one does nothing and the screen stays
                // open.
                if (!sysMobileMenuMySection.isHeader){
                    // The displayed name, not the type, chooses the destination; for example an
                    // item named 文档 opens CreateDocPublishActivity titled 发布文档, with its own type
                    // and its name as classify.
                    if ("文章".equals(sysMobileMenuMySection.t.getName())){
                        Intent intent=new Intent(PublishTypeActivity.this,CreateCommandPublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        intent.putExtra("title", "发布文章");
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                    }else if ("文档".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, CreateDocPublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("title", "发布文档");
                        startActivity(intent);
                    }else if ("视频".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, CreateVideoPublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("title", "发布视频");
                        startActivity(intent);
                    }else if ("音乐".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, CreateMusicPublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("title", "发布音乐");
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        startActivity(intent);
                    }else if ("图片".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, CreatePicPublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("title", "发布图片");
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        startActivity(intent);
                    }else if ("相册".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, CreatePicPublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("title", "发布图片");
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        startActivity(intent);
                    }else if ("问卷".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, MySurveiesActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("title", "发布问卷");
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        startActivity(intent);
                    }else if ("投票".equals(sysMobileMenuMySection.t.getName())) {
                        Intent intent = new Intent(PublishTypeActivity.this, CreateVotePublishActivity.class);
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("title", "发布投票");
                        startActivity(intent);
                    }else{
                        // Any name not matched above opens no editor and is handed back to the
                        // starting screen as result 1001 with type, groupId and classify.
                        Intent intent = new Intent();
                        intent.putExtra("type", ((MySection) adapter.getData().get(position)).t.getType());
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("classify", ((MySection) adapter.getData().get(position)).t.getName());
                        setResult(1001, intent);
                    }
                    // Runs for every non-header tap, so the screen closes after launching an
                    // editor as well as after setting a result.
                    finish();
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(sectionAdapter);
    }

    @Override
    public void initPresenter() {
        // Each parsed group has a name and a classify list whose entries supply icon, name and
        // type for the menu items.
        String strJson = ABViewUtil.getJson(this, "publish_type.json");
        List<PublishTypeBean> bgBeans = parseData(strJson);

        List<MySection> list = new ArrayList<>();
        for (int i = 0; i < bgBeans.size(); i++) {
            // Each kept group adds one header followed by its entries; e.g. with groups 通用 (three
            // entries, one named 推荐) and one other group of two, isType true yields 1 header plus
            // 2 items, and isType false yields 1 header plus 2 items from the other group.
            if (getIntent().getBooleanExtra("isType", true)) {
                if (bgBeans.get(i).getName().equals("通用")){
                    list.add(new MySection(true, bgBeans.get(i).getName(), true));
                    for (int j = 0; j < bgBeans.get(i).getClassify().size(); j++) {
                        SysMobileMenu sysMobileMenu = new SysMobileMenu();

                        // 推荐 is dropped from the 通用 group only; the other branch keeps every entry
                        // of its groups.
                        if (!"推荐".equals(bgBeans.get(i).getClassify().get(j).getName())) {
                            sysMobileMenu.setIcon(bgBeans.get(i).getClassify().get(j).getIcon());
                            sysMobileMenu.setName(bgBeans.get(i).getClassify().get(j).getName());
                            sysMobileMenu.setType(bgBeans.get(i).getClassify().get(j).getType());
                            list.add(new MySection(sysMobileMenu));
                        }
                    }
                }
            }else{
                if (!bgBeans.get(i).getName().equals("通用")){
                    list.add(new MySection(true, bgBeans.get(i).getName(), true));
                    for (int j = 0; j < bgBeans.get(i).getClassify().size(); j++) {
                        SysMobileMenu sysMobileMenu = new SysMobileMenu();

                        sysMobileMenu.setIcon(bgBeans.get(i).getClassify().get(j).getIcon());
                        sysMobileMenu.setName(bgBeans.get(i).getClassify().get(j).getName());
                        sysMobileMenu.setType(bgBeans.get(i).getClassify().get(j).getType());
                        list.add(new MySection(sysMobileMenu));
                    }
                }
            }
        }

        // Replaces the adapter's data with the built list.
        sectionAdapter.setNewData(list);
        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the JSON array text into PublishTypeBean objects; if fastjson throws, the stack trace
     * is printed and the empty list is returned, so initPresenter adds no rows.
     */
    public List<PublishTypeBean> parseData(String result) {
        List<PublishTypeBean> wbcitylist = new ArrayList<>();
        try {
            wbcitylist = JSON.parseArray(result, PublishTypeBean.class);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return wbcitylist;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true has the base activity register for events, though onEventComming acts on
        // none.
        return true;
    }

}
