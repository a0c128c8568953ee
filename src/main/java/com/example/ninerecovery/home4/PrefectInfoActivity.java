/*
 * Shows the info-completion screen from its data-binding layout and registers itself as the click
 * listener, but onClick has an empty body, so clicks routed to it have no effect.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityPrefectInfoBinding;

public class PrefectInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPrefectInfoBinding mBinding;

    @Override
    protected String getTitleText() {
        return "完善信息";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_prefect_info);
        mBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }
}
