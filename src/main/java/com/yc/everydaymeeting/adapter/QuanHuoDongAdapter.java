/*
 * Lists circle activities in swipeable rows. Swiping a row reveals a delete button, which posts a
 * delete request and removes the row when the request succeeds. Each row's BGASwipeItemLayout
 * reports opening and closing through a delegate set once at inflation. mOpenedSil records the
 * open rows, so starting to open one row closes the others. detele cancels earlier requests tagged
 * with this adapter before sending a new one, and its success handler edits mlist and closes every
 * open row.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.QuanHuoDongEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class QuanHuoDongAdapter extends BaseAdapter {
    private Context context;

    private List<QuanHuoDongEntity> mlist;

    public QuanHuoDongAdapter(List<QuanHuoDongEntity> mlist, Context context) {
        super();
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public QuanHuoDongEntity getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The swipe delegate is attached only when a row is first inflated because it does not
        // depend on the item; the delete listener below is reset on each bind.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.quan_huodong_item_layout, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);
            holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            holder.contentTv1 = (TextView) convertView.findViewById(R.id.contentTv1);
            holder.contentTv2 = (TextView) convertView.findViewById(R.id.contentTv2);
            holder.contentTv3 = (TextView) convertView.findViewById(R.id.contentTv3);

            holder.swipeItemLayout = (BGASwipeItemLayout) convertView.findViewById(R.id.sil_item_bgaswipe_root);
            holder.swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // Closing first and then adding leaves mOpenedSil holding only the row that
                    // just opened.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
            holder.tv_item_bgaswipe_delete = (TextView) convertView.findViewById(R.id.tv_item_bgaswipe_delete);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final QuanHuoDongEntity entity = getItem(position);
        // The listener captures this bind's entity and position, so a recycled row deletes the
        // item it currently shows.
        holder.tv_item_bgaswipe_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                detele(entity.getId(), position);
            }
        });
        MyUtil.loadImageDymic(entity.getIcon(), holder.logo, 6);
        holder.titleTv.setText(Sys.isCheckNull(entity.getActivityTitle()));

        // Start and end times are joined with "~", and the join count becomes text through the
        // empty-string suffix.
        holder.contentTv1.setText(Sys.isCheckNull(entity.getStartTime()) + "~" + Sys.isCheckNull(entity.getEndTime()));
        holder.contentTv2.setText(Sys.isCheckNull(entity.getMapLocation()));
        holder.contentTv3.setText(entity.getJoinCount() + "");


        return convertView;
    }

    public void refreshList(List<QuanHuoDongEntity> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView logo;
        public TextView titleTv;
        public TextView contentTv1;
        public TextView contentTv2;
        public TextView contentTv3;
        BGASwipeItemLayout swipeItemLayout;
        TextView tv_item_bgaswipe_delete;
    }

    /**
     * BGASwipeItemLayout是否展开的状态集合
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * 关闭所有展开的BGASwipeItemLayout
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Each recorded row is animated closed and the record is cleared, so the next open starts
        // from an empty set.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    private void detele(String id, final int postion) {
        // Requests carry this adapter as their tag, so cancelling the tag first drops any earlier
        // delete still in flight and only the latest one can call back.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // The entity id is posted as "id" to circle/deleteGroupActivity.do under MyURL.kBaseURL.
        // The response is typed as an UinUserBusinessCard wrapper, but only the success callback
        // is used.
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/deleteGroupActivity.do")
                .tag(this)
                .params("id", id)
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        // postion is the index captured at bind time; for example, deleting
                        // position 1 of [A, B, C] leaves [A, C]. refreshList receives the same
                        // list only to trigger a redraw.
                        mlist.remove(postion);
                        refreshList(mlist);
                        closeOpenedSwipeItemLayoutWithAnim();
                    }
                });
    }

}
