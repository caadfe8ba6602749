package com.telvalor.activity.main.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvalor.activity.fragment.PersonalCenterFragment;
import com.telvalor.activity.main.event.BrageNumEvent;
import com.telvalor.activity.main.event.TabSelectedEvent;
import com.telvalor.activity.main.ui.fragment.first.UFirstTabFragment;
import com.telvalor.activity.main.ui.fragment.second.USecondTabFragment;
import com.telvalor.activity.main.ui.fragment.third.UMessageNewFragment;
import com.yc.everydaymeeting.R;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：底部四个标签（首页、日程、消息、我的），切换时显示对应的标签页
 */
public class MainFragment extends SupportFragment implements View.OnClickListener {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    private static final int[] TAB_IDS = {R.id.tab_first, R.id.tab_second, R.id.tab_third, R.id.tab_fourth};
    private static final int[] UNREAD_IDS = {R.id.unread_first, R.id.unread_second, R.id.unread_third, R.id.unread_fourth};

    private Fragment[] mFragments = new Fragment[4];
    private TextView[] tabs = new TextView[4];
    private TextView[] unreads = new TextView[4];
    private int currentPosition = FIRST;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_new, container, false);
        for (int i = 0; i < 4; i++) {
            tabs[i] = (TextView) view.findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(this);
            unreads[i] = (TextView) view.findViewById(UNREAD_IDS[i]);
            unreads[i].setVisibility(View.GONE);
        }
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(UFirstTabFragment.class.getName()) == null) {
            mFragments[FIRST] = UFirstTabFragment.newInstance();
            mFragments[SECOND] = USecondTabFragment.newInstance();
            mFragments[THIRD] = UMessageNewFragment.newInstance();
            mFragments[FOURTH] = PersonalCenterFragment.newInstance();
            // 四个标签页都先放入，只显示当前的一个；标签页第一次显示时才加载内容
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < 4; i++) {
                ft.add(R.id.fl_tab_container, mFragments[i], mFragments[i].getClass().getName());
                if (i != currentPosition) {
                    ft.hide(mFragments[i]);
                }
            }
            ft.commitAllowingStateLoss();
        } else {
            // 界面重建时，标签页已由FragmentManager恢复
            mFragments[FIRST] = fm.findFragmentByTag(UFirstTabFragment.class.getName());
            mFragments[SECOND] = fm.findFragmentByTag(USecondTabFragment.class.getName());
            mFragments[THIRD] = fm.findFragmentByTag(UMessageNewFragment.class.getName());
            mFragments[FOURTH] = fm.findFragmentByTag(PersonalCenterFragment.class.getName());
        }
        selectTab(currentPosition);
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < 4; i++) {
            if (v.getId() == TAB_IDS[i]) {
                if (i == currentPosition) {
                    // 再次点击当前标签
                    EventBus.getDefault().post(new TabSelectedEvent(i));
                } else {
                    getChildFragmentManager().beginTransaction().show(mFragments[i]).hide(mFragments[currentPosition])
                            .commitAllowingStateLoss();
                    currentPosition = i;
                    selectTab(i);
                }
                return;
            }
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < 4; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    /**
     * 标签上的未读数，type为标签位置
     */
    @Subscribe
    public void onBrageNumEvent(BrageNumEvent event) {
        if (event.num > 0) {
            unreads[event.type].setText(event.num > 99 ? "99+" : String.valueOf(event.num));
            unreads[event.type].setVisibility(View.VISIBLE);
        } else {
            unreads[event.type].setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
