/*
 * Lets the user change their password. initWidget inflates the layout through data binding and
 * makes the activity the click handler. onClick checks both entered passwords on the device, and
 * only when they pass does editPassword post the new password with the token read from Prefer. The
 * reply's info text is toasted, and the screen closes only when result equals "1". showLoading
 * before the post is paired with hideLoading in onFinished.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityEditPasswordBinding;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initWidget and read by onClick for both password fields.
     */
    private ActivityEditPasswordBinding mBinding;

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        hideActionBar();
        // DataBindingUtil.setContentView both inflates the layout and attaches it to the activity,
        // and returns the binding used by every later step.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
        mBinding.setOnClickListener(this);
        mBinding.tvTitle.setText("修改密码");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_next:
                // The checks run in order and stop at the first failure. For example, "12345" and
                // "123456" fails here, while "123456" and "123457" passes both length checks but
                // fails the equality check.
                if (mBinding.etPass1.length() < 6) {
                    MyToast("请输入至少6位密码");
                } else if (mBinding.etPass2.length() < 6) {
                    MyToast("请输入至少6位确认密码");
                } else if (!TextUtils.equals(mBinding.etPass1.getText().toString(), mBinding.etPass2.getText().toString())) {
                    MyToast("俩次密码不一致");
                } else {
                    // Only the first field is sent, because the equality check above proves both
                    // fields hold the same text.
                    editPassword(mBinding.etPass1.getText().toString());
                }
                break;
        }
    }

    private void editPassword(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        map.put("password", password);
        showLoading();
        // onSuccess handles the response body, and onFinished hides the loading state that
        // showLoading set just before.
        XUtil.Post(Url.CULPUSER_MEMBER_EDITPWD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // info is toasted whatever the result code. If a key is missing, getString
                    // throws a JSONException that the catch only logs, so neither the toast nor
                    // finish happens.
                    MyToast(jsonObject.getString("info"));
                    // Any value other than "1" leaves the user on the form so they can try again.
                    if ("1".equals(jsonObject.getString("result"))) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }
}
