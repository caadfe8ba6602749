/*
 * Shows a business card passed in as the Serializable extra "entity" on the launching intent. It
 * draws a coloured initial avatar, the name and position, and a QR code that encodes a share path
 * built from the card's id. The QR bitmap is compressed to PNG bytes and handed to Glide for
 * display in ivCode. ButterKnife binds the view fields in onCreate after super.onCreate. The
 * toolbar menu either saves a screenshot or opens the scanner screen.
 */
package com.telvalor.activity.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.scan.ScanActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.util.QRCodeUtil;
import com.telvalor.util.ScreenShot;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.ByteArrayOutputStream;
import java.util.Random;

/**
 * Clicks on the toolbar menu are routed back to this activity through onMenuItemClick, which
 * initView registers.
 */
public class CardCodeActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.iv_code)
  ImageView ivCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_postion)
    TextView tvPostion;
    @BindView(R.id.avatar)
  AvatarImageView avatar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning false keeps this activity off the event bus, so onEventComming is left empty.
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_card_code);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的二维码");
        // The extra may be missing, so every later step checks for null before reading the card.
        UinUserBusinessCard entity= (UinUserBusinessCard) getIntent().getSerializableExtra("entity");
        getToolbar().setOnMenuItemClickListener(this);
        if(entity!=null&&!TextUtils.isEmpty(entity.getRealName())){
            // Only the first character of the real name goes to the avatar; nextInt(5) yields 0 to
            // 4, so the colour is picked at random from the first five COLORS entries.
            avatar.setTextAndColor(MyUtil.subStringName(entity.getRealName().substring(0,1)), AvatarImageView.COLORS[new Random().nextInt(5)]);

        }else{
            // A placeholder label is shown when there is no card or its real name is empty.
            avatar.setTextAndColor(MyUtil.subStringName("无"), AvatarImageView.COLORS[new Random().nextInt(5)]);
        }
        // The avatar is set before this return, so a missing card still shows the placeholder
        // while the name, position and QR code stay blank.
        if (entity == null) {
            return;
        }
      tvName.setText(entity.getRealName());
      tvPostion.setText(entity.getPositionName());
        // The QR payload is a relative path with the id appended, for example id 42 gives
        // "share/shareCard.shtml?id=42".
        String url = "share/shareCard.shtml?id="+entity.getId();
        // The value 700 and the black and white colour resources are passed straight to
        // QRCodeUtil.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 700, "UTF-8", null, null,
                ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, com.allen.library.R.color.white), null, null, 0.1F);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Glide loads the encoded byte array rather than the Bitmap object itself.
        Glide.with(this).load(bytes).into(ivCode);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu must contain at least two items, or getItem(1) throws.
        getMenuInflater().inflate(R.menu.menu_center_create, menu);
        menu.getItem(0).setTitle("扫一扫");
        menu.getItem(1).setTitle("保存二维码");
        return true;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
  // action_join takes a screenshot of this activity and then shows a toast, while action_save
  // opens ScanActivity.
  switch (item.getItemId()){
      case R.id.action_join:
          ScreenShot.shoot(this);
          MyUtil.showToast("图片已保存到相册");
          break;
      case R.id.action_save:
          Intent intent=new Intent(getContext(),ScanActivity.class);
          startActivity(intent);
          break;
  }
       // Returning false reports the click as not consumed, even after one of the actions has run.
       return false;
    }

  /**
   * Returns the view's drawing-cache bitmap, or null for a null view; the drawing cache is left
   * enabled afterwards.
   */
  public Bitmap getBitmapFromView(View view) {

       Bitmap returnedBitmap = null;
       if (view != null) {
          view.setDrawingCacheEnabled(true);
          view.buildDrawingCache();
           returnedBitmap = view.getDrawingCache();
        }
        return returnedBitmap;

    }

}
