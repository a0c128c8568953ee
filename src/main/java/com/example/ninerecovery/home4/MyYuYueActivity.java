/*
 * Shows the signed-in user's appointment list. Each time the screen resumes it posts page 1 with
 * up to 100 items and the stored token, and on a "1" result it parses the response into
 * mListsBeen. In onFinished it either binds a new adapter over that list or shows the empty layout
 * with a "暂无预约" (no appointments) message. The loading indicator is shown before the request and
 * hidden in onFinished.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityMyYuYueBinding;
import com.example.ninerecovery.model.YuYueListBean;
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

public class MyYuYueActivity extends BaseActivity {

    private ActivityMyYuYueBinding mBinding;
    /**
     * Written by the request's onSuccess and read by onFinished and by the adapter's onBind. It is
     * only replaced when the server answers "1", so any other answer leaves whatever it held
     * before.
     */
    private List<YuYueListBean.InfoBean.ListsBean> mListsBeen;

    @Override
    protected String getTitleText() {
        return "我的预约";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_yu_yue);
        mBinding.rlCollect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initWidget refreshes the list every time the user returns to
        // this screen.
        loadYuYueData();
        super.onResume();
    }

    private void loadYuYueData() {
        Map<String, Object> map = new HashMap<>();
        map.put("p", 1);
        map.put("n", 100);
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.backend.example/api/culpuser/pickup_index", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----预约列表----预约列表---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Both getString calls throw JSONException when their key is absent, which
                    // jumps to the catch and skips the Gson parse.
                    String status = jsonObject.getString("result");
                    jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        YuYueListBean yuYueListBean = gson.fromJson(result, YuYueListBean.class);
                        mListsBeen = yuYueListBean.getInfo().getLists();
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
                // Runs after success and after error, so it picks the view from whatever
                // mListsBeen holds; a null list and an empty list both show the empty layout.
                if (mListsBeen != null && mListsBeen.size() > 0) {
                    mBinding.rlCollect.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    // A new adapter is built on each non-empty load instead of updating an
                    // existing one.
                    initRecycleview();
                } else {
                    mBinding.rlCollect.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无预约");
                }
                hideLoading();
            }
        });
    }

    private void initRecycleview() {
        mBinding.rlCollect.setAdapter(
                new BaseRVAdapter<YuYueListBean.InfoBean.ListsBean>(this, mListsBeen) {
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.item_my_yuyue;
                    }

                    @Override
                    public void onBind(BaseViewHolder holder, int position) {
                        // The adapter reads the shared mListsBeen by position. ischeck picks the
                        // status label: 0 shows 待审核 (pending review), 1 shows 已拒绝 (rejected), and
                        // any other value shows 已通过 (approved), e.g. 2 shows approved.
                        holder.setTextView(R.id.tv_name, mListsBeen.get(position).getContent());
                        holder.setTextView(R.id.tv_states,
                                mListsBeen.get(position).getIscheck() == 0 ? "待审核"
                                        : mListsBeen.get(position).getIscheck() == 1 ? "已拒绝" : "已通过");
                        holder.setTextView(R.id.tv_time,
                                "预约时间："+mListsBeen.get(position).getAppointment());
                        holder.setTextView(R.id.tv_address,
                                "预约地点："+mListsBeen.get(position).getAddress());
                    }
                });
    }
}
