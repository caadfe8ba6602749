/*
 * Hosts a two-page ViewPager that the top radio group switches between, and uploads the files
 * stored in FileDao when an EventBus event with code 99 arrives. initViewAndEvent clears the
 * FileDao store, asks for storage permission, logs three storage paths and links the radio buttons
 * to the pager pages. On code 99 a single multipart POST carries every stored file path plus the
 * user name, company id and parent id. On success the screen closes and posts code 98, while
 * receiving 98 just closes it. The store is also cleared in onDestroy, so selections last only
 * while this screen is alive.
 */
package com.dallavex.activity;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dallavex.adapter.TabPagerAdapter;
import com.dallavex.base.baseActivity;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileDao;
import com.dallavex.bean.FileInfo;
import com.dallavex.fragment.AllMainFragment;
import com.dallavex.fragment.LocalMainFragment;
import com.dallavex.utils.FileUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tapadoo.alerter.Alerter;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCloudStorage;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainFragmentActivity extends baseActivity {


    @BindView(R.id.top_rg_a)
    RadioButton top_rg_a;
    @BindView(R.id.top_rg_b)
    RadioButton top_rg_b;
    @BindView(R.id.main_top_rg)
    RadioGroup main_top_rg;
    @BindView(R.id.main_viewpager)
    ViewPager main_viewpager;

    /**
     * Nothing adds to this list here, so the adapter receives it empty.
     */
    private List<String> mTitleList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // 99: upload the selected files; 98: upload done, close
        if (eventCenter.getEventCode() == 99) {
            // Copies the query result into a new list before building the request.
            ArrayList<FileInfo> datas = new ArrayList(FileDao.queryAll());
            PostRequest<LzyResponse<UinCloudStorage>> go = OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/uploadCloudStorageFile.do").params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("companyId", Setting.getMyAppSpWithCompany()).params("parentId", getIntent().getStringExtra("parentId"));
            // Each stored file is added under the same key "icon". With an empty store the loop is
            // skipped and the request goes out without any file parts.
            for (int i = 0; i < datas.size(); i++) {
                go.params("icon", new File(datas.get(i).getFilePath()));
            }

            // A parentId of "-99" sends isMine "1", and any other value, such as "12", sends "0".
            if (getIntent().getStringExtra("parentId").equals("-99")) {
                go.params("isMine", "1");
            } else {
                go.params("isMine", "0");
            }
            go.execute(new DialogCallback<LzyResponse<UinCloudStorage>>(MainFragmentActivity.this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                    // The activity finishes before code 98 is posted. That post reaches any other
                    // subscriber that handles code 98, as well as this branch's own 98 case.
                    finish();
                    EventBus.getDefault().post(new EventCenter(98));
                    MyUtil.showToast("上传成功");
                }
            });
        } else if (eventCenter.getEventCode() == 98) {
            finish();
        }
    }

    @Override
    public void initViewAndEvent() {
        // Clearing first keeps selections left over from an earlier visit out of this screen's
        // upload.
        FileDao.deleteAll1();
        requestReadAndWriteSDPermission(new baseActivity.PermissionHandler() {

            @Override
            public void onGranted() {
                Alerter.create(MainFragmentActivity.this).setTitle("通知").setText("谢谢您打开权限！").show();
            }
        });

        Log.e("cwj", "外置SD卡路径 = " + FileUtil.getStoragePath(this));
        Log.e("cwj", "内置SD卡路径 = " + Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("cwj", "手机内存根目录路径  = " + Environment.getDataDirectory().getParentFile().getAbsolutePath());
        // The add order fixes the page indexes: AllMainFragment is page 0 and LocalMainFragment is
        // page 1, which the radio listener relies on.
        fragments.add(new AllMainFragment());
        fragments.add(new LocalMainFragment());

        //显示碎片
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mTitleList, fragments);
        main_viewpager.setAdapter(mAdapter);

        main_top_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // i is the id of the newly checked button. top_rg_a maps to page 0 and top_rg_b to
                // page 1, and any other id leaves the page unchanged.
                if (i == top_rg_a.getId()) {
                    main_viewpager.setCurrentItem(0);

                } else if (i == top_rg_b.getId()) {

                    main_viewpager.setCurrentItem(1);

                }
            }
        });

        // Opens on the first page whatever button the layout has checked.
        main_viewpager.setCurrentItem(0);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the store again so selections do not outlive the screen.
        FileDao.deleteAll1();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filemain_fragment;
    }
}
