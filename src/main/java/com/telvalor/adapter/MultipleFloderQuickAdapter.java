/*
 * Shows a folder listing that mixes three row kinds, choosing each row's layout from the item's
 * type: folders, files, and a third kind drawn with a single SuperTextView name. Folder and file
 * rows share an edit mode, held in isEdit and set through setEdit, that shows a checkbox whose
 * state mirrors the item's check flag. File rows also pick either a thumbnail or a type icon.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.dallavex.utils.FileUtil;
import com.dallavex.view.CheckBox;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.MultipleFloderItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class MultipleFloderQuickAdapter extends BaseMultiItemQuickAdapter<MultipleFloderItem, BaseViewHolder> {

    /**
     * Read on each bind, so a change only affects rows as they are bound again.
     */
    private boolean isEdit=false;
    public MultipleFloderQuickAdapter(List<MultipleFloderItem> data) {
        super(data);
        // 1: folder, 2: file, 3: department folder
        addItemType(MultipleFloderItem.FOLD,R.layout.item_fold);
        addItemType(MultipleFloderItem.FILE,R.layout.item_file);
        // The third type is registered by its literal number, and convert tests the same literal
        // 3, so both must change together.
        addItemType(3,R.layout.adapter_cloud_plate_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleFloderItem item) {
        if (item.getItemType() == MultipleFloderItem.FOLD){
            helper.setText(R.id.tv_file_name, item.getData().getName());
            Glide.with(mContext).load(R.drawable.rc_ad_list_folder_icon).apply(new RequestOptions().fitCenter()).into((ImageView) helper.getView(R.id.iv_file));

            helper.setText(R.id.tv_file_size, item.getData().getFileSize());


            helper.setText(R.id.tv_file_time, item.getData().getCreateUser().getNickName()+"   "+item.getData().getCreateTime());
            // Visibility and checked state are set on every bind in both directions because
            // recycled rows keep whatever a previous item left on them.
            CheckBox view = helper.getView(R.id.cb_file);
            if (isEdit){
                helper.setVisible(R.id.cb_file,true);
            }else{
                helper.setVisible(R.id.cb_file,false);
            }
            if (item.getData().isCheck()==true){
                view.setChecked(true,false);
            }else{
                view.setChecked(false,false);
            }
        }else if (item.getItemType() == 3){
            SuperTextView stv = helper.getView(R.id.depFloderNameStv);
            stv.setLeftString(item.getData().getName());
        }else{
            CheckBox view = helper.getView(R.id.cb_file);
            helper.setText(R.id.tv_file_name, item.getData().getName());

            if (isEdit){
                helper.setVisible(R.id.cb_file,true);
            }else{
                helper.setVisible(R.id.cb_file,false);
            }
            if (item.getData().isCheck()==true){
                view.setChecked(true,false);
            }else{
                view.setChecked(false,false);
            }

            helper.setText(R.id.tv_file_size, Sys.isCheckNull(item.getData().getFileSize()));

            helper.setText(R.id.tv_file_time, item.getData().getCreateUser().getNickName()+"创建于"+item.getData().getCreateTime()+"   下载"+item.getData().getDownCount()+"次");
            // Image files use their own path as the thumbnail source; anything else gets an icon
            // that FileUtil picks from the file name.
            if (MediaFile.isImageFileType(item.getData().getFilePath())) {
                Glide.with(mContext).load(item.getData().getFilePath()).into((ImageView) helper.getView(R.id.iv_file));
            } else {
                Glide.with(mContext).load(FileUtil.getFileTypeImageId(mContext, item.getData().getName())).apply(new RequestOptions().fitCenter()).into((ImageView) helper.getView(R.id.iv_file));

            }
        }

    }

    /**
     * Stores the flag without refreshing; rows already on screen show or hide their checkboxes
     * only after a notify call rebinds them.
     */
    public void setEdit(boolean isEdit){
        this.isEdit = isEdit;
    }

}
