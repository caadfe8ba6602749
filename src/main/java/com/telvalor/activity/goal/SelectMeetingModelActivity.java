/*
 * Shows meeting-template images and titles in a banner carousel and returns the template the user
 * has scrolled to back to the calling activity. initPresenter posts a request for the template
 * list. Its success callback stores the list and copies each icon and title, in order, into images
 * and tips, which feed the banner. Because those lists share the order of mlist, the banner's
 * current index picks the matching template in onClick. fillBannerItem loads each icon URL into
 * its banner view with Glide.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MeetingTemplateModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

public class SelectMeetingModelActivity extends BaseAppCompatActivity implements BGABanner.Adapter<ImageView,String>,BGABanner.Delegate<ImageView,String> {


    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.selectBtn)
    Button selectBtn;
    /**
     * Null until the first response arrives, which is why onClick checks it before indexing.
     */
    private List<MeetingTemplateModel> mlist;
    private boolean isInitCache = false;
    /**
     * Created in initView, and the request callback relies on them existing by then.
     */
    private List<String>tips;
    private List<String>images;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_selcet_meeting_model);

    }

    @Override
    public void initView() {
        setToolbarTitle("选择凭证模板");
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);
        tips = new ArrayList<>();
        images = new ArrayList<>();

    }

    @Override
    public void initPresenter() {
         OkGo.<LzyResponse<MeetingTemplateModel>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingTemplateList.do")
                .execute(new JsonCallback<LzyResponse<MeetingTemplateModel>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<MeetingTemplateModel>> response) {
                       // Replacing the whole list keeps its indexes in step with the images and
                       // tips rebuilt below.
                       mlist = response.body().list;
                        // Cleared first so that a cached result followed by a network result does
                        // not add each template twice.
                        images.clear();
                        tips.clear();
                        for(int i=0;i<mlist.size();i++){
                            images.add(mlist.get(i).getIcon());
                            tips.add(mlist.get(i).getTitle());
                        }
                        mBanner.setData(images,tips);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<MeetingTemplateModel>> response) {
                        super.onCacheSuccess(response);
                        // While isInitCache stays false, cached data goes through the same path as
                        // live data, so the banner can fill before the request finishes.
                        if (!isInitCache)
                            onSuccess(response);
                    }



                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here sets mBanner and selectBtn and hooks the button to onClick.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.selectBtn)
    public void onClick() {
        if (null != mlist && mlist.size() > 0) {

            Intent intent = new Intent();
            // For example, if the banner shows its third page, getCurrentItem returns 2 and
            // mlist.get(2) supplies the id and icon.
            intent.putExtra("templateId", mlist.get(mBanner.getCurrentItem()).getId());
            intent.putExtra("templateIcon", mlist.get(mBanner.getCurrentItem()).getIcon());
            // The caller has to check for result code 1001 to read templateId and templateIcon.
            setResult(1001, intent);
            finish();
        }

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // model is one icon string from images, and the placeholder drawable is shown while it
        // loads and if loading fails.
        Glide.with(this)
                .load(model)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.common_moban)
                        .error(R.drawable.common_moban)
                        .dontAnimate())
                .into(itemView);

    }
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
    }

}
