/*
 * Builds a QR code for the "url" intent extra and shows it next to the "title" and "logo" extras
 * in a card. The toolbar menu can save that card as a PNG with a logo watermark, save it and then
 * share it, or copy the url to the clipboard. The field filenewpath links these steps.
 * viewSaveToImage sets it on success and clears it on failure, and it returns early once it is
 * set. onMenuItemClick reads filenewpath afterwards to choose its toast. Rendering goes from
 * loadBitmapFromView to createWatermarkBitmap to a file in MyURL.SDPATH, and then a media-scanner
 * broadcast is sent.
 */
package com.telvalor.activity.umeeting;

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

public class MeetingBarCodeActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(qiu.niorgai.R.id.icon)
    AvatarImageView icon;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(com.yc.everydaymeeting.R.id.erweima)
    ImageView erweima;
    @BindView(com.yc.everydaymeeting.R.id.myCard)
    CardView myCard;

    private String title;
    private String url;

    private String logo;
    private ShareEntity shareEntity;
    /**
     * Path of the saved PNG. It is null until a save succeeds and reset to null when a save fails.
     * Once it is set, later saves write nothing new.
     */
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
        getToolbar().setOnMenuItemClickListener(this);
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        setToolbarTitle("二维码");
        // When no ShareEntity extra was passed, one is built from the title and logo extras, so
        // the share action still has an entity.
        if (shareEntity == null) {
            shareEntity = new ShareEntity();
            shareEntity.setTitle(title);
            shareEntity.setIcon(logo);
        }
        contentTv.setText("扫描二维码识别信息");
    }

    @Override
    public void initPresenter() {
        showProgress();
        // Encodes url into a bitmap using the black and white colour resources and UTF-8 text
        // encoding.
        Bitmap codeBitmap = QRCodeUtil.createQRCodeBitmap(url, 700, "UTF-8", null, null,
                ContextCompat.getColor(this, R.color.black),
                ContextCompat.getColor(this, com.allen.library.R.color.white),
                null, null, 0.1f);
        // The QR bitmap is compressed to PNG bytes and handed to Glide as a byte array instead of
        // being set on the view directly.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        codeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(this).load(bytes).into(erweima);
        MyUtil.loadImageDymic(logo, icon, 5);
        hideProgress();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.yc.everydaymeeting.R.menu.toolbar_menu, menu);
        // Relabels the second item of toolbar_menu, so this depends on the item order in that menu
        // resource.
        menu.getItem(1).setTitle("保存到相册");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case com.yc.everydaymeeting.R.id.action_share:
                showProgress();
                // The card is written to a file named title plus "_" plus the current
                // milliseconds, for example "Expo_<millis>", before sharing starts.
                viewSaveToImage(myCard, title + "_" + new Date().getTime());
                shareMethod(shareEntity);
                hideProgress();
                break;
            case com.yc.everydaymeeting.R.id.action_code:
                showProgress();
                viewSaveToImage(myCard, title + "_" + new Date().getTime());
                hideProgress();
                // filenewpath is non-null only after a successful save, so it decides which toast
                // appears. After the first success, later taps report the same path, because the
                // save returns early.
                if (Sys.isNotNull(filenewpath)) {
                    showToast("成功创建打印图片,保存于：" + filenewpath);
                } else {
                    showToast("创建文件失败!");
                }
                break;
            case com.yc.everydaymeeting.R.id.copy:
                toCopy(this.getContext(), url);
                showToast("复制成功：" + url);
                break;
        }
        return true;
    }

    //将本布局保存到相册
    public void viewSaveToImage(View view, String fileName) {
        // Returns early when a file has already been saved, so repeated taps reuse the first image
        // and path.
        if (Sys.isNotNull(filenewpath)) {
            return;
        }
        // Switching the drawing cache off and on resets it. 1048576 is
        // View.DRAWING_CACHE_QUALITY_HIGH, and -1 is opaque white as an ARGB int.
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1048576);
        view.setDrawingCacheBackgroundColor(-1);
        Bitmap bitmap = Bitmap.createBitmap(
                createWatermarkBitmap(loadBitmapFromView(view)));
        try {
            // "mounted" equals Environment.MEDIA_MOUNTED. Throwing here sends control to the catch
            // block, which clears filenewpath.
            if (!Environment.getExternalStorageState().equals("mounted"))
                throw new Exception("创建文件失败!");
            String dirPath = MyURL.SDPATH;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // For example, SDPATH plus "/Expo_<millis>.PNG". The same value is the path reported
            // to the user.
            filenewpath = dirPath + "/" + fileName + ".PNG";
            File file = new File(filenewpath);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            // Asks the media scanner to index the new file, so it can appear in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filenewpath)));
        } catch (Exception e) {
            // Clearing the path on any failure makes the caller show the failure toast and lets a
            // later tap try again.
            filenewpath = null;
            e.printStackTrace();
        }
        view.destroyDrawingCache();
    }

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap after laying it out at the
     * origin. The view must already be measured, because a zero width or height makes
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Copies source onto a canvas of the same size and then draws the water_logo drawable with its
     * top-left corner at (width - 140, 60). For example, on a card 1080 pixels wide the logo
     * starts at x = 940.
     */
    private Bitmap createWatermarkBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        //水印颜色
        paint.setColor(Color.WHITE);
        //水印字体大小
        paint.setTextSize(48.0F);
        paint.setAntiAlias(true);
        canvas.drawBitmap(source, 0, 0, paint);
        //载入logo图片
        Bitmap icon = BitmapFactory.decodeResource(
                getResources(), com.yc.everydaymeeting.R.drawable.water_logo);
        //画上logo水印
        canvas.drawBitmap(icon, width - 140, 60, paint);
        canvas.save();
        canvas.restore();
        return result;
    }


    //复制到剪切板
    private void toCopy(Context context, String content) {
        // Puts content on the clipboard as a plain-text clip with a null label.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mClipData);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false to the base class's event-bus check. The event handler below does nothing.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Share callback that toasts success or failure together with the platform name. Cancel and
     * start are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MeetingBarCodeActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MeetingBarCodeActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
}
