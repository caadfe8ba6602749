/*
 * A compound input panel that inflates one layout into itself and hands its parts to the host
 * screen: a message field, a photo grid, a signature pad with a clear button, and triggers for
 * picking images and attaching files. A switch flips the panel between typed text and hand drawing
 * by changing which of those views is visible. Taps on the image and attachment triggers start
 * pickers from the hosting Activity, so their results arrive in that Activity's onActivityResult
 * and not here. The static getHandPath gives a per-user directory under the app's storage path and
 * creates it when absent.
 */
package com.telvalor.activity.view.custominputview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperTextView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.telvalor.widget.MsgEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.io.File;

public class InputContentView extends LinearLayout implements View.OnClickListener{

    private static int RC_SIGN_REQUEST = 1001;

    private Context context;

    private LinearLayout headLayout;

    private LinearLayout addLayout;

    private MsgEditText contentEt;

    private TextView picEt;   //从相册中选择图片

    private TextView fujianEt;    //上传附件

    private SuperTextView shouqianEt;   //手签

    private BGASortableNinePhotoLayout addPhotos;

    private SignaturePad signaturePad;

    private TextView clearEt;


    public MsgEditText getMsgEditText() {
        return contentEt;
    }

    public TextView getAite() {
        return aite;
    }

    private TextView aite;

    private View tipView;

    private static final String TAG = "InputContentView";

    /**
     * Runs from every constructor. The inflater comes from getActivity(), so the view needs an
     * Activity as its context. Each id looked up below must exist in the inflated layout.
     */
    private void init()
    {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.head_command, null);

        aite = rootView.findViewById(R.id.aite);
        addLayout = rootView.findViewById(R.id.addLayout);
        contentEt = rootView.findViewById(R.id.contentEt);

        picEt = rootView.findViewById(R.id.picEt);
        fujianEt = rootView.findViewById(R.id.fujianEt);
        shouqianEt = rootView.findViewById(R.id.shouqianEt);
        clearEt = rootView.findViewById(R.id.clearEt);
        tipView = rootView.findViewById(R.id.tip_view);

        // The callback reads signaturePad, which is only looked up further down. This works
        // because the callback runs on a later user toggle, after init has finished. Checked hides
        // the text field and shows the pad, clear button and tip; unchecked reverses all four.
        shouqianEt.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    contentEt.setVisibility(View.GONE);
                    signaturePad.setVisibility(View.VISIBLE);
                    clearEt.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    contentEt.setVisibility(View.VISIBLE);
                    signaturePad.setVisibility(View.GONE);
                    clearEt.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                }
            }
        });
        // Clearing wipes only the drawn strokes; the switch state and the pad's visibility stay as
        // they are.
        clearEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });

        addPhotos = rootView.findViewById(R.id.add_photos);
        signaturePad = rootView.findViewById(R.id.signature_pad);

        picEt.setOnClickListener(this);
        fujianEt.setOnClickListener(this);

        // Width fills the parent and height wraps the content. Without this call nothing would
        // show, since inflate was given no parent.
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public InputContentView(Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    public InputContentView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public InputContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InputContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    /**
     * Returns the view's own context when it is an Activity, and null for any other kind of
     * context.
     */
    private Activity getActivity(){
        Context context = getContext();
        if(context!=null && context instanceof Activity){
            return (Activity)context;
        }
        return null;
    }

    public MsgEditText getContentEt() {
        return contentEt;
    }

    /**
     * This and the other setters only replace the stored reference. The new view is not added to
     * the layout and gets none of the listeners wired in init.
     */
    public void setContentEt(MsgEditText contentEt) {
        this.contentEt = contentEt;
    }

    public TextView getPicEt() {
        return picEt;
    }

    public void setPicEt(TextView picEt) {
        this.picEt = picEt;
    }

    public TextView getFujianEt() {
        return fujianEt;
    }

    public void setFujianEt(TextView fujianEt) {
        this.fujianEt = fujianEt;
    }

    public SuperTextView getShouqianEt() {
        return shouqianEt;
    }

    public void setShouqianEt(SuperTextView shouqianEt) {
        this.shouqianEt = shouqianEt;
    }

    public BGASortableNinePhotoLayout getAddPhotos() {
        return addPhotos;
    }

    public void setAddPhotos(BGASortableNinePhotoLayout addPhotos) {
        this.addPhotos = addPhotos;
    }

    public LinearLayout getHeadLayout() {
        return headLayout;
    }

    public void setHeadLayout(LinearLayout headLayout) {
        this.headLayout = headLayout;
    }

    /**
     * Builds MyURL.SDPATH + "aprrovesign" + separator + userId + separator. For userId 42 that is
     * SDPATH followed by aprrovesign/42/. Any missing parent directories are created first, and
     * the mkdirs result is not checked, so the path is returned even if creation fails.
     */
    public static String getHandPath(long userId) {
        String path = MyURL.SDPATH + "aprrovesign" + File.separator + userId + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    public LinearLayout getAddLayout() { return addLayout; }

    public void setAddLayout(LinearLayout addLayout) {
        this.addLayout = addLayout;
    }

    public SignaturePad getSignaturePad() {
        return signaturePad;
    }

    public void setSignaturePad(SignaturePad signaturePad) {
        this.signaturePad = signaturePad;
    }

    public TextView getClearEt() {
        return clearEt;
    }

    public void setClearEt(TextView clearEt) {
        this.clearEt = clearEt;
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id, so only the two triggers registered in init reach a branch; any
        // other id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.picEt:
                // Allows up to six images. The picker result returns to the Activity under
                // MyPickUtils.RC_CHOOSE_PHOTO.
                MyPickUtils.choicePhotoWrapper(getActivity(), 6);
                break;
            case R.id.fujianEt:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    //第二个参数是选择文件的标题
                    getActivity().startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"),1111);
                } catch (ActivityNotFoundException ex) {
                    // Reached when no installed app can handle the chooser; the user gets a short
                    // toast instead of a crash.
                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
