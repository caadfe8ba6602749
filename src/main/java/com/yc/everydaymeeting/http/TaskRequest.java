/*
 * Bundles an HttpClient, the request to run on it and a method label such as GET or POST into one
 * object, which MyHttpService passes to MyHttpTask as its single AsyncTask argument.
 */
package com.yc.everydaymeeting.http;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public class TaskRequest {
	private HttpClient client;
	private HttpRequestBase request;
	private String type;
	public HttpClient getClient() {
		return client;
	}
	public void setClient(HttpClient client) {
		this.client = client;
	}
	public HttpRequestBase getRequest() {
		return request;
	}
	public void setRequest(HttpRequestBase request) {
		this.request = request;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public TaskRequest(HttpClient client,HttpRequestBase request,String type){
		this.client = client;
		this.request = request;
		this.type = type;
	}
}
