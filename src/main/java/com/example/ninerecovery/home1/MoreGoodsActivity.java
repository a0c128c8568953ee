/*
 * Lists goods of one kind in a two-column grid, with pull-to-refresh and load-more paging. The
 * kind comes from the launching intent and chooses the title: 1 is hot, 2 is newest, anything else
 * is featured. `loadData` posts the kind, page number and page size. Each successful reply appends
 * its items and advances `paging`, and `onFinished` then shows either the grid or an empty notice
 * and stops both refresh animations. A refresh sets the page back to 1, which clears the list
 * before the request is sent.
 */
package com.example.ninerecovery.home1;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.baidu.mapapi.BMapManager;
import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityMoreGoodsBinding;
import com.example.ninerecovery.model.HomeGoodsListBean;
import com.example.ninerecovery.utils.Const;
import com.example.ninerecovery.utils.MyCallBack;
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

public class MoreGoodsActivity extends BaseActivity {

    private ActivityMoreGoodsBinding mBinding;
    /**
     * The next page to ask for. It goes up only when a reply succeeds, and a refresh sets it back
     * to 1.
     */
    private int paging = 1;//默认从第一页开始
    private BaseRVAdapter mAdapter;
    private int type;//1热门,2最新,3精选
    /**
     * The same list object is handed to the adapter, so changes to it show after
     * `notifyDataSetChanged`.
     */
    private List<HomeGoodsListBean.InfoBean.ListsBean> beanList = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "";
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_goods);
        type = getIntData();
        setTitleText(type == 1 ? "热门商品" : type == 2 ? "最新商品" : "精选商品");
        initRecycler();
        loadData();
    }

    private void initRecycler() {
        // Vertical grid with two columns.
        mBinding.recycler.setLayoutManager(new GridLayoutManager(MoreGoodsActivity.this, 2, GridLayoutManager.VERTICAL, false));
        mAdapter = new BaseRVAdapter(MoreGoodsActivity.this, beanList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_search_goods;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                holder.getTextView(R.id.tv_name).setText(beanList.get(position).getTitle());
                holder.getTextView(R.id.tv_jifen).setText(beanList.get(position).getPrice());
                holder.getTextView(R.id.tv_sale_num).setText("销量 " + beanList.get(position).getSales());
                Glide.with(MoreGoodsActivity.this).load(beanList.get(position).getThumb()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_goods));
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The goods id is passed to the detail screen as a string.
                        launch(GoodsDetailActivity.class, beanList.get(position).getGoodsid() + "");
                    }
                });
            }
        };
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(BMapManager.getContext()));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(BMapManager.getContext()));
        mBinding.refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the page back to 1 makes `loadData` clear the list before fetching.
                paging = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for whatever page `paging` holds now.
                loadData();
            }
        });
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("t", type);
        map.put("p", paging);
        // The page size is sent as "n".
        map.put("n", Const.PAGE_SIZE);
        Set<String> set = map.keySet();
        for (String s : set) {
            LogUtil.e("----更多,热门,最新,精选--参数--" + s + ":" + map.get(s));
        }
        showLoading();
        // On the first page the list is emptied before the request, so a refresh replaces the old
        // items instead of adding to them.
        if (paging == 1) {
            beanList.clear();
            mAdapter.notifyDataSetChanged();
        }
        XUtil.Post("https://app.recycling.example/api/pubindex/index_goods_more", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----更多,热门,最新,精选----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        // Example: page 1 succeeds, so `paging` becomes 2 and the next load-more
                        // asks for p=2. A failed reply leaves `paging` unchanged, so the same page
                        // is asked for again.
                        paging++;
                        Gson gson = new Gson();
                        HomeGoodsListBean homeGoodsListBean = gson.fromJson(result, HomeGoodsListBean.class);
                        beanList.addAll(homeGoodsListBean.getInfo().getLists());
                    } else {
                        MyToast(info);
                        // The refresh animations are also stopped in `onFinished`, which runs
                        // after every reply.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadmore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // `onFinished` also hides the loading view.
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // An empty list after any reply, including a failed first page, hides the grid and
                // shows "暂无商品".
                if (beanList != null && beanList.size() > 0) {
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无商品");
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadmore();
                hideLoading();
            }
        });
    }
}
