/*
 * Shows a person's QR code card. initView reads url, logo, title and an optional ShareEntity from
 * the launching intent, renders url as a QR bitmap into the SuperTextView's left icon, and loads
 * the logo. The three clickable layouts all go through onViewClicked. Share and save both snapshot
 * myCard, stamp a logo on it and write it as a PNG under MyURL.SDPATH through viewSaveToImage,
 * while the link action copies url to the clipboard. The field filenewpath ties saving to the
 * toast: once it is set, later saves skip writing, and null after a save means the write failed.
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
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.util.QRCodeUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class UserBarCodeActivity extends BaseEventBusActivity {
    @BindView(R.id.contenImage)
    ImageView contenImage;
    @BindView(R.id.picBtn)
    AppCompatButton picBtn;
    @BindView(R.id.contentStv)
    SuperTextView contentStv;
    @BindView(R.id.myCard)
    CardView myCard;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.picLayout)
    LinearLayout picLayout;
    @BindView(R.id.linkLayout)
    LinearLayout linkLayout;
    /**
     * url is both the QR payload and the text copied by the link action, and title labels the card
     * and starts each saved file name.
     */
    private String url, title;
    private ShareEntity shareEntity;
    private String filenewpath;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.umeetingbacode);
    }

    @Override
    public void initView() {
        // Any of these extras may be absent. A missing shareEntity is built from title and logo
        // below.
        url = getIntent().getStringExtra("url");
        String logo = getIntent().getStringExtra("logo");
        title = getIntent().getStringExtra("title");
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        contentStv.setLeftString(title);

        // The black and white colour ints go to QRCodeUtil as its two colour arguments, along with
        // the size 700 and the factor 0.1F.
        int sizeContent = ContextCompat.getColor(this, R.color.black);
        int sizeList = ContextCompat.getColor(this, R.color.white);
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(url, 700,
                "UTF-8", null, null, sizeContent,
                sizeList, null, null, 0.1F);
        // The QR bitmap is encoded as PNG bytes so that Glide can load it from a byte array into
        // the left icon ImageView.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        Glide.with(this).load(bitmapByte).into(contentStv.getLeftIconIV());
        MyUtil.loadImageDymic(logo, contenImage, 5);
        setToolbarTitle("个人信息");
        // This fallback makes sure shareMethod always receives a non-null entity.
        if (shareEntity == null) {
            shareEntity = new ShareEntity();
            shareEntity.setTitle(title);
            shareEntity.setIcon(logo);
        }
        contentStv.setLeftBottomString("扫描二维码识别个人信息");

    }
    /**
     * Snapshots the given view, stamps the logo on it and writes it as a PNG. If filenewpath is
     * already set it returns at once, so only the first successful save in this activity instance
     * writes a file, and later clicks reuse that path.
     */
    public void viewSaveToImage(View view, String picName) {
        if (Sys.isNotNull(filenewpath)) {
            return;
        }
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap newbitmap = null;
        // 把一个View转换成图片
        Bitmap cachebmp = loadBitmapFromView(view);
        // The snapshot and the logo are both drawn before the try block, so any exception they
        // throw is not caught here.
        newbitmap = Bitmap.createBitmap(createWatermarkBitmap(cachebmp));

        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard) { // SD卡根目录
                String file = MyURL.SDPATH;
                File path1 = new File(file);
                // The result of mkdirs is not checked. If the directory cannot be created, the
                // FileOutputStream constructor throws into the catch.
                if (!path1.exists()) {
                    path1.mkdirs();
                }
                // filenewpath is set before the stream opens and is cleared again if writing then
                // fails. For example, picName "Tom_123" gives SDPATH + "/Tom_123.PNG".
                filenewpath = file + "/" + picName + ".PNG";
                File file1 = new File(filenewpath);
                FileOutputStream out = new FileOutputStream(file1);
                try {
                    newbitmap.compress(Bitmap.CompressFormat.PNG, 90, out);

                    out.flush();
                } finally {
                    out.close();
                }
                Intent if_bb = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + filenewpath));
                sendBroadcast(if_bb);
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            filenewpath = null;
            e.printStackTrace();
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
     * Copies src unchanged onto a new ARGB_8888 bitmap of the same size, then draws the water_logo
     * drawable with its left edge 140 px in from the right and its top at 20 + 80/2 = 60 px. For
     * example, a card 1000 px wide gets the logo at x = 860, y = 60.
     */
    private Bitmap createWatermarkBitmap(Bitmap src) {
        int bw = src.getWidth();
        int bh = src.getHeight();
        float wh = 80f;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.water_logo);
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
     * Save and share both write the card first, naming the file title + "_" + the current time in
     * milliseconds. Share then passes shareEntity to shareMethod whether or not the write
     * succeeded.
     */
    @OnClick({R.id.shareLayout, R.id.picLayout, R.id.linkLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareLayout:
                showProgress();
                viewSaveToImage(myCard, title + "_" + new Date().getTime());
                shareMethod(shareEntity);
                // The progress indicator brackets work that runs synchronously on the UI thread.
                hideProgress();
                break;
            case R.id.picLayout:
                showProgress();
                viewSaveToImage(myCard, title + "_" + new Date().getTime());
                hideProgress();
                // The toast shows the saved path when filenewpath is set, and the failure text
                // when it is null.
                if (Sys.isNotNull(filenewpath)) {
                    showToast("成功创建打印图片,保存于：" + filenewpath);
                } else {
                    showToast("创建文件失败!");
                }
                break;
            case R.id.linkLayout:
                toCopy(getContext(), url);
                showToast("复制成功：" + url);
                break;
        }
    }

    /**
     * Puts the text on the primary clip as plain text with no label.
     */
    private void toCopy(Context mContext, String text) {//复制
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(clip);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initPresenter() {

    }


    /**
     * Shows a short toast naming the platform on a result or an error. onStart and onCancel do
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(UserBarCodeActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(UserBarCodeActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
