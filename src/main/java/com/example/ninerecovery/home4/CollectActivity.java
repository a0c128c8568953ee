/*
 * Shows the user's collected goods in a two-column grid and lets a long press remove an item.
 * onResume triggers loadCollectData, which posts page 1 with a page size of 100 and the saved
 * token. When that request ends, onFinished sets a new adapter over mListsBeen or shows the empty
 * layout. Removal goes through collect with the item's goodsid, which shows the server message and
 * reloads the grid when the result is "1".
 */
package com.example.ninerecovery.home4;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityCollectBinding;
import com.example.ninerecovery.model.CollectListBean;
import com.example.ninerecovery.utils.GridSpacingItemDecoration;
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

public class CollectActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCollectBinding mBinding;
    /**
     * Last list parsed from the server, read by position in onBind. It is assigned only when the
     * result is "1" and otherwise keeps its earlier value.
     */
    private List<CollectListBean.InfoBean.ListsBean> mListsBeen;

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_collect);
        // The layout manager uses two spans for two columns, and the decoration is given the same
        // count of 2.
        mBinding.rlCollect.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
        mBinding.rlCollect.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL,false));
    }

    @Override
    protected void onResume() {
        // Refetches the collection whenever the screen returns to the front.
        loadCollectData();
        super.onResume();
    }

    /**
     * 加载收藏数据
     */
    private void loadCollectData() {
        Map<String, Object> map = new HashMap<>();
        //当前页码
        map.put("p", 1);
        //当前页数量
        map.put("n", 100);
        //用户登录后得到的token
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.recycle-shop.example/api/culpuser/collect_index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----我的收藏----我的收藏---" + result);
                try {
                    // Both result and info must be present. getString throws JSONException on a
                    // missing key, which skips both the parse and the toast.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        CollectListBean collectListBean = gson.fromJson(result, CollectListBean.class);
                        mListsBeen = collectListBean.getInfo().getLists();
                    } else {
                        // A failed status shows the server's info text but leaves mListsBeen as it
                        // was, so onFinished still shows any earlier list.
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
                // A null or empty list, including one left unset by a failed first load, shows the
                // empty layout with its text set to 暂无收藏.
                if (mListsBeen != null && mListsBeen.size() > 0) {
                    mBinding.rlCollect.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    initRecycleview();
                } else {
                    mBinding.rlCollect.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无收藏");
                }
                hideLoading();
            }
        });

    }


    private void initRecycleview() {
        // A fresh adapter is built on each non-empty load, bound to the current mListsBeen.
        mBinding.rlCollect.setAdapter(new BaseRVAdapter(this,mListsBeen) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_search_goods;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Each cell shows the title, the price, the sales count prefixed by 销量, and the
                // thumbnail, which falls back to the launcher icon when loading fails.
                holder.getTextView(R.id.tv_name).setText(mListsBeen.get(position).getTitle());
                holder.getTextView(R.id.tv_jifen).setText(mListsBeen.get(position).getPrice());
                holder.getTextView(R.id.tv_sale_num).setText("销量 " + mListsBeen.get(position).getSales());
                //加载图片
                Glide.with(CollectActivity.this)
                        .load(mListsBeen.get(position).getThumb())
                        .error(R.mipmap.ic_launcher)
                        .into(holder.getImageView(R.id.img_goods));

                // Returning true consumes the long press. The cancel button has a null listener,
                // so it only closes the dialog.
                holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        new AlertDialog.Builder(CollectActivity.this).setTitle("确定删除该收藏?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Every listed item is already collected, so collect is
                                        // used here to cancel it. The goodsid is read at confirm
                                        // time using the position captured at bind time.
                                        collect(mListsBeen.get(position).getGoodsid());
                                    }
                                }).setNegativeButton("取消", null).create().show();
                        return true;
                    }
                });
            }
        });

    }

    /**
     * 添加或取消收藏
     *
     * @param goodsid 商品id
     */
    private void collect(String goodsid) {
        Map<String, Object> map = new HashMap<>();
        //商品id
        map.put("goodsid", goodsid);
        //用户登录后得到的token
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.recycle-shop.example/api/culpuser/collect_increase_cancel", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----收藏添加删除----收藏添加删除---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // On result "1" the grid is refetched so the change shows. Any other result
                    // only displays info.
                    if ("1".equals(status)) {
                        MyToast(info);
                        loadCollectData();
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
    public void onClick(View view) {
        // Handles no view ids, and this class never registers itself as a click listener.
        switch (view.getId()) {
        }
    }
}
