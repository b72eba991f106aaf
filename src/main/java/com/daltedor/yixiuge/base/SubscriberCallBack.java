package com.daltedor.yixiuge.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;

/**
 * Reads a {"statusCode", "message", "data"} reply. On statusCode 200 the "data" object is parsed
 * into T, the type argument the anonymous subclass gives, and handed to onSuccess; any other reply
 * or a failed request ends in onError().
 */
public abstract class SubscriberCallBack<T> extends Subscriber<String> {

    protected abstract void onSuccess(T resData);

    protected void onError() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError();
    }

    @Override
    public void onNext(String jsonStr) {
        JSONObject jsonObject = JSON.parseObject(jsonStr);
        if (jsonObject != null && jsonObject.getIntValue("statusCode") == 200) {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T resData = JSON.parseObject(jsonObject.getString("data"), type);
            onSuccess(resData);
        } else {
            onError();
        }
    }
}
