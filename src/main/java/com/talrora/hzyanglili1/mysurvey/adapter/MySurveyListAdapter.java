/*
 * Binds each UinSurvey in a list to an inflated row showing its id, title and explanation, plus an
 * image button whose selected state mirrors the survey's status. Row clicks, long clicks and
 * button clicks go to a CallBack with the survey id and row position, so the caller decides what
 * each action does.
 */
package com.talrora.hzyanglili1.mysurvey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalor.bean.UinSurvey;
import com.yc.everydaymeeting.R;

import java.util.List;

public class MySurveyListAdapter extends BaseAdapter {
    private Context context;
    private List<UinSurvey> list;
    private CallBack callBack;

    public MySurveyListAdapter(Context context, List<UinSurvey> list, int titleColor, CallBack callBack) {
        super();
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup p) {
        // A fresh row is inflated on every call; the passed-in view is replaced rather than
        // reused, and the holder is only attached as a tag.
        ViewHolder vh = new ViewHolder();
        final UinSurvey uinSurvey = list.get(position);
        v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_mysurveylistcursoradapter, p, false);
        vh.id = (TextView) v
                .findViewById(R.id.item_mysurveylistcursoradapter_surveyid);
        vh.surveyName = (TextView) v
                .findViewById(R.id.item_mysurveylistcursoradapter_surveyname);
        vh.surveyDesc = (TextView) v
                .findViewById(R.id.item_mysurveylistcursoradapter_surveydesc);

        vh.publicBt = (ImageView) v.findViewById(R.id.item_mysurveylistcursoradapter_public);

        vh.id.setText(uinSurvey.getId()+"");
        vh.surveyName.setText(uinSurvey.getTitle());
        vh.surveyDesc.setText(uinSurvey.getExplain());
        // Status "2" selects the button and "1" clears it; any other status leaves the freshly
        // inflated button in its layout default.
        if (uinSurvey.getStatus().equals("2")) {
            vh.publicBt.setSelected(true);
        } else if (uinSurvey.getStatus().equals("1")){
            vh.publicBt.setSelected(false);
        }
        vh.publicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) v;
                // The adapter never toggles the button itself, so the callback receives the
                // selected state as it was before the click.
                callBack.onPublicBtClicked(uinSurvey.getId(),img.isSelected(),position);
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onItemClicked(uinSurvey.getId(),uinSurvey.getTitle(),position);
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callBack.onItemLongClicked(uinSurvey.getId(),uinSurvey.getTitle(),position);
                // Returning true consumes the long press so it is not also delivered as an
                // ordinary click.
                return true;
            }
        });
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        TextView id;
        TextView surveyName;
        TextView surveyDesc;
        ImageView publicBt;
    }
    /**
     * Each method receives the survey id and the adapter position of the touched row.
     */
    public interface CallBack {
        public void onItemClicked(int id,String title,int position);
        public void onItemLongClicked(int id,String title,int position);
        public void onPublicBtClicked(int id,Boolean isSelected,int position);
    }
}
