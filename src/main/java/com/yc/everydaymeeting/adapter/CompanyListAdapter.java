/*
 * Binds a list of companies to rows that show a logo, or an initials avatar when there is no logo,
 * next to the company name. Tapping a row asks CompanyPresenterImpl for that company's details
 * through an ICompanyView callback. Only refreshCompanyUi in that callback does anything: it opens
 * CompanyJoinStyleActivity for a result. The adapter keeps and mutates the list it was given. The
 * type set through setType is passed on to the opened screen.
 */
package com.yc.everydaymeeting.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.company.CompanyJoinStyleActivity;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends BaseAdapter {
    private List<UinCompany> mlist;
    private Activity context;
    /**
     * Defaults to 0 until setType is called. It is read when a row is tapped, not when the row is
     * bound, so a later setType also affects rows already on screen.
     */
    private int type;

    public CompanyListAdapter(List<UinCompany> mlist, Activity context) {
        this.mlist = mlist;
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }


    @Override
    public UinCompany getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row gets a new holder. A recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_company_list, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.companylogo = (AvatarImageView) convertView.findViewById(R.id.companylogo);
            holder.list_itease_layout = (LinearLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final UinCompany entity = mlist.get(position);

        // A null or empty logo URL gives a text avatar built from the company name, coloured by
        // row position. Otherwise the logo is loaded with mode 2.
        if (Sys.isNull(entity.getLogoUrl())) {
            holder.companylogo.setTextAndColor2(MyUtil.subStringName(entity.getCompanyName()), position);

        } else {
            MyUtil.loadImageDymic(entity.getLogoUrl(), holder.companylogo, 2);
        }
        // This runs whatever the branch above did, so the logo URL is also loaded with mode 3 on
        // every bind.
        MyUtil.loadImageDymic(entity.getLogoUrl(), holder.companylogo, 3);
        holder.name.setText(Sys.isCheckNull(entity.getCompanyName()));
        // A new listener replaces the old one on each bind, so a recycled row always acts on its
        // current entity.
        holder.list_itease_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh presenter is created for each tap. The anonymous view leaves every
                // progress, toast and list callback empty, and it returns null from getContext.
                new CompanyPresenterImpl().getCompanyInfo(entity.getCompanyId(), new ICompanyView() {
                    @Override
                    public void showProgress() {

                    }

                    @Override
                    public void showProgress(String message) {

                    }

                    @Override
                    public void hideProgress() {

                    }

                    @Override
                    public void showProgress(boolean b) {

                    }

                    @Override
                    public void showProgress(boolean b, String message) {

                    }

                    @Override
                    public void showToast(String s) {

                    }

                    @Override
                    public void showToast(int s) {

                    }

                    @Override
                    public Context getContext() {
                        return null;
                    }

                    @Override
                    public void refreshCompanyUi(UinCompany companyEntity, int type) {
                        // The id comes from the company the presenter returns. The type comes from
                        // this adapter's field, not from the callback's type parameter. Request
                        // code 10004 lets the host activity tell this result apart in
                        // onActivityResult.
                        Intent intent = new Intent(context, CompanyJoinStyleActivity.class);
                        intent.putExtra("id", companyEntity.getCompanyId());
                        intent.putExtra("type", CompanyListAdapter.this.type);
                        context.startActivityForResult(intent, 10004);
                    }

                    @Override
                    public void refreshCancelButton(int Flag) {

                    }

                    @Override
                    public void refreshQuanziUI(List<QuanziEntity> results) {

                    }

                    @Override
                    public void refreshKefuUi(List<UinServiceAccount> results) {

                    }

                    @Override
                    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> mlist) {

                    }

                    @Override
                    public void setGridView(GridView gridview, ArrayList<String> list) {

                    }

                    @Override
                    public void close() {

                    }
                });
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout list_itease_layout;
        TextView name;
        AvatarImageView companylogo;
    }

    /**
     * Appends to the current backing list in place, so the caller's list grows as well, and then
     * redraws.
     */
    public void upateList(List<UinCompany> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list without calling notifyDataSetChanged. The rows on screen update
     * only at the next notification, such as upateList or refresh.
     */
    public void clearListView() {
        mlist.clear();
    }

    /**
     * Swaps in a new list reference. Later calls to upateList and clearListView act on this list,
     * not on the old one.
     */
    public void refresh(List<UinCompany> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    private JoinZuzhiInterface joinZuzhiInterface;

    /**
     * Callback that takes a company id and a company name. It is stored through
     * setJoinZuzhiInterface.
     */
    public interface JoinZuzhiInterface {
        void join(String id, String companyName);
    }

    public void setJoinZuzhiInterface(JoinZuzhiInterface joinZuzhiInterface) {
        this.joinZuzhiInterface = joinZuzhiInterface;
    }
}
