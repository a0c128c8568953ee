/*
 * Shows one order's details: its number, receiver, address, item count, total points, status text,
 * and a list of its goods with a review button. The order id comes from getIntData in initWidget,
 * and every onResume fetches the details again, so returning from the review screen redraws the
 * latest state. loadOrderData parses the reply into mInfoBean in onSuccess, and onFinished then
 * fills the views and the goods list from it. onClick copies the order number to the clipboard.
 */
package com.example.ninerecovery.home4.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityOrderDetialBinding;
import com.example.ninerecovery.model.OrderDetialBean;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class OrderDetialActivity extends BaseActivity implements View.OnClickListener {

    private ActivityOrderDetialBinding mBinding;

    private int mOrderId;
    /**
     * Holds the last successfully loaded details; it is null until the first load succeeds and is
     * shared by setData, the goods list and the copy button.
     */
    private OrderDetialBean.InfoBean mInfoBean;

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detial);
        mBinding.setOnClickListener(this);
        mOrderId = getIntData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in initWidget, keeps the review flags current after
        // returning from PingJiaActivity.
        loadOrderData();
    }

    /**
     * 获取订单详情
     */
    private void loadOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", mOrderId);
        // The token is sent only when one is stored; otherwise the request carries just orderid.
        if (!TextUtils.isEmpty(Prefer.getInstance().getToken()))
            map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.recycle-demo.example/api/culpuser/order_details", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----订单详情------订单详情---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String result1 = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // On result "1" the whole reply is parsed again with Gson, and getInfo becomes
                    // the shown details; otherwise info is shown in a toast and mInfoBean keeps
                    // whatever an earlier load set.
                    if ("1".equals(result1)) {
                        Gson gson = new Gson();
                        OrderDetialBean orderDetialBean = gson.fromJson(result, OrderDetialBean.class);
                        mInfoBean = orderDetialBean.getInfo();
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
                // Views are filled here rather than in onSuccess, relying on onFinished coming
                // after onSuccess; when a reload fails after an earlier success, the earlier
                // details are drawn again.
                if (mInfoBean != null) {
                    setData();
                    initRecyclerGoods(mInfoBean.getGoods());
                }
                hideLoading();
            }
        });
    }

    private void setData() {
        mBinding.tvOrderNo.setText("订单号：" + mInfoBean.getOrder_no());
        mBinding.tvName.setText("收货人:" + mInfoBean.getName());
        // The address parts are joined with no separators.
        mBinding.tvAddress.setText("收货地址:" + mInfoBean.getProvince() + mInfoBean.getCity() + mInfoBean.getDistrict() + mInfoBean.getAddress());
        mBinding.tvNum.setText("共" + mInfoBean.getGoods_num() + "件商品");
        mBinding.tvTotoalMoney.setText("合计" + mInfoBean.getTotalprice() + "积分");
        int order_status = mInfoBean.getStatus();
        // Statuses 0 to 5 map to a short label and a longer banner; any other value leaves both
        // views unchanged.
        switch (order_status) {
            case 0:
                mBinding.tvStates.setText("已取消");
                mBinding.tvOrderStates.setText("订单已取消");
                break;
            case 1:
                mBinding.tvStates.setText("待兑换");
                mBinding.tvOrderStates.setText("订单待兑换");
                break;
            case 2:
                mBinding.tvStates.setText("待发货");
                mBinding.tvOrderStates.setText("订单待发货");
                break;
            case 3:
                mBinding.tvStates.setText("待收货");
                mBinding.tvOrderStates.setText("订单待收货");
                break;
            case 4:
                mBinding.tvStates.setText("待评价");
                mBinding.tvOrderStates.setText("订单待评价");
                break;
            case 5:
                mBinding.tvStates.setText("已完成");
                mBinding.tvOrderStates.setText("订单完成");
                break;
        }
    }

    /**
     * Looks up the list by id and sets a fresh adapter on every load, so each refresh rebinds all
     * rows.
     */
    private void initRecyclerGoods(final List<OrderDetialBean.InfoBean.GoodsBean> mGoodsList) {
        RecyclerView recyclerInner = findViewById(R.id.recycler_inner);
        recyclerInner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerInner.setAdapter(new BaseRVAdapter(this, mGoodsList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_order_detail;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                holder.getTextView(R.id.tv_name).setText(mGoodsList.get(position).getTitle());
                holder.getTextView(R.id.tv_price_one).setText("积分:" + mGoodsList.get(position).getPrice());
                Glide.with(OrderDetialActivity.this).load(mGoodsList.get(position).getThumb_url()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_logo));

                // The review button shows only for status 4, the same status labelled 待评价 above.
                holder.getTextView(R.id.tv_pingjia).setVisibility(mInfoBean.getStatus() == 4 ? View.VISIBLE : View.GONE);

                // is_evaluate 1 gives the label 已评价 with the gray background; any other value
                // gives 评价 with the main-color background.
                holder.setTextView(R.id.tv_pingjia, mGoodsList.get(position).getIs_evaluate() == 1 ? "已评价" : "评价");
                holder.getTextView(R.id.tv_pingjia).setBackground(mGoodsList.get(position).getIs_evaluate() == 1 ? getResources().getDrawable(R.drawable.shape_gray217_2) : getResources().getDrawable(R.drawable.shape_maincolor_2));

                holder.getView(R.id.tv_pingjia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only is_evaluate 0 opens PingJiaActivity, so taps on reviewed goods do
                        // nothing. The goods object and order number travel as extras, which
                        // requires the goods type to be Serializable or Parcelable.
                        if (mGoodsList.get(position).getIs_evaluate() == 0) {
                            startActivity(new Intent(OrderDetialActivity.this, PingJiaActivity.class)
                                    .putExtra("data", mGoodsList.get(position))
                                    .putExtra("orderNo",mInfoBean.getOrder_no()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies only when details have loaded and hold a non-empty order number;
                // otherwise a toast says the number is missing.
                if (mInfoBean != null && !TextUtils.isEmpty(mInfoBean.getOrder_no())) {
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("order_no", mInfoBean.getOrder_no());
                    mClipboardManager.setPrimaryClip(mClipData);
                    Toast.makeText(getApplicationContext(), "订单号复制成功！", Toast.LENGTH_SHORT).show();
                } else {
                    MyToast("订单号不存在");
                }
                break;
        }
    }
}
