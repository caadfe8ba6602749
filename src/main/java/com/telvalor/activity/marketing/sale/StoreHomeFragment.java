/*
 * Shows a store's home tab from one request: getDatas posts the saved store id, and the success
 * callback splits the returned service configs between a two-column grid and a one-column list
 * that is inflated as the grid's header. The first ten configs go to the grid and the rest go to
 * the header list. With ten or fewer, every config goes to the header and the grid keeps its empty
 * list. The split must finish before getHeaderView runs, because that method reads headerList.
 * Both adapters and the banner load images through MyUtil.loadImageDymic.
 */
package com.telvalor.activity.marketing.sale;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseUinCacheFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeFragment extends BaseUinCacheFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {


    /**
     * Items for the grid. It stays the empty list made in initView when the response has ten or
     * fewer configs.
     */
    private List<UinProductServiceConfig> list;
    private StoreHomeServiceAdapter mAdapter1;
    /**
     * Items for the header's vertical list. getHeaderView reads this, so it must already hold the
     * response's configs when that method is called.
     */
    private List<UinProductServiceConfig> headerList;
    private BGABanner mBanner;
    @BindView(R.id.lv)
    RecyclerView lv;


    @Override
    public void initView() {
        list = new ArrayList<>();
        headerList = new ArrayList<>();
        // Two spans per row, so the ten grid items show as five rows of two.
        lv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        lv.setHasFixedSize(true);
    }

    private void getDatas() {
        // Cancels any earlier request still in flight under this fragment's tag, so that request
        // cannot also rebuild the adapter.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Tagged with this fragment so the next getDatas call can cancel it.
        PostRequest<LzyResponse<UinProductServiceConfig>> request = OkGo.<LzyResponse<UinProductServiceConfig>>post(MyURL.kBaseURL + "shop/getStoreHomeData.do")
                .params("storeId", Setting.getMyAppSpWithStoreId())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UinProductServiceConfig>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinProductServiceConfig>> response) {
                List<UinProductServiceConfig> configs = response.body().list;
                int size = configs.size();
                // Example: 14 configs give list = items 0..9 for the grid and headerList = items
                // 10..13 for the header. Both are subList views backed by configs.
                if (size > 10) {
                    list = configs.subList(0, 10);
                    headerList = configs.subList(10, configs.size());
                } else {
                    headerList = configs;
                }
                // A fresh adapter is built on every success and replaces whatever lv held before.
                mAdapter1 = new StoreHomeServiceAdapter(list);
                lv.setAdapter(mAdapter1);
                // The header is built only after the split, so getHeaderView sees the final
                // headerList.
                mAdapter1.addHeaderView(getHeaderView());
            }

            @Override
            public void onError(Response<LzyResponse<UinProductServiceConfig>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Each banner page treats its model string as an image address and loads it into that
        // page's ImageView.
        MyUtil.loadImageDymic(model, itemView, 9);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_store_home;
    }

    /**
     * Inflated with a null parent, so the view stays detached until addHeaderView attaches it
     * above the grid.
     */
    private View getHeaderView() {
        View rootView = View.inflate(getContext(), R.layout.store_banner_header_view, null);
        // This local lv hides the field of the same name and refers to the header's own list.
        final MyRecyclerView lv = (MyRecyclerView) rootView.findViewById(R.id.lv);

        lv.setLayoutManager(new LinearLayoutManager(getContext()));
        lv.setHasFixedSize(true);
        StoreHomeService1Adapter adapter = new StoreHomeService1Adapter(headerList);
        lv.setAdapter(adapter);
        return rootView;
    }

    private void loadBannerData() {
        List<String> models = new ArrayList();
        models.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1524560403110&di=0d612c33e28a0e638d59a16cc9d9c986&imgtype=0&src=http%3A%2F%2Fpic116.nipic.com%2Ffile%2F20161203%2F2173471_211422857397_2.jpg");
        models.add("http://img3.imgtn.bdimg.com/it/u=2057661912,2068452945&fm=27&gp=0.jpg");
        models.add("http://img2.imgtn.bdimg.com/it/u=1538661472,1294666084&fm=11&gp=0.jpg");
        models.add("http://img0.imgtn.bdimg.com/it/u=1500074525,3394744583&fm=27&gp=0.jpg");
        mBanner.setData(models, new ArrayList<String>());
    }

    /**
     * Rows of the header list: each shows a config's logo and name in the store-home service
     * layout.
     */
    public class StoreHomeService1Adapter extends BaseQuickAdapter<UinProductServiceConfig, BaseViewHolder> {

        public StoreHomeService1Adapter(List<UinProductServiceConfig> data) {
            super(R.layout.adapter_store_home_service, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {
            ImageView iv_product = (ImageView) helper.getView(R.id.iv_product);
            MyUtil.loadImageDymic(item.getLogo(), iv_product, 0);
            helper.setText(R.id.tv_title, item.getName());
        }
    }

    /**
     * Cells of the two-column grid. They bind the same logo and name as StoreHomeService1Adapter
     * but use the buy-service layout.
     */
    public class StoreHomeServiceAdapter extends BaseQuickAdapter<UinProductServiceConfig, BaseViewHolder> {

        public StoreHomeServiceAdapter(List<UinProductServiceConfig> data) {
            super(R.layout.adapter_buy_service, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {
            ImageView iv_product = (ImageView) helper.getView(R.id.iv_product);
            MyUtil.loadImageDymic(item.getLogo(), iv_product, 0);
            helper.setText(R.id.tv_title, item.getName());
        }
    }
}
