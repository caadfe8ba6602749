/*
 * Two-tab screen, with 考勤 at page 0 and 统计 at page 1, whose ViewPager is fed by FragmentAdapter.
 * Each tab has a highlighted image and text whose alpha is crossfaded while the pager scrolls.
 * mListImage, mListText, viewId and the pages share positions. A tap on a tab layout first zeroes
 * the other tab's highlight, then jumps to its page and sets its own highlight to full.
 */
package com.telvalor.activity.schedule;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.FragmentAdapter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseAppCompatActivity{


    @BindView(R.id.kq_s)
    ImageView kqS;
    @BindView(R.id.tj)
    ImageView tj;
    @BindView(R.id.tj_s)
    ImageView tjS;
    @BindView(R.id.viewPage)
    public ViewPager viewPage;
    @BindView(R.id.tab_kq)
    TextView tabKq;
    @BindView(R.id.tab_kq_s)
    TextView tabKqS;
    @BindView(R.id.tab_tj)
    TextView tabTj;
    @BindView(R.id.tab_tj_s)
    TextView tabTjS;
    @BindView(R.id.kq)
    ImageView kq;
    @BindView(R.id.ll_kq)
    LinearLayout llKq;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;

    @Override
    public void initContentView() {

        baseSetContentView(R.layout.activity_sign_in);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra( "title" );
        // The "id" extra is read, but the value is discarded.
        getIntent().getStringExtra( "id" );
        setToolbarTitle( title );
        FragmentAdapter fa = new FragmentAdapter( getSupportFragmentManager(), 0 );
        viewId = new int[]{ R.id.ll_kq, R.id.ll_tj };
        mListImage.add( kqS );
        mListImage.add( tjS );
        mListText.add( tabKqS );
        mListText.add( tabTjS );
        // Only the first tab's highlight is set to full at start; the second keeps whatever alpha
        // the layout gives it.
        kqS.setAlpha( 1.0f );
        tabKqS.setAlpha( 1.0f );
        viewPage.setAdapter( fa );
        setViewPageListener();
    }

    /**
     * Filled in initView in page order; onPageScrolled and switchAlpha use the pager position or
     * the index in viewId as the list index.
     */
    private List<ImageView> mListImage = new ArrayList<>();
    private List<TextView> mListText = new ArrayList<>();
    private int[] viewId;

    //切换到考勤
    public void switchKq() {
        viewPage.setCurrentItem( 0, false );
        kqS.setAlpha( 1 );
        tabKqS.setAlpha( 1 );
    }


    //切换到统计
    public void switchTj() {
            viewPage.setCurrentItem( 1, false );
            tjS.setAlpha( 1 );
            tabTjS.setAlpha( 1 );
        }

    //切换透明度
    public void switchAlpha(int checkId) {
        // Example: for checkId R.id.ll_tj, i=0 does not match, so the 考勤 highlight drops to 0; i=1
        // matches and is left for switchTj to set to 1.
        for (int i = 0; i < viewId.length; i++) {
            if (checkId != viewId[i]) {
                mListImage.get( i ).setAlpha( 0 );
                mListText.get( i ).setAlpha( 0 );
            }
        }
    }

    // 设置成员变量 ViewPage监听
    public void setViewPageListener() {
        viewPage.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The offset v is above 0 only between pages i and i+1, so i+1 is always 1 here.
                // At v=0.25 the 考勤 highlight is at 0.75 and the 统计 highlight is at 0.25; at rest,
                // with v=0, nothing changes.
                if (v > 0.0f) {
                    //左边渐变
                    mListImage.get( i ).setAlpha( 1 - v );
                    //右边渐变
                    mListImage.get( i + 1 ).setAlpha( v );
                    //左边渐变
                    mListText.get( i ).setAlpha( 1 - v );
                    //右边渐变
                    mListText.get( i + 1 ).setAlpha( v );
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }

            @Override
            public void onPageSelected(int i) {


            }
        } );
    }

    /**
     * Handles taps on both tab layouts; the alpha reset runs before the page switch so that only
     * the chosen tab stays highlighted.
     */
    @OnClick({R.id.ll_kq, R.id.ll_tj})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //考勤
            case R.id.ll_kq:
                //设置图片透明度
                switchAlpha( view.getId() );
                // The jump is not animated, so onPageScrolled gives no crossfade here and switchKq
                // sets the alpha directly.
                switchKq();
                break;
            //统计
            case R.id.ll_tj:
                //设置图片透明度
                switchAlpha( view.getId() );
                switchTj();
                break;
            default:
                break;
        }


    }
}
