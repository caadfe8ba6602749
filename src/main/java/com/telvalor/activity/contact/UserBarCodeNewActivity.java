/*
 * Shows a person's QR card whose actions come from the toolbar menu. initView reads url, logo,
 * title and an optional ShareEntity from the intent and fills in the name and caption.
 * initPresenter renders url as a QR bitmap into erweima and loads the logo into the avatar. Menu
 * clicks go to onMenuItemClick: share and save both snapshot myCard with a stamped logo into a PNG
 * under MyURL.SDPATH through viewSaveToImage, and copy puts url on the clipboard. filenewpath
 * carries the save result over to the toast.
 */
package com.telvalor.activity.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.necer.ncalendar.R;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.util.QRCodeUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class UserBarCodeNewActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(com.yc.everydaymeeting.R.id.myCard)
    CardView myCard;
    @BindView(qiu.niorgai.R.id.icon)
    AvatarImageView icon;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(com.yc.everydaymeeting.R.id.erweima)
    ImageView erweima;


    /**
     * These are filled from the intent in initView, and initPresenter and the menu actions read
     * them afterwards.
     */
    private ShareEntity shareEntity;
    private String title;
    private String logo;
    private String url;
    private String filenewpath;

    @Override
    public void initContentView() {
        baseSetContentView(com.yc.everydaymeeting.R.layout.activity_user_bar_new);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        logo = getIntent().getStringExtra("logo");
        title = getIntent().getStringExtra("title");
        nameTv.setText(title);
        // Registering the activity as the toolbar's listener routes item clicks to onMenuItemClick
        // below.
        getToolbar().setOnMenuItemClickListener(this);
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        setToolbarTitle("我的二维码");
        // This fallback makes sure shareMethod always receives a non-null entity built from title
        // and logo.
        if (shareEntity == null) {
            shareEntity = new ShareEntity();
            shareEntity.setTitle(title);
            shareEntity.setIcon(logo);
        }
        contentTv.setText("扫描二维码识别个人信息");

    }

    /**
     * menu.getItem(1) requires toolbar_menu to have at least two items. The second item is
     * retitled as "save to album".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(com.yc.everydaymeeting.R.menu.toolbar_menu, menu);
        menu.getItem(1).setTitle("保存到相册");
        return true;
    }


    /**
     * Always returns true, so every item click counts as handled, including ids not matched below.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case com.yc.everydaymeeting.R.id.action_share://分享
                showProgress();
                // Because of viewSaveToImage's early return, only the first successful save in
                // this instance writes a file. Share still runs even when the write fails.
                viewSaveToImage(myCard, title + "_" + new Date().getTime());
                shareMethod(shareEntity);
                hideProgress();
                break;
            case com.yc.everydaymeeting.R.id.action_code://二维码
                showProgress();
                viewSaveToImage(myCard, title + "_" + new Date().getTime());
                hideProgress();
                // filenewpath is null here if the image could not be written.
                if (Sys.isNotNull(filenewpath)) {
                    showToast("成功创建打印图片,保存于：" + filenewpath);
                } else {
                    showToast("创建文件失败!");
                }
                break;
            case com.yc.everydaymeeting.R.id.copy://复制链接
                toCopy(getContext(), url);
                showToast("复制成功：" + url);
                break;
        }
        return true;
    }

    /**
     * Reads the url and logo fields set in initView, so initView must have run first.
     */
    @Override
    public void initPresenter() {
        showProgress();
        int sizeContent = ContextCompat.getColor(this, R.color.black);
        // The black and white colour ints go to QRCodeUtil as its two colour arguments, along with
        // the size 700 and the factor 0.1F.
        int sizeList = ContextCompat.getColor(this, com.allen.library.R.color.white);
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 700,
                "UTF-8", null, null, sizeContent,
                sizeList, null, null, 0.1F);
        // The QR bitmap is encoded as PNG bytes so that Glide can load it from a byte array into
        // erweima.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        Glide.with(this).load(bitmapByte).into(erweima);
        MyUtil.loadImageDymic(logo, icon, 5);
        // Glide and the logo loader may finish after this line, so the progress indicator can
        // close before the images appear.
        hideProgress();

    }

    /**
     * Only the first call writes: once filenewpath is set, later calls return at once. Errors are
     * printed, and filenewpath is cleared when writing fails.
     */
    public void viewSaveToImage(View view, String picName) {
        if (Sys.isNotNull(filenewpath)) {
            return;
        }
        // Toggling the cache off and on resets it before the quality and white background are set.
        // The snapshot itself is drawn onto a fresh bitmap.
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap pageBitmap = null;
        // 把一个View转换成图片
        Bitmap cachebmp = loadBitmapFromView(view);
        // The snapshot and the logo are both drawn before the try block, so any exception they
        // throw is not caught here.
        pageBitmap = Bitmap.createBitmap(createWatermarkBitmap(cachebmp));

        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) { // SD卡根目录
                String file = MyURL.SDPATH;
                File path1 = new File(file);
                if (!path1.exists()) {
                    // The result of mkdirs is not checked. If the directory cannot be created, the
                    // FileOutputStream constructor throws into the catch.
                    path1.mkdirs();
                }
                // filenewpath is set before the stream opens. For example, picName "card_42" gives
                // SDPATH + "/card_42.PNG".
                filenewpath = file + "/" + picName + ".PNG";
                File file1 = new File(filenewpath);
                FileOutputStream out = new FileOutputStream(file1);
                pageBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

                out.flush();
                out.close();
                Intent if_bb = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + filenewpath));
                sendBroadcast(if_bb);
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            filenewpath = null;
        }

        // 释放资源
        view.destroyDrawingCache();

    }

    /**
     * view转bitmap
     */
    private Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out with a nonzero size, because Bitmap.createBitmap
        // rejects a width or height of 0.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Laying the view out at (0, 0) with its current size puts its content at the top-left of
        // the canvas before drawing.
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * Copies src onto a new ARGB_8888 bitmap of the same size, then draws water_logo with its left
     * edge at bw - 140 and its top at 20 + 80/2 = 60. For example, a card 720 px wide puts the
     * logo at x = 580, y = 60.
     */
    private Bitmap createWatermarkBitmap(Bitmap src) {
        int bw = src.getWidth();
        int bh = src.getHeight();
        float wh = 80f;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), com.yc.everydaymeeting.R.drawable.water_logo);
        // 创建一个新的和SRC长度宽度一样的位图
        Bitmap newb = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newb);

        // 水印画笔
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        paint.setAntiAlias(true);

        // 在 0，0坐标开始画入src
        cv.drawBitmap(src, 0, 0, paint);
        cv.drawBitmap(icon, bw - 140, 20 + wh / 2, paint);
        cv.save();
        cv.restore();
        return newb;
    }
   /**
    * Puts the text on the primary clip as plain text with no label.
    */
   private void toCopy(Context mContext,String text){//复制
       ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
       ClipData clip = ClipData.newPlainText(null,text);
       cmb.setPrimaryClip(clip);
   }
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Shows a short toast naming the platform on a result or an error. onStart and onCancel do
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(UserBarCodeNewActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(UserBarCodeNewActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
