/*
 * Adds folder creation under a parent id to the base presenter contract.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.base.IBaseView;

public interface ICloudPlate extends IBasePresenter {

    void createFloder(String parentId, String fileName, IBaseView callback);
}
