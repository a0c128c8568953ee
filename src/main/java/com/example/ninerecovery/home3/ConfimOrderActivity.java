/*
 * Builds a checkout screen for either one goods item or a set of cart entries. The launching
 * intent is parsed into mode fields, then an order-confirm request fills the goods list and price
 * labels while an address-list request preselects the first address. Tapping settle requires an
 * address id and posts a settlement request whose info field is used as the order number for the
 * chosen payment route. The Alipay route fetches an order string, runs the SDK on a worker thread
 * and reports back through mHandler; the WeChat route fetches prepay fields and sends a PayReq
 * through msgApi.
 */
package com.example.ninerecovery.home3;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.alipay.PayResult;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityConfimOrderBinding;
import com.example.ninerecovery.home4.AddressActivity;
import com.example.ninerecovery.home4.order.AllOrderActivity;
import com.example.ninerecovery.model.AddressBean;
import com.example.ninerecovery.model.ConfimOrderBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 确认订单
 */
public class ConfimOrderActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ConfimOrderActivity";
    /**
     * Message code for the SDK result map that the pay thread posts back to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code carrying the order string that starts the Alipay SDK call.
     */
    private static final int TOALIPAY=3;
    /**
     * Set from the confirm response and read in onFinished to fill the goods list and totals; it
     * stays null when the confirm request fails or returns a result other than 1.
     */
    private ConfimOrderBean.InfoBean mInfoBean;
    private List<ConfimOrderBean.InfoBean.GoodsBean> mGoodsList = new ArrayList<>();
    private BaseActivity mActivity;
    private ActivityConfimOrderBinding mBinding;
    private String mGoodsId;
    /**
     * Only used in single goods mode; paseIntent defaults it to 1 when the intent has no num
     * extra.
     */
    private int mNum;
    /**
     * -1 means no address is chosen yet; onClick refuses to settle while it holds -1, and only
     * setAddressData replaces it.
     */
    private int mAddressid = -1;
    private AddressBean.InfoBean.ListsBean mAddressBean;
    private static final int CHOSE_ADDRESS = 100;
    /**
     * Set in paseIntent: true when a non-empty cart id arrived, which switches both the confirm
     * and settlement requests to type 2.
     */
    private boolean isFromeShopCar = false;
    private String carId = "";
    /**
     * Created and registered in initWidget; weChatPay and payForWX both depend on it.
     */
    private IWXAPI msgApi;

    /**
     * Runs on the thread that created the activity, so the SDK result produced on the worker
     * thread is shown and acted on there.
     */
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    // msg.obj is the map returned by PayTask.payV2, wrapped so its status and
                    // result text can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.e(TAG+":"+resultInfo+"---"+resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ConfimOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // After a successful payment, the order list is opened with argument 2 and
                        // this screen closes.
                        launch(AllOrderActivity.class,2);
                        finish();
                    } else {
                        Toast.makeText(ConfimOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case TOALIPAY:
                    // The order string from alipay() starts the SDK call; payV2 moves the blocking
                    // work off this thread.
                    payV2((String) msg.obj);
                default:
                    break;
            }
        }
    };


    @Override
    protected String getTitleText() {
        return "确认订单";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The binding must exist before the calls below, because their network callbacks write to
        // mBinding views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confim_order);
        mBinding.setOnClickListener(this);
        mActivity = this;
        // paseIntent must run before confimOrder, which reads isFromeShopCar, carId, mGoodsId and
        // mNum.
        paseIntent();
        confimOrder();
        loadAddressData();


/*
 * 向微信申请app注册
 */
        String appId = "YOUR_WECHAT_APP_ID";
        // Registering the app id lets msgApi check whether WeChat is installed and send pay
        // requests later.
        msgApi = WXAPIFactory.createWXAPI(this, appId, false);
        msgApi.registerApp(appId);

    }

    private void confimOrder() {
        Map<String, Object> map = new HashMap<>();
        // Cart orders send the cart id string with num 0; single goods send the goods id in the
        // same field with the count passed in.
        if (isFromeShopCar) {
            map.put("type", 2);
            map.put("num", 0);
            map.put("cartidstr", carId);
        } else {
            map.put("type", 1);
            map.put("num", mNum);
            map.put("cartidstr", mGoodsId);
        }
        // The token is only sent when one is stored, so a user without a token posts the request
        // without it.
        if (!TextUtils.isEmpty(Prefer.getInstance().getToken())) {
            map.put("token", Prefer.getInstance().getToken());
        }
        showLoading();
        XUtil.Post("https://app.shop.example/api/culpuser/order_confirm", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----确认订单----goodsid:--确认订单---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when result or info is missing, which jumps
                    // to the catch and leaves mInfoBean unchanged.
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        ConfimOrderBean confimOrderBean = gson.fromJson(result, ConfimOrderBean.class);
                        mInfoBean = confimOrderBean.getInfo();
                    } else {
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
                // Views are filled in onFinished, so this runs on every completion and is skipped
                // while mInfoBean is still null.
                if (mInfoBean != null) {
                    mGoodsList = mInfoBean.getGoods();
                }
                if (mInfoBean != null && mGoodsList != null) {
                    initRecycler();
                    mBinding.tvGoodNum.setText("共" + mInfoBean.getGoods_num() + "件商品  合计");
                    mBinding.tvNext.setText("结算(" + mInfoBean.getGoods_num() + ")");
                    String totalprice = mInfoBean.getTotalprice();

                    String need_money = mInfoBean.getNeed_money();
                    mBinding.tvJifenPrice.setText("" + totalprice);
                    String have_money = mInfoBean.getHave_money();
                    mBinding.tvJifen.setText("" + have_money);
                    // needMoney is the point total minus the points held, and stays 0 if either
                    // string is empty. Example: totalprice 120 and have_money 100 give 20, so the
                    // labels show 100 points and ￥ plus need_money; with have_money 150 it is -30,
                    // so 120 points and ￥0 are shown.
                    double needMoney =0;
                    if(!TextUtils.isEmpty(totalprice)&&!TextUtils.isEmpty(have_money)){
                        needMoney =Double.parseDouble(totalprice)- Double.parseDouble(have_money);
                    }
                    mBinding.tvJifenAll.setText(needMoney>0?(""+have_money):totalprice);
                    mBinding.tvPrice.setText(needMoney>0?("￥"+need_money):"￥0");
                    mBinding.tvPriceAll.setText(needMoney>0?("积分+￥" +need_money):"积分+￥0");
                }
                // hideLoading sits here so the loader closes after success, error and parse
                // failure alike.
                hideLoading();
            }
        });

    }

    /**
     * Sets up a vertical list over mGoodsList; it is only called after the confirm response
     * supplied a non-null goods list.
     */
    private void initRecycler() {
        mBinding.rlConfimOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rlConfimOrder.setAdapter(new BaseRVAdapter(this, mGoodsList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_confim_order;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Rows read the mGoodsList field directly at bind time; each row shows the title,
                // the price as points, and a thumbnail that falls back to the launcher icon if
                // loading fails.
                holder.getTextView(R.id.tv_name).setText(mGoodsList.get(position).getTitle());
                holder.getTextView(R.id.tv_price_one).setText("积分:"+mGoodsList.get(position).getPrice());
                Glide.with(ConfimOrderActivity.this).load(mGoodsList.get(position).getThumb_url())
                        .error(R.mipmap.ic_launcher)
                        .into(holder.getImageView(R.id.img_logo));
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the address card and the empty-address prompt open AddressActivity in picking
            // mode; the pick returns through onActivityResult under CHOSE_ADDRESS.
            case R.id.item_address:
            case R.id.tv_address_empty:
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("isChoseAddress", true), CHOSE_ADDRESS);
                break;
            case R.id.tv_next:
                // Settling needs an address id, either preselected by loadAddressData or picked by
                // the user.
                if (mAddressid == -1) {
                    MyToast("请选择地址");
                    return;
                }
                culpuserOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Requests page 1 of the user's addresses and preselects the first entry, which sets
     * mAddressid so the user can settle without visiting the picker.
     */
    private void loadAddressData() {
        Map<String, Object> map = new HashMap<>();
        map.put("p", 1);
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.shop.example/api/culpuser/address_index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----地址列表----地址列表---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    // The value is unused, but reading it still sends a response without an info
                    // key into the catch block.
                    jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        AddressBean addressListBean = gson.fromJson(result, AddressBean.class);
                        if (addressListBean != null && addressListBean.getInfo() != null && addressListBean.getInfo().getLists() != null && addressListBean.getInfo().getLists().size() > 0) {
                          mAddressBean = addressListBean.getInfo().getLists().get(0);
                            setAddressData();
                        }else {
                            // With no addresses the empty prompt replaces the card, and mAddressid
                            // stays -1 so settling is blocked until one is picked.
                            mBinding.tvAddressEmpty.setVisibility(View.VISIBLE);
                            mBinding.itemAddress.setVisibility(View.GONE);
                        }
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
     * Shows the card for mAddressBean and copies its id into mAddressid; callers must set
     * mAddressBean first.
     */
    private void setAddressData() {
        mBinding.tvAddressEmpty.setVisibility(View.GONE);
        mBinding.itemAddress.setVisibility(View.VISIBLE);
        mAddressid =mAddressBean.getAddressid();
        mBinding.tvName.setText(mAddressBean.getName());
        mBinding.tvPhone.setText(mAddressBean.getMobile());
        // Province, city, district and street are joined with no separator between them.
        mBinding.tvAddress.setText(mAddressBean.getProvince() + mAddressBean.getCity() + mAddressBean.getDistrict() + mAddressBean.getAddress());
        // The default tag shows only when isdefault equals 1.
        mBinding.tvMoren.setVisibility(1 == mAddressBean.getIsdefault() ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts the settlement with the same mode fields as confimOrder, plus the address id, the
     * payment way and a fixed from value of 1.
     */
    private void culpuserOrder() {
        Map<String, Object> map = new HashMap<>();
        if (isFromeShopCar) {
            map.put("type", 2);
            map.put("num", 0);
            map.put("cartidstr", carId);
        } else {
            map.put("type", 1);
            map.put("num", mNum);
            map.put("cartidstr", mGoodsId);
        }
        map.put("addressid", mAddressid);
        // payway is 1 when the Alipay radio button is checked and 2 otherwise.
        map.put("payway", mBinding.rbAlipay.isChecked()?1:2);
        map.put("from", 1);
        if (!TextUtils.isEmpty(Prefer.getInstance().getToken())) {
            map.put("token", Prefer.getInstance().getToken());
        }
        showLoading();
        XUtil.Post("https://app.shop.example/api/culpuser/order_settlement", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----订单结算----goodsid:--订单结算---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        // The radio button is read again here, so the route follows the selection
                        // at response time, not at tap time.
                        if(mBinding.rbAlipay.isChecked()){
                            alipay(info);
                        }else{
                            weChatPay(info);
                        }
                    } else {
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
     * Asks the server for the WeChat prepay fields of orderno; unlike the other requests, this one
     * shows no loading indicator.
     */
    private void weChatPay(String orderno) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",Prefer.getInstance().getToken());
        map.put("orderno",orderno);
        XUtil.Post("https://app.shop.example/api/wxpay/index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("----微信支付----微信支付---"+result);
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The install check comes first, so without WeChat installed the user sees the
                    // install prompt whatever the server returned.
                    if (msgApi.isWXAppInstalled()) {
                        if("1".equals(jsonObject.optString("result"))){
                            Gson gson = new Gson();
                            PayResultBean payResultBean = gson.fromJson(result, PayResultBean.class);

                            String appid = payResultBean.getInfo().getAppid();//appid
                            String noncestr = payResultBean.getInfo().getNoncestr();//随机字符串
                            String packageX = payResultBean.getInfo().getPackageX();
                            String partnerid = payResultBean.getInfo().getPartnerid();//商户号
                            String prepayid = payResultBean.getInfo().getPrepayid();//预支付交易会话ID
                            // The timestamp is turned into a string with + "" because PayReq
                            // fields are strings.
                            String timestamp =payResultBean.getInfo().getTimestamp() +"";//时间戳
                            String sign = payResultBean.getInfo().getSign();//签名

                            payForWX(appid, partnerid, prepayid, packageX, noncestr, timestamp, sign);
                        }else if("2".equals(jsonObject.optString("result"))){
                            MyToast(jsonObject.optString("info"));
                            BroadCastReceiverUtil.sendBroadcast(ConfimOrderActivity.this, Constants.UPDAT_ORDER_LIST);
                            launch(AllOrderActivity.class,2);
                            finish();
                        }else{
                            MyToast(jsonObject.optString("info"));
                        }

                    } else {
                        MyToast("未安装微信,请安装微信支付!");
                    }

                } catch (JSONException e) {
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
     * Copies the server-provided fields into a PayReq unchanged, since they must match what the
     * server signed, and hands it to WeChat through msgApi.
     */
    private void payForWX(String appId, String partnerId, String prepayId, String packageStr,
                          String nonceStr, String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageStr;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.sendReq(request);
    }

    /**
     * A non-empty carID takes priority, and goodsId and num are then left out. Example:
     * createIntent(ctx, "", "42", 3) gives single mode with 3 items, while createIntent(ctx, "7",
     * "42", 3) gives cart mode with only carId set.
     */
    public static Intent createIntent(Context context, String carID, String goodsId, int num) {
        Intent intent = new Intent(context, ConfimOrderActivity.class);
        if (TextUtils.isEmpty(carID)) {
            intent.putExtra("goodsId", goodsId);
            intent.putExtra("num", num);
        } else {
            intent.putExtra("carId", carID);
        }

        return intent;
    }

    private void paseIntent() {
        Intent intent = getIntent();
        String carId = intent.getStringExtra("carId");
        // This mirrors createIntent: a missing or empty carId selects single goods mode.
        if (TextUtils.isEmpty(carId)) {
            isFromeShopCar = false;
            mGoodsId = intent.getStringExtra("goodsId");
            mNum = intent.getIntExtra("num", 1);
        } else {
            isFromeShopCar = true;
            this.carId = carId;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is used; a cancelled picker keeps the current address. The picked
        // entry arrives as the serializable extra named data.
        if (requestCode == CHOSE_ADDRESS&&resultCode==RESULT_OK) {
            mAddressBean = (AddressBean.InfoBean.ListsBean) data.getSerializableExtra("data");
            setAddressData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the signed Alipay order string for orderno. Result 1 forwards info to mHandler,
     * result 2 opens the order list and closes this screen, and any other result shows info as a
     * toast.
     */
    private void alipay(String orderno) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderno);
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.shop.example/api/alipay/index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----支付宝支付----支付宝支付---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        LogUtil.e("==支付宝支付2===" + info);
                        // The order string goes through mHandler, whose TOALIPAY case calls payV2.
                        Message msg = Message.obtain();
                        msg.what=TOALIPAY;
                        msg.obj=info;
                        mHandler.sendMessage(msg);
                    } else if ("2".equals(status)) {
                        MyToast(info);
                        launch(AllOrderActivity.class,2);
                        finish();
                    } else {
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
     * 支付宝支付业务
     *
     */
    public void payV2(final String info) {
        // 支付宝 SDK 调用需在子线程中执行，结果交由 mHandler 处理
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask needs the activity to show its pay screen; payV2 blocks until the user
                // finishes or leaves, which is why this runs off the main thread.
                PayTask alipay = new PayTask(ConfimOrderActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.i("msp", result.toString());

                // The result map returns as SDK_PAY_FLAG, where mHandler checks the status and
                // updates the UI.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts a new plain thread for one payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
