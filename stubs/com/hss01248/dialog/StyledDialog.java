// Stand-in for DialogUtil's StyledDialog (library not served): builds alert, input, choice, item and custom dialogs over the current activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.ArrayList;
import java.util.List;

public class StyledDialog {

    private static Context appContext;
    private static Activity topActivity;

    /** Keeps track of the activity in front, over which the dialogs are shown. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    topActivity = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
    }

    static Context getContext() {
        if (topActivity != null) {
            return topActivity;
        }
        if (appContext == null) {
            throw new IllegalStateException("StyledDialog.init(context) was not called");
        }
        return appContext;
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        return bean;
    }

    public static ConfigBean buildMdInput(CharSequence title, CharSequence hint1, CharSequence hint2,
                                          CharSequence firstTxt, CharSequence secondTxt, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_INPUT);
        bean.title = title;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.listener = listener;
        bean.setBtnText(firstTxt, secondTxt);
        return bean;
    }

    public static ConfigBean buildIosSingleChoose(List<? extends CharSequence> words, MyItemDialogListener listener) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_ITEMS);
        bean.words = new ArrayList<CharSequence>(words);
        bean.itemListener = listener;
        bean.setBtnText("取消", "");
        bean.gravity = Gravity.BOTTOM;
        return bean;
    }

    public static ConfigBean buildBottomItemDialog(List<? extends CharSequence> words, CharSequence bottomTxt, MyItemDialogListener listener) {
        ConfigBean bean = buildIosSingleChoose(words, listener);
        bean.setBtnText(bottomTxt, "");
        return bean;
    }

    public static ConfigBean buildMdSingleChoose(CharSequence title, int defaultChosen, CharSequence[] words, MyItemDialogListener listener) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_SINGLE);
        bean.title = title;
        bean.words = new ArrayList<CharSequence>();
        for (CharSequence word : words) {
            bean.words.add(word);
        }
        bean.checkedItems = new boolean[words.length];
        if (defaultChosen >= 0 && defaultChosen < words.length) {
            bean.checkedItems[defaultChosen] = true;
        }
        bean.itemListener = listener;
        bean.setBtnText("", "");
        return bean;
    }

    public static ConfigBean buildMdMultiChoose(CharSequence title, CharSequence[] words, boolean[] checkedItems, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_MULTI);
        bean.title = title;
        bean.words = new ArrayList<CharSequence>();
        for (CharSequence word : words) {
            bean.words.add(word);
        }
        // The caller's array is the one the check boxes write to (callers read it back after the dialog).
        if (checkedItems != null && checkedItems.length == words.length) {
            bean.checkedItems = checkedItems;
        } else {
            bean.checkedItems = new boolean[words.length];
            for (int i = 0; checkedItems != null && i < checkedItems.length && i < words.length; i++) {
                bean.checkedItems[i] = checkedItems[i];
            }
        }
        bean.listener = listener;
        return bean;
    }

    public static ConfigBean buildMdMultiChoose(CharSequence title, CharSequence[] words, List<Integer> selectedIndexs, MyDialogListener listener) {
        boolean[] checked = new boolean[words.length];
        for (Integer index : selectedIndexs) {
            if (index != null && index >= 0 && index < words.length) {
                checked[index] = true;
            }
        }
        return buildMdMultiChoose(title, words, checked, listener);
    }

    public static ConfigBean buildCustom(View customView, int gravity) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_CUSTOM);
        bean.customView = customView;
        bean.gravity = gravity;
        bean.setBtnText("", "");
        return bean;
    }

    public static ConfigBean buildCustom(SuperLvHolder holder) {
        return buildCustom(holder.rootView, Gravity.CENTER);
    }

    public static ConfigBean buildCustomBottomSheet(View customView) {
        return buildCustom(customView, Gravity.BOTTOM);
    }

    public static ConfigBean buildCustomInMd(SuperLvHolder holder, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(getContext(), ConfigBean.TYPE_CUSTOM);
        bean.customView = holder.rootView;
        bean.listener = listener;
        return bean;
    }

    /**
     * Reuses the Material builder here, so the stub draws no separate iOS-style frame as the
     * library does.
     */
    public static ConfigBean buildCustomInIos(SuperLvHolder holder, MyDialogListener listener) {
        return buildCustomInMd(holder, listener);
    }

    /** Closes the loading dialog shown over this activity; these dialogs show none, so there is nothing to close. */
    public static void dismissLoading(Activity activity) {
    }
}
