/*
 * Shows a one-column list of case entries. initView builds them in memory from fixed image
 * addresses and names, with no network request, and initPresenter does nothing. Each entry is a
 * UinProductServiceConfig that StroreCaseAdapter renders as one row.
 */
package com.telvalor.activity.marketing.sale;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telvalor.adapter.StroreCaseAdapter;
import com.telvalor.base.BaseUinCacheFragment;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class StroreCaseFragment extends BaseUinCacheFragment {


    /**
     * Filled once in initView. Several slots hold the same object, so changing that object changes
     * every row that shows it.
     */
    private List<UinProductServiceConfig> caseList;
    @BindView(R.id.lv)
    RecyclerView lv;

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        lv.setHasFixedSize(true);
        caseList = new ArrayList<>();
        // Each entry sets only a logo address and a name.
        UinProductServiceConfig uinProduct = new UinProductServiceConfig();
        uinProduct.setLogo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525942249478&di=eb6fa212705da844236543f0dfa409fe&imgtype=0&src=http%3A%2F%2Fpic.ffpic.com%2Ffiles%2F2017%2F0715%2Fpsd0621zdhj.jpg");
        uinProduct.setName("淘宝天猫张三但打飞机和圣诞节和副书记的");
        caseList.add(uinProduct);
        UinProductServiceConfig uinProduct1 = new UinProductServiceConfig();
        uinProduct1.setLogo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525941702950&di=eafe28f45e59fbd044946bfcb25e467e&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimage%2Fc0%253Dshijue1%252C0%252C0%252C294%252C40%2Fsign%3D2adf03986f380cd7f213aaaec92dc741%2F902397dda144ad34c3237bafdaa20cf431ad857e.jpg");
        uinProduct1.setName("淘宝天猫张三但打飞机和圣诞节和副书记的");
        caseList.add(uinProduct1);
        UinProductServiceConfig uinProduct2 = new UinProductServiceConfig();
        uinProduct2.setLogo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1526536448&di=9504b3f12cf868591aa2af344f215aa4&imgtype=jpg&er=1&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimage%2Fc0%253Dshijue1%252C0%252C0%252C294%252C40%2Fsign%3D0b907723a5c3793169658e6a83addd30%2F0b55b319ebc4b74530c90233c5fc1e178a8215b1.jpg");
        uinProduct2.setName("淘宝天猫张三但打飞机和圣诞节和副书记的");
        caseList.add(uinProduct2);
        // uinProduct3 is not added here. It is appended later, four times in all.
        UinProductServiceConfig uinProduct3 = new UinProductServiceConfig();
        uinProduct3.setLogo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525941753390&di=68ea5bc107a5451be0523ed97334d38d&imgtype=0&src=http%3A%2F%2Fpic.ffpic.com%2Ffiles%2F2017%2F0710%2Fpsd0621tyxh.jpg");
        uinProduct3.setName("淘宝天猫张三但打飞机和圣诞节和副书记的");
        UinProductServiceConfig uinProduct4 = new UinProductServiceConfig();
        uinProduct4.setLogo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525942312038&di=df405bd4240eaf2b78de196544abfbcb&imgtype=0&src=http%3A%2F%2Ffile05.16sucai.com%2F2015%2F0602%2F13feb549f5455ac89e451ea2014b8ec5.jpg");
        uinProduct4.setName("淘宝天猫张三但打飞机和圣诞节和副书记的");
        caseList.add(uinProduct4);
        // uinProduct3 fills three rows in a row here and one more at the end.
        caseList.add(uinProduct3);
        caseList.add(uinProduct3);
        caseList.add(uinProduct3);
        caseList.add(uinProduct);
        caseList.add(uinProduct1);
        caseList.add(uinProduct2);
        caseList.add(uinProduct3);
        // Final order: uinProduct, uinProduct1, uinProduct2, uinProduct4, three copies of
        // uinProduct3, then uinProduct, uinProduct1, uinProduct2 and uinProduct3 again, for eleven
        // rows.
        StroreCaseAdapter adapter = new StroreCaseAdapter(caseList);
        // The list only changes if initView runs again, which rebuilds both the list and the
        // adapter.
        lv.setAdapter(adapter);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_strore_case;
    }

    @Override
    public void initPresenter() {

    }
}
