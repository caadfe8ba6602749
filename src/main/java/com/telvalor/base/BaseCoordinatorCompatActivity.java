/*
 * Abstract base for activities that gives them a fixed setup order and a set of shared helpers.
 * onCreate lets the subclass set its layout, binds views, tints the status bar, then calls
 * initView and initPresenter. The helpers cover a lazily built progress HUD, toasts, dialogs,
 * one-shot fragment transactions, a horizontal media grid with delete-on-long-press, and
 * broadcasts routed to handleReceiver. shareMethod stores type and parentId in fields that
 * umShareListener.onStart later posts to the server. finish and onDestroy stop the HTTP service,
 * cancel OkGo requests tagged with this activity, and unregister the receiver.
 */
package com.telvalor.base;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.necer.ncalendar.R;
import com.telvalor.activity.businesscardholder.CardBarCodeTwoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.adapter.GridViewPicAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseCoordinatorCompatActivity extends SupportActivity implements IBaseView {


  /**
   * Created on the first registerReceiver call and reused after that. It is registered on the
   * application context, not on this activity.
   */
  private InternalReceiver internalReceiver;
  /**
   * Built on the first showProgress call. Later calls reuse it and change only its label.
   */
  private KProgressHUD mProgressDialog;
  private int resId;

  /**
   * 初始化CONTENTView
   */
  public abstract void initContentView();

  /**
   * 初始化View
   */
  public abstract void initView();

  /**
   * 初始化附加操作
   */
  public abstract void initPresenter();

  /**
   * 返回context
   */
  @Override
  public Context getContext() {
    return this;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind looks up views in the layout that initContentView sets, so subclasses must
    // call setContentView there. initView runs after binding, so bound fields are already usable
    // in it.
    initContentView();
    ButterKnife.bind(this);
    StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.holo_blue_light));
    initView();
    initPresenter();
  }

  @Override
  public void finish() {
    // The HTTP service for this activity is stopped here and again in onDestroy.
    MyHttpService.stop(this, true);
    super.finish();
  }

  /**
   * 显示单选的对话框-TextView形式
   *
   * @param title
   * @param message
   * @param singleItems
   * @param checkedItem
   * @param listener
   */
  public void showRadioButtonDialog(String title, String message, String[] singleItems, int checkedItem, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(title);
    // A null or empty message leaves the message area out of the dialog.
    if (!TextUtils.isEmpty(message)) {
      builder.setMessage(message);
    }
    builder.setSingleChoiceItems(singleItems, checkedItem, listener);
    builder.create();
    builder.show();
  }

  /**
   * 显示单选的对话框-TextView形式
   *
   * @param title
   * @param singleItems
   * @param listener
   */
  public void showRadioButtonDialog(String title, String[] singleItems, DialogInterface.OnClickListener listener) {
    // Defaults: no message, and the first item (index 0) is preselected.
    showRadioButtonDialog(title, null, singleItems, 0, listener);
  }

  public void showConfirmDialog(String msg, View.OnClickListener onClickListener) {
    CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(this, msg, onClickListener);
    customConfirmDialog.show();
  }

  @Override
  public void showProgress(boolean isCancelable, String label) {
    // Style, cancellability, speed and dim amount are applied only when the HUD is built. For
    // example, calling showProgress() and then showProgress(false, "x") leaves the HUD
    // cancellable, with the label "x".
    if (mProgressDialog == null) {
      mProgressDialog = KProgressHUD.create(this);
      mProgressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
      mProgressDialog.setCancellable(isCancelable);
      mProgressDialog.setAnimationSpeed(2);
      mProgressDialog.setDimAmount(0.5F);
    }
    mProgressDialog.setLabel(label);
    // Any exception thrown by show is caught here and ignored, so a failed display leaves no
    // visible HUD and no error.
    try {
      mProgressDialog.show();
    } catch (Exception e) {

    }
  }

  @Override
  public void showProgress(String database) {
    showProgress(true, database);
  }

  @Override
  public void showProgress() {
    // Cancellable, with the fixed label 加载中.
    showProgress(true, "加载中");
  }

  @Override
  public void showProgress(boolean cancel) {
    showProgress(cancel, "");
  }

  @Override
  public void hideProgress() {
    // Does nothing if the HUD was never built.
    if (mProgressDialog == null)
      return;
    mProgressDialog.dismiss();
  }

  @Override
  public void showToast(int message) {
    showToast(getString(message));
  }

  @Override
  public void showToast(String information) {
    // Toasts are skipped once the activity is finishing.
    if (!isFinishing()) {
      Toast.makeText(this, information, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void close() {
    finish();
  }

  /**
   * 判断是否有值
   *
   * @param mString
   * @return
   */
  public String checkText(String mString) {
    // Maps null and "" to "", and returns any other string unchanged.
    return TextUtils.isEmpty(mString) ? "" : mString;
  }


  /**
   * Cached on the first getBaseFragmentManager call.
   */
  FragmentManager fragmentManager;

  public FragmentManager getBaseFragmentManager() {
    if (null == fragmentManager) {
      fragmentManager = getSupportFragmentManager();
    }
    return fragmentManager;
  }

  /**
   * Starts a new transaction on every call. Each helper below commits its own transaction straight
   * away.
   */
  public FragmentTransaction getFragmentTransaction() {
    return getBaseFragmentManager().beginTransaction();
  }

  public void replaceFragment(@IdRes int id, BaseUinFragment fragment) {
    replaceFragment(id, fragment, false);
  }

  /**
   * With addBackStack true, pressing back reverses the replace. With false, the replace cannot be
   * undone from the back stack.
   */
  public void replaceFragment(@IdRes int id, BaseUinFragment fragment, boolean addBackStack) {
    FragmentTransaction ft = getFragmentTransaction();
    ft.replace(id, fragment);
    if (addBackStack)
      ft.addToBackStack(null);
    ft.commit();
  }

  public void addFragment(int id, Fragment fragment) {
    FragmentTransaction ft = getFragmentTransaction();
    ft.add(id, fragment);
    ft.commit();
  }

  public void removeFragment(Fragment fragment) {
    FragmentTransaction ft = getFragmentTransaction();
    ft.remove(fragment);
    ft.commit();
  }

  public void showFragment(Fragment fragment) {
    // Commits only when the visibility would change. hideFragment does the same in reverse.
    if (fragment.isHidden()) {
      FragmentTransaction ft = getFragmentTransaction();
      ft.show(fragment);
      ft.commit();
    }
  }

  public void hideFragment(Fragment fragment) {
    if (!fragment.isHidden()) {
      FragmentTransaction ft = getFragmentTransaction();
      ft.hide(fragment);
      ft.commit();
    }
  }


  /**
   * 动态显示图片，多个水平方向
   *
   * @param gridView
   */
  @Override
  public void setGridView(final GridView gridView, final ArrayList<String> imagelist) {
    // Sizes the grid as one row with one column per path. Example: 3 paths at density 2 give
    // allWidth = 135·3·2 = 810 px and itemWidth = 120·2 = 240 px. The 15 px spacing is raw pixels,
    // not scaled by density.
    int size = imagelist.size();
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    float density = dm.density;
    int allWidth = (int) (135 * size * density);
    int itemWidth = (int) (120 * density);
    gridView.setLayoutParams(new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.FILL_PARENT));
    gridView.setColumnWidth(itemWidth);
    gridView.setHorizontalSpacing(15);
    gridView.setStretchMode(GridView.NO_STRETCH);
    // One column per entry keeps every item in a single horizontal row. An empty list sets zero
    // columns and zero width.
    gridView.setNumColumns(size);

    GridViewPicAdapter adapter1 = new GridViewPicAdapter(getContext());
    adapter1.setData(imagelist);
    gridView.setAdapter(adapter1);
    gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        new ActionSheetDialog(getContext()).builder().setTitle("确定要删除该图片？").
                setCancelable(false).
                setCanceledOnTouchOutside(false).
                addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                          @Override
                          public void onClick(int which) {
                            try {
                              // Removes the entry from the caller's own list, then calls
                              // setGridView again so the width and column count are recomputed.
                              // Exceptions, such as one from a stale position, are caught and
                              // ignored.
                              imagelist.remove(position);
                              setGridView(gridView, imagelist);
                            } catch (Exception e) {
                            }

                          }
                        }).show();
        return true;
      }
    });
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Only video paths start an activity: an ACTION_VIEW intent with type video/mp4. Audio and
        // image paths take no action here.
        String path = imagelist.get(position);
        if (MediaFile.isVideoFileType(path)) {// 视频
          Uri uri = Uri.parse(path);
          android.content.Intent intent = new android.content.Intent(
                  android.content.Intent.ACTION_VIEW);
          intent.setDataAndType(uri, "video/mp4");
          startActivity(intent);
        } else if (MediaFile.isAudioFileType(path)) {// 音频
        } else if (MediaFile.isImageFileType(path)) {// 图片
        }
      }
    });
  }

  /**
   * 注册广播
   *
   * @param actions
   */
  protected final void registerReceiver(String... actions) {
    // Passing a null array does nothing. Each call registers the same receiver again with a new
    // filter built from the given actions.
    if (actions == null)
      return;

    IntentFilter filter = new IntentFilter();
    for (String action : actions)
      filter.addAction(action);

    if (internalReceiver == null)
      internalReceiver = new InternalReceiver();
    // Because the application context holds the registration, broadcasts keep arriving until
    // onDestroy, even while the activity is not in front.
    MyApplication.getInstance().registerReceiver(internalReceiver, filter);
  }

  /**
   * Hook for subclasses. It receives only intents that have a non-null action. The default does
   * nothing.
   */
  protected void handleReceiver(Context context, Intent intent) {
  }

  private class InternalReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Drops null intents and intents without an action before they reach handleReceiver.
      if (intent == null || intent.getAction() == null)
        return;
      handleReceiver(context, intent);
    }
  }

  @Override
  protected void onDestroy() {
    // The HUD is dismissed before the window is torn down.
    hideProgress();
    super.onDestroy();
    MyHttpService.stop(this, true);
    // Cancels every pending OkGo request tagged with this activity.
    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
    // If registerReceiver was never called, internalReceiver is null and unregistering fails. The
    // catch absorbs that case.
    try {
      // the receiver was registered on the application context, so it must be unregistered there
      MyApplication.getInstance().unregisterReceiver(internalReceiver);
    } catch (Exception e) {
    }
  }

  /**
   * Written by shareMethod and read later by umShareListener.onStart, so the most recent
   * shareMethod call decides what gets posted.
   */
  private String type = "";
  private String parentId = "";

  public void shareMethod(final ShareEntity entity) {
    if (entity != null) {
      // Strips square brackets from the type string; for example, "[meeting]" becomes "meeting".
      this.type = entity.getTypeStr().replace("[", "").replace("]", "");
      this.parentId = entity.getId();
      // Mutates the entity: any URL without an isApp parameter gets "&isApp=0" appended.
      if (!entity.getUrl().contains("&isApp=")) {
        entity.setUrl(entity.getUrl() + "&isApp=0");
      }
      // Normalises the URL to kBaseURL plus a relative path with isApp=0. For example, kBaseURL +
      // "a.do?id=5&isApp=1" becomes kBaseURL + "a.do?id=5&isApp=0". A relative "a.do?id=5" first
      // gains "&isApp=0" and then has kBaseURL put in front.
      final String url = MyURL.kBaseURL + entity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");
      /*增加自定义按钮的分享面板*/
      ShareAction shareAction = new ShareAction(BaseCoordinatorCompatActivity.this).setDisplayList(
              new SHARE_MEDIA[]{SHARE_MEDIA.QQ,
                      SHARE_MEDIA.QZONE,
                      SHARE_MEDIA.WEIXIN,
                      SHARE_MEDIA.WEIXIN_CIRCLE})
              .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
              .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
              .addButton("shareReord", "shareReord", "share_record", "share_record")
              .setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                  // A null platform means one of the three buttons added with addButton was
                  // tapped. They are told apart by the keyword passed as the first addButton
                  // argument.
                  if (share_media == null) {
                    if(snsPlatform.mKeyword.equals("shareuMeeting")){
                      Intent intent = new Intent(BaseCoordinatorCompatActivity.this, ShareUActivity.class);
                      intent.putExtra(ShareUActivity.forShare, entity);
                      startActivity(intent);
                    } else if (snsPlatform.mKeyword.equals("shareBarcode")) {// 二维码
                      // Name-card entities open the card barcode screen and all other entities
                      // open the meeting barcode screen. Both receive the same extras.
                      if(ShareEntity.Type_namecard==entity.getType()){//名片
                        Intent intent = new Intent(BaseCoordinatorCompatActivity.this, CardBarCodeTwoActivity.class);
                        intent.putExtra("barcode", entity.getBarcode())
                                .putExtra("url", url).putExtra("title", entity.getTitle())
                                .putExtra("logo",entity.getIcon());
                        //增加短信分享传参
                        intent.putExtra("shareEntity", entity);
                        startActivity(intent);
                      }else {
                        Intent intent = new Intent(BaseCoordinatorCompatActivity.this, MeetingBarCodeActivity.class);
                        intent.putExtra("barcode", entity.getBarcode())
                                .putExtra("url", url).putExtra("title", entity.getTitle())
                                .putExtra("logo",entity.getIcon());
                        //增加短信分享传参
                        intent.putExtra("shareEntity", entity);
                        startActivity(intent);
                      }
                    }else if(snsPlatform.mKeyword.equals("shareReord")){
                      // Builds a repost record from the entity, with the entity's title and icon
                      // standing in as the source user.
                      UinCommandStarDetail detail = new UinCommandStarDetail();
                      detail.setObjectId(entity.getId());
                      String str = entity.getTypeStr().replace("[", "").replace("]", "");
                      // When the bracket-stripped type is the literal 发布, the entity's own object
                      // type is used instead.
                      if (str.equals("发布")) {
                        detail.setObjectType(entity.getObjectType());
                      } else
                        detail.setObjectType(str);
                      // Removes HTML tags and then every whitespace character from the content.
                      detail.setContent(HtmlRegexpUtil.filterHtml(
                              entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                      detail.setTitle(entity.getTitle());
                      detail.setIcon(entity.getIcon());
                      UserModel userModel = new UserModel();
                      userModel.setNickName(entity.getTitle());
                      userModel.setIcon(entity.getIcon());
                      detail.setFromUser(userModel);
                      detail.setId(entity.getId());
                      Intent intent = new Intent(BaseCoordinatorCompatActivity.this, CreateCircleActivity.class);
                      intent.putExtra("id",entity.getId());
                      intent.putExtra("circleType",entity.getTypeStr().replace("[", "").replace("]", ""));
                      intent.putExtra("zhuanEntity", detail);
                      intent.putExtra("type", "10");
                      startActivity(intent);
                    }
                  } else {
                    UMImage image = null;
                    // Picks the thumbnail. An empty icon uses the bundled share logo. If building
                    // the image from the icon throws, a generic file icon is used instead.
                    if (Sys.isNull(entity.getIcon())) {
                      image = new UMImage(BaseCoordinatorCompatActivity.this, BitmapFactory.decodeResource(getResources(), com.yc.everydaymeeting.R.drawable.share_logo));
                    } else {
                      try {
                        image = new UMImage(BaseCoordinatorCompatActivity.this, entity.getIcon());
                      } catch (Exception e) {
                        image = new UMImage(BaseCoordinatorCompatActivity.this, BitmapFactory.decodeResource(getResources(), com.yc.everydaymeeting.R.drawable.rc_file_icon_file));
                      }
                    }
                    // Platform shares use the normalised URL built above, so it always carries
                    // isApp=0.
                    UMWeb web = new UMWeb(url);
                    web.setTitle(entity.getTitle());//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription(HtmlRegexpUtil.filterHtml(
                            entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));//描述
                    ShareAction shareAction = new ShareAction(BaseCoordinatorCompatActivity.this);
                    shareAction.setPlatform(share_media);
                    shareAction.setCallback(umShareListener);
                    shareAction.withMedia(web);
                    shareAction.withText(entity.getTitle());
                    shareAction.share();
                  }

                }
              });
      // The shareAction declared inside onclick is a separate object for a single platform share.
      // This one only shows the board.
      shareAction.open();
    }
  }

  /**
   * Shared by the board and by each per-platform share. Only onStart talks to the server; the
   * other callbacks show toasts or do nothing.
   */
  private UMShareListener umShareListener = new UMShareListener() {
    /**
     * @descrption 分享开始的回调
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
      // Records the share on the server using the parentId and type stored by the latest
      // shareMethod call. The response is ignored.
      PostRequest req = OkGo.post(MyURL.kBaseURL + "commandStar/addTransmit.do")
              .params("parentId", parentId)
              .params("type", type).params("userName", LoginInformation.getInstance().getUser().getUserName());
      req.execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {

        @Override
        public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

        }
      });
    }

    /**
     * @descrption 分享成功的回调
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
      // Shows the platform name followed by a fixed success text. onError does the same with a
      // failure text.
      Toast.makeText(BaseCoordinatorCompatActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

    }

    /**
     * @descrption 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      Toast.makeText(BaseCoordinatorCompatActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }

    /**
     * @descrption 分享取消的回调
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
  };

}
