/*
 * Uploads picked files to the ftp/uploadFiles.do endpoint through OkGo and feeds the returned
 * server paths back to the screen. The two grid variants append paths to the caller's fileNames
 * list and pass that list to baseView.setGridView. The single-image variant loads the path into an
 * ImageView and stores it on that view. Each upload posts its file or files under the key icon and
 * reads the paths from the list field of the reply.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.dallavex.bean.FileInfo;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.publicsharelibs.http.OKClient;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.devio.takephoto.model.TImage;

/**
 * Base class for presenters such as AttendancePresenterImpl, which inherit these upload helpers.
 */
public class BasePresenterImpl implements IBasePresenter {
    private OKClient client = new OKClient(new OkHttpClient());

    @Override
    public void uploadFile(String fileName, final IBaseView baseView, final GridView gridView, final ArrayList<String> fileNames) {
        // A null file name does nothing and shows nothing. A path that does not exist on disk
        // shows a toast and sends no request.
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists()) {
                String url = MyURL.kBaseURL + "ftp/uploadFiles.do";
                OkGo.<LzyResponse<FileInfo>>post(url)
                        .params("icon", file)
                        .execute(new DialogCallback<LzyResponse<FileInfo>>(baseView.getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                                // Only the first returned path is used; an empty list leaves
                                // fileNames and the grid unchanged. fileNames is the caller's list
                                // and is changed in place, so it accumulates across uploads.
                                List<FileInfo> list = response.body().list;
                                if (list.size() > 0) {

                                    String path = list.get(0).getFilePath();
                                    fileNames.add(path);
                                    baseView.setGridView(gridView, fileNames);
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<FileInfo>> response) {
                                // Errors get only the base callback's handling here, whereas the
                                // ImageView variant also toasts the response message.
                                super.onError(response);
                            }
                        });
            } else {
                baseView.showToast("文件不存在");
            }
        }
    }

    @Override
    public void uploadFile(String fileName, final IBaseView baseView, final ImageView logo) {
        if (fileName != null) {
            RequestParams requestParams = new RequestParams();
            File file = new File(fileName);
            if (file.exists()) {
                String url = MyURL.kBaseURL + "ftp/uploadFiles.do";
                OkGo.<LzyResponse<FileInfo>>post(url)
                        .params("icon", file)
                        .execute(new DialogCallback<LzyResponse<FileInfo>>(baseView.getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                                List<FileInfo> list = response.body().list;
                                // With an empty reply list the logo keeps its previous image, tag
                                // and description.
                                if (list.size() > 0) {
                                    String path = list.get(0).getFilePath();
                                    MyUtil.loadImageDymic(path, logo, 0);
                                    // the screens read the uploaded address back from the logo view
                                    logo.setTag(path);
                                    logo.setContentDescription(path);
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<FileInfo>> response) {
                                super.onError(response);
                                baseView.showToast(response.message());
                            }
                        });
            } else {
                baseView.showToast("文件不存在");
            }
        }
    }

    @Override
    public void startActivityWithName(String name, IBaseView view) {
        Intent intent = new Intent();
        if (name.equals("组织")) {
        }
    }

    @Override
    public void uploadFileMuti(ArrayList<TImage> list, final IBaseView baseView, final GridView gridView, final ArrayList<String> fileNames) {
        // All files go into one request, each under the key icon. OkGo keeps every file added to a
        // key, so three images make one multipart post with three file parts.
        PostRequest<LzyResponse<FileInfo>> post = OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do");
        for (int i = 0; i < list.size(); i++) {
            post.params("icon", new File(list.get(i).getOriginalPath()));
        }
        post.execute(new DialogCallback<LzyResponse<FileInfo>>(baseView.getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                // Every returned path is appended in reply order, then the grid is redrawn once.
                // An empty reply leaves both unchanged.
                List<FileInfo> list = response.body().list;
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        fileNames.add(list.get(i).getFilePath());
                    }
                    baseView.setGridView(gridView, fileNames);
                }
            }
        });
    }
}
