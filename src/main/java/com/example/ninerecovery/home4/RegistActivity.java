/*
 * Registers a new account from a phone number, an SMS code and a password typed twice, and can
 * also request that SMS code. The send and next buttons each run local checks first:
 * checkedCodeStates checks the phone alone, and checkedRegistStates checks the whole form,
 * starting with the same phone check. Input that passes goes to pubindexGetsms or register, which
 * post a form map through XUtil and show a loading indicator until the callback's onFinished hides
 * it. A successful registration stores the returned token and replaces this screen with
 * MainActivity.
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
import com.example.ninerecovery.databinding.ActivityRegistBinding;
import com.example.ninerecovery.utils.CountDownTimerUtils;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRegistBinding mBinding;

    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        hideActionBar();

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_regist);
        // The layout binds its clickable views to this listener, so every click below is routed
        // through onClick by view id.
        mBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_send:
                // The phone is checked before a code is requested; type "1" is the value this
                // screen sends with its code requests.
                if (checkedCodeStates()) pubindexGetsms(mBinding.etPhone.getText().toString(), "1");
                break;
            case R.id.tv_next:
                if (checkedRegistStates())
                    register(mBinding.etPhone.getText().toString(), mBinding.etPass1.getText().toString(), mBinding.etCode.getText().toString());
                break;
        }
    }

    /**
     * Returns true only when the phone passes and then, in order, the code is exactly 6
     * characters, both password fields hold at least 6 characters, and the two passwords are
     * equal; the first failing rule shows its toast and stops. Example: passwords "abc123" and
     * "abc124" pass both length rules but fail at the equality step.
     */
    private boolean checkedRegistStates() {
        boolean isSuccess = false;
        if (checkedCodeStates()) {
            if (mBinding.etCode.length() != 6) {
                MyToast("请输入正确验证码");
            } else if (TextUtils.isEmpty(mBinding.etPass1.getText().toString()) || mBinding.etPass1.getText().toString().length() < 6) {
                MyToast("请输入至少6位密码");
            } else if (TextUtils.isEmpty(mBinding.etPass2.getText().toString()) || mBinding.etPass2.getText().toString().length() < 6) {
                MyToast("请输入至少6位确认密码");
            } else if (!TextUtils.equals(mBinding.etPass1.getText().toString(), mBinding.etPass2.getText().toString())) {
                MyToast("俩次密码不一致");
            } else {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * The phone rule checks length only: empty input gets one toast and any length other than 11
     * gets another, so any 11 characters pass.
     */
    private boolean checkedCodeStates() {
        boolean isSuccess = false;
        if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
            MyToast("请输入手机号");
        } else if (mBinding.etPhone.getText().toString().length() != 11) {
            MyToast("请输入正确手机号");
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 开始注册
     */
    private void register(String mobile, String password, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);
        showLoading();
        // Result "1" means success, and info then holds the token; any other result shows info in
        // a toast. A reply without result or info throws JSONException, which is only printed.
        XUtil.Post("https://app.recycle-demo.example/api/pubindex/register", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String result1 = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // the response carries the login token, so only the status is logged
                    LogUtil.e("----注册----注册---" + result1);
                    if ("1".equals(result1)) {
                        // The token is written both to persistent preferences and to the
                        // application object before MainActivity starts, so later screens can read
                        // it from either.
                        Prefer.getInstance().setToken(info);
                        MyApplication.getInstance().setToken(info);
                        launch(MainActivity.class);
                        finish();
                    } else {
                        MyToast(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Nothing beyond the base handling happens here; the loading indicator is still
                // cleared in onFinished.
                super.onError(ex, isOnCallback);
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
    private void pubindexGetsms(String mobile, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        showLoading();
        XUtil.Post("https://app.recycle-demo.example/api/pubindex/getsms", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----获取验证码----获取验证码---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String result1 = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // info is shown whether or not the send worked.
                    MyToast(info);
                    if ("1".equals(result1)) {
                        //开启倒计时
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mBinding.tvSend, 60000, 1000);
                        mCountDownTimerUtils.setHasBg(false);
                        mCountDownTimerUtils.start();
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
}
