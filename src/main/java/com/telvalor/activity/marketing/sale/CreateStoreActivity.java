/*
 * Form screen that builds a UinStore from text fields, a logo and H5 content, and saves it to the
 * server. Tapping the logo starts photo picking; takeSuccess uploads the compressed image through
 * BasePresenterImpl.uploadFile, passing the logo view. Tapping contentTv opens
 * H5WebArticleActivity, whose returned "content" extra is kept in a field. Tapping the toolbar
 * save item copies every field into the UinStore, posts it as JSON to shop/insertOrUpdateShop.do,
 * and on success shows a toast and finishes.
 */
package com.telvalor.activity.marketing.sale;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.publish.H5WebArticleActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinStore;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import org.devio.takephoto.model.TResult;

public class CreateStoreActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.storeNameEt)
    EditText storeNameEt;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.lableEt)
    EditText lableEt;
    @BindView(R.id.telEt)
    EditText telEt;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.contentTv)
    TextView contentTv;

    /**
     * Local path of the compressed copy of the last picked logo image.
     */
    private String filenewpath;
    /**
     * Stays null until the H5 editor returns with result 1001; it is then sent as the store's H5
     * data.
     */
    private String content;
    /**
     * Created on the first save and reused afterwards, so a repeated save sends the same object
     * overwritten with the current field values.
     */
    private UinStore uinStore;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (uinStore == null) {
            uinStore = new UinStore();
        }
        uinStore.setUserId(LoginInformation.getInstance().getUser().getId());
        uinStore.setConpanyId(Setting.getMyAppSpWithCompany());
        uinStore.setAddress(addressEt.getText().toString());
        uinStore.setLabel(lableEt.getText().toString());
        // The logo value comes from the ImageView's content description rather than from the field
        // filenewpath; an empty string is sent when none is set.
        uinStore.setLogo(logo.getContentDescription() == null ? "" : logo.getContentDescription().toString());
        uinStore.setStoreName(storeNameEt.getText().toString());
        uinStore.setTel(telEt.getText().toString());
        uinStore.setH5StoreData(content);

        // upJson sends the serialized UinStore as the request body; only the success path is
        // handled here, with finish closing the form once the server accepts it.
        String storeURL = MyURL.kBaseURL + "shop/insertOrUpdateShop.do";
        ((PostRequest) OkGo.<LzyResponse<UinStore>>post(storeURL).upJson(JSON.toJSONString(uinStore))).execute(new DialogCallback<LzyResponse<UinStore>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinStore>> response) {
                MyUtil.showToast("保存成功");
                finish();
            }
        });
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only the first item is retitled, so save_menu must contain at least one item for
        // getItem(0) to succeed.
        MenuItem menuItem = menu.getItem(0);
        menuItem.setTitle("保存");
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_store);

    }

    @Override
    public void initView() {
        setToolbarTitle("新建店铺");
        // Routes toolbar menu clicks to onMenuItemClick, which performs the save.
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick(R.id.logo)
    public void onClick() {
        // The chosen image arrives later through takeSuccess, takeFail or takeCancel.
        MyUtil.takePhoto(getContext(), getTakePhoto());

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
        super.takeSuccess(result);
        IBasePresenter iBasePresenter = new BasePresenterImpl();
        // Uses the compressed copy rather than the original image for the upload.
        filenewpath = result.getImage().getCompressPath();
        iBasePresenter.uploadFile(filenewpath, CreateStoreActivity.this, logo);
    }

    @OnClick(R.id.contentTv)
    public void onViewClicked() {
        Intent intent = new Intent(this, H5WebArticleActivity.class);
        // Request code 1001 is the value onActivityResult checks for.
        baseStartActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1001, so a cancelled or otherwise ended editor leaves content
        // unchanged and data is read only in that case.
        if (requestCode == 1001 && resultCode == 1001) {
            content = data.getStringExtra("content");
        }
    }
}
