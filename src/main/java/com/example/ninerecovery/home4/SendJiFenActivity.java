/*
 * Transfers points from the logged-in user to another account. A click on ll_send checks the
 * input, then culpuserWaterTransfer posts the account, the amount and the saved token. The
 * server's info message is shown in a toast in both outcomes, and the screen closes only when the
 * result is "1".
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivitySendJiFenBinding;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class SendJiFenActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySendJiFenBinding mBinding;

    @Override
    protected String getTitleText() {
        return "积分转赠";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_ji_fen);
        mBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send:
                // The account must be exactly 11 characters; the amount is only checked for being
                // non-empty, so its text is sent as typed.
                if (mBinding.etPhone.getText().toString().length() != 11) {
                    MyToast("请输入正确账号");
                } else if (TextUtils.isEmpty(mBinding.etMoney.getText().toString())) {
                    MyToast("请输入金额");
                } else {
                    //提交
                    culpuserWaterTransfer();
                }
                break;
        }
    }

    /**
     * 积分转增
     */
    private void culpuserWaterTransfer() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", mBinding.etPhone.getText().toString());
        map.put("money", mBinding.etMoney.getText().toString());
        // The token is read from the same preference store that RegistActivity writes after a
        // successful registration.
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.recycle-demo.example/api/culpuser/water_transfer", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----积分转赠----积分转赠---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String result1 = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // Any other result only shows info in a toast and keeps the screen and its
                    // inputs.
                    if ("1".equals(result1)) {
                        MyToast(info);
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
