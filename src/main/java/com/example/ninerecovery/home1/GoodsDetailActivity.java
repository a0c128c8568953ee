/*
 * Shows one product's detail page. initWidget binds the layout, adds two tabs and reads the goods
 * id. It then starts the detail request and, once the comment adapter exists, the comment request;
 * both run in parallel through XUtil.Post callbacks. The detail reply is parsed with Gson into
 * mGoodsDetailBean and rendered in onFinished as the banner, name, price, sales, favorite checkbox
 * and detail web page. Tabs switch the bottom area between the web view and the comment list.
 * Toggling the favorite checkbox posts to the server and reloads the details, and the buttons go
 * back, add one item to the cart or open order confirmation.
 */
package com.example.ninerecovery.home1;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityGoodsDetailBinding;
import com.example.ninerecovery.home3.ConfimOrderActivity;
import com.example.ninerecovery.model.CommentListBean;
import com.example.ninerecovery.model.GoodsDetailBean;
import com.example.ninerecovery.utils.GlideImageLoader;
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

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, CompoundButton.OnCheckedChangeListener {
    private ActivityGoodsDetailBinding mBinding;
    /**
     * Order matters: index 0 becomes the detail tab and index 1 the comment tab, matching the
     * positions handled in onTabSelected.
     */
    private String[] titles = new String[]{"商品详情","宝贝评价"};
    private String goodId;
    private GoodsDetailBean mGoodsDetailBean;
    /**
     * This same list object is handed to the adapter, so filling it and calling
     * notifyDataSetChanged is how comments appear; it is never reassigned.
     */
    private List<CommentListBean.InfoBean.ListsBean> mCommentList = new ArrayList<>();
    private BaseRVAdapter mAdapter;


    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_goods_detail);

        hideActionBar();

        mBinding.setOnClickListener(this);

        initTabLayout();

        // goodId must be read before the requests below, because every one of them sends it.
        goodId = getStringData();

        loadGoodData();

        // The adapter must exist before the comment reply arrives, because that request's
        // onFinished calls mAdapter.notifyDataSetChanged.
        initCommentRecycler();

        loadCommentData();
    }

    /**
     * 加载详情
     */
    private void loadGoodData() {

        Map<String,Object> params = new HashMap<>();
        params.put("goodsid",goodId);

        // The token is added only when one is stored, so details can load without a login; the
        // other requests always send it.
        if (!TextUtils.isEmpty(Prefer.getInstance().getToken())){
            params.put("token",Prefer.getInstance().getToken());
        }

        // loadCommentData also calls showLoading; each request hides loading in its own
        // onFinished.
        showLoading();

        XUtil.Post("https://app.shop-backend.example/api/pubindex/goods_details", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----商品详情----goodsid:"+goodId+"--商品详情---"+ result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // Only result "1" is parsed; any other status shows the server's info text and
                    // leaves mGoodsDetailBean as it was. A malformed body or a missing key is only
                    // printed.
                    if ("1".equals(status)) {

                        Gson gson = new Gson();
                        mGoodsDetailBean = gson.fromJson(result, GoodsDetailBean.class);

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
                // onFinished runs after both success and error, so rendering happens here. It uses
                // whatever mGoodsDetailBean holds, which is null until a successful parse, and
                // hides loading in every case.
                if (mGoodsDetailBean!= null){
                    if (mGoodsDetailBean.getInfo()!= null){
                        GoodsDetailBean.InfoBean mGoodsDetailBeanInfo = mGoodsDetailBean.getInfo();
                        if (mGoodsDetailBeanInfo.getThumbs_url() != null){
                            initBanner(mGoodsDetailBeanInfo.getThumbs_url());
                        }

                        intViews(mGoodsDetailBeanInfo);
                    }
                }
                hideLoading();
            }
        });
    }

    private void intViews(GoodsDetailBean.InfoBean mGoodsDetailBeanInfo) {
        mBinding.tvSaleNum.setText("销量:"+mGoodsDetailBeanInfo.getSales());
        mBinding.tvJifenPrice.setText(mGoodsDetailBeanInfo.getPrice());
        mBinding.tvGoodsname.setText(mGoodsDetailBeanInfo.getTitle());
        // The listener is detached while the checked state is set from the server flag; otherwise
        // this programmatic change would call collect, which reloads the details and would repeat
        // the cycle.
        mBinding.cbCollect.setOnCheckedChangeListener(null);
        mBinding.cbCollect.setChecked("1".equals(mGoodsDetailBeanInfo.getIs_collect()));
        mBinding.cbCollect.setOnCheckedChangeListener(this);
        // The label follows the server flag: is_collect "1" gives a checked box and 已收藏, while any
        // other value, including null, gives an unchecked box and 收藏.
        mBinding.cbCollect.setText("1".equals(mGoodsDetailBeanInfo.getIs_collect())?"已收藏" :"收藏");
        mBinding.frameGoodsDetail.webView.loadUrl(mGoodsDetailBeanInfo.getDetails_url());
    }

    private void initBanner(List<GoodsDetailBean.InfoBean.ThumbsUrlBean> thumbs_url) {
        List<String> bannerList = new ArrayList<>();

        // With no thumbnails the banner falls back to three fixed image URLs; otherwise each
        // thumbnail's n_url is shown in server order, so two thumbnails give two pages.
        if(thumbs_url == null || thumbs_url.size() == 0){

            bannerList.add("https://img11.360buyimg.com/babel/jfs/t11626/159/792319039/67183/fa98149e/59f844eeN0d24ab15.jpg");
            bannerList.add("https://img10.360buyimg.com/babel/jfs/t11983/272/754385069/135325/32ddf42d/59f83412Na2072db7.jpg");
            bannerList.add("https://img11.360buyimg.com/babel/jfs/t11626/159/792319039/67183/fa98149e/59f844eeN0d24ab15.jpg");


        } else {
            for (int i = 0; i < thumbs_url.size(); i++) {
                bannerList.add(thumbs_url.get(i).getN_url());
            }
        }


        // The loader and the image list are set before start, which begins showing the pages.
        mBinding.banner.setImageLoader(new GlideImageLoader());
        mBinding.banner.setImages(bannerList);
        mBinding.banner.start();

    }

    private void initTabLayout() {
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab= mBinding.tabLayout.newTab().setText(titles[i]);
            mBinding.tabLayout.addTab(tab);
        }
        // The listener is registered after the tabs are added, so selecting the first tab during
        // addTab does not reach onTabSelected; the initial visibility comes from the layout.
        mBinding.tabLayout.addOnTabSelectedListener(this);

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.ll_add_car:
                addCar();
                break;
            case R.id.tv_buy:
                // Opens order confirmation for this goods id, passing a fixed empty string and 1
                // alongside it.
                startActivity(ConfimOrderActivity.createIntent(this,"",goodId,1));
                break;
            default:
                break;
        }

    }

    private void addCar() {

        Map<String,Object> params = new HashMap<>();
        params.put("goodsid",goodId);
        // Always adds a quantity of 1, and the token is sent unconditionally, even when none is
        // stored.
        params.put("num",1);

        params.put("token",Prefer.getInstance().getToken());
        showLoading();

        XUtil.Post("https://app.shop-backend.example/api/culpuser/goods_cart_add", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----添加购物车----添加购物车---"+ result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // Both outcomes show the server's info text; nothing on the page changes after
                    // adding to the cart.
                    if ("1".equals(status)) {

                        MyToast(info);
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
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 exist; the selected one shows its view and hides the other with
        // GONE, so the hidden view takes no space.
        switch (tab.getPosition()){
            case 0:

                mBinding.frameGoodsDetail.webView.setVisibility(View.VISIBLE);
                mBinding.frameGoodsDetail.llComment.setVisibility(View.GONE);
                break;

            case 1:

                mBinding.frameGoodsDetail.webView.setVisibility(View.GONE);
                mBinding.frameGoodsDetail.llComment.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void collect(String goodsid) {

        Map<String, Object> params = new HashMap<>();
        // Only the goods id and token are sent, not the new checked state, so the page takes its
        // state from the reloaded details.
        params.put("goodsid", goodsid);

        params.put("token", Prefer.getInstance().getToken());
        showLoading();

        XUtil.Post("https://app.shop-backend.example/api/culpuser/collect_increase_cancel", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----收藏添加删除----收藏添加删除---" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {

                        MyToast(info);
                        // Details are reloaded after success or refusal, so the checkbox and its
                        // label are re-synced from the server state.
                        loadGoodData();

                    } else {
                        MyToast(info);
                        loadGoodData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // On a network error nothing is reloaded, so the checkbox keeps the toggled state.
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
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The new checked value b is ignored; any change, on or off, sends the same request.
        collect(goodId);
    }


    /**
     * 加载评论
     */
    private void loadCommentData() {

        Map<String,Object> params = new HashMap<>();
        // The fixed p and n values and the goods id as g are sent on every call.
        params.put("p",1);
        params.put("n",100);
        params.put("g",goodId);
        params.put("token",Prefer.getInstance().getToken());
        showLoading();


        XUtil.Post("https://app.shop-backend.example/api/pubindex/goods_details_evaluate", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----预约列表----预约列表---"+ result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {

                        Gson gson = new Gson();
                        CommentListBean commentListBean = gson.fromJson(result, CommentListBean.class);

                        if (commentListBean != null){
                            if (commentListBean.getInfo() != null){
                                if (commentListBean.getInfo().getLists() != null){
                                    // Results are appended rather than replacing earlier items; a
                                    // reply with null info or null lists adds nothing. A status
                                    // other than "1" shows no message here.
                                    mCommentList.addAll(commentListBean.getInfo().getLists());
                                }
                            }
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


                // A non-empty list shows the recycler and hides the empty view; otherwise,
                // including after an error, the empty view shows 暂无评论.
                if (mCommentList != null && mCommentList.size() >0){
                    mBinding.frameGoodsDetail.rlComment.setVisibility(View.VISIBLE);
                    mBinding.frameGoodsDetail.emptyLayout.getRoot().setVisibility(View.GONE);

                    mAdapter.notifyDataSetChanged();
                } else {
                    mBinding.frameGoodsDetail.rlComment.setVisibility(View.GONE);
                    mBinding.frameGoodsDetail.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.frameGoodsDetail.emptyLayout.emptyLayoutText.setText("暂无评论");
                }


                hideLoading();
            }



        });


    }

    private void initCommentRecycler() {
        mBinding.frameGoodsDetail.rlComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseRVAdapter(this, mCommentList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_comment;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Each row reads the shared list by position; if the avatar fails to load, the
                // launcher icon is shown instead.
                Glide.with(GoodsDetailActivity.this).load(mCommentList.get(position).getAvatar_url()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_person));
                holder.setTextView(R.id.tv_name, mCommentList.get(position).getNickname());
                holder.setTextView(R.id.tv_date, mCommentList.get(position).getUpdate_time());
                holder.setTextView(R.id.tv_comment_des, mCommentList.get(position).getContent());
            }
        };
        mBinding.frameGoodsDetail.rlComment.setAdapter(mAdapter);
    }
}
