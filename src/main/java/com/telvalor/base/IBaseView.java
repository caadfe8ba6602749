/*
 * Operations a screen offers: showing and hiding progress with optional cancelability and message,
 * toasts by text or resource id, a Context, filling a GridView from URLs, and closing.
 */
package com.telvalor.base;

import android.content.Context;
import android.widget.GridView;

import java.util.ArrayList;

public interface IBaseView {
    void showProgress();

    void showProgress(boolean iscancelable);

    void showProgress(String msg);

    void showProgress(boolean iscancelable,String msg);

    void hideProgress();

    void showToast(String msg);

    void showToast(int resouce);

    Context getContext();

    void setGridView(GridView gridView, ArrayList<String> urls);

    void close();
}
