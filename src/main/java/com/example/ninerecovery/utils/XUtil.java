package com.example.ninerecovery.utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * POST requests over xUtils; the reply reaches the callback on the main thread.
 */
public class XUtil {

    /**
     * Sends each entry as a form field; a File value makes the request multipart and goes as a
     * file part. Null values are left out.
     */
    public static <T> Callback.Cancelable Post(String url, Map<String, Object> map, Callback.CommonCallback<T> callback) {
        RequestParams params = new RequestParams(url);
        // Entries are added in the map's order; an empty map sends a form with no fields.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof File) {
                // Once a File value is seen, the whole request stays multipart.
                params.setMultipart(true);
            }
            params.addParameter(entry.getKey(), entry.getValue());
        }
        // Returns at once; the returned handle can cancel the request.
        return x.http().post(params, callback);
    }

    public static <T> Callback.Cancelable Post(String url, Callback.CommonCallback<T> callback) {
        return x.http().post(new RequestParams(url), callback);
    }
}
