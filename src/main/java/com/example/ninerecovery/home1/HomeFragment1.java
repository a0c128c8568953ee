/*
 * Builds the home screen from two POST requests fired in initWidget. One fetches the ad
 * configuration and the other fetches the best-goods list; each parses a JSON envelope whose
 * "result" must be "1" before Gson maps it into beans kept in fields. Each request's onFinished
 * then drives the views: the banner, up to five image slots, a three-column new-goods grid and a
 * two-column best-goods grid that is shown or hidden by its list size. Taps branch on an item
 * type, where 1 opens a web page with the item's param and 2 opens goods detail. A receiver
 * registered in initWidget and removed in onDetach resets the search label when the logout action
 * arrives.
 */
package com.example.ninerecovery.home1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.base.WebViewActivity;
import com.example.ninerecovery.databinding.FragmentHomeFragment1Binding;
import com.example.ninerecovery.home4.LoginActivity;
import com.example.ninerecovery.model.Home1BannerBean;
import com.example.ninerecovery.model.HomeGoodsListBean;
import com.example.ninerecovery.utils.BroadCastReceiverUtil;
import com.example.ninerecovery.utils.Constants;
import com.example.ninerecovery.utils.GlideImageLoader;
import com.example.ninerecovery.utils.GridSpacingItemDecoration;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 首页
 */
