/*
 * A form screen for creating or editing a group activity with a title, start and end time, map
 * location, description and logo. Hidden values travel in view content descriptions: the address
 * view holds "longitude,latitude" and the logo view holds the server path of the uploaded icon.
 * Child screens report back through onActivityResult by request code: 7001 for the description,
 * 1004 for the map, 1107 for the camera and 1108 for the gallery. A picked or captured image is
 * uploaded at once, and its returned path is kept for saving. Saving validates the form and posts
 * it; when the server answers "000", the screen broadcasts, shares the activity into the IM group
 * as a custom message, and finishes.
 */
package com.yc.everydaymeeting.quanzi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.FileInfo;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.QuanHuoDongEntity;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class CreateQuanHuodongActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
	private EditText quan_huodong_titleEt;
	private TextView quan_huodong_startTimeTv;
	private TextView quan_huodong_endTimeTv;
	private TextView quan_huodong_addressTv;
	private TextView quan_huodong_designTv;
	/**
	 * Its content description, not its bitmap, is what save and share read as the icon path.
	 */
	private ImageView quan_huodong_logoIv;
	private TextView quan_huodong_designBtn;
	/**
	 * Non-null only in edit mode. It selects the toolbar title, the update URL and the extra "id"
	 * parameter.
	 */
	private QuanHuoDongEntity entity;
	/**
	 * Local path of the image last captured or picked. takePhoto, onActivityResult and
	 * SaveFileToWeb all share it.
	 */
	private String filenewpath;
    
    @Override
	public void initContentView() {
		baseSetContentView(R.layout.create_quan_huodong_layout);
	}

	private File imageFile;
	/**
	 * groupId comes from the intent but is replaced by the entity's own groupId when editing.
	 * timGroupId selects the IM group conversation used by sendCustomMsg.
	 */
	private String image_dir,groupId,timGroupId;
	private MyJsonHttpResponseHandler logoResponseHandler;
	/**
	 * City of the location chosen on the map screen.
	 */
	private String area;
	
	@Override
	public void initView() {
		getToolbar().setOnMenuItemClickListener(this);
		groupId=getIntent().getStringExtra("groupId");
		timGroupId=getIntent().getStringExtra("timGroupId");
		// Camera output folder on external storage; takePhoto creates it when it is missing.
		image_dir = Environment.getExternalStorageDirectory()+"/DDm/Cache/Com/QuanActivelogo"; 
		quan_huodong_titleEt=(EditText) findViewById(R.id.quan_huodong_titleEt);
		quan_huodong_logoIv=(ImageView) findViewById(R.id.quan_huodong_logoIv);
		quan_huodong_startTimeTv=(TextView) findViewById(R.id.quan_huodong_startTimeTv);
		quan_huodong_endTimeTv=(TextView) findViewById(R.id.quan_huodong_endTimeTv);
		quan_huodong_addressTv=(TextView)findViewById(R.id.quan_huodong_addressTv);
		quan_huodong_designBtn=(TextView) findViewById(R.id.quan_huodong_designBtn);
		quan_huodong_designTv=(TextView) findViewById(R.id.quan_huodong_designTv);
		quan_huodong_startTimeTv.setOnClickListener(this);
		quan_huodong_logoIv.setOnClickListener(this);
		quan_huodong_endTimeTv.setOnClickListener(this);
		quan_huodong_designBtn.setOnClickListener(this);
		quan_huodong_addressTv.setOnClickListener(this);
		
		// In edit mode each field is pre-filled. The coordinate and icon go into content
		// descriptions, so a save without changes sends them back unchanged.
		entity=(QuanHuoDongEntity) getIntent().getSerializableExtra("entity");
		if(entity==null){
			setToolbarTitle("创建圈活动");
		}else{
			setToolbarTitle("编辑圈活动");
			quan_huodong_titleEt.setText(Sys.isCheckNull(entity.getActivityTitle()));
			quan_huodong_startTimeTv.setText(Sys.isCheckNull(entity.getStartTime()));
			quan_huodong_endTimeTv.setText(Sys.isCheckNull(entity.getEndTime()));
			quan_huodong_addressTv.setText(Sys.isCheckNull(entity.getMapLocation()));
			quan_huodong_addressTv.setContentDescription(entity.getMapCoordinate());
			quan_huodong_designTv.setText(entity.getRemark());
			quan_huodong_logoIv.setContentDescription(entity.getIcon());
			groupId=entity.getGroupId();
		}
	}

	@Override
	public void initPresenter() {
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view==quan_huodong_designBtn){
			 Intent intent=new Intent(CreateQuanHuodongActivity.this, CreateUInfoActivity.class);
			 intent.putExtra("type", R.string.quan_huodong_jieshao);
			 // Any "元" characters are removed from the current description before it is handed to
			 // the editor.
			 intent.putExtra("content", Sys.isCheckNull(quan_huodong_designTv.getText().toString()).replace("元",""));
			 startActivityForResult(intent, 7001);
		}
		if(view==quan_huodong_logoIv){
			new ActionSheetDialog(this).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false)
					.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
							  // onActivityResult handles this request code together with 1110,
							  // both through the zero-length check on filenewpath.
							  takePhoto(1107);
							}
						}).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
						new ActionSheetDialog.OnSheetItemClickListener() {
							@Override
							public void onClick(int which) {
						       // Gallery pick. A cancel arrives with a null intent, which
						       // onActivityResult checks for.
						       Intent pic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						       startActivityForResult(pic, 1108);
							}
						}).show();
		}
		if(view==quan_huodong_addressTv){
			 Intent intent=new Intent(CreateQuanHuodongActivity.this, BaiduMapActivity.class);
			 intent.putExtra("type", R.string.create_ground_maplocation);
			 intent.putExtra("content", Sys.isCheckNull(quan_huodong_addressTv.getText().toString()));
			 startActivityForResult(intent, 1004);
		}
		if(view==quan_huodong_startTimeTv){
			// The picker writes straight into the TextView. Save later parses that text with the
			// pattern "yyyy-MM-dd HH:mm".
			ABViewUtil.showAllTypeDialog(quan_huodong_startTimeTv, this);
		}
		if(view==quan_huodong_endTimeTv){
			ABViewUtil.showAllTypeDialog(quan_huodong_endTimeTv, this);
		}
		
	}
	/**
	 * Serializes the share entity to JSON with fastjson and wraps its bytes in a custom element.
	 * It then sends that element to the group conversation named by timGroupId. If addElement
	 * returns non-zero, nothing is sent and no event is raised.
	 */
	private void sendCustomMsg(ShareEntity entity) {
        //获取当前会话
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, this.timGroupId);
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        //添加自定义内容
        String extStr = JSON.toJSONString(entity);
        TIMCustomElem elem1 = new TIMCustomElem();
        // getBytes with no argument uses the platform default charset.
        elem1.setData(extStr.getBytes());

        if (msg.addElement(elem1) != 0) {
            return;
        }

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
            	MyUtil.showToast("分享失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
            	MyUtil.showToast("分享成功");
            	// On a confirmed send, the screen closes and listeners get a null message.
            	finish();
            	MessageEvent.getInstance().onNewMessage( null);
            }
        });
        // Listeners get the outgoing message right away, before the send result is known.
        MessageEvent.getInstance().onNewMessage(msg);
    }
	/**
	 * Refuses to start when there is no SD card or too little free space. Otherwise it creates an
	 * empty file, named after the current second, in image_dir and hands it to the camera as
	 * EXTRA_OUTPUT. The path is kept in filenewpath so the result handler can find the photo.
	 */
	public void takePhoto(int activity) {

		if (!MyUtil.existSDCard()) {
			Toast.makeText(this, getString(R.string.warn_sd_disable),
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 检测SDcard存储空间
		if (!MyUtil.getSDFreeSize()) {
			Toast.makeText(this, getString(R.string.warn_sd_size_low),
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 调用相机
		// 设置系统相机拍照后的输出路径
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 创建临时文件
		File fileDir = new File(image_dir);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		// The pattern yields "IMAGE_", an eight-digit date, "_", a six-digit time and ".jpg". Two
		// shots in the same second share one file.
		filenewpath =image_dir+ "/" + getPhotoFileName(); // 用当前时间给取得的图片命名
		imageFile = new File(filenewpath);
		// The file is created empty, so a length of zero afterwards means the camera wrote
		// nothing.
		if (!imageFile.exists()) {
			try {
				imageFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(imageFile));
		Log.i("xgx", filenewpath + "开始地址");

		startActivityForResult(intent, activity);
	}

	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		// The literal 'IMAGE' is quoted so SimpleDateFormat does not read its letters as date
		// fields.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMAGE'_yyyyMMdd_HHmmss");

		return dateFormat.format(date) + ".jpg";
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The result code must match too. Any other result leaves the description unchanged.
		if (requestCode == 7001 && resultCode==7001) {
			quan_huodong_designTv.setText(intent.getStringExtra("content"));
		}
		
		
			// The map screen signals a choice with result code 1001. The coordinate is stored as
			// "longitude,latitude", the format save sends as mapCoordinate.
			if (requestCode==1004&& resultCode == 1001) {
				Info info=(Info) intent.getSerializableExtra("content");
				quan_huodong_addressTv.setText(Sys.isCheckNull(info.getName()));
				quan_huodong_addressTv.setContentDescription(info.getLongitude()+","+info.getLatitude());
				area=info.getCity();
            }
		
		// Camera results are judged by file length, not resultCode. A cancelled shot leaves a
		// zero-length file, which is deleted without any upload.
		if (requestCode == 1107 || requestCode == 1110) {
			if (filenewpath != null) {
				File tempFile = new File(filenewpath);
				if (tempFile.length() == 0) {
					tempFile.delete();
					return;
				} else {
					Log.i("xgx", tempFile.length() + "");
				}
				Log.i("xgx", filenewpath + "---图片地址");
				SaveFileToWeb(requestCode);
			}
		}
		// 取消选择相册时 intent 为空
		if (requestCode == 1108 && intent != null) {
			Uri uri = intent.getData();
			// A file: URI already carries the path. Any other URI is resolved through the
			// MediaStore DATA column. If the cursor has no row, filenewpath keeps its earlier
			// value, and that file is uploaded.
			if (uri != null && uri.getScheme().compareTo("file") == 0) {
				filenewpath = uri.toString().replace("file://", "");
			} else if (uri != null) {
				Cursor cursor = managedQuery(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);

				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					filenewpath = cursor.getString(column_index);
				}
			}
			SaveFileToWeb(requestCode);
		}
	}
	
	/**
	 * Posts the image as multipart field "icon" to ftp/uploadFiles.do, showing a dialog during the
	 * request. On success the first returned FileInfo path becomes the logo's content description
	 * and is loaded into the view. A missing file or a null path sends nothing.
	 */
	private void SaveFileToWeb(final int requestCode) {
		if(filenewpath!=null){
			RequestParams params = new RequestParams();
			File from = new File(filenewpath);
			if (from.exists()) {
				PostRequest<LzyResponse<FileInfo>> request = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL+"ftp/uploadFiles.do").params("icon", from);
				request.execute(new DialogCallback<LzyResponse<FileInfo>>(this) {
					@Override public void onSuccess(Response<LzyResponse<FileInfo>> response) {
						List<FileInfo> list=response.body().list;
						// An empty list keeps the previous logo and path.
						if(list.size()>0){
							String path=list.get(0).getFilePath();
							quan_huodong_logoIv.setContentDescription(path);
							MyUtil.loadImageDymic(path, quan_huodong_logoIv, 1);
						}
					}
					@Override public void onError(Response<LzyResponse<FileInfo>> response) {
						super.onError(response);
					}
				});
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.save_menu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Checks run in a fixed order: title, start time, end time, time order, then address. Only
		// the first failure is shown.
		if(item.getItemId() == R.id.action_save){
			if(Sys.isNull(Sys.checkEditText(quan_huodong_titleEt))){
				MyUtil.showToast("活动标题不能为空");
			}else if(Sys.isNull(quan_huodong_startTimeTv.getText().toString())){
				MyUtil.showToast("开始时间不能为空");
			}else if(Sys.isNull(quan_huodong_endTimeTv.getText().toString())){
				MyUtil.showToast("结束时间不能为空");
			}else{
						// If either text fails to parse, the exception is printed, the order check
						// is skipped and saving goes on. Equal times are rejected: a start of
						// 10:00 and an end of 10:00 give date1 >= date2.
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            Date date1 = format.parse(quan_huodong_startTimeTv.getText().toString());
                            Date date2 = format.parse(quan_huodong_endTimeTv.getText().toString());
                            if (date1.getTime() >= date2.getTime()) {
                                MyUtil.showToast("结束时间不能晚于开始时间");
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(Sys.isNull(quan_huodong_addressTv.getText().toString())){
							MyUtil.showToast("活动地点不能为空");
						}else{
							showProgress("正在加载...");
							// Create is the default. An existing entity switches the request to
							// update and adds its id.
							String urlPath="circle/createGroupActivity.shtml";
							final RequestParams params = new RequestParams();
								  if(entity!=null){
									  urlPath="circle/updateGroupActivity.shtml";
									  params.put("id", entity.getId());
								  }
								  params.put("groupId", groupId);
								  params.put("startTime", quan_huodong_startTimeTv.getText().toString());
								  params.put("endTime", quan_huodong_endTimeTv.getText().toString());
								  params.put("endTime", quan_huodong_endTimeTv.getText().toString());
								  params.put("userName", LoginInformation.getInstance().getUser().getUserName());
								  params.put("remark", Sys.isCheckNull(quan_huodong_designTv.getText().toString()));
								  params.put("activityTitle", Sys.checkEditText(quan_huodong_titleEt));
								  // The coordinate is sent only if a location was chosen or
								  // loaded.
								  if(quan_huodong_addressTv.getContentDescription()!=null){
									  params.put("mapCoordinate", quan_huodong_addressTv.getContentDescription().toString());
								  }
								  params.put("mapLocation", quan_huodong_addressTv.getText().toString());
								  if(quan_huodong_logoIv.getContentDescription()!=null){
									  params.put("icon",Sys.isCheckNull(quan_huodong_logoIv.getContentDescription().toString()));
								  }
								  MyHttpService.stop(this, true);
								  MyHttpService.post(urlPath, params, new MyJsonHttpResponseHandler(this) {
									@Override
									public void onSuccess(int statusCode, JSONObject response) {
										super.onSuccess(statusCode, response);
										hideProgress();
										// Only result "000" triggers the broadcast, the IM share
										// and finish. The server's resultInfo is shown as a toast
										// in every case.
										if((response.optString("result", "")).equals("000")){
											sendBroadcast(new Intent("com.create_quan_huodongAction"));
											ShareEntity entity=new ShareEntity();
											entity.setTitle(Sys.checkEditText(quan_huodong_titleEt));
											entity.setContent(quan_huodong_designTv.getText().toString());
											entity.setIcon(quan_huodong_logoIv.getContentDescription()!=null?Sys.isCheckNull(quan_huodong_logoIv.getContentDescription().toString()):"");
											entity.setType(15);
											// The share carries the circle's groupId as its id,
											// with timGroupId alongside it.
											entity.setId(CreateQuanHuodongActivity.this.groupId);
											entity.setTimGroupId(CreateQuanHuodongActivity.this.timGroupId);
											sendCustomMsg(entity);
											finish();
										}
										MyUtil.showToast(response.optString("resultInfo", ""));
									}
									@Override
									public void onFailure(int statusCode,
											Throwable e, JSONObject errorResponse) {
										super.onFailure(statusCode, e, errorResponse);
										hideProgress();
									}
								});
						}
				}
		}
		// Returns false on every path, including after a save has started.
		return false;
	}

}
