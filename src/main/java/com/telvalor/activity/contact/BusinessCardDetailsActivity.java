/*
 * Shows one business card passed in the launching Intent under "entity", with a header whose
 * toolbar fades in and whose header image shifts as the content scrolls or the refresh header is
 * pulled. onCreate binds the views, fills them through setData and wires the listeners. setData
 * runs again from onActivityResult when a child screen returns result code 200 with a new entity.
 * The scroll and pull listeners share mScrollY and mOffset, so each one positions the header image
 * using the other's last value. Tapping the first phone number asks for confirmation, then places
 * a call, requesting CALL_PHONE first when it is not yet held.
 */
package com.telvalor.activity.contact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.activity.schedule.AddressActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 名片详情页
 */
public class BusinessCardDetailsActivity extends AppCompatActivity {
    /**
     * Clickable rows: layout_1 dials the first phone, layout_2 opens the location, layout_3 opens
     * the editor.
     */
    private LinearLayout layout_2, layout_3, layout_1;
    /**
     * Copied from the card in setData; the location click reads these at click time, so they
     * follow the latest card shown.
     */
    private String lat;
    private String lng;
    private Toolbar toolbar;
    /**
     * Half the current pull offset of the refresh header, written by onHeaderMoving and read by
     * the scroll listener.
     */
    private int mOffset = 0;
    /**
     * Content scroll clamped to the fade height; it sets toolbar opacity and, together with
     * mOffset, the image's vertical translation.
     */
    private int mScrollY = 0;
    private ImageView parallax;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_details);
        // Cast with no null check; setData dereferences it at once, so the launcher must supply a
        // card.
        final UinUserBusinessCard entity = (UinUserBusinessCard) getIntent().getSerializableExtra("entity");
        layout_2 = findViewById(R.id.layout_2);
        toolbar = findViewById(com.necer.ncalendar.R.id.toolbar);
        layout_1 = findViewById(R.id.layout_1);
        layout_3 = findViewById(R.id.layout_3);
        parallax = findViewById(qiu.niorgai.R.id.parallax);
        // Runs after parallax is bound, because setData also loads the icon into the header image.
        setData(entity);
        findViewById(R.id.buttonBarLayout);
        NestedScrollView scrollView = findViewById(qiu.niorgai.R.id.scrollView);
        RefreshLayout refreshLayout = findViewById(R.id.refreshLayout);

        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        // Both gestures are switched off; the listener is still set for its header-moving
        // callback.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(3000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The image moves at half the pull distance, e.g. a 200 px pull shifts it down 100
                // px, less any scroll already applied.
                mOffset = offset / 2;
                parallax.setTranslationY(mOffset - mScrollY);
                // Fades the toolbar as the pull grows: percent 0.5 gives alpha 0.5, and any
                // percent of 1 or more gives 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Scroll distance over which the toolbar goes from transparent to opaque.
            private int h = DensityUtil.dp2px(170);
            // Keeps only the RGB bits of the resource colour so an alpha byte can be ORed in for
            // each scroll position.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.E539EF1) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once an event has left lastScrollY at or past h, the next event is skipped, so
                // the toolbar stays opaque and the image stays put while scrolled beyond the fade
                // distance; updates resume after scrolling back below h.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha grows linearly with scroll: at 0 the bar is fully transparent, at h/2
                    // the alpha byte is 127, at h it is 255 and the colour shows fully opaque.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                // Stores the clamped value whenever the branch above ran, so reaching exactly h is
                // what stops further updates.
                lastScrollY = scrollY;
            }
        });
        // Starts transparent to match an mScrollY of 0 before any scroll event arrives.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends the card captured in onCreate with request code 100; a returned card is handled in
        // onActivityResult.
        layout_3.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessCardDetailsActivity.this, EditNameCardActivity.class);
                intent.putExtra("entity", entity);
                startActivityForResult(intent, 100);
            }
        });
        layout_2.setOnClickListener(new View.OnClickListener() {//定位
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-empty before the map screen opens; otherwise only a
                // toast is shown.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    Intent i1 = new Intent(BusinessCardDetailsActivity.this, AddressActivity.class);
                    i1.putExtra("lat", lat);
                    i1.putExtra("lng", lng);
                    startActivity(i1);
                } else {
                    MyUtil.showToast("定位不存在");
                }
            }
        });

    }

    /**
     * Copies the card into the views and rebuilds the phone rows and dial action; it can run again
     * for a new card because every phone row and listener is set or cleared on each pass.
     */
    private void setData(UinUserBusinessCard entity) {
        lat = entity.getLat();
        lng = entity.getLng();
        ImageView iconIv = findViewById(R.id.cv_icon);
        TextView nameTv = findViewById(com.necer.ncalendar.R.id.tv_name);
        TextView postionTv = findViewById(R.id.tv_postion);
        TextView companyNameTv = findViewById(R.id.tv_companyName);
        TextView phone_Tv = findViewById(R.id.tv_phone);
        TextView addressTv = findViewById(R.id.tv_address);
        SuperTextView phone1Tv = findViewById(R.id.phone1_Tv);
        // The same icon fills both the small avatar and the header image.
        MyUtil.loadImageDymic(entity.getIcon(), iconIv, 2);
        MyUtil.loadImageDymic(entity.getIcon(), parallax, 2);
        SuperTextView phone2Tv = findViewById(R.id.phone2_Tv);
        SuperTextView phone3Tv = findViewById(R.id.phone3_Tv);
        SuperTextView emailTv = findViewById(R.id.email_Tv);
        SuperTextView addressStv = findViewById(R.id.address_Tv);
        SuperTextView netTv = findViewById(R.id.tv_webUrl);
        SuperTextView companyNameStv = findViewById(R.id.company_Tv);
        SuperTextView marksTv = findViewById(R.id.tv_mark);

        nameTv.setText(Sys.isCheckNull(entity.getRealName()));
        postionTv.setText(Sys.isCheckNull(entity.getPositionName()));
        companyNameTv.setText(Sys.isCheckNull(entity.getCompanyName()));
        addressTv.setText(Sys.isCheckNull(entity.getAdress()));

        String phone = entity.getMobileNo();
        if (!TextUtils.isEmpty(phone)) {
            // up to three comma-separated phone numbers
            final String[] phones = phone.split(",");
            // split drops trailing empty strings, so "a,b" gives two visible rows, while "," or
            // ",," yields length 0 and takes the branch that hides every row.
            int len = phones.length;
            if (len > 0) {
                phone_Tv.setText(Sys.isCheckNull(phones[0]));
                phone1Tv.setLeftTopString(Sys.isCheckNull(phones[0]));
                phone1Tv.setVisibility(View.VISIBLE);
                // Only the first number can be dialled; the second and third rows just display
                // their numbers.
                layout_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onFirst, the cancel button, does nothing; onSecond dials after the
                        // permission check.
                        StyledDialog.buildIosAlert("请注意", "您是否要拨打" + phones[0], new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                // Without CALL_PHONE the request is made and the call is placed
                                // from its granted callback instead.
                                if (!PermissionsManager.getInstance().hasPermission(BusinessCardDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                    grantLoactionPermissons(phones[0]);
                                } else {
                                    Intent intent3 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones[0]));
                                    // ACTION_CALL needs CALL_PHONE at runtime, so the call starts
                                    // only after the platform confirms the grant.
                                    if (ActivityCompat.checkSelfPermission(BusinessCardDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent3);
                                }

                            }
                        }).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, 0).setBackground(R.drawable.material_card).show();
                    }
                });
            } else {
                phone_Tv.setText("");
                layout_1.setOnClickListener(null);
                phone1Tv.setVisibility(View.GONE);
            }

            if (len > 1) {
                phone2Tv.setLeftTopString(Sys.isCheckNull(phones[1]));
                phone2Tv.setVisibility(View.VISIBLE);
            } else {
                phone2Tv.setVisibility(View.GONE);
            }

            if (len > 2) {
                phone3Tv.setLeftTopString(Sys.isCheckNull(phones[2]));
                phone3Tv.setVisibility(View.VISIBLE);
            } else {
                phone3Tv.setVisibility(View.GONE);
            }
        } else {
            // An empty or null mobile number clears every phone row and the dial action.
            phone_Tv.setText("");
            layout_1.setOnClickListener(null);
            phone1Tv.setVisibility(View.GONE);
            phone2Tv.setVisibility(View.GONE);
            phone3Tv.setVisibility(View.GONE);
        }

        emailTv.setLeftTopString(Sys.isCheckNull(entity.getEmail()));
        addressStv.setLeftTopString(Sys.isCheckNull(entity.getAdress()));
        companyNameStv.setLeftTopString(Sys.isCheckNull(entity.getCompanyName()));
        netTv.setLeftTopString(Sys.isCheckNull(entity.getWebsite()));
        marksTv.setLeftTopString(Sys.isCheckNull(entity.getRemark()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any child activity returning 200
        // with an "entity" extra redraws the card.
        switch (resultCode) {
            case 200://编辑后返回
                // Redraws the page from the returned card, which also replaces lat and lng for the
                // location click.
                UinUserBusinessCard entity = (UinUserBusinessCard) data.getSerializableExtra("entity");
                setData(entity);
                break;
        }
    }

    /**
     * 授予权限
     */
    private void grantLoactionPermissons(final String phones) {
        // Asks for CALL_PHONE only when not already held; on grant the number passed in is
        // dialled.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                        Intent intent9 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones));
                        if (ActivityCompat.checkSelfPermission(BusinessCardDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent9);
                    }

                    // A refused permission leaves the page unchanged, with no message.
                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }
}
