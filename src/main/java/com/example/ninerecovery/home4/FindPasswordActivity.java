/*
 * Resets a forgotten password in two steps. A tap on tv_send checks the phone number and asks the
 * server for an SMS code, and a successful reply starts a 60-second countdown on that button. A
 * tap on tv_next checks the phone number again, then the code and both passwords, before
 * recoverPass posts the phone number, code and new password. Each request pairs showLoading with
 * hideLoading in onFinished. The screen closes only when the recovery reply has result "1".
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityFindPasswordBinding;
import com.example.ninerecovery.utils.CountDownTimerUtils;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码：短信验证码后设置新密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initWidget. The click handlers and both request methods read their input fields
     * from it.
     */
    private ActivityFindPasswordBinding mBinding;

    @Override
    protected String getTitleText() {
        return "找回密码";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        hideActionBar();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        mBinding.setOnClickListener(this);
        mBinding.tvTitle.setText("找回密码");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_send:
                // Type "2" asks for a password recovery code; registration sends "1".
                if (checkedPhone()) getSms(mBinding.etPhone.getText().toString(), "2");
                break;
            // The phone number is checked again on submit, because it may have been edited after
            // the code was sent.
            case R.id.tv_next:
                if (checkedPhone()) {
                    // The code must be exactly 6 characters long, so both "12345" and "1234567"
                    // are rejected.
                    if (mBinding.etCode.length() != 6) {
                        MyToast("请输入正确验证码");
                    } else if (mBinding.etPass1.length() < 6) {
                        MyToast("请输入至少6位密码");
                    } else if (mBinding.etPass2.length() < 6) {
                        MyToast("请输入至少6位确认密码");
                    } else if (!TextUtils.equals(mBinding.etPass1.getText().toString(), mBinding.etPass2.getText().toString())) {
                        MyToast("俩次密码不一致");
                    } else {
                        // No values are passed in. recoverPass reads the fields again from the
                        // binding after they have passed validation.
                        recoverPass();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when the phone field is non-empty and exactly 11 characters long, and
     * toasts a specific message otherwise. For example, "" gets the empty prompt and "1380013"
     * gets the wrong-number prompt. Only the length is checked here.
     */
    private boolean checkedPhone() {
        if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
            MyToast("请输入手机号");
        } else if (mBinding.etPhone.length() != 11) {
            MyToast("请输入正确手机号");
        } else {
            return true;
        }
        // Reached from both error branches, after their toast has been shown.
        return false;
    }

    private void recoverPass() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mBinding.etPhone.getText().toString());
        map.put("code", mBinding.etCode.getText().toString());
        // Only etPass1 is sent, because onClick already confirmed it equals etPass2.
        map.put("password", mBinding.etPass1.getText().toString());
        showLoading();
        XUtil.Post(Url.RECOVER_PASS, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    MyToast(jsonObject.getString("info"));
                    // Only result "1" closes the screen. The server's info text was already
                    // toasted either way.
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

    /**
     * 获取验证码
     */
    private void getSms(String mobile, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // type tells the server which purpose the code is for. The recovery flow passes "2".
        map.put("type", type);
        showLoading();
        XUtil.Post(Url.PUBINDEX_GETSMS, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    MyToast(jsonObject.getString("info"));
                    // The countdown starts only on success. It runs on tvSend for 60000 ms with
                    // 1000 ms ticks, which gives 60 one-second steps.
                    if ("1".equals(jsonObject.getString("result"))) {
                        //开启倒计时
                        new CountDownTimerUtils(mBinding.tvSend, 60000, 1000).start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs on completion of the request to undo the showLoading called before the
                // post.
                hideLoading();
            }
        });
    }
}
