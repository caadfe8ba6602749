/*
 * Binds business-card rows in one of two modes fixed at construction. In the user's own card
 * folder a row shows a default-card marker. In other lists a row gets a five-button boom menu for
 * sending an invite, calling, sharing, saving to contacts and adding a friend. Rows are swipeable;
 * the delegates record open swipe layouts in one shared list and close the recorded ones whenever
 * another row starts or finishes opening. Selection follows a caller-supplied list of card ids,
 * and rows whose id is in it get a check mark and a tinted background. Invites go out as OkGo
 * posts tagged with the adapter, and calling checks the CALL_PHONE permission first.
 */
package com.telvalor.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 可显示选框
 */
public class NameCardListAdapter extends BaseQuickAdapter<UinUserBusinessCard, BaseViewHolder> {
        /**
         * Set once in the constructor; chooses which row layout is shown and whether the boom menu
         * is built.
         */
        private boolean isMine;//是否为我的名片夹
        /**
         * convert does not read this flag; the check mark follows selectList alone.
         */
        private boolean isSeleted=false;//是否显示选择框

		/**
		 * Holds the ids of selected cards. The setter stores the caller's list reference itself,
		 * and changes appear only after rows are bound again.
		 */
		private List<String> selectList = new ArrayList<String>();

		public List<String> getSelectList() {
			return selectList;
		}

		public void setSelectList(List<String> selectList) {
			this.selectList = selectList;
		}

		public boolean isSeleted() {
        	return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
        	this.isSeleted = isSeleted;
        }


		public NameCardListAdapter(List<UinUserBusinessCard> data, boolean isMine) {
			super(R.layout.adapter_card_list, data);
			this.isMine=isMine;
		}

