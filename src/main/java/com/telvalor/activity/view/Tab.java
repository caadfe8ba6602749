/*
 * Holds one tab's icon resource, text resource and fragment class, and builds its indicator view
 * from the tab_indicator layout. buildView inflates the layout, fills icon and text from the tab
 * it is given, and keeps that view's top_underline; setChecked then colours the underline for the
 * selected or unselected state. Call buildView before setChecked.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

/**
 * tab直接实体
 */
public class Tab {
    private int Image, Text;
    private Class Fragment;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Assigned only in buildView, so setChecked needs a prior buildView call; each new build
     * replaces the underline that setChecked affects.
     */
    private View top_underline;

    public Tab(int Image, int Text, Class Fragment, Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.Image = Image;
        this.Text = Text;
        this.Fragment = Fragment;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int Image) {
        this.Image = Image;
    }

    public int getText() {
        return Text;
    }

    public void setText(int Text) {
        this.Text = Text;
    }

    public Class getFragment() {
        return Fragment;
    }

    public void setFragment(Class Fragment) {
        this.Fragment = Fragment;
    }

    /**
     * 根据tab对象创建外部View
     *
     * @param tab
     * @return
     */
    public View buildView(Tab tab) {

        // 将tab布局转换成view对象
        View view = mInflater.inflate(R.layout.tab_indicator, null);

        // The views are found in the freshly inflated layout, so tab_img, tab_txt and
        // top_underline must exist in tab_indicator.
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_img);
        TextView textView = (TextView) view.findViewById(R.id.tab_txt);
        top_underline = view.findViewById(R.id.top_underline);
        // 根据tab实体设置显示文字和图标
        imageView.setBackgroundResource(tab.getImage());
        textView.setText(tab.getText());

        return view;
    }

    /**
     * Selected uses the tab_underline_selected_top colour; unselected uses list_devider_color.
     */
    public void setChecked(boolean checked) {// 设置选中时的样式
        if (checked){//选中
            top_underline.setBackgroundColor(context.getResources().getColor(R.color.tab_underline_selected_top));
        }else top_underline.setBackgroundColor(context.getResources().getColor(R.color.list_devider_color));

    }


}
