/*
 * Shows the rating layout with this activity bound as its click handler, and the only handled
 * button closes the screen.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityCommentBinding;

public class CommentActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCommentBinding mBinding;

    @Override
    protected String getTitleText() {
        return "评价";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        mBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping tv_comment only finishes the activity: no request is sent and no result is
            // set.
            case R.id.tv_comment:
                finish();
                break;
        }
    }
}
