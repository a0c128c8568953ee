/*
 * Cart tab. It loads the user's cart as raw JSON objects, shows each row with a checkbox, and
 * keeps the selection as cart ids in mCheckedIds, which both row binding and the select-all box
 * read. The function button in the title bar toggles edit mode, which swaps the pay button for a
 * delete button. Pay passes the selected ids, joined by commas, to the order screen, and delete
 * posts them and reloads on success. Each reload clears the cart and the selection before
 * refilling, and its onFinished redraws the list, the empty view, the select-all box and the
 * total. Loads start from onResume when the tab is visible and whenever the tab is shown again.
 */
package com.example.ninerecovery.home3;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.FragmentHomeFragment3Binding;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 购物车
 */
public class HomeFragment3 extends BaseFragment implements View.OnClickListener {

    private FragmentHomeFragment3Binding mBinding;
    private BaseActivity activity;
    /**
     * Each entry is one cart row object from the server reply. Fields are read with opt methods,
     * so a missing key gives an empty string or 0 instead of an exception.
     */
    private List<JSONObject> mCartList = new ArrayList<>();
    private List<String> mCheckedIds = new ArrayList<>();//选中的购物车id
    /**
     * False shows the pay button; true shows the delete button, tv_buy, in its place.
     */
    private boolean mIsEdit;
    private BaseRVAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment3, container, false);
        // Kept for toasts, Glide and intents; the cast throws if the host is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        mBinding.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The shared title bar is reused here: the back button is hidden, and the function text
        // serves as the edit toggle.
        mBinding.ibBack.setVisibility(View.GONE);
        mBinding.tvTitle.setText("购物车");
        mBinding.tvFunction.setText("编辑");
        mBinding.tvBuy.setVisibility(View.GONE);
        // cbAll gets its own click listener so its taps reach onClick; code also sets its checked
        // state in several places.
        mBinding.cbAll.setOnClickListener(this);
        mBinding.rlRight.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseRVAdapter(activity, mCartList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_shop_car;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final JSONObject item = mCartList.get(position);
                holder.getTextView(R.id.tv_name).setText(item.optString("title"));
                holder.getTextView(R.id.tv_jifen).setText("积分:" + item.optString("price"));
                holder.getTextView(R.id.tv_num).setText("x" + item.optInt("num"));
                Glide.with(activity).load(item.optString("thumb")).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_goods));
                CheckBox cbCheck = (CheckBox) holder.getView(R.id.cb_check);
                // The check state comes from mCheckedIds on every bind, so a recycled row never
                // keeps another row's tick.
                cbCheck.setChecked(mCheckedIds.contains(item.optString("cartid")));
                cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((CheckBox) view).isChecked()) {
                            // An id is added on check and removed on uncheck, so a tap leaves at
                            // most one copy of it.
                            mCheckedIds.add(item.optString("cartid"));
                        } else {
                            mCheckedIds.remove(item.optString("cartid"));
                        }
                        // Select-all ticks only when the counts match, for example 3 of 3;
                        // unticking any row clears it.
                        mBinding.cbAll.setChecked(mCheckedIds.size() == mCartList.size());
                        setPriceAll();
                    }
                });
            }
        };
        mBinding.rlRight.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the whole cart, which also drops the current selection.
                loadCartData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The whole cart comes in one reply, so there is nothing more to load.
                refreshlayout.finishLoadmore();
            }
        });
    }

    /**
     * Loads on the first show and whenever the screen comes back, e.g. from an order.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The load is skipped while the tab is hidden; onHiddenChanged covers the moment it is
        // shown.
        if (!isHidden()) {
            loadCartData();
        }
    }

    /**
     * The tab shown again reloads the cart.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadCartData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_function:
                // Edit mode changes only which action button shows; the selection is kept across
                // the switch.
                mIsEdit = !mIsEdit;
                mBinding.tvFunction.setText(mIsEdit ? "完成" : "编辑");
                mBinding.tvBuy.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
                mBinding.tvPay.setVisibility(mIsEdit ? View.GONE : View.VISIBLE);
                break;
            case R.id.cb_all:
                // Clearing first means a tick rebuilds the full id list without duplicates, and an
                // untick leaves it empty.
                mCheckedIds.clear();
                if (mBinding.cbAll.isChecked()) {
                    for (JSONObject item : mCartList) {
                        mCheckedIds.add(item.optString("cartid"));
                    }
                }
                mAdapter.notifyDataSetChanged();
                setPriceAll();
                break;
            //结算
            case R.id.tv_pay:
                // An empty selection stops both pay and delete with the same toast.
                if (mCheckedIds.size() == 0) {
                    activity.MyToast("请选择商品");
                } else {
                    // The ids are joined with commas, so ids 3 and 7 become "3,7".
                    startActivity(ConfimOrderActivity.createIntent(activity, TextUtils.join(",", mCheckedIds), "", 0));
                }
                break;
            //删除
            case R.id.tv_buy:
                if (mCheckedIds.size() == 0) {
                    activity.MyToast("请选择商品");
                } else {
                    clearCart(TextUtils.join(",", mCheckedIds));
                }
                break;
        }
    }

    /**
     * 选中商品的积分合计
     */
    private void setPriceAll() {
        double priceAll = 0;
        // Sums price times quantity over the selected rows only. For example, 12.5 x 2 plus 3 x 1
        // gives 28, shown as "28" because the 0.## pattern drops trailing zeros and keeps at most
        // two decimals.
        for (JSONObject item : mCartList) {
            if (mCheckedIds.contains(item.optString("cartid"))) {
                // A missing or non-numeric price counts as 0.
                priceAll += item.optDouble("price", 0) * item.optInt("num");
            }
        }
        mBinding.tvPriceAll.setText("合计：" + new DecimalFormat("0.##").format(priceAll) + "积分");
    }

    private void loadCartData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post(Url.CULPUSER_GOODS_CART_INDEX, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----购物车----购物车---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    // Both lists are cleared once the reply parses and before the status check, so
                    // a status other than "1" leaves the cart empty, and ids of rows that may be
                    // gone are dropped.
                    mCartList.clear();
                    mCheckedIds.clear();
                    if ("1".equals(status)) {
                        JSONArray lists = jsonObject.getJSONObject("info").getJSONArray("lists");
                        for (int i = 0; i < lists.length(); i++) {
                            mCartList.add(lists.getJSONObject(i));
                        }
                    } else {
                        activity.MyToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mBinding.emptyView.setVisibility(mCartList.size() > 0 ? View.GONE : View.VISIBLE);
                mBinding.rlRight.setVisibility(mCartList.size() > 0 ? View.VISIBLE : View.GONE);
                // The reload emptied the selection, so select-all is unticked and the total is
                // recomputed.
                mBinding.cbAll.setChecked(false);
                mAdapter.notifyDataSetChanged();
                setPriceAll();
                // Ends the pull-to-refresh animation; this also runs when the load did not start
                // from a pull.
                mBinding.refreshLayout.finishRefresh();
                hideLoading();
            }
        });
    }

    /**
     * 删除选中的购物车商品
     */
    private void clearCart(String cartIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        // The comma-joined id string built in onClick.
        map.put("cartidstr", cartIds);
        showLoading();
        XUtil.Post(Url.CULPUSER_GOODS_CART_CLEAR, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    activity.MyToast(jsonObject.getString("info"));
                    if ("1".equals(jsonObject.getString("result"))) {
                        // A successful delete reloads the cart, which also clears the selection.
                        loadCartData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }
}
