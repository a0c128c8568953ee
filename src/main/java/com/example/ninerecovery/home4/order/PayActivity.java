/*
 * Lets the user pay an order, identified by the order number passed in, through either Alipay or
 * WeChat Pay. Pressing the pay button posts the order number and the saved token to the server for
 * the chosen channel. The server's "result" field then picks the path: "1" returns payment data
 * for the SDK, "2" broadcasts an order-list refresh and moves to the order screen, and any other
 * value shows the server's "info" text. The Alipay path runs the SDK on a worker thread and routes
 * both its start and its outcome through mHandler. The WeChat path sends a PayReq through msgApi,
 * which initWidget must create first.
 */
package com.example.ninerecovery.home4.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.ninerecovery.R;
import com.example.ninerecovery.alipay.PayResult;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityPayBinding;
import com.example.ninerecovery.model.PayResultBean;
import com.example.ninerecovery.utils.BroadCastReceiverUtil;
import com.example.ninerecovery.utils.Constants;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * @desc 支付
 */

public class PayActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPayBinding mBinding;
    /**
     * WeChat API handle created and registered in initWidget; both weChatPay and payForWX use it,
     * so neither may run before initWidget.
     */
    private IWXAPI msgApi;
    private static final String TAG = "PayActivity";
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay SDK result map back from the
     * worker thread, and TOALIPAY carries the order string to start payment with.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int TOALIPAY = 3;
    /**
     * Order number taken from getStringData in initWidget and posted as "orderno" by both payment
     * requests.
     */
    private String orderno;

    @Override
    protected String getTitleText() {
        return "支付";
    }
    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        mBinding.setOnClickListener(this);
        orderno = getStringData();

        // The handle is registered under the same app id it was created with; the third argument
        // false turns off the signature check of the target app.
        msgApi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_pay:
                // Any state other than the Alipay button being checked falls through to WeChat
                // Pay, so WeChat is used when neither button is checked.
                if (mBinding.rbAlipay.isChecked()){
                    alipay();
                }else {
                    weChatPay();
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    private void weChatPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        map.put("orderno",orderno);

        // The installed-app check runs only on the reply, so the server request is made even when
        // WeChat is absent.
        XUtil.Post("https://app.shop.example/api/wxpay/index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("----微信支付----微信支付---"+result);
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (msgApi.isWXAppInstalled()){
                        // On result "1" the signed fields sit under "info"; Gson re-parses the
                        // whole body into PayResultBean to read them.
                        if ("1".equals(jsonObject.optString("result"))){
                            Gson gson=new Gson();
                            PayResultBean payResultBean=gson.fromJson(result,PayResultBean.class);
                            String appid=payResultBean.getInfo().getAppid();
                            String noncestr=payResultBean.getInfo().getNoncestr();
                            String packageValue=payResultBean.getInfo().getPackageX();
                            String partnerid=payResultBean.getInfo().getPartnerid();
                            String prepayid=payResultBean.getInfo().getPrepayid();
                            // Concatenating with "" turns the bean's timestamp into the string
                            // PayReq expects.
                            String timestamp=payResultBean.getInfo().getTimestamp()+"";
                            String sign=payResultBean.getInfo().getSign();
                            payForWX(appid,partnerid,prepayid,packageValue,noncestr,timestamp,sign);
                        }else if ("2".equals(jsonObject.optString("result"))){
                            // Result "2" is treated as done: the info text is shown, listeners get
                            // the order-list refresh broadcast, then AllOrderActivity opens with 2
                            // and this screen closes.
                            MyToast(jsonObject.optString("info"));
                            //发送广播，更新订单列表
                            BroadCastReceiverUtil.sendBroadcast(PayActivity.this,Constants.UPDAT_ORDER_LIST);
                            launch(AllOrderActivity.class,2);
                            finish();

                        }else {
                            MyToast(jsonObject.optString("info"));
                        }
                    }else {
                        MyToast("未安装微信,请安装微信支付!");
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON is only logged, so the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * 调起微信支付
     */
    private void payForWX(String appId,String partnerId,String prepayId,String packageValue,String nonceStr,String timeStamp,String sign) {

        // Copies the server-signed fields unchanged, because the signature covers these values and
        // any change here would make it fail.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId= prepayId;
        request.packageValue = packageValue;
        request.nonceStr= nonceStr;
        request.timeStamp= timeStamp;
        request.sign= sign;
        // sendReq only hands the request to the WeChat app; the payment outcome does not come back
        // to this method.
        msgApi.sendReq(request);

    }


    /**
     * 支付宝支付
     */
    private void alipay(){
        Map<String,Object>map=new HashMap<>();
        map.put("orderno",orderno);
        map.put("token",Prefer.getInstance().getToken());

        // Matched by hideLoading in onFinished, which runs after both success and error.
        showLoading();
        XUtil.Post("https://app.shop.example/api/alipay/index",map,new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----支付宝支付----支付宝支付---"+result);

                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // getString, unlike the optString used on the WeChat path, throws when
                    // "result" or "info" is missing, which drops into the catch without a message
                    // to the user.
                    String status=jsonObject.getString("result");
                    final String info=jsonObject.getString("info");
                    if ("1".equals(status)){
                        LogUtil.e("==支付宝支付2==="+info);
                        Message msg = Message.obtain();
                        msg.what = TOALIPAY;
                        msg.obj =info;
                        // The order string goes through mHandler as TOALIPAY; payV2 then moves the
                        // blocking SDK call off this thread.
                        mHandler.sendMessage(msg);
                    }else if ("2".equals(status)){
                        MyToast(info);
                        //发送广播，更新订单列表
                        BroadCastReceiverUtil.sendBroadcast(PayActivity.this,Constants.UPDAT_ORDER_LIST);
                        launch(AllOrderActivity.class,2);
                        finish();
                    }else {
                        MyToast(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }


    /**
     * Created with the activity on the main thread, so both cases may touch views. TOALIPAY starts
     * the SDK, and SDK_PAY_FLAG reads its result.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 on the worker thread; PayResult
                    // reads the status and result strings from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.e("PayActivity:"+resultInfo+"---"+resultStatus);

                    // Only this one status counts as success. Any other status shows the failure
                    // toast and leaves the user on this screen to try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        BroadCastReceiverUtil.sendBroadcast(PayActivity.this,Constants.UPDAT_ORDER_LIST);
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        launch(AllOrderActivity.class,2);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case TOALIPAY:{
                    payV2((String) msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Runs PayTask.payV2 on a new thread because the SDK call blocks until its payment screen
     * returns; the argument true lets the SDK show its own loading view. The result map goes back
     * to mHandler as SDK_PAY_FLAG.
     */
    public void payV2(final String info) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    Map<String, String> result = alipay.payV2(info, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
    }

}
