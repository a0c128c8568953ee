/*
 * Shows a product description by loading a page into a WebView through `setUrl`.
 */
package com.example.ninerecovery.home1;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.databinding.FragmentProductDesBinding;

/**
 * 商品描述，通过WebView加载链接
 */

public class ProductDesFragment extends BaseFragment {

    private FragmentProductDesBinding mBinding;
    private BaseActivity activity;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_des, container, false);
        activity = (BaseActivity)getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
    }

    /**
     * `mBinding` is set only in `createView`, so this must be called after the fragment's view
     * exists.
     */
    public void setUrl(String url) {
        mBinding.webView.loadUrl(url);
    }

}
