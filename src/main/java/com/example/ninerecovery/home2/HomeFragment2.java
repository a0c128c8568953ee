/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of the selected category's subcategories on the right. initWidget sizes a
 * status-bar spacer and then requests the top-level categories. When they arrive, the first one is
 * checked and its subcategories are requested from the same endpoint, keyed by its classifyid.
 * Tapping a left row moves the check to that row and requests its subcategories; tapping a grid
 * cell opens SearchActivity for that subcategory. createView must run before initWidget, since
 * initWidget uses mBinding and activity.
 */
package com.example.ninerecovery.home2;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.FragmentHomeFragment2Binding;
import com.example.ninerecovery.home1.SearchActivity;
import com.example.ninerecovery.model.ProductTypeBean;
import com.example.ninerecovery.model.ProductTypeGoodsBean;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class HomeFragment2 extends BaseFragment {

    private FragmentHomeFragment2Binding mBinding;
    private BaseActivity activity;
    private BaseRVAdapter mAdapter_left;
    private List<ProductTypeBean.InfoBean> typeList;
    private BaseRVAdapter mAdapter_right;
    /**
     * Parsed top-level reply; stays null when the status is not "1" or parsing throws, in which
     * case no left list is built.
     */
    private ProductTypeBean mProductTypeBean;
    private ProductTypeGoodsBean mProductTypeGoodsBean;
    /**
     * Parsed subcategory reply; it is reset to null on every request so that a failed or dropped
     * reply shows the empty view instead of the previous grid.
     */
    private ProductTypeBean mSecondProductTypeBean;
    /** The category whose subcategories are asked for last. */
    private int mClassifyid;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment2, container, false);
        // The host must be a BaseActivity, because its MyToast and this fragment's loading calls
        // are used later; any other host makes this cast throw ClassCastException.
        activity = (BaseActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = mBinding.statusView.getLayoutParams();
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension; if it is not found the id is 0, the
        // height stays 0 and the spacer collapses.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        layoutParams.height = statusBarHeight;
        mBinding.statusView.setLayoutParams(layoutParams);


        mBinding.rlLeft.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        mBinding.rlRight.setLayoutManager(new GridLayoutManager(activity, 3, OrientationHelper.VERTICAL, false));

        loadTypeData();
    }

    /**
     * 获取分类
     */
    private void loadTypeData() {
        Map<String, Object> map = new HashMap<>();
        // c=0 asks for the top-level categories; loadSecondTypeData sends a category id under the
        // same key to get that category's children.
        map.put("c", 0);
        showLoading();
        XUtil.Post("https://app.recycler.example/api/pubindex/classify_index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----首页广告----首页广告---" + result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // getString throws JSONException when "result" or "info" is absent; the catch
                    // then leaves mProductTypeBean as it was.
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        mProductTypeBean = gson.fromJson(result, ProductTypeBean.class);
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
                // onFinished follows both success and error, so hideLoading is always reached. The
                // first item is checked before the adapter is built so that it renders
                // highlighted. An empty list still gets an empty adapter, but no subcategory
                // request is made.
                if (mProductTypeBean != null && mProductTypeBean.getInfo() != null) {
                    if (mProductTypeBean.getInfo().size() > 0) {
                        mProductTypeBean.getInfo().get(0).setChecked(true);
                        loadSecondTypeData(mProductTypeBean.getInfo().get(0).getClassifyid());
                    }
                    initRecyclerLeft(mProductTypeBean.getInfo());
                }
                hideLoading();
            }
        });

    }

    /**
     * 获取子分类
     */
    private void loadSecondTypeData(final int classifyid) {
        mSecondProductTypeBean = null;
        // Records the latest requested id; onSuccess compares it with its own captured classifyid.
        // For example, tapping id 3 and then id 5 sets this to 5, so the reply for 3 is ignored.
        mClassifyid = classifyid;
        Map<String, Object> map = new HashMap<>();
        map.put("c", classifyid);
        showLoading();
        XUtil.Post("https://app.recycler.example/api/pubindex/classify_index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----首页广告----首页广告---" + result);
                // A reply for a category tapped before the current one is dropped.
                if (classifyid != mClassifyid) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        // Only a status of "1" is parsed into beans; otherwise the server's info
                        // text is shown as a toast.
                        mSecondProductTypeBean = gson.fromJson(result, ProductTypeBean.class);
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
                // Exactly one of the grid and tvRightEmpty is made visible. onFinished also runs
                // for a reply that onSuccess dropped, and it renders whatever
                // mSecondProductTypeBean holds at that moment.
                if (mSecondProductTypeBean != null && mSecondProductTypeBean.getInfo() != null && mSecondProductTypeBean.getInfo().size() > 0) {
                    mBinding.tvRightEmpty.setVisibility(View.GONE);
                    mBinding.rlRight.setVisibility(View.VISIBLE);
                    // A new adapter is built for every loaded category rather than updating the
                    // existing one.
                    initRecyclerRight(mSecondProductTypeBean.getInfo());
                } else {
                    mBinding.tvRightEmpty.setVisibility(View.VISIBLE);
                    mBinding.rlRight.setVisibility(View.GONE);
                }
                hideLoading();
            }
        });

    }

    private void initRecyclerLeft(final List<ProductTypeBean.InfoBean> list) {
        // list is the same object as mProductTypeBean's info list, so the checked flags live in
        // those beans and persist across rebinds.
        mAdapter_left = new BaseRVAdapter(activity, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_jifen_store_left;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_left = holder.getTextView(R.id.tv_text);
                tv_left.setText(list.get(position).getTitle());
                View view_line = holder.getView(R.id.view_line);
                // The checked row gets a white background and a visible indicator line; every
                // other row gets bg_ee with the line hidden.
                tv_left.setBackgroundColor(list.get(position).isChecked() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.bg_ee));
                view_line.setVisibility(list.get(position).isChecked() ? View.VISIBLE : View.GONE);
                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single selection: all flags are cleared, then only the tapped row is
                        // set. notifyDataSetChanged redraws every row with its new flag. Tapping
                        // the row that is already checked still sends a new request.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                        list.get(position).setChecked(true);
                        loadSecondTypeData(list.get(position).getClassifyid());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mBinding.rlLeft.setAdapter(mAdapter_left);
    }

    private void initRecyclerRight(final List<ProductTypeBean.InfoBean> list) {
        mAdapter_right = new BaseRVAdapter(activity, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_jifen_store_right;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_right = holder.getTextView(R.id.tv_right);
                ImageView img_right = (ImageView) holder.getView(R.id.img_right);
                tv_right.setText(list.get(position).getTitle());
                // If the thumbnail fails to load, Glide shows the launcher icon instead.
                Glide.with(activity).load(list.get(position).getThumb()).error(R.mipmap.ic_launcher).into(img_right);
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes an empty string as the first argument and the tapped
                        // subcategory's classifyid as the second.
                        startActivity(SearchActivity.createIntent(activity, "", list.get(position).getClassifyid()));
                    }
                });
            }
        };
        mBinding.rlRight.setAdapter(mAdapter_right);
    }


}
