/*
 * Presenter for cloud storage whose folder-creation method starts a POST to the cloud-storage save
 * endpoint under the base URL.
 */
package com.telvalor.presenter.impl;

import com.lzy.okgo.OkGo;
import com.telvalor.base.IBaseView;
import com.telvalor.presenter.interfaces.ICloudPlate;
import com.yc.everydaymeeting.http.MyURL;

public class CloudPlateImpl extends BasePresenterImpl implements ICloudPlate{
    @Override
    public void createFloder(String name, String parentId, IBaseView baseView) {
        OkGo.post(MyURL.kBaseURL + "cloud/saveCloudStorage.do");
    }
}
