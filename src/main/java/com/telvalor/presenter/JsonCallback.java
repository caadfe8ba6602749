/*
 * Turns an okhttp response into the subclass's declared type by handing it to a JsonConvert built
 * for that type.
 */
package com.telvalor.presenter;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把服务器返回的 json 解析成声明的泛型类型（如 LzyResponse&lt;T&gt;），解析和结果码的处理交给 JsonConvert：
 * "000" 成功进入 onSuccess，其余结果码进入 onError。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The type is looked up only on the first response and kept in the field for later ones.
        if (type == null) {
            // 取子类声明的泛型，如 new JsonCallback<LzyResponse<UserModel>>(){} 中的 LzyResponse<UserModel>
            Type genType = getClass().getGenericSuperclass();
            // Walks up past any non-generic subclasses until it reaches the parameterized
            // superclass.
            while (!(genType instanceof ParameterizedType)) {
                genType = ((Class<?>) genType).getGenericSuperclass();
            }
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
