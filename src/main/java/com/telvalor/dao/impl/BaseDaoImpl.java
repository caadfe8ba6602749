/*
 * Gives every DAO subclass insertParams, which puts a named string value into request parameters.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.dao.interfaces.IBaseDao;

public class BaseDaoImpl implements IBaseDao {
    protected void insertParams(String name, RequestParams params, String value) {
        params.put(name, value);
    }
}
