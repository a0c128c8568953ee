/*
 * Shows a user's orders, filtered by a type argument, in a pull-to-refresh RecyclerView where each
 * order row carries its own nested list of goods. initWidget builds the adapter, requests the
 * first page and registers for order-update broadcasts. loadData posts the paging parameters,
 * appends the parsed orders to beanList and, when the request finishes, switches between the list
 * and the empty view. The cancel and confirm-receipt actions post to the server and, on a result
 * of "1", broadcast UPDAT_ORDER_LIST, which makes onReceive reload from page one. paging and
 * beanList are shared by the refresh listener, the broadcast handler and the network callbacks.
 */
package com.example.ninerecovery.home4.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.MyApplication;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.FragmentOrderBinding;
import com.example.ninerecovery.model.F5MyOrderListBean;
import com.example.ninerecovery.utils.BroadCastReceiverUtil;
import com.example.ninerecovery.utils.Const;
import com.example.ninerecovery.utils.Constants;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class OrderFragment extends BaseFragment implements BroadCastReceiverUtil.OnReceiveBroadcast {
    private BaseActivity activity;
    private FragmentOrderBinding mBinding;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Only the first response whose result is not "1" has its info message withheld; the flag
     * flips to false there, so every later such response is toasted.
     */
    private boolean isFirstLoadData = true;
    /**
     * Order filter read from the "type" argument, which falls back to 0 when the key is absent,
     * and sent as the "t" parameter; -1 is only its value before initWidget runs.
     */
    private int type = -1;
    private BaseRVAdapter adapter;
    /**
     * Backing data for the outer adapter, whose onBind reads this field directly; loadData clears
     * it for page 1 and appends each successful page.
     */
    private List<F5MyOrderListBean.InfoBean.ListsBean> beanList = new ArrayList<>();
    /**
     * Next page to request. It is advanced only after a response whose result is "1", so a failed
     * load-more asks for the same page again. Example: once pages 1 and 2 have loaded it holds 3,
     * and a refresh or broadcast puts it back to 1.
     */
    private int paging = 1;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned and attached by the fragment's host.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The cast requires a BaseActivity host; the reference is reused for dialogs, toasts,
        // Glide and for unregistering in onDetach.
        activity = (BaseActivity) getActivity();
        type = getArguments().getInt("type", 0);
        // The adapter has to exist before loadData runs, since a page-1 load calls
        // notifyDataSetChanged on it straight away.
        initRecycler();
        loadData();
        // Both actions are routed to onReceive, which reloads from page one.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(activity, new String[]{
                Constants.UPDAT_ORDER_LIST, Constants.ACTION_UPDATE_PAY_SUCCESS}, this);
    }

    private void initRecycler() {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRVAdapter(getActivity(), beanList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_f4_order;
            }

            @Override
            public void onBind(BaseViewHolder holder, int index) {
                holder.setTextView(R.id.tv_num, "共" + beanList.get(index).getGoods_num() + "件商品");
                holder.setTextView(R.id.tv_order_no, "订单号：" + beanList.get(index).getOrder_no());
                holder.setTextView(R.id.tv_totoal_money, "合计" + beanList.get(index).getTotalprice() + "积分");
                // The status picks the label and the action buttons; a value outside 0 to 5
                // matches no case and leaves whatever label the recycled row showed before.
                int order_status = beanList.get(index).getStatus();
                switch (order_status) {
                    case 1:
                        holder.setTextView(R.id.tv_states, "待兑换");
                        break;
                    case 2:
                        holder.setTextView(R.id.tv_states, "待发货");
                        break;
                    case 3:
                        holder.setTextView(R.id.tv_states, "待收货");
                        break;
                    case 4:
                        holder.setTextView(R.id.tv_states, "待评价");
                        break;
                    case 5:
                        holder.setTextView(R.id.tv_states, "已完成");
                        break;
                    case 0:
                        holder.setTextView(R.id.tv_states, "已取消");
                        break;
                }

                // Visibility is set in both directions on every bind because row views are
                // recycled; pay and cancel show only for status 1, receipt confirmation only for
                // 3, evaluation only for 4.
                holder.getView(R.id.tv_pay).setVisibility(1 == order_status ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order is looked up in beanList at click time through the captured
                        // index, not at bind time.
                        launch(PayActivity.class, beanList.get(index).getOrder_no());
                    }
                });

                // 取消订单
                holder.getView(R.id.tv_cancel_order).setVisibility(1 == order_status ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_cancel_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is sent only from the positive button; the negative button
                        // has no listener and only closes the dialog.
                        new AlertDialog.Builder(activity)
                                .setTitle("确认取消该订单？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelOrder(beanList.get(index).getOrderid());
                                    }
                                }).setNegativeButton("取消", null).create().show();
                    }
                });

                // 确认收货
                holder.getView(R.id.tv_shouhuo).setVisibility(3 == order_status ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_shouhuo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same two-step pattern as cancel: the receipt request goes out only after
                        // the user confirms.
                        new AlertDialog.Builder(activity)
                                .setTitle("确认已收到货？")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        confirmOrder(beanList.get(index).getOrderid());
                                    }
                                }).setNegativeButton("取消", null).create().show();
                    }
                });

                // 评价
                holder.getView(R.id.tv_pingjia).setVisibility(4 == order_status ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_pingjia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Evaluation passes the order id to launch with the detail screen, the
                        // same target as tapping the row.
                        launch(OrderDetialActivity.class, beanList.get(index).getOrderid());
                    }
                });

                // A fresh layout manager and adapter are created for the nested list on every
                // bind, so it always shows the goods of the order now at index.
                RecyclerView recycler_inner = (RecyclerView) holder.getView(R.id.recycler_inner);
                recycler_inner.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                final List<F5MyOrderListBean.InfoBean.ListsBean.GoodsBean> goodsBeanList=beanList.get(index).getGoods();
                BaseRVAdapter adapter = new BaseRVAdapter(getActivity(), goodsBeanList) {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_confim_order;
                    }

                    @Override
                    public void onBind(BaseViewHolder holder, int position) {
                        // Glide falls back to the launcher icon when the thumbnail cannot be
                        // loaded.
                        Glide.with(activity).load(goodsBeanList.get(position).getThumb_url())
                                .error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_logo));
                        String goods_name = goodsBeanList.get(position).getTitle();
                        // A null or empty title is replaced with a generic goods label so the name
                        // field is never blank.
                        if (TextUtils.isEmpty(goods_name)){
                            goods_name="商品";
                        }
                        holder.setTextView(R.id.tv_name, goods_name);
                        holder.getTextView(R.id.tv_price_one).setText("积分:"+goodsBeanList.get(position).getPrice());
                    }
                };
                recycler_inner.setAdapter(adapter);

                // Tapping any goods line opens the enclosing order's detail; the inner position is
                // ignored.
                adapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
                    @Override
                    public void itemSelect(int position) {
                        launch(OrderDetialActivity.class,beanList.get(index).getOrderid());
                    }
                });


            }


        };

        // Row clicks use the clicked position to pick the order id from beanList.
        adapter.addItemClickListener(new BaseRVAdapter.OnItemClickListener() {
            @Override
            public void itemSelect(int position) {
                launch(OrderDetialActivity.class, beanList.get(position).getOrderid());
            }
        });

        mBinding.recycler.setAdapter(adapter);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more keeps the current paging, which already points at the next page; refresh
        // resets it to 1 so loadData clears the list before fetching.
        mBinding.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                paging = 1;
                loadData();
            }
        });
    }

    /**
     * Posts a reminder for one order under the key "orderId" and toasts the server's info text.
     * Reading "result" throws when that key is missing, which skips the toast; in every case
     * onFinished hides the loading indicator.
     */
    private void remindStore(String o_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().getToken());
        map.put("orderId", o_id);
        showLoading();
        XUtil.Post(Url.PURCHASERORDER_REMINDER, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----采购商催单----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    activity.MyToast(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses the activity captured in initWidget, so the receiver registered there is removed
        // when the fragment is detached.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(activity, broadcastReceiver);
    }

    /**
     * Sends the numeric order id as "orderid"; the server's info is toasted whatever the outcome,
     * and only a result of "1" triggers the list-refresh broadcast.
     */
    private void cancelOrder(int o_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().getToken());
        map.put("orderid", o_id);
        showLoading();
        XUtil.Post(Url.CULPUSER_ORDER_CANCEL, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----取消订单----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    activity.MyToast(info);
                    if ("1".equals(status)) {
                        // This broadcast reaches onReceive, so the list is fetched again from page
                        // one.
                        BroadCastReceiverUtil.sendBroadcast(activity, Constants.UPDAT_ORDER_LIST);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    /**
     * Same flow as cancelOrder against the receipt endpoint: toast the info, and broadcast a list
     * refresh only when the result is "1".
     */
    private void confirmOrder(int o_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().getToken());
        map.put("orderid", o_id);
        showLoading();
        XUtil.Post("https://app.recycle-shop.example/api/culpuser/order_receipt", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----确认收货----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    activity.MyToast(info);
                    if ("1".equals(status)) {
                        BroadCastReceiverUtil.sendBroadcast(activity, Constants.UPDAT_ORDER_LIST);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    private void loadData() {

        Map<String, Object> map = new HashMap<>();
        // This request takes its token from Prefer, while the action requests read it from
        // MyApplication.
        map.put("token", Prefer.getInstance().getToken());
        // "p" is the page, "n" the page size from Const and "t" the order filter.
        map.put("p", paging);
        map.put("n", Const.PAGE_SIZE);
        map.put("t", type);
        Set<String> set = map.keySet();
        for (String str : set) {
            // the token is not written to the log
            if ("token".equals(str)) {
                continue;
            }
            LogUtil.e("----我的订单列表（采购商）--参数--" + str + ":" + map.get(str));
        }

        showLoading();
        // The list is cleared before the request goes out, so a page-1 load always replaces
        // earlier data instead of appending to it; the adapter is told at once.
        if (paging == 1) {
            beanList.clear();
            adapter.notifyDataSetChanged();
        }
        XUtil.Post("https://app.recycle-shop.example/api/culpuser/order_index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----我的订单列表（采购商）----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // On "1" the whole body is parsed again with Gson and the page's orders are
                    // appended; the adapter is only notified later in onFinished.
                    if ("1".equals(status)) {
                        paging++;
                        Gson gson = new Gson();
                        F5MyOrderListBean f5MyOrderListBean = gson.fromJson(result, F5MyOrderListBean.class);
                        beanList.addAll(f5MyOrderListBean.getInfo().getLists());
                    } else {
                        if (!isFirstLoadData) {
                            activity.MyToast(info);
                        }
                        isFirstLoadData = false;
                        // The indicators are stopped here and again in onFinished, which runs
                        // after this callback.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadmore();
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key ends up here; beanList keeps what it had
                    // and onFinished still updates the views.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and after error, so any load that leaves beanList empty shows
                // the empty layout with its no-orders text; otherwise the whole list is redrawn,
                // including the rows just appended.
                if (null != beanList && beanList.size() > 0) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无订单");
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadmore();
                // hideLoading also runs in onError, so a failed request calls it twice.
                hideLoading();
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resetting paging first is what makes loadData treat this as a page-1 load and replace
        // the list.
        paging = 1;
        loadData();
    }
}