public class HomeFragment1 extends BaseFragment implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {
    /**
     * Host activity stored in createView and used as the context for Glide, adapters, intents and
     * toasts, so initWidget and every callback rely on createView having run first.
     */
    private BaseActivity activity;
    /**
     * Set in createView; every later method reaches its views through this binding.
     */
    private FragmentHomeFragment1Binding mBinding;
    /**
     * Banner items from the "one" group, written in the banner request's onSuccess and read in
     * onFinished and on every banner tap; it stays null when the request fails or the status is
     * not "1", which makes onFinished use the fallback images.
     */
    private List<Home1BannerBean.InfoBeanXXXXX.OneBean.InfoBean> mBanner;
    private List<HomeGoodsListBean.InfoBean.ListsBean> hotGoodsList;
    private List<HomeGoodsListBean.InfoBean.ListsBean> newGoodsListBean;
    /**
     * Filled by the best-goods onSuccess; onFinished builds the grid only when it is non-empty,
     * and the adapter's onBind reads items from this field by position.
     */
    private List<HomeGoodsListBean.InfoBean.ListsBean> bestGoodsListBean;
    /**
     * Kept so onDetach can unregister the same receiver instance that initWidget registered.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned for the fragment to attach; attaching
        // it here as well would add it twice.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment1, container, false);
        activity = (BaseActivity) getActivity();
        // Routes the layout's declared click handlers to onClick below.
        mBinding.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // isEmpty treats a null token and an empty token alike, so a missing token shows the
        // register/login label instead of the search label.
        if (TextUtils.isEmpty(Prefer.getInstance().getToken())) {
            mBinding.tvSearch.setText("注册/登陆");
        } else {
            mBinding.tvSearch.setText("搜索");
        }
        // The spacing decoration matches the three-span grid in initNewGoods; it is added here
        // because initNewGoods only sets the layout manager and adapter, so rerunning it does not
        // stack extra spacing.
        mBinding.rlNewGoods.addItemDecoration(new GridSpacingItemDecoration(3, 2, true));
        // The two loads run side by side, and each pairs its own showLoading with a hideLoading in
        // its onFinished.
        loadBannerData();
        loadBestGoodsData();

        // Listens only for the logout action, with this fragment as the callback, so onReceive
        // handles it.
        mBroadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(activity, new String[]{Constants.ACTION_UPDATE_LOGIN_OUT}, this);

    }

    /**
     * 最新商品
     */
    private void loadBestGoodsData() {
        // The t value 3 is the same code that onClick passes to MoreGoodsActivity for the
        // best-goods "more" link.
        Map<String, Object> map = new HashMap<>();
        map.put("t", 3);
        map.put("p", 1);
        map.put("n", 100);
        showLoading();
        XUtil.Post("https://api.recycle-mall.example/api/pubindex/index_goods_more", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----最新商品----" + "最新商品---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when a key is absent; the catch below then
                    // leaves the list unchanged, so onFinished hides the section.
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // Only status "1" is mapped to beans; any other status shows the server's info
                    // text as a toast.
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        HomeGoodsListBean homeGoodsListBean = gson.fromJson(result, HomeGoodsListBean.class);
                        // These null checks leave the list null instead of throwing, which
                        // onFinished treats the same as an empty list.
                        if (homeGoodsListBean != null && homeGoodsListBean.getInfo() != null) {
                            bestGoodsListBean = homeGoodsListBean.getInfo().getLists();
                        }
                    } else {
                        activity.MyToast(info);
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
                // The visibility decision is made here from whatever onSuccess stored; for
                // example, a null or empty list gives GONE, and four items make the section
                // visible with two rows of two.
                if (bestGoodsListBean != null && bestGoodsListBean.size() > 0) {
                    mBinding.llBest.setVisibility(View.VISIBLE);
                    initBestGoods();
                } else {
                    mBinding.llBest.setVisibility(View.GONE);
                }
                hideLoading();
            }
        });
    }

    /**
     * 最新数据
     */
    private void initNewGoods(List<Home1BannerBean.InfoBeanXXXXX.FivBean.InfoBeanXXXX> info4) {
        // Three columns, vertical; for example, seven items give three rows, with one item in the
        // last row.
        mBinding.rlNewGoods.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mBinding.rlNewGoods.setAdapter(new BaseRVAdapter(activity, info4) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_home1_newgoods;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Glide loads the thumbnail and shows the launcher icon if loading fails.
                Glide.with(activity).load(info4.get(position).getThumb()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_goods));
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 1 opens a web view with the item's param and type 2 opens goods
                        // detail with the param as a string; any other type leaves the tap with no
                        // effect.
                        if (info4.get(position).getType() == 1) {
                            startActivity(WebViewActivity.creatIntent(activity, info4.get(position).getParam(), "首页活动"));
                        } else if (info4.get(position).getType() == 2) {
                            launch(GoodsDetailActivity.class, info4.get(position).getParam() + "");
                        }
                    }
                });
            }
        });
    }


    private void initBestGoods() {
        mBinding.rlBestGoods.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the list here, but onBind and the click handler read the field, so the
        // two must refer to the same list for counts and positions to agree.
        mBinding.rlBestGoods.setAdapter(new BaseRVAdapter(activity, bestGoodsListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_search_goods;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_name).setText(bestGoodsListBean.get(position).getTitle());
                holder.getTextView(R.id.tv_jifen).setText(bestGoodsListBean.get(position).getPrice());
                // Sales are shown with a fixed "sales" prefix ahead of the number.
                holder.getTextView(R.id.tv_sale_num).setText("销量 " + bestGoodsListBean.get(position).getSales());
                Glide.with(activity).load(bestGoodsListBean.get(position).getThumb()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_goods));
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Best-goods items open detail by their goods id, unlike banner and ad
                        // items, which pass their param.
                        launch(GoodsDetailActivity.class, bestGoodsListBean.get(position).getGoodsid() + "");
                    }
                });
            }
        });
    }

    private void loadBannerData() {
        showLoading();
        // Unlike the goods request, this one is posted without parameters.
        XUtil.Post("https://api.recycle-mall.example/api/pubindex/advertising_index_customize", new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----首页广告----" + "首页广告---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        Home1BannerBean mHome1BannerBean = gson.fromJson(result, Home1BannerBean.class);
                        if (mHome1BannerBean != null) {
                            // The banner uses info.one; setPicActiveData then fills the remaining
                            // groups from the same info object.
                            mBanner = mHome1BannerBean.getInfo().getOne().getInfo();
                            //活动对象，热卖爆品，最新上架
                            setPicActiveData(mHome1BannerBean.getInfo());
                        }
                    } else {
                        activity.MyToast(info);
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
                List<String> bannerList = new ArrayList<>();
                // With no server banners, three fixed images are shown, the first and third being
                // the same URL; taps on them fall into the empty guard in OnBannerClick.
                if (mBanner == null || mBanner.size() == 0) {
                    bannerList.add("https://img11.360buyimg.com/babel/jfs/t11626/159/792319039/67183/fa98149e/59f844eeN0d24ab15.jpg");
                    bannerList.add("https://img10.360buyimg.com/babel/jfs/t11983/272/754385069/135325/32ddf42d/59f83412Na2072db7.jpg");
                    bannerList.add("https://img11.360buyimg.com/babel/jfs/t11626/159/792319039/67183/fa98149e/59f844eeN0d24ab15.jpg");
                } else {
                    // One thumbnail is added per item in order, so banner position i maps to
                    // mBanner index i when a banner is tapped.
                    for (int i = 0; i < mBanner.size(); i++) {
                        bannerList.add(mBanner.get(i).getThumb());
                    }
                }
                //设置图片加载器
                mBinding.banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                mBinding.banner.setImages(bannerList);
                //设置点击事件
                mBinding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Guards fallback pages; for example, with mBanner empty and three
                        // fallback images, a tap on position 0 is ignored because 0 ≥ 0.
                        if (mBanner == null || position >= mBanner.size()) {

                        } else {
                            if (mBanner.get(position).getType() == 1) {
                                startActivity(WebViewActivity.creatIntent(activity, mBanner.get(position).getParam(), "首页活动"));
                            } else if (mBanner.get(position).getType() == 2) {
                                launch(GoodsDetailActivity.class, mBanner.get(position).getParam() + "");
                            }
                        }
                    }
                });
                mBinding.banner.start();
                // Pairs with the showLoading at the top of loadBannerData.
                hideLoading();
            }
        });
    }

    /**
     *  活动对象，热卖爆品，最新上架
     */
    private void setPicActiveData(Home1BannerBean.InfoBeanXXXXX mHome1BannerBean) {
        //活动对象
        final List<Home1BannerBean.InfoBeanXXXXX.TwoBean.InfoBeanX> info1 = mHome1BannerBean.getTwo().getInfo();
        // Only the first "two" item is used, for slot 1; with an empty or null list the slot keeps
        // its layout default and gets no click handler.
        if (info1 != null && info1.size() > 0) {
            Glide.with(activity).load(info1.get(0).getThumb()).error(R.mipmap.ic_launcher).into(mBinding.imgHotGoodsname1);
            mBinding.imgHotGoodsname1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (info1.get(0).getType() == 1) {
                        startActivity(WebViewActivity.creatIntent(activity, info1.get(0).getParam(), "首页活动"));
                    } else if (info1.get(0).getType() == 2) {
                        launch(GoodsDetailActivity.class, info1.get(0).getParam() + "");
                    }
                }
            });
        }

        //热卖爆品
        final List<Home1BannerBean.InfoBeanXXXXX.ThrBean.InfoBeanXX> info2 = mHome1BannerBean.getThr().getInfo();
        // The "thr" group fills slots 2 and 3 from items 0 and 1; for example, a single item sets
        // slot 2 and leaves slot 3 untouched.
        if (info2 != null && info2.size() > 0) {
            Glide.with(activity).load(info2.get(0).getThumb()).error(R.mipmap.ic_launcher).into(mBinding.imgHotGoodsname2);
            mBinding.imgHotGoodsname2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info2.get(0).getType() == 1) {
                        startActivity(WebViewActivity.creatIntent(activity, info2.get(0).getParam(), "首页活动"));
                    } else if (info2.get(0).getType() == 2) {
                        launch(GoodsDetailActivity.class, info2.get(0).getParam() + "");
                    }
                }
            });
        }
        // The size greater than 1 check guards index 1; the list is captured as final so the click
        // handler reads the same list later.
        if (info2 != null && info2.size() > 1) {
            Glide.with(activity).load(info2.get(1).getThumb()).error(R.mipmap.ic_launcher).into(mBinding.imgHotGoodsname3);
            mBinding.imgHotGoodsname3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info2.get(1).getType() == 1) {
                        startActivity(WebViewActivity.creatIntent(activity, info2.get(1).getParam(), "首页活动"));
                    } else if (info2.get(1).getType() == 2) {
                        launch(GoodsDetailActivity.class, info2.get(1).getParam() + "");
                    }
                }
            });
        }

        //最新上架
        final List<Home1BannerBean.InfoBeanXXXXX.ForBean.InfoBeanXXX> info3 = mHome1BannerBean.getForX().getInfo();
        // The "forX" group fills slots 4 and 5 from items 0 and 1 in the same way.
        if (info3 != null && info3.size() > 0) {
            Glide.with(activity).load(info3.get(0).getThumb()).error(R.mipmap.ic_launcher).into(mBinding.imgHotGoodsname4);
            mBinding.imgHotGoodsname4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info3.get(0).getType() == 1) {
                        startActivity(WebViewActivity.creatIntent(activity, info3.get(0).getParam(), "首页活动"));
                    } else if (info3.get(0).getType() == 2) {
                        launch(GoodsDetailActivity.class, info3.get(0).getParam() + "");
                    }
                }
            });
        }
        if (info3 != null && info3.size() > 1) {
            Glide.with(activity).load(info3.get(1).getThumb()).error(R.mipmap.ic_launcher).into(mBinding.imgHotGoodsname5);
            mBinding.imgHotGoodsname5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (info3.get(1).getType() == 1) {
                        startActivity(WebViewActivity.creatIntent(activity, info3.get(1).getParam(), "首页活动"));
                    } else if (info3.get(1).getType() == 2) {
                        launch(GoodsDetailActivity.class, info3.get(1).getParam() + "");
                    }
                }
            });
        }
        //新数据
        List<Home1BannerBean.InfoBeanXXXXX.FivBean.InfoBeanXXXX> info4 = mHome1BannerBean.getFiv().getInfo();
        // The "fiv" list decides whether the new-goods section shows; each banner load rebuilds
        // the grid's adapter with this list.
        if (info4 != null && info4.size() > 0) {
            mBinding.llNew.setVisibility(View.VISIBLE);
            initNewGoods(info4);
        } else {
            mBinding.llNew.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // The search text and its container share one handler; ids that are not listed fall
        // through with no action.
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.ll_search:
                // The token is read at tap time, so logging out takes effect without reloading;
                // logged-out users go to login, and others go to search with the trimmed field
                // text and 0.
                if (TextUtils.isEmpty(Prefer.getInstance().getToken())) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    startActivity(SearchActivity.createIntent(activity, mBinding.etSearch.getText().toString().trim(), 0));
                }
                break;
            case R.id.tv_near:
                launch(MapActivity.class);
                break;
            // Casts the host to MainActivity to reach scanCode, so this fragment must be hosted by
            // MainActivity.
            case R.id.img_scan:
                ((MainActivity) getActivity()).scanCode();
                break;
            case R.id.img_yuyue:
                launch(YuYueActivity.class);
                break;
            // The three "more" links pass codes 1, 2 and 3 to the same list screen.
            case R.id.ll_hot_more:
                launch(MoreGoodsActivity.class, 1);
                break;
            case R.id.ll_new_more:
                launch(MoreGoodsActivity.class, 2);
                break;
            case R.id.ll_best_more:
                launch(MoreGoodsActivity.class, 3);
                break;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters with the activity and receiver stored in initWidget, balancing that
        // registration.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(activity, mBroadcastReceiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the action puts the constant second, so an intent with a null action
        // throws.
        if (intent.getAction().equals(Constants.ACTION_UPDATE_LOGIN_OUT)) {
            // Only the label needs resetting, because initWidget and onClick read the token at the
            // time they run.
            mBinding.tvSearch.setText("注册/登陆");
        }
    }
}
