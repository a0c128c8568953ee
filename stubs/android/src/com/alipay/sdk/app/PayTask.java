/*
 * Stands in for com.alipay.sdk.app.PayTask (Alipay SDK; billing, and the served SDK pays only
 * through an Alipay app that isn't here): payV2 returns the result map of an attempt that was not
 * paid (resultStatus 6001). Only a test's own call to setPaidForTest(true) makes it answer 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean sPaid;

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is ignored here; the Alipay SDK pays with it.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sPaid ? "9000" : "6001");
        result.put("result", "");
        return result;
    }
}
