/*
 * Shows a business card passed in the launching intent with a QR code for its share link, and lets
 * the user copy that link, save a watermarked image of the card, or share that image. initView
 * fills the card views from the intent extra and builds the link and the QR code. The click
 * handler sends the share and save buttons through viewSaveToImage, which renders the card layout
 * to a bitmap, stamps a logo on it and writes a PNG whose path is kept in filenewpath. Sharing
 * reads that path, so it goes ahead only after a save has succeeded, and after the first success
 * later saves reuse the same file.
 */
package com.telvalor.activity.businesscardholder;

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
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.util.QRCodeUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 名片共享界面  二维码
 */

public class CardBarCodeTwoActivity extends BaseEventBusActivity {
    // 控件部分
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.barcodeIv)
    ImageView barcodeIv;
    @BindView(R.id.rightTitleTv)
    TextView rightTitleTv;
    @BindView(R.id.rightSubTitleTv)
    TextView rightSubTitleTv;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.mobileLayout)
    LinearLayout mobileLayout;
    @BindView(R.id.mailTv)
    TextView mailTv;
    @BindView(R.id.mailLayout)
    LinearLayout mailLayout;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;
    @BindView(R.id.en_companyNameTv)
    TextView enCompanyNameTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
    @BindView(R.id.telTv)
    TextView telTv;
    @BindView(R.id.telLayout)
    LinearLayout telLayout;
    @BindView(R.id.urlTv)
    TextView urlTv;
    @BindView(R.id.urlLayout)
    LinearLayout urlLayout;
    @BindView(R.id.myCard)
    RelativeLayout myCard;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.picLayout)
    LinearLayout picLayout;
    @BindView(R.id.linkLayout)
    LinearLayout linkLayout;
    @BindView(R.id.picBtn)
    AppCompatButton picBtn;

    // 数据部分
    private String url;
    /**
     * Card taken from the "entity" intent extra; the click handlers read its name, id and user
     * name, so they expect it to be non-null.
     */
    private UinUserBusinessCard entity;
    private ShareEntity shareEntity;
    /**
     * Path of the saved card PNG. It is null until a save succeeds and is reset to null when one
     * fails; once set, viewSaveToImage returns early, so later taps reuse the first file.
     */
    private String filenewpath;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_card_bar_code_1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // Every view is filled from the same card object. The share link is the card id appended
        // to MyURL.kBaseURL plus MyURL.kShareCard, and it is also the QR content, so the scanned
        // code and the copied link match; url stays null when no card was passed.
        entity = (UinUserBusinessCard) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            try {
                companyNameTv.setText(entity.getCompanyName());
                addressTv.setText(entity.getAdress());
                rightTitleTv.setText(entity.getRealName());
                rightSubTitleTv.setText(entity.getPositionName());
                telTv.setText(entity.getMobileNo());
                mobileTv.setText(entity.getMobileNo());
                mailTv.setText(entity.getEmail());
                urlTv.setText(entity.getWebsite());
                url = MyURL.kBaseURL + MyURL.kShareCard + entity.getId();
                // 获得二维码的图片
                Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(url, 700, "UTF-8", null,
                        null, ContextCompat.getColor(this, R.color.black),
                        ContextCompat.getColor(this, R.color.white), null, null, 0.1f);

                // 用glide加载二维码
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The QR bitmap is encoded to PNG bytes (PNG is lossless, so the quality value of
                // 100 has no effect) and handed to Glide as a byte array, which Glide decodes into
                // barcodeIv.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                Glide.with(this).load(byteArray).into(barcodeIv);

            } catch (Exception e) {

            }
        }
        setToolbarTitle("分享名片");
    }

    /**
     * Renders the view, adds the watermark, writes the result as MyURL.SDPATH + "/" + fileName +
     * ".PNG" and asks the media scanner to index it. For example, fileName "X_1234" gives
     * MyURL.SDPATH + "/X_1234.PNG". On success filenewpath holds that path; any exception inside
     * the try leaves it null. Rendering happens before the try block, so a failure there is not
     * caught here.
     */
    public void viewSaveToImage(View view, String fileName) {
        // 已经保存过时不再重复生成
        if (Sys.isNotNull(filenewpath)) {
            return;
        }
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = Bitmap.createBitmap(createWatermarkBitmap(loadBitmapFromView(view)));

        try {
            // 图片文件路径
            String dir_home = MyURL.SDPATH;

            FileOutputStream fos;
            // Writing needs mounted external storage. Otherwise the exception thrown below goes to
            // the catch, which clears filenewpath so callers see the failure.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file1 = new File(dir_home);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                filenewpath = dir_home + "/" + fileName + ".PNG";
                File file = new File(filenewpath);
                fos = new FileOutputStream(file);
            } else {
                throw new Exception("创建文件失败!");
            }
            // 压缩格式为PNG
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // 刷新流
            fos.flush();
            // 关闭流
            fos.close();
            //更新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + filenewpath);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // This reset matters because filenewpath is assigned before the stream is opened.
            // Without it, a failed write would leave a path that the early return and the share
            // flow would treat as saved.
            filenewpath = null;
        }
        view.destroyDrawingCache();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because a zero width or height makes Bitmap.createBitmap throw. layout(0, 0, w, h)
     * puts the view at the origin so drawing starts at the bitmap's top-left corner.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    // 给BITMAP添加水印
    private Bitmap createWatermarkBitmap(Bitmap src) {
        // The copy has the same size as src. The logo's top-left corner sits 140 px left of the
        // right edge and 60 px below the top; for example, a 1080 px wide card puts it at x = 940,
        // y = 60. The logo is drawn at its decoded size.
        int width = src.getWidth();
        int height = src.getHeight();
        // 创建一个bitmap
        Bitmap newb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
        // 将该图片作为画布
        Canvas canvas = new Canvas(newb);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        paint.setAntiAlias(true);
        // 在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(src, 0, 0, paint);
        // 在画布上绘制水印图片
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.water_logo), width - 140, 60,
                paint);
        canvas.save();
        canvas.restore();
        return newb;
    }

    /**
     * Handles the three bound layouts. Share and save both render the card under the name realName
     * + "_" + current epoch millis; save only reports the outcome.
     */
    @OnClick({R.id.linkLayout, R.id.picLayout, R.id.shareLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareLayout:
                showProgress();
                viewSaveToImage(myCard, entity.getRealName() + "_" + new Date().getTime());
                // Sharing needs a file on disk, so a failed save stops here with a toast instead
                // of opening the share board.
                if (filenewpath == null) {
                    hideProgress();
                    showToast("保存图片失败");
                    break;
                }
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getRealName());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                shareEntity.setContent(LoginInformation.getInstance().getUser().getNickName() + "分享了一张名片");
                // Role is 1 when the logged-in user's user name equals the card owner's and 0
                // otherwise. Type 3 and the PNG path as url go to shareMethod, which forwards the
                // entity to ShareUActivity.
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName()) ? 1 : 0);
                shareEntity.setType(3);
                shareEntity.setUrl(filenewpath);
                shareMethod(shareEntity);
                // The progress indicator is hidden as soon as the board is opened, without waiting
                // for the share result.
                hideProgress();
                break;
            case R.id.picLayout:
                showProgress();
                viewSaveToImage(myCard, entity.getRealName() + "_" + new Date().getTime());
                hideProgress();
                // The toast shows the saved path, or a failure message when no file exists.
                showToast(filenewpath != null ? "成功创建打印图片,保存于：" + filenewpath : "保存图片失败");
                break;
            case R.id.linkLayout:
                // Copies the share link built in initView; when no card was passed, that link is
                // null.
                toCopy(getContext(), url);
                showToast("复制成功：" + url);
                break;
        }
    }

    /**
     * 复制指定内容
     *
     * @param context
     * @param urlTv
     */
    private void toCopy(Context context, String urlTv) {
        // Puts the text on the system clipboard as a plain-text clip with no label, replacing the
        // current primary clip.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText(null, urlTv);
        manager.setPrimaryClip(textCd);
    }

    /**
     * Answers false to the base class's event-bus flag; onEventComming and initPresenter below
     * have no work to do on this screen.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void shareMethod(final ShareEntity shareEntity) {
        if (shareEntity == null) {
            return;
        }
        new ShareAction(this).
                setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE).
                addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo").
                setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                        Intent intent = new Intent(CardBarCodeTwoActivity.this, ShareUActivity.class);
                        intent.putExtra(ShareUActivity.forShare, shareEntity);
                        intent.putExtra("type", "pic");
                        startActivity(intent);
                    }
                } else {
                    UMImage image = new UMImage(CardBarCodeTwoActivity.this, new File(filenewpath));
                    ShareAction shareAction = new ShareAction(CardBarCodeTwoActivity.this);
                    shareAction.setPlatform(share_media);//传入平台
                    shareAction.setCallback(umShareListener);//回调监听器
                    shareAction.withMedia(image);
                    shareAction.withText(shareEntity.getTitle());
                    shareAction.share();
                }
            }
        }).open();
    }

    /**
     * One listener serves both the board and the per-platform shares: success and error show a
     * toast naming the platform, while cancel and start are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CardBarCodeTwoActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CardBarCodeTwoActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
}
