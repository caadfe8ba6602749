/*
 * Base contract extended by the other presenter interfaces alongside it: starting an activity by
 * class name and uploading files to a GridView or ImageView, with results reported to an
 * IBaseView.
 */
package com.telvalor.presenter.interfaces;

import android.widget.GridView;
import android.widget.ImageView;

import com.telvalor.base.IBaseView;

import java.util.ArrayList;

import org.devio.takephoto.model.TImage;

public interface IBasePresenter {

    void startActivityWithName(String className, IBaseView callback);

    void uploadFile(String url, IBaseView callback, GridView gridView, ArrayList<String> list);
    void uploadFile(String url, IBaseView callback, ImageView iv);
    void uploadFileMuti(ArrayList<TImage> imgsFile, IBaseView callback, GridView gridView, ArrayList<String> list);

}
