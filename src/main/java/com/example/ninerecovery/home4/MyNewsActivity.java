/*
 * Shows the user's messages and lets a long press delete one. loadNewsData runs on every onResume,
 * replaces datas with the parsed list, and in onFinished either builds a fresh adapter over it or
 * shows the empty layout. Deleting posts the message id, and a successful delete calls
 * loadNewsData again so the list is rebuilt from the server.
 */
package com.example.ninerecovery.home4;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityMyNewsBinding;
import com.example.ninerecovery.model.NewsListBean;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class MyNewsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMyNewsBinding mBinding;
    /**
     * Replaced wholesale by each successful load rather than edited in place; the adapter built in
     * initRecycleview receives whichever list is current at that moment.
     */
    private List<NewsListBean.InfoBean.ListsBean> datas = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "我的消息";
    }

    @Override
    protected void onResume() {
        //加载数据
        loadNewsData();
        // Reloading here means returning from another screen refreshes the list.
        super.onResume();
    }

    private void loadNewsData() {
        Map<String, Object> params = new HashMap<>();
        // One request for page 1 with n of 100; no further pages are fetched.
        params.put("p", 1);
        params.put("n", 100);
        params.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://api.shop.example/api/culpuser/news_index", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----预约列表----预约列表---" + result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    jsonObject.getString("info");
                    // When result is not "1", datas keeps its previous contents and onFinished
                    // decides visibility from those.
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        NewsListBean newsListBean = gson.fromJson(result, NewsListBean.class);
                        datas = newsListBean.getInfo().getLists();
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
                // A null or empty list shows the empty layout with its message; otherwise the list
                // is shown and a new adapter is attached.
                if (datas != null && datas.size() > 0) {
                    mBinding.rlNews.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    //填充数据
                    initRecycleview();
                } else {
                    mBinding.rlNews.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无消息");
                }
                hideLoading();
            }
        });
    }

    /**
     * Creates a new adapter on every load instead of notifying the old one, so it has to run after
     * datas has been reassigned.
     */
    private void initRecycleview() {
        BaseRVAdapter adapter = new BaseRVAdapter(this, datas) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_my_news;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                holder.setTextView(R.id.tv_content, datas.get(position).getContent());
                holder.setTextView(R.id.tv_time, datas.get(position).getCreate_time());
                // The listener is set on each bind, so a recycled row gets a listener for its new
                // position.
                holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AlertDialog.Builder(MyNewsActivity.this)
                                .setTitle("确定删除该消息?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The id is read when the user confirms, from the list as
                                        // it is at that moment.
                                        deleteNews(datas.get(position).getNewsid());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create()
                                .show();
                        // Returning true consumes the long press.
                        return true;
                    }
                });
            }
        };
        mBinding.rlNews.setAdapter(adapter);
    }

    /**
     * Deletes one message by id; on success the server's info is toasted and the list reloads, on
     * failure only the toast appears.
     */
    private void deleteNews(int newsid) {
        Map<String, Object> params = new HashMap<>();
        params.put("newsid", newsid);
        params.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://api.shop.example/api/culpuser/news_delete", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----消息删除----消息删除---" + result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        MyToast(info);
                        //重新加载
                        loadNewsData();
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

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_news);
        // The layout manager is set once here; each load only swaps the adapter.
        mBinding.rlNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
