/*
 * Minimal reply envelope: a result code and a message, plus a single model and a list, both typed
 * by T.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class MyBaseResponse<T> implements Serializable {
	private static final long serialVersionUID = -686453405647539973L;
	/// 返回结果：0异常,1正常
	public String result;
	/// 返回结果信息
	public String resultInfo;

	/// 查询模型
	public T model;

	/// 查询列表
	public List<T> list;
}
