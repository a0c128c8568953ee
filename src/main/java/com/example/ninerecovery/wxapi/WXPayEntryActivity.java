/*
 * initWidget creates the WeChat API object and passes it the launching intent. handleIntent then
 * calls back onReq or onResp on this activity. onNewIntent repeats that for an intent delivered to
 * a running instance, so msgApi must already exist by then.
 */
package com.example.ninerecovery.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.utils.BroadCastReceiverUtil;
import com.example.ninerecovery.utils.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @desc 微信支付结果：微信把支付的结果交给这个界面，告诉用户，支付成功时让打开的订单列表刷新
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI msgApi;

    @Override
    protected String getTitleText() {
        return "支付结果";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent before it is dispatched.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on; any other response type leaves the screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MyToast("支付成功");
                // Sent only on success, so listeners refresh only after a completed payment.
                BroadCastReceiverUtil.sendBroadcast(this, Constants.ACTION_UPDATE_PAY_SUCCESS);
            } else {
                MyToast("支付失败");
            }
            // Runs for success and failure alike, after the toast is queued.
            finish();
        }
    }
}
