/*
 * Shows the comments for one goods item as a vertical list, with an empty-state view when there
 * are none. initWidget builds the adapter over the shared mCommentList, reads the goods id from
 * the fragment arguments, then posts a single comment request. The success callback appends the
 * parsed entries into that same list. onFinished then chooses between showing the list (and
 * refreshing the adapter) or the empty layout, and hides the loading indicator.
 */
package com.example.ninerecovery.home1;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.FragmentGoodsDetailCommentBinding;
import com.example.ninerecovery.model.CommentListBean;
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

public class GoodsDetailCommentFragment extends BaseFragment {
    private FragmentGoodsDetailCommentBinding mBinding;
    private BaseActivity activity;
    /**
     * The adapter is built over this exact instance, so entries must be added in place; assigning
     * a new list would leave the adapter bound to the old one.
     */
    private List<CommentListBean.InfoBean.ListsBean> mCommentList = new ArrayList<>();
    private BaseRVAdapter mAdapter;
    private String mGoodId;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_detail_comment, container, false);
        // Cast assumes the host activity is a BaseActivity; it is later used as the context for
        // the layout manager, adapter and Glide, and for toasts.
        activity = (BaseActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The adapter is created before the request starts, so mAdapter is non-null by the time
        // onFinished calls notifyDataSetChanged.
        initRecycler();
        // Arguments must have been set when the fragment was created; if the key is absent, an
        // empty string is sent as the g parameter.
        mGoodId = getArguments().getString("goodId", "");
        loadCommentData();
    }

    private void loadCommentData() {
        Map<String, Object> map = new HashMap<>();
        // One fixed request, with p set to 1 and n set to 100; this fragment never asks for
        // further pages.
        map.put("p", 1);
        map.put("n", 100);
        map.put("g", mGoodId);
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.ninerecovery.example/api/pubindex/goods_details_evaluate", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----预约列表----预约列表---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when either key is missing; that is caught
                    // below and leaves the list unchanged.
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // Only a result value of "1" is parsed as comment data; any other value shows
                    // the info text as a toast instead.
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        CommentListBean commentListBean = gson.fromJson(result, CommentListBean.class);
                        // Each level may be absent in the parsed response, so all are checked
                        // before use. addAll appends rather than replaces, so a second load would
                        // add the same entries again.
                        if (commentListBean != null && commentListBean.getInfo() != null && commentListBean.getInfo().getLists() != null) {
                            mCommentList.addAll(commentListBean.getInfo().getLists());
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
                // Decides visibility from the list contents alone. When parsing failed or no
                // entries arrived, the empty layout is shown with its placeholder text.
                if (mCommentList != null && mCommentList.size() > 0) {
                    mBinding.rlComment.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mBinding.rlComment.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无评论");
                }
                // Balances the showLoading call made before the request was posted.
                hideLoading();
            }
        });
    }

    private void initRecycler() {
        mBinding.rlComment.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseRVAdapter(activity, mCommentList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_comment;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Falls back to the launcher icon when the avatar URL fails to load.
                Glide.with(activity).load(mCommentList.get(position).getAvatar_url()).error(R.mipmap.ic_launcher).into(holder.getImageView(R.id.img_person));
                holder.setTextView(R.id.tv_name, mCommentList.get(position).getNickname());
                holder.setTextView(R.id.tv_date, mCommentList.get(position).getUpdate_time());
                holder.setTextView(R.id.tv_comment_des, mCommentList.get(position).getContent());
            }
        };
        mBinding.rlComment.setAdapter(mAdapter);
    }
}
