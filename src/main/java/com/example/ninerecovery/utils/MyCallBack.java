package com.example.ninerecovery.utils;

import android.widget.Toast;

import com.example.ninerecovery.MyApplication;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;

/**
 * Base of the request callbacks. The screens override what they need and call super; a failed
 * request is logged and told to the user here, so the screens show nothing more for it.
 */
public class MyCallBack<T> implements Callback.CommonCallback<T> {

    @Override
    public void onSuccess(T result) {
        // Only that it arrived: a reply may carry the login token.
        LogUtil.d("----请求成功----");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.e("----请求失败----", ex);
        // An error thrown inside a screen's own onSuccess is the screen's fault, not the network's.
        if (!isOnCallback) {
            // Uses the application context, so the toast still shows after the screen has closed.
            Toast.makeText(MyApplication.getInstance(),
                    ex instanceof HttpException ? "服务器异常，请稍后再试" : "网络连接失败，请检查网络",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancelling shows nothing to the user; it is only logged.
     */
    @Override
    public void onCancelled(CancelledException cex) {
        LogUtil.d("----请求取消----" + cex.getMessage());
    }

    /**
     * Runs last in every case, after onSuccess, onError or onCancelled.
     */
    @Override
    public void onFinished() {
        LogUtil.d("----请求结束----");
    }
}
