/*
 * Lists goods that match a keyword and a category id in a two-column grid. The caller passes both
 * through createIntent. initWidget reads them, wires the adapter over beanList and runs the first
 * search at once, and the search button reruns it with the edited text. Each search empties
 * beanList and posts one request for up to 100 results. It appends the parsed list on success, and
 * in onFinished it switches between the grid and the included empty layout.
 */
package com.example.ninerecovery.home1;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivitySearchBinding;
import com.example.ninerecovery.model.HomeGoodsListBean;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 商品搜索：首页按关键字，分类页按二级分类
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySearchBinding mBinding;
    /**
     * Category filter from the intent: 0 when none was passed, and sent unchanged with every
     * search.
     */
    private int mClassifyid;
    /**
     * Filled only by the search callback and read by the adapter's onBind.
     */
    private List<HomeGoodsListBean.InfoBean.ListsBean> beanList = new ArrayList<>();
    private BaseRVAdapter mAdapter;

    public static Intent createIntent(Context context, String keyword, int classifyid) {
        return new Intent(context, SearchActivity.class).putExtra("keyword", keyword).putExtra("classifyid", classifyid);
    }

    @Override
    protected String getTitleText() {
        return "搜索";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        hideActionBar();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mBinding.setOnClickListener(this);
        mClassifyid = getIntent().getIntExtra("classifyid", 0);
        // The keyword extra may be absent; the box then starts empty.
        mBinding.etSearch.setText(getIntent().getStringExtra("keyword"));
        mBinding.rlSearchGoods.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mAdapter = new BaseRVAdapter(this, beanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_search_goods;
            }

            // The final position lets the click listener below open the goods of the row it was
            // bound to.
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                holder.getTextView(R.id.tv_name).setText(beanList.get(position).getTitle());
                holder.getTextView(R.id.tv_jifen).setText(beanList.get(position).getPrice());
                holder.getTextView(R.id.tv_sale_num).setText("销量 " + beanList.get(position).getSales());
                Glide.with(SearchActivity.this).load(beanList.get(position).getThumb()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_goods));
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The goods id is turned into a String by appending an empty string before
                        // it is passed to launch.
                        launch(GoodsDetailActivity.class, beanList.get(position).getGoodsid() + "");
                    }
                });
            }
        };
        mBinding.rlSearchGoods.setAdapter(mAdapter);
        // Runs after the adapter is created, because search calls notifyDataSetChanged on it.
        search();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        // The text is trimmed, so a box holding only spaces sends an empty keyword.
        map.put("keyword", mBinding.etSearch.getText().toString().trim());
        map.put("classifyid", mClassifyid);
        // Only page 1, with size 100, is ever requested, so results beyond the first 100 are not
        // shown.
        map.put("p", 1);
        map.put("n", 100);
        // Cleared and redrawn before the request, so the old results disappear while the new ones
        // load.
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        showLoading();
        XUtil.Post(Url.PUBINDEX_GOODS_SEARCH, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----商品搜索----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // Only result "1" is parsed into beans; any other status shows the server's
                    // info text and leaves the list empty.
                    if ("1".equals(status)) {
                        HomeGoodsListBean homeGoodsListBean = new Gson().fromJson(result, HomeGoodsListBean.class);
                        beanList.addAll(homeGoodsListBean.getInfo().getLists());
                    } else {
                        MyToast(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Chooses by the final list size: with 0 items the grid is hidden and the empty
                // layout shows its no-goods text.
                if (beanList.size() > 0) {
                    mBinding.rlSearchGoods.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                } else {
                    mBinding.rlSearchGoods.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无商品");
                }
                mAdapter.notifyDataSetChanged();
                hideLoading();
            }
        });
    }
}