		@Override
		protected void convert(final BaseViewHolder holder, final UinUserBusinessCard entity) {
			// Subtracting the header count turns the layout position into a data index. For example,
			// with one header, layout position 1 becomes data index 0, so that row always shows its
			// sort header.
			int position = holder.getLayoutPosition() - getHeaderLayoutCount();
			UinUserBusinessCard uco = entity;
			if (uco == null) {
				uco = new UinUserBusinessCard();
			}
			if(position!=0&& getItem(position-1)!=null&& TextUtils.equals(getItem(position-1).getSort(), uco.getSort())){
				holder.setGone(R.id.tv_index, false);
			}else{
				holder.setGone(R.id.tv_index, true);
				holder.setText(R.id.tv_index, uco.getSort());
			}

			// The delegate is set on every bind, replacing any delegate a recycled view kept from
			// an earlier row.
			final BGASwipeItemLayout swipeItemLayout = holder.getView(R.id.sil_item_bgaswipe_root);
			swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
				@Override
				public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
					// Opening closes and forgets every tracked row, then records this one, so the
					// list ends up holding just the newly opened row.
					closeOpenedSwipeItemLayoutWithAnim();
					mOpenedSil.add(swipeItemLayout);
				}
				@Override
				public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
					mOpenedSil.remove(swipeItemLayout);
				}
				@Override
				public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
					// Starting to open also closes the tracked rows, so they begin closing as soon
					// as this row starts to open.
					closeOpenedSwipeItemLayoutWithAnim();
				}
			});

			if(isMine){
				holder.setGone(R.id.isMineLayout,true);
				holder.setGone(R.id.isNotMineLayout,false);
				holder.setGone(R.id.tv_item_bgaswipe_default, true);
				// The marker shows only when isDefault is "1" and the card's user name equals the
				// logged-in user's user name.
				if(uco.getIsDefault() != null && "1".equals(uco.getIsDefault()) && uco.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){//是否为默认用户
					holder.setVisible(R.id.iv_default, true);
				}else{
					holder.setVisible(R.id.iv_default, false);
				}
			}else{
				holder.setGone(R.id.tv_item_bgaswipe_default, false);
				BoomMenuButton boomMenuButton = holder.getView(R.id.bmb3);
				// addBuilder appends, so the builders from the previous bind of a recycled view
				// are cleared first; without this the menu would grow by five buttons on every
				// bind.
				boomMenuButton.clearBuilders();
				// The order of these builders fixes the index passed to onClicked: 0 sends an
				// invite, 1 calls, 2 shares, 3 saves to contacts and 4 adds a friend.
				boomMenuButton.addBuilder(new SimpleCircleButton.Builder()
										  .normalImageRes(R.drawable.ic_sendmsg_white_128));
				boomMenuButton.addBuilder(new SimpleCircleButton.Builder()
										  .normalImageRes(R.drawable.ic_phone_white_128));
				boomMenuButton.addBuilder(new SimpleCircleButton.Builder()
										  .normalImageRes(R.drawable.ic_share_white_128));
				boomMenuButton.addBuilder(new SimpleCircleButton.Builder()
										  .normalImageRes(R.drawable.ic_contact_white_128));
				boomMenuButton.addBuilder(new SimpleCircleButton.Builder()
										  .normalImageRes(R.drawable.ic_white_add_128));
				final UinUserBusinessCard finalEntity = uco;

				boomMenuButton.setOnBoomListener(new OnBoomListener() {
					@Override
					public void onClicked(int index, BoomButton boomButton) {
						// Inviting and calling need a number, so a null mobile number stops here
						// with a toast.
						if ((index == 0 || index == 1) && finalEntity.getMobileNo() == null) {
							MyUtil.showToast("联系电话不存在");
							return;
						}
						switch (index) {
							case 0:
								// The mobile field may hold several numbers separated by commas.
								// One number gets a confirm dialog, and more than one get a
								// chooser. For example, "a,b" offers two choices.
								if(finalEntity.getMobileNo().split(",").length==1){
									// With button texts set as cancel then confirm, onFirst
									// belongs to cancel and does nothing, while onSecond sends the
									// invite.
									StyledDialog.buildIosAlert("请注意","您是否要给该手机发送名片",new MyDialogListener() {
										@Override
										public void onFirst() {
										}
										@Override
										public void onSecond() {
										// Before the invite is sent, this adapter's pending requests
										// (tagged with it) are cancelled.
										OkGo.getInstance().cancelTag(NameCardListAdapter.this);

											// Posts the logged-in user's name with the whole
											// mobile string, tagged with this adapter so a later
											// cancelTag can drop it.
											PostRequest request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/inviteCard.do")
													.params("userName", LoginInformation.getInstance().getUser().getUserName())
													.params("mobile", finalEntity.getMobileNo())
													.tag(NameCardListAdapter.this);
											// DialogCallback is built on mContext; only success is
											// handled, with a toast.
											request.execute(new DialogCallback<LzyResponse<SysUserModel>>(mContext) {

												@Override
												public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
													MyUtil.showToast("邀请已发送");
												}
											});
										}
									}).setBackground(R.drawable.material_card)
											.setBtnText("取消", "确定")
											.setBtnColor(R.color.contentGray, R.color.holo_blue_light, R.color.contentGray)
											.show();
								}else{
									// The chooser starts on the first number; picking one cancels
									// this adapter's pending tagged requests and posts only the
									// chosen number.
									StyledDialog.buildMdSingleChoose("请选择手机号", 0, finalEntity.getMobileNo().split(","), new MyItemDialogListener() {
										public void onItemClick(CharSequence text, int which) {

										OkGo.getInstance().cancelTag(NameCardListAdapter.this);

										PostRequest request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/inviteCard.do")
												.params("userName", LoginInformation.getInstance().getUser().getUserName())
												.params("mobile", text.toString())
												.tag(NameCardListAdapter.this);

										request.execute(new DialogCallback<LzyResponse<SysUserModel>>(mContext) {

												@Override
												public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
													MyUtil.showToast("邀请已发送");
												}
											});
										}
									}).setBackground(R.drawable.material_card).show();
								}
								break;
							case 1:
								if(finalEntity.getMobileNo().split(",").length==1){
									StyledDialog.buildIosAlert("请注意","您是否要拨打"+finalEntity.getMobileNo(),new MyDialogListener() {
										@Override
										public void onFirst() {

										}
										@Override
										public void onSecond() {
											// Without CALL_PHONE the number goes to
											// grantLoactionPermissons, which dials once permission
											// is granted. With it, the call intent starts at once;
											// the second check returns silently if the platform
											// still reports no grant.
											if(!PermissionsManager.getInstance().hasPermission(mContext,Manifest.permission.CALL_PHONE)){
												grantLoactionPermissons(finalEntity.getMobileNo());
											}else{
												Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + finalEntity.getMobileNo()));
												if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
													return;
												}
												mContext.startActivity(intent);
											}
										}
									}).setBackground(R.drawable.material_card)
											.setBtnText("取消", "确定")
											.setBtnColor(R.color.contentGray, R.color.holo_blue_light, R.color.contentGray)
											.show();
								}else{

									StyledDialog.buildMdSingleChoose("请选择手机号", 0, finalEntity.getMobileNo().split(","), new MyItemDialogListener() {
										public void onItemClick(CharSequence text, int which) {
											// A chosen entry can be empty, for example the middle
											// part of "a,,b", so Sys.isNotNull decides between
											// dialing and the toast.
											if(Sys.isNotNull(text.toString())){
												if(!PermissionsManager.getInstance().hasPermission(mContext,Manifest.permission.CALL_PHONE)){
													grantLoactionPermissons(text.toString());
												}else{
													Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + text.toString()));
													if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
														return;
													}
													mContext.startActivity(intent);
												}
											}else{
												MyUtil.showToast("联系电话不存在");
											}
										}
									}).setBackground(R.drawable.material_card).show();
								}
								break;
							case 2:
								// The share text puts company, position and phone on separate
								// lines, and the link is kShareCard followed by the card id.
								ShareEntity shareModel=new ShareEntity();
								shareModel.setTitle(finalEntity.getRealName());
								shareModel.setIcon(finalEntity.getIcon());
								shareModel.setId(finalEntity.getId());
								shareModel.setContent("公司:"+finalEntity.getCompanyName()+"\n职位："+Sys.isCheckNull(finalEntity.getPositionName())+"\n电话"+Sys.isCheckNull(finalEntity.getMobileNo()));
								shareModel.setType(ShareEntity.Type_namecard);
								shareModel.setUrl(MyURL.kShareCard+finalEntity.getId());
								((BaseAppCompatActivity)mContext).shareNameMethod(shareModel,finalEntity);
								break;
							case 3:
								toContacts(finalEntity);
								break;
							case 4:
								// A registered user gets a friend request that sends the card's
								// mobile string as friendUserName. Otherwise a chooser offers the
								// numbers for an SMS invite carrying the logged-in user's real
								// name. This request has no tag, so cancelTag does not reach it.
								if(finalEntity.getIsReg() != null && finalEntity.getIsReg() == 1){//注册用户可以添加好友
									RequestParams params = new RequestParams();

									PostRequest request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
											.params("userId", LoginInformation.getInstance().getUser().getId())
											.params("friendUserName", finalEntity.getMobileNo());
									request.execute(new DialogCallback<LzyResponse<SysUserModel>>(mContext) {

										@Override
										public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
											MyUtil.showToast("申请已发送");
										}
									});
								}else{//未注册 发送短信息
									StyledDialog.buildMdSingleChoose("该用户还未注册U会，选择手机号发短信邀请他", 0, finalEntity.getMobileNo().split(","), new MyItemDialogListener() {
										public void onItemClick(CharSequence text, int which) {
											MyUtil.setSms(text, LoginInformation.getInstance().getUser().getRealName()+"给您分享了一张他的名片，打开U会查看详细信息...", mContext);
										}
									}).setBackground(R.drawable.material_card).show();
								}
								break;
						}
					}

					// The remaining OnBoomListener callbacks must be implemented but do nothing
					// here.
					@Override
					public void onBackgroundClick() {
					}
					
					@Override
					public void onBoomWillHide() {
					}
					
					@Override
					public void onBoomWillShow() {
					}
					
					@Override
					public void onBoomDidHide() {
					}
					
					@Override
					public void onBoomDidShow() {
					}
				});


				// For other people's cards the folder layout is hidden and the menu layout shown,
				// the reverse of the isMine branch.
				holder.setGone(R.id.isMineLayout,false);
				holder.setGone(R.id.isNotMineLayout,true);

			}
			holder.setText(R.id.compaly_tv,uco.getCompanyName());
			holder.setText(R.id.tv_name,uco.getRealName());
			holder.setText(R.id.positioNameTv,uco.getPositionName());
			holder.setText(R.id.tv_callname, Sys.isCheckNull(uco.getCallName())+"  "+Sys.isCheckNull(uco.getRelationship()));

			// Delete and set-default sit in the swipe menu; like the other ids, their clicks reach
			// the owning screen through the adapter's child-click listener.
			holder.addOnClickListener(R.id.sendmp);
			holder.addOnClickListener(R.id.list_itease_layout);
			holder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
			holder.addOnClickListener(R.id.tv_item_bgaswipe_default);
			holder.addOnClickListener(R.id.iv_icon);
			ImageView headIcon = holder.getView(R.id.iv_icon);
			if (TextUtils.isEmpty(uco.getIcon())) {//头像
				MyUtil.loadImageDymic(R.drawable.mrhead,headIcon,0);
			}else {
				MyUtil.loadImageDymic(uco.getIcon(),headIcon,0);
			}
			ImageView selectBox=holder.getView(R.id.iv_bg_selected);
			// Both branches set visibility and background, so a recycled row never keeps the
			// previous row's selected tint.
			if(selectList.contains(uco.getId())){
				selectBox.setVisibility(View.VISIBLE);
				holder.getView(R.id.contentLayout).setBackgroundColor(ContextCompat.getColor(mContext, R.color.name_selector_color));
			}else{
				selectBox.setVisibility(View.GONE);
				holder.getView(R.id.contentLayout).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
			}
		}



    /**
     * Swipe layouts reported open by the row delegates, shared across all rows of this adapter.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Closes every tracked layout with animation, then empties the list; it is public, so code
     * outside the adapter can close open rows too.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout s : mOpenedSil) {
            s.closeWithAnim();
        }
        mOpenedSil.clear();

    }

	/**
	 * mContext must be an Activity for the cast. CALL_PHONE is requested only when needed;
	 * onGranted dials the given number, and a denial does nothing.
	 */
	private void grantLoactionPermissons(final String mobile) {
		PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
			@Override
			public void onGranted() {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
				if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
				mContext.startActivity(intent);
			}

			@Override
			public void onDenied(String permission) {

			}
		});

	}

	/**
	 * Opens the system insert-contact screen filled with the card's name, company, email, job
	 * title, phone numbers and remark as notes.
	 */
	private void toContacts(UinUserBusinessCard finalEntity) {
		Intent intent = new Intent(Intent.ACTION_INSERT,
				ContactsContract.Contacts.CONTENT_URI);
		intent.setType("vnd.android.cursor.dir/person");
		intent.putExtra(ContactsContract.Intents.Insert.NAME, finalEntity.getRealName());
		intent.putExtra(ContactsContract.Intents.Insert.COMPANY, finalEntity.getCompanyName());
		intent.putExtra(ContactsContract.Intents.Insert.EMAIL, finalEntity.getEmail());
		intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, finalEntity.getPositionName());
		try {
			// Up to three numbers fill the primary, secondary and tertiary phone fields, and
			// extras are dropped; "a,b,c,d" fills three fields and skips d. A null mobile field
			// throws inside the try and is ignored, so the form still opens without phones.
			String[] mobileNums = finalEntity.getMobileNo().split(",");
			String[] phoneKeys = {ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE};
			for (int i = 0; i < mobileNums.length && i < phoneKeys.length; i++) {
				intent.putExtra(phoneKeys[i], mobileNums[i]);
			}
		} catch (Exception e) {
		}
		intent.putExtra(ContactsContract.Intents.Insert.NOTES, finalEntity.getRemark());
		mContext.startActivity(intent);
	}

}
