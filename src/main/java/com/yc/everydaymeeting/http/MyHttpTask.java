/*
 * Runs one prepared Apache HTTP request on an AsyncTask background thread, reads the whole body as
 * UTF-8 text and reports to an Android Handler. The report is a Message whose what is the caller's
 * code and whose obj is a MyResponse. A readable response yields a success MyResponse carrying the
 * text, plus errorCode and errorMsg parsed from a 400 or 500 JSON body. Exceptions, unreadable
 * bodies and cancellation yield a failure MyResponse with null fields.
 */
package com.yc.everydaymeeting.http;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHttpTask extends AsyncTask<TaskRequest, Integer, TaskResponse> {

	private Handler handler;
	private int code;
	private TaskRequest taskRequest;
	private boolean isEx = false;
	private boolean isError = false;
	private boolean isStateError = false;
	private Exception exception = null;
	private String errorCode = null;
	private String errorMsg = null;
	private int stateCode = 0;

	public MyHttpTask(Handler handler, int code) {
		this.handler = handler;
		this.code = code;
	}

	@Override
	protected TaskResponse doInBackground(TaskRequest... params) {
		TaskRequest tr = params[0];
		setTaskRequest(tr);
		TaskResponse taskResponse = null;
		try {
			// Checked once before executing; if the task is already cancelled, taskResponse stays
			// null and the final else sends a failure message.
			if (!isCancelled()) {
				HttpResponse httpResponse = tr.getClient().execute(
						tr.getRequest());
				taskResponse = new TaskResponse(httpResponse);
			}
		} catch (ConnectTimeoutException e) {
			sendCancelMessage(e);
			e.printStackTrace();
			return null;
		} catch (SocketTimeoutException e) {
			sendCancelMessage(e);
			e.printStackTrace();
			return null;
		} catch (UnknownHostException e) {
			sendCancelMessage(e);
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			sendCancelMessage(e);
			e.printStackTrace();
			return null;
		} catch (HttpHostConnectException e) {
			sendCancelMessage(e);
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			sendCancelMessage(e);
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (taskResponse != null) {
			HttpResponse hr = taskResponse.getResponse();
			StringBuffer sb = new StringBuffer();
			// The return status code  
			stateCode = hr.getStatusLine().getStatusCode();
			HttpEntity entity = hr.getEntity();
			if (entity != null) {
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(
							new InputStreamReader(entity.getContent(), "UTF-8"),
							8192);
					String line;
					while ((line = reader.readLine()) != null) {
						// readLine strips line endings and each line is rejoined with a newline,
						// so a non-empty body handed on always ends with one.
						sb.append(line + "\n");
					}
					reader.close();
				} catch (UnsupportedEncodingException e) {
					sendCancelMessage(e);
					e.printStackTrace();
					return null;
				} catch (IllegalStateException e) {
					sendCancelMessage(e);
					e.printStackTrace();
					return null;
				} catch (IOException e) {
					sendCancelMessage(e);
					e.printStackTrace();
					return null;
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			// Any URI containing logout returns here once the body is read, so no handler message
			// is sent for it.
			if(tr.getRequest().getURI().toString().contains("logout")){
				return taskResponse;
			}
			// A 400 or 500 body must be JSON with string fields errorCode and errorMsg; if either
			// is missing or the text is not JSON, getString throws and a failure message is sent
			// instead.
			if (stateCode == 400 || stateCode == 500) {
				try {
					JSONObject jsonErr = new JSONObject(sb.toString());
					errorCode = jsonErr.getString("errorCode");
					errorMsg = jsonErr.getString("errorMsg");
				} catch (JSONException e) {
					sendCancelMessage(e);
					e.printStackTrace();
					return null;
				}
				isError = true;
			}  else if (stateCode != 200) {
				isStateError = true;
			}
			if (!isCancelled()) {
				if (handler != null) {
					Message message = handler.obtainMessage();
					message.what = code;
					message.obj = new MyResponse(true, sb.toString(),
							errorCode, errorMsg, isStateError);
					message.sendToTarget();
				}
			} else {
				// onCancelled sends the failure message for a cancelled task.
			}
		} else {
			sendCancelMessage();
		}
		return taskResponse;
	}

	private void sendCancelMessage() {
		if (handler != null) {
			Message message = handler.obtainMessage();
			message.what = code;
			message.obj = new MyResponse(false, null, null, null, false);
			message.sendToTarget();
		}
	}

	/**
	 * Sends the same failure message as the no-argument version, then also marks that an exception
	 * occurred and keeps it in exception.
	 */
	private void sendCancelMessage(Exception e) {
		if (handler != null) {
			Message message = handler.obtainMessage();
			message.what = code;
			message.obj = new MyResponse(false, null, null, null, false);
			message.sendToTarget();
		}
		isEx = true;
		exception = e;
	}

	@Override
	protected void onPostExecute(TaskResponse result) {
		if (exception != null) {
			if (isEx) {
			}
		}
		if (isStateError) {
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		// A task cancelled after its body is read sends no message from doInBackground, so this
		// call reports the failure to the handler.
		sendCancelMessage();
		super.onCancelled();
	}

	public TaskRequest getTaskRequest() {
		return taskRequest;
	}

	public void setTaskRequest(TaskRequest taskRequest) {
		this.taskRequest = taskRequest;
	}

}
