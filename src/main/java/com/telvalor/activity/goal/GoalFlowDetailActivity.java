/*
 * Shows and edits the steps of one target flow. initView reads the flow id, target type and id,
 * creator name and a serialized flow list from the intent, fills the header from the first flow,
 * and sets up a list of FlowControlItem rows. initPresenter loads those rows and the flow status
 * from the server. Tapping a row's member area opens a contact picker, and its answer is written
 * back to that row. The bottom buttons either save the rows or start and stop the flow, then
 * reload. The save menu item instead hands the same serialized rows back to the caller.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.MatterAndControlSelectAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标流程控制详情
 */
public class GoalFlowDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
  @BindView(R.id.noticeTv)
  TextView noticeTv;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;
  @BindView(R.id.addMatterBtn)
  AppCompatButton addMatterBtn;
  @BindView(R.id.addControlBtn)
  AppCompatButton addControlBtn;
  @BindView(R.id.nameTv)
  TextView nameTv;
  @BindView(R.id.tradeLayout)
  FlowLayout tradeLayout;
  @BindView(R.id.typeTv)
  TextView typeTv;
  @BindView(R.id.ownerTv)
  TextView ownerTv;
  @BindView(R.id.fzrTv)
  TextView fzrTv;
  @BindView(R.id.list_itease_layout)
  LinearLayout listIteaseLayout;
  @BindView(R.id.isNextTv)
  TextView isNextTv;
  @BindView(com.necer.ncalendar.R.id.root)
  LinearLayout root;
  @BindView(R.id.bottomLayout)
  ButtonBarLayout bottomLayout;
  @BindView(R.id.reroot)
  RelativeLayout reroot;
  //-------------变量
  private String flowId;
  /**
   * Target type and id sent with every server request, next to the flow id.
   */
  private String objectType;
  private String objectId;
  private MatterAndControlSelectAdapter adapter;
  /**
   * Replaced by each load, and the list that matter and control results are appended to.
   */
  private List<FlowControlItem> mlist;
  /**
   * Compared with the logged-in user's name in initView, which calls equals on it, so the intent
   * must carry this extra.
   */
  private String createUserName;
  /**
   * Only element 0 is shown. On menu save it also gets the current rows and is returned.
   */
  private ArrayList<UinFlow> flows;
  /**
   * Last status from the server. 1 locks the save button, labels the control button as pause, and
   * makes the next toggle send 2.
   */
  private int status;

  @Override
  public void initContentView() {
    baseSetContentView(R.layout.activity_matter_and_control_layout);
  }

  @Override
  public void initView() {
    setToolbarTitle("流程步骤");
    reroot.setVisibility(View.VISIBLE);
    addControlBtn.setVisibility(View.GONE);


    flowId = getIntent().getStringExtra("flowId");//流程id
    objectType = getIntent().getStringExtra("objectType");
    objectId = getIntent().getStringExtra("objectId");
    createUserName = getIntent().getStringExtra("createUserName");
    flows = (ArrayList<UinFlow>) getIntent().getSerializableExtra("flowList");
    if (flows != null && !flows.isEmpty()) {
      UinFlow uinFlow = flows.get(0);

      nameTv.setText(uinFlow.getFlowName());
      typeTv.setText(uinFlow.getFlowType());
      StringBuilder owners = new StringBuilder();
      // getOwnerUserList and getAdminUserList must return non-null lists, since size is called on
      // them directly.
      if (uinFlow.getOwnerUserList().size() > 0) {
        // 最多显示前三个owner
        for (int i = 0; i < uinFlow.getOwnerUserList().size(); i++) {
          owners.append(uinFlow.getOwnerUserList().get(i).getNickName());
          // Breaking at index 2 before the comma check keeps at most three names with no trailing
          // comma. Owners A,B,C,D give "A,B,C" plus the suffix; owners A,B give "A,B".
          if (i == 2)
            break;
          if (i + 1 == uinFlow.getOwnerUserList().size()) {

          } else
            owners.append(",");
        }
        owners.append("等流程owner");
      } else {
        owners.append("暂无流程owner");
      }
      ownerTv.setText(owners);
      StringBuilder fzrs = new StringBuilder();
      // Admins follow the same three-name rule and suffix. With no admins, the text falls back to
      // the flow's current user name passed through Sys.isCheckNull.
      if (uinFlow.getAdminUserList().size() > 0) {
        for (int i = 0; i < uinFlow.getAdminUserList().size(); i++) {
          fzrs.append(uinFlow.getAdminUserList().get(i).getNickName());
          if (i == 2)
            break;
          if (i + 1 != uinFlow.getAdminUserList().size())
            fzrs.append(",");
        }
        fzrs.append("等流程owner");
      } else {
        fzrs.append(Sys.isCheckNull(uinFlow.getCurrentUserName()));
      }
      fzrTv.setText(fzrs.toString());
      // Shows the child flow count from the first flow.
      isNextTv.setText("子流程(" + uinFlow.getChildNum() + ")");
    }
    getToolbar().setOnMenuItemClickListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recycleView.setHasFixedSize(true);
    recycleView.setLayoutManager(linearLayoutManager);
    mlist = new ArrayList<>();
    adapter = new MatterAndControlSelectAdapter(mlist);
    adapter.openLoadAnimation();
    // Inflating against the recycler's parent with attach false gives the empty view proper layout
    // params without adding it to that parent.
    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recycleView.getParent(), false);
    adapter.setEmptyView(emptyView);
    recycleView.setAdapter(adapter);

    recycleView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(GoalFlowDetailActivity.this.adapter, view, position);
        // The row is read from the activity's adapter rather than the callback parameter.
        final FlowControlItem item = GoalFlowDetailActivity.this.adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.list_itease_layout:
            Intent intent = new Intent(GoalFlowDetailActivity.this, UinContactActivity.class);
            intent.putExtra("id", item.getMatterOrControlId());
            intent.putExtra("listPosition", position);
            // Type "0" rows open the picker in mode 7 and type "1" rows in mode 8; any other type
            // sends no type extra. listPosition lets the result find the same row.
            if ("0".equals(item.getType())) {
              intent.putExtra("type", 7);
            } else if ("1".equals(item.getType())) {
              intent.putExtra("type", 8);
            }
            // Request code 1003 is matched in onActivityResult together with result code 2.
            startActivityForResult(intent, 1003);
            break;
          default:
            break;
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
    addMatterBtn.setText("保存设置");
    addControlBtn.setText("启动流程");
    addMatterBtn.setVisibility(View.VISIBLE);
    // The start/stop button hidden above appears only when the creator name equals the logged-in
    // user's name. The save button is visible to every user.
    if (createUserName.equals(LoginInformation.getInstance().getUser().getUserName())) {
      addMatterBtn.setVisibility(View.VISIBLE);
      addControlBtn.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initPresenter() {
    // Also called after each successful save or start/stop, so the rows and status reflect the
    // server.
    PostRequest<LzyResponse<FlowControlItem>> request = OkGo.<LzyResponse<FlowControlItem>>post(MyURL.kBaseURL + "target/getTargetFlowInfo.do")
        .params("flowId", flowId);//目标流程ID
    request.params("objectType", objectType);//目标类型
    request.params("objectId", objectId);//目标ID
    request.execute(new DialogCallback<LzyResponse<FlowControlItem>>(this) {
      @Override
      public void onSuccess(Response<LzyResponse<FlowControlItem>> response) {
        // The response list replaces mlist, so later picker results are appended to the loaded
        // list.
        mlist = response.body().list;
        status = response.body().status;
        adapter.setNewData(mlist);
        // Any status other than 1 re-enables saving and restores the start label.
        if (status == 1) {
          addMatterBtn.setEnabled(false);
          addControlBtn.setText("暂停流程");
        } else {
          addMatterBtn.setEnabled(true);
          addControlBtn.setText("启动流程");
        }
      }
    });

  }

  @OnClick({R.id.addMatterBtn, R.id.addControlBtn})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.addMatterBtn:
        // Each row is copied to a trimmed item holding only the flow id, joined member mobiles,
        // matter or control id, and type. Members with mobiles 111 and 222 give userNames
        // "111,222"; a row with no user list gives an empty string.
        List<FlowControlItem> data = adapter.getData();
        List<FlowControlItem> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
          FlowControlItem flowControlItem = new FlowControlItem();
          flowControlItem.setFlowId(flowId);
          StringBuilder s = new StringBuilder();
          if (data.get(i).getUserList() != null) {
            for (int j = 0; j < data.get(i).getUserList().size(); j++) {
              s.append(data.get(i).getUserList().get(j).getMobile());
              if (j + 1 != data.get(i).getUserList().size())
                s.append(",");
            }
          }
          flowControlItem.setUserNames(s.toString());
          flowControlItem.setMatterOrControlId(data.get(i).getMatterOrControlId());
          flowControlItem.setType(data.get(i).getType());
          list.add(flowControlItem);
        }

        PostRequest<LzyResponse<UinFlow>> request = OkGo.<LzyResponse<UinFlow>>post(MyURL.kBaseURL + "target/saveTargetFlow.do")
            .params("flowId", flowId);//目标流程ID
        request.params("objectType", objectType);//目标类型
        request.params("objectId", objectId);//目标ID
        // The trimmed rows are sent as one fastjson string rather than as separate parameters.
        request.params("targetFlowJsonString", JSON.toJSONString(list));
        request.execute(new DialogCallback<LzyResponse<UinFlow>>(this) {
          @Override
          public void onSuccess(Response<LzyResponse<UinFlow>> response) {
            MyUtil.showToast(response.body().resultInfo);
            initPresenter();
          }
        });
        break;
      case R.id.addControlBtn:
        // Unlike save, this request carries no flow id, only the target type and id.
        PostRequest<LzyResponse<UinFlow>> requestStartFlow = OkGo.<LzyResponse<UinFlow>>post(MyURL.kBaseURL + "target/startOrStopTargetFlow.do")
            .params("objectType", objectType);//目标类型
        requestStartFlow.params("objectId", objectId);//目标ID
        // 运行中则暂停，否则启动
        requestStartFlow.params("status", status == 1 ? 2 : 1);
        requestStartFlow.execute(new DialogCallback<LzyResponse<UinFlow>>(this) {
          @Override
          public void onSuccess(Response<LzyResponse<UinFlow>> response) {
            MyUtil.showToast(response.body().resultInfo);
            initPresenter();
          }
        });
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1001 with result 1001 adds the first returned matter as a type "0" row. Only element
    // 0 is used, even if more came back.
    if (requestCode == 1001 && resultCode == 1001) {
      try {
        ArrayList<UinFlowMatter> list = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
        if (list.size() > 0) {
          FlowControlItem flowControlItem = new FlowControlItem();
          flowControlItem.setType("0");//事项
          flowControlItem.setIsNext("0");
          flowControlItem.setMatterOrControlId(list.get(0).getId());
          flowControlItem.setMatter(list.get(0));
          mlist.add(flowControlItem);
        }
        // Any exception, such as a missing extra or a null data intent, is caught and ignored,
        // leaving the rows as they were.
        adapter.setNewData(mlist);
      } catch (Exception e) {

      }

    }
    // listPosition defaults to 0. The chosen row's user list is replaced with the returned
    // members, and the whole list is redrawn.
    if (requestCode == 1003 && resultCode == 2) {
      //成员
      try {
        ArrayList<UserModel> memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
        int listPosition = data.getIntExtra("listPosition", 0);
        FlowControlItem flowControlItem = adapter.getData().get(listPosition);
        flowControlItem.setUserList(memberlist);
        adapter.notifyDataSetChanged();
      } catch (Exception e) {

      }

    }
    // Request 1002 with result 1001 adds the first returned control as a type "1" row, mirroring
    // the matter case.
    if (requestCode == 1002 && resultCode == 1001) {
      try {
        ArrayList<UinFlowControl> list = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
        if (list.size() > 0) {
          FlowControlItem flowControlItem = new FlowControlItem();
          flowControlItem.setType("1");
          flowControlItem.setIsNext("0");
          flowControlItem.setMatterOrControlId(list.get(0).getId());
          flowControlItem.setControl(list.get(0));
          mlist.add(flowControlItem);
        }
        adapter.setNewData(mlist);
      } catch (Exception e) {

      }

    }
  }

  //---------------------菜单操作
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The save menu is inflated only when the intent's type extra is 1. Returning true keeps the
    // menu shown even when it is empty.
    int type = getIntent().getIntExtra("type", 0);
    if (type == 1) {
      getMenuInflater().inflate(R.menu.save_menu, menu);
      menu.getItem(0).setTitle("保存");
    }
    return true;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_save) {
      // The first flow gets a copy of the current rows before the empty check, so it is set even
      // when the toast stops the save. flows must be non-null here.
      flows.get(0).setFlowControlList(new ArrayList<>(mlist));
      Intent data = new Intent();
      if (mlist == null || mlist.isEmpty()) {
        MyUtil.showToast("请先配置事项责任人");
        return false;
      }
      // Builds the same trimmed rows and JSON as the save button, but passes them back instead of
      // posting them.
      List<FlowControlItem> data1 = adapter.getData();
      List<FlowControlItem> list = new ArrayList<>();
      for (int i = 0; i < data1.size(); i++) {
        FlowControlItem flowControlItem = new FlowControlItem();
        flowControlItem.setFlowId(flowId);
        StringBuilder s = new StringBuilder();
        if (data1.get(i).getUserList() != null) {
          for (int j = 0; j < data1.get(i).getUserList().size(); j++) {
            s.append(data1.get(i).getUserList().get(j).getMobile());
            if (j + 1 != data1.get(i).getUserList().size())
              s.append(",");
          }
        }
        flowControlItem.setUserNames(s.toString());
        flowControlItem.setMatterOrControlId(data1.get(i).getMatterOrControlId());
        flowControlItem.setType(data1.get(i).getType());
        list.add(flowControlItem);
      }
      data.putExtra("targetFlowJsonString", JSON.toJSONString(list));
      data.putExtra("list", this.flows);
      // The JSON rows and the updated flow list go back with result code 2, and the screen closes.
      setResult(2, data);
      finish();
    }
    return false;
  }

  //---------------------菜单操作end
}
