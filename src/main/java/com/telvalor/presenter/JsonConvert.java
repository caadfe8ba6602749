/*
 * Converts an OkHttp response into the type T an OkGo request asks for, taking the target from a
 * Type passed in, a Class passed in, or the generic argument of an anonymous subclass. Plain
 * classes go to parseClass, parameterized types to parseParameterizedType, and anything else to
 * parseType. Each of these reads the body with a fastjson JSONReader. For LzyResponse results the
 * result code is checked as well. "000" returns the object and every other code throws
 * IllegalStateException. Codes "112" and "400" first clear the login state through Logout, and
 * "111" either opens LoginActivity or posts a request for a fresh token.
 */
package com.telvalor.presenter;

import android.content.Intent;

import com.alibaba.fastjson.JSONReader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SimpleResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.timutil.model.FriendshipInfo;
import com.telvalor.timutil.model.GroupInfo;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:返回json的解析类
 */
@SuppressWarnings("unchecked")
public class JsonConvert<T> implements Converter<T> {

    /**
     * Set only by the Class constructor and consulted only while type is still null.
     */
    private Class<T> clazz;
    /**
     * Target type; if it is null on the first conversion it is filled from the subclass's generic
     * argument, and later calls on the same instance reuse it.
     */
    private Type type;

    /**
     * This form needs an anonymous subclass with a concrete argument, e.g. new
     * JsonConvert<Foo>(){}. Without one, getGenericSuperclass returns a plain Class and the
     * ParameterizedType cast in convertResponse fails.
     */
    public JsonConvert() {}

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Resolution order is an explicit Type first, then an explicit Class, then the subclass's
     * generic argument.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来,就自动的解析父类的泛型
                Type genType = getClass().getGenericSuperclass();
                // Takes the first type argument; e.g. JsonConvert<LzyResponse<UinOrder>> yields
                // LzyResponse<UinOrder>, which is stored in type and routed to
                // parseParameterizedType below.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz);
        }

        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response, (Class<?>) type);
        else return parseType(response, type);
    }

    /**
     * 对 class 类型的泛型进行解析
     */
    private T parseClass(okhttp3.Response response, Class<?> rawType) throws Exception {
        // A null class or a missing body gives null instead of an exception.
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JSONReader jsonReader = new JSONReader(body.charStream());
        // String, JSONObject and JSONArray read the whole body as text rather than going through
        // fastjson binding.
        if (rawType == String.class) return (T) body.string();
        else if (rawType == JSONObject.class) return (T) new JSONObject(body.string());
        else if (rawType == JSONArray.class) return (T) new JSONArray(body.string());
        else {
            // Any other class is bound field by field by fastjson, and the response is closed once
            // the object has been read.
            Object t = jsonReader.readObject(rawType);
            response.close();
            return (T) t;
        }
    }

    /**
     * 对既不是 class 也不是参数化类型的 Type 进行解析
     */
    private T parseType(okhttp3.Response response, Type type) {
        // Handles types that are neither a Class nor a ParameterizedType, e.g. a generic array
        // type, by passing them straight to fastjson.
        if (type == null ) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JSONReader jsonReader = new JSONReader(body.charStream());
        T t = jsonReader.readObject(type);
        response.close();
        return t;
    }

    /**
     * 对需要解析的泛型进行全面解析
     * 第一层解析                   LzyResponse<T>
     * 第二层解析                   list<T>,T
     */
    private T parseParameterizedType(okhttp3.Response response, ParameterizedType type) {
        if (type == null ) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JSONReader jsonReader = new JSONReader(body.charStream());
        Type rawType = type.getRawType();                   // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];    // 泛型的参数
        // Any parameterized type other than LzyResponse, e.g. List<Foo>, is parsed as it stands
        // with no result-code check.
        if (rawType != LzyResponse.class) {                    // 不是Lzy请求
            T t = jsonReader.readObject(type);
            response.close();
            return t;
        } else {
            if (typeArgument == Void.class) {                   // 无数据类型,表示没有data数据的Lzy类型
                // The data-less reply is read as SimpleResponse and converted, so callers
                // declaring LzyResponse<Void> still receive an LzyResponse.
                SimpleResponse simpleResponse = jsonReader.readObject(SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {                                             // 有数据类型,表示有data的Lzy类型
                // The response is closed before the code is checked, so it is already released
                // whichever branch then throws.
                LzyResponse<T> lzyResponse = jsonReader.readObject(type);
                response.close();
                String code = lzyResponse.result;
                // Only this branch returns normally; every other code ends in an
                // IllegalStateException, so the caller gets a failure instead of a body.
                if ("000".equals(code))                                   // 请求成功
                    return (T) lzyResponse;
                else if("001".equals(code)){
                    MyUtil.showToast(lzyResponse.resultInfo);
                    throw new IllegalStateException(lzyResponse.resultInfo);
                }else if("112".equals(code)){//登录密码错误，请重新登录
                    // The stored login is cleared before the message is shown and the exception is
                    // thrown; code "400" follows the same order.
                    Logout();
                    MyUtil.showToast("登录密码错误，请重新登录！");
                    throw new IllegalStateException("登录密码错误，请重新登录！");
                }else if("400".equals(code)){//用户不存在
                    Logout();
                    MyUtil.showToast("用户不存在");
                    throw new IllegalStateException("用户不存在");
                }else if("111".equals(code)){
                    // With no stored user, or no active DemoHelper login, there are no credentials
                    // to resend, so LoginActivity is opened. FLAG_ACTIVITY_NEW_TASK is required
                    // because the start uses the application context, not an Activity.
                    if(LoginInformation.getInstance().getUser()==null||!DemoHelper.getInstance().isLoggedIn()){
                        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }else{
                        // Otherwise the saved user name and password are posted for a new token
                        // asynchronously. The current request still fails through the throw
                        // further down.
                        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL+MyURL.kBaseGetToken)
                                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                .params("pwd", LoginInformation.getInstance().getUser().getPwd())
                                .execute(new JsonCallback<LzyResponse<UserModel>>(){
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UserModel>> response) {
                                        try{
                                            String token = response.body().token;
                                            // The token is written to shared preferences and added
                                            // to OkGo's common headers, so later requests carry
                                            // it. MyHttpService.initService runs only after both
                                            // are in place.
                                            MyApplication.getInstance().getSP().edit().putString(MyApplication.token, token).commit();
                                            HttpHeaders headers = new HttpHeaders();
                                            headers.put(MyApplication.token, token);
                                            OkGo.getInstance().addCommonHeaders(headers);
                                            MyHttpService.initService();

                                        }catch (Exception e){

                                        }
                                    }

                                    @Override
                                    public void onError(com.lzy.okgo.model.Response<LzyResponse<UserModel>> response) {
                                        super.onError(response);
                                        // A failed token request falls back to the login screen.
                                        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        MyApplication.getContext().startActivity(intent);
                                    }
                                });
                    }
                    // Reached on both paths, since the token request only completes later.
                    throw new IllegalStateException("token获取失败");
                }else{
                    // Any unlisted code shows the server's resultInfo, but the exception carries a
                    // fixed generic message.
                    MyUtil.showToast(lzyResponse.resultInfo);
                    throw new IllegalStateException("网络请求失败，请稍后再试！");
                }
            }
        }
    }
    /**
     * Sends the com.yc.everydaymeeting.logout broadcast, drops the stored user, logs out of
     * TIMManager while ignoring its outcome, then clears the FriendshipInfo and GroupInfo caches
     * and the saved login information.
     */
    private void Logout() {

        MyApplication.getContext().sendBroadcast(new Intent("com.yc.everydaymeeting.logout"));
        LoginInformation.getInstance().setUser(null);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }
            @Override
            public void onSuccess() {

            }
        });
        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
        MyUtil.clearLoginInformation(MyApplication.getContext());
    }
}
