/*
 * Shows a business card passed in the intent, draws a QR code for it, and offers three taps:
 * share, save as picture, and copy link. initView fills the text views and builds the ShareEntity.
 * The share and picture taps both render the myCard view into a watermarked PNG through
 * viewSaveToImage, whose path in filenewpath gates sharing. The share board then either sends that
 * file to a chosen platform or opens ShareUActivity with the entity. Once filenewpath is set,
 * later taps reuse the same file instead of drawing again.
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
import com.yc.everydaymeeting.utils.Sys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class CardBarCodeActivity extends BaseEventBusActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.rightTitleTv)
    TextView rightTitleTv;
    @BindView(R.id.rightSubTitleTv)
    TextView rightSubTitleTv;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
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
    @BindView(R.id.telTv)
    TextView telTv;
    @BindView(R.id.mobileTv)
    TextView mobileTv;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.linkTv)
    TextView linkTv;
    @BindView(R.id.barcodeIv)
    ImageView barcodeIv;

    /**
     * The card's codeUrl, shown in linkTv and put on the clipboard by the link tap; it stays null
     * when the intent carries no entity.
     */
    private String url;
    private String title;
    /**
     * Path of the saved card image, and also a flag: viewSaveToImage does nothing while it holds a
     * value, it is cleared on any save failure, and both share paths read it.
     */
    private String filenewpath;
    /**
     * Stays null when the intent has no "entity" extra, and shareMethod then opens nothing.
     */
    private ShareEntity shareEntity;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_card_bar_code);
    }

    @Override
    public void initView() {

        UinUserBusinessCard entity = (UinUserBusinessCard) getIntent().getSerializableExtra("entity");

        // Without an entity every view keeps its layout text, no QR code is drawn, and only the
        // toolbar title is set.
        if (entity != null) {
            // What the share board sends: the holder's name and icon, and the link the QR code holds.
            shareEntity = new ShareEntity();
            shareEntity.setTitle(entity.getRealName());
            shareEntity.setIcon(entity.getIcon());
            shareEntity.setId(entity.getId());
            shareEntity.setType(3);
            shareEntity.setUrl(MyURL.kShareCard + entity.getId());
            // Any exception while filling views or drawing the QR code is swallowed, so views set
            // before it keep their text and the rest stay as laid out.
            try {
                titleTv.setText(entity.getCompanyName());
                subTitleTv.setText(entity.getAdress());

                rightTitleTv.setText(entity.getRealName());
                rightSubTitleTv.setText(entity.getPositionName());

                telTv.setText(entity.getMobileNo());
                mobileTv.setText(entity.getMobileNo());
                emailTv.setText(entity.getEmail());

                linkTv.setText(entity.getCodeUrl());
                url = entity.getCodeUrl();

                // The QR code holds this relative path rather than the kShareCard link used for
                // sharing; for example, id 42 gives "share/shareCard.shtml?id=42".
                String qrCodeUrl = "share/shareCard.shtml?id=" + entity.getId();

                Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(qrCodeUrl,
                        700, "UTF-8",
                        null,
                        null,
                        ContextCompat.getColor(this, R.color.black),
                        ContextCompat.getColor(this, R.color.white),
                        null,
                        null, 0.1F);

                // The bitmap is encoded to PNG bytes so Glide can load it as a byte array; PNG is
                // lossless, so the quality value has no effect.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                qrCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();

                Glide.with(this).load(bytes).into(barcodeIv);
            } catch (Exception e) {
            }

        }
        // Runs whether or not an entity was passed in.
        setToolbarTitle("分享名片");
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Draws the view into a bitmap, overlays the logo, writes it as SDPATH/saveFileName.PNG, and
     * asks the media scanner to index it. It sets filenewpath on success and clears it on failure,
     * and returns at once if a path is already stored.
     */
    public void viewSaveToImage(View view, String saveFileName) {
        if (!Sys.isNotNull(filenewpath)) {
            view.setDrawingCacheEnabled(false);
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); // 清晰度
            view.setDrawingCacheBackgroundColor(Color.WHITE);
            Bitmap cachebmp = loadBitmapFromView(view);
            Bitmap bitmap = Bitmap.createBitmap(createWatermarkBitmap(cachebmp));
            try {
                String fileName = null;
                // Saving needs mounted external storage; otherwise the thrown exception reaches
                // the catch, which clears filenewpath so callers report failure.
                boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if (isHasSDCard) {

                    fileName = MyURL.SDPATH;
                    File file = new File(fileName);
                    if (!file.exists()) {
                        // The result of mkdirs is not checked; if the folder is missing, opening
                        // the stream below throws and the catch clears filenewpath.
                        boolean isDir = file.mkdirs();
                    }
                } else throw new Exception("创建文件失败!");

                // For example, saveFileName "x_1700" gives SDPATH + "/x_1700.PNG".
                filenewpath = fileName + "/" + saveFileName + ".PNG";
                File f = new File(filenewpath);
                FileOutputStream fOut = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.flush();
                fOut.close();
                // Broadcasts the file URI so the gallery picks up the new image.
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filenewpath)));

            } catch (Exception e) {
                e.printStackTrace();
                filenewpath = null;
            }
            // The drawing cache is destroyed whether the save worked or failed.
            view.destroyDrawingCache();
        }
    }

    /**
     * Needs a laid-out view with nonzero size, because Bitmap.createBitmap rejects a zero width or
     * height, and this call sits outside viewSaveToImage's try.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Lays the view out at its own size with its origin at 0,0, so drawing starts at the
        // canvas's top-left.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Copies the target into a new bitmap of the same size and draws the water_logo drawable with
     * its top-left 140 px in from the right edge and 60 px down; for example, a width of 1080 puts
     * it at x = 940.
     */
    private Bitmap createWatermarkBitmap(Bitmap target) {
        int w = target.getWidth();
        int h = target.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setTextSize(48);
        p.setAntiAlias(true);// 去掉锯齿
        // 加入图片
        canvas.drawBitmap(target, 0, 0, p);
        //UIN水印
        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.water_logo), w - 140, 60, p);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bmp;
    }


    /**
     * The share and picture taps both save the card first; only share goes on to the share board,
     * and only when a file path exists. The link tap copies url.
     */
    @OnClick({R.id.shareLayout, R.id.picLayout, R.id.linkLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareLayout:
                showProgress();
                // Names the file from title and the current time in milliseconds.
                viewSaveToImage(myCard, title + "_" + (new Date()).getTime());
                if (!Sys.isNotNull(filenewpath)) {
                    // The progress dialog is hidden before the early break, so it does not stay on
                    // screen after a failure.
                    hideProgress();
                    showToast("创建文件失败!");
                    break;
                }
                // The share board opens and this returns straight away, so the progress dialog
                // closes before any platform is chosen.
                shareMethod(shareEntity);
                hideProgress();
                break;
            case R.id.picLayout:
                showProgress();
                viewSaveToImage(myCard, title + "_" + (new Date()).getTime());
                hideProgress();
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
     * Replaces the clipboard's primary clip with text that has no label.
     */
    private void toCopy(Context context, String text) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
    }


    /**
     * Shows a toast with the platform name on success or failure; start and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CardBarCodeActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CardBarCodeActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    public void shareMethod(ShareEntity entity) {
        if (entity != null) {
            new ShareAction(CardBarCodeActivity.this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                    .setCallback(umShareListener)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // A null platform means the added custom button was tapped, and its
                            // keyword tells which one.
                            if (share_media == null) {
                                if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                    Intent intent = new Intent(CardBarCodeActivity.this, ShareUActivity.class);
                                    intent.putExtra(ShareUActivity.forShare, entity);
                                    startActivity(intent);
                                }
                            } else {
                                UMImage image = new UMImage(CardBarCodeActivity.this, new File(filenewpath));
                                ShareAction action = new ShareAction(CardBarCodeActivity.this);
                                action.setPlatform(share_media);
                                action.setCallback(umShareListener);
                                action.withMedia(image);
                                action.withText(entity.getTitle());
                                action.share();
                            }
                        }
                    })
                    .open();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handler through the generated
        // CardBarCodeActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
