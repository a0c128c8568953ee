/*
 * Collects a phone number and password, validates them locally, and posts them to the login
 * endpoint. On a result of "1" the returned info string is treated as the session token, saved in
 * both Prefer and MyApplication, and the app moves to MainActivity; otherwise info is shown as a
 * toast.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ninerecovery.MainActivity;
import com.example.ninerecovery.MyApplication;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityLoginBinding;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding mBinding;
    @Override
    protected String getTitleText() {
        return "登录";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        hideActionBar();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            //找回密码
            case R.id.tv_find_psd:
                launch(FindPasswordActivity.class);
                break;
            //注册
            case R.id.tv_regist:
                launch(RegistActivity.class);
                break;
            //登录
            case R.id.tv_login:
                // login runs only after checkedLoginStates passes, so the request never carries an
                // empty phone, a phone not 11 characters long, or an empty password.
                if(checkedLoginStates()){
                    login(mBinding.etPhone.getText().toString(),mBinding.etPass1.getText().toString());
                }
                break;
        }
    }

    /**
     * 效验
     * */
    private boolean checkedLoginStates() {
        // Checks run in order and stop at the first failure, each with its own toast; e.g. a
        // 10-character phone with a password filled in shows the wrong-number toast and returns
        // false. Only the length is checked, not whether the characters are digits.
        boolean b=false;
        if(TextUtils.isEmpty(mBinding.etPhone.getText().toString())){
            MyToast("请输入手机号");
        }else if(mBinding.etPhone.getText().toString().length()!=11){
            MyToast("请输入正确手机号");
        }else if(TextUtils.isEmpty(mBinding.etPass1.getText().toString())){
            MyToast("请输入密码");
        }else{
            b=true;
        }
        return b;
    }
    private void login(String mobile,String password) {
        Map<String, Object> params=new HashMap<>();
        params.put("mobile",mobile);
        params.put("password",password);
        showLoading();
        XUtil.Post("https://api.shop.example/api/pubindex/login", params, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // the response carries the session token, so it is not logged
                LogUtil.e("----登录----登录---");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String success=jsonObject.getString("result");
                    String info=jsonObject.getString("info");
                    // On success info carries the token rather than a message; it is written to
                    // both stores before MainActivity is launched and this screen finishes.
                    if("1".equals(success)){
                        Prefer.getInstance().setToken(info);
                        MyApplication.getInstance().setToken(info);
                        launch(MainActivity.class);
                        finish();
                    }else{
                        // On failure info holds the server's message.
                        MyToast(info);
                    }

                } catch (JSONException e) {
                    // A malformed body is only printed; no toast appears, and onFinished still
                    // hides the loading dialog.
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
}
