/*
 * Posts a text review for one goods item of an order. initWidget reads the goods item and the
 * order number from the intent and fills the header only when the item is present. The submit
 * button first refuses empty text, then pingjia posts the token, the item's ordergoodsid and the
 * text. The server's info text is shown for every reply that parses, and only result "1"
 * broadcasts an order-list refresh and closes the screen.
 */
package com.example.ninerecovery.home4.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.MyApplication;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityPingJiaBinding;
import com.example.ninerecovery.model.OrderDetialBean;
import com.example.ninerecovery.utils.BroadCastReceiverUtil;
import com.example.ninerecovery.utils.Constants;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * @desc 商品评价
 */

public class PingJiaActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPingJiaBinding mBinding;
    /**
     * Goods item passed in as the serializable "data" extra; it fills the header and names the
     * goods reviewed (without it the review names id 0, which the server refuses).
     */
    private OrderDetialBean.InfoBean.GoodsBean mGoodsBean;
    /**
     * Order number from the "orderNo" extra; used only in the header text and never sent with the
     * review.
     */
    private String mOrderNo;

    @Override
    protected String getTitleText() {
        return "评价";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ping_jia);
        mBinding.setOnClickListener(this);
        mGoodsBean = (OrderDetialBean.InfoBean.GoodsBean) getIntent().getSerializableExtra("data");
        mOrderNo = getIntent().getStringExtra("orderNo");
        // Without the goods extra the header keeps its layout defaults, yet the submit button
        // still works.
        if (mGoodsBean != null) {
            setData();
        }

    }

    private void setData() {
        // The launcher icon is shown when the thumbnail fails to load.
        Glide.with(this).load(mGoodsBean.getThumb_url())
                .error(R.mipmap.ic_launcher).into(mBinding.imgLogo);
        String goods_name = mGoodsBean.getTitle();
        // A null or empty title shows the fallback label instead.
        mBinding.tvName.setText(TextUtils.isEmpty(goods_name) ? "商品" : goods_name);
        mBinding.tvPriceOne.setText("积分:" + mGoodsBean.getPrice());
        mBinding.tvOrderNo.setText("订单号:" + mOrderNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_put:
                // Only empty text is refused, so text made only of spaces still passes and is
                // posted.
                if (TextUtils.isEmpty(mBinding.etPingjia.getText().toString())) {
                    MyToast("请输入评价内容");
                } else {
                    pingjia();
                }
                break;
        }
    }


    /**
     * @desc 请求接口
     */
    private void pingjia() {
        Map<String, Object> map = new HashMap<>();
        // The token here comes from MyApplication, while the payment screen reads it from Prefer.
        map.put("token", MyApplication.getInstance().getToken());
        map.put("ordergoodsid", mGoodsBean == null ? 0 : mGoodsBean.getOrdergoodsid());
        map.put("content", mBinding.etPingjia.getText().toString());
        showLoading();
        XUtil.Post("https://app.shop.example/api/culpuser/order_evaluate", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----商品评价----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // The toast comes before the status check, so success and failure replies both
                    // show the server's message.
                    MyToast(info);
                    if ("1".equals(status)) {
                        BroadCastReceiverUtil.sendBroadcast(PingJiaActivity.this, Constants.UPDAT_ORDER_LIST);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // hideLoading runs here and again in onFinished, so after an error it is called
                // twice.
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }
}
