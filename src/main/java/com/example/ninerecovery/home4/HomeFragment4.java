/*
 * Shows the profile tab in one of two layouts: a not-logged-in panel or a logged-in panel filled
 * from the user-info request. initWidget chooses between them from the saved token, and when a
 * token exists culpuserUserinfo fetches the user; its onFinished callback picks the panel by
 * whether mUserInfoBean was parsed. Taps are routed to login, registration, profile and account
 * screens. Logout clears saved data and broadcasts ACTION_UPDATE_LOGIN_OUT, which the receiver
 * registered in initWidget and removed in onDetach turns back into the not-logged-in panel.
 */
package com.example.ninerecovery.home4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseFragment;
import com.example.ninerecovery.databinding.FragmentHomeFragment4Binding;
import com.example.ninerecovery.home4.order.AllOrderActivity;
import com.example.ninerecovery.model.UserInfoBean;
import com.example.ninerecovery.utils.BroadCastReceiverUtil;
import com.example.ninerecovery.utils.Constants;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * description : 我的
 */
public class HomeFragment4 extends BaseFragment implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {
    private FragmentHomeFragment4Binding mBinding;
    private BaseActivity activity;
    /**
     * Set only when a user-info response has result "1"; onFinished treats null as not logged in.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Kept so onDetach can unregister the same receiver that initWidget registered.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment4, container, false);
        // The cast throws ClassCastException if the host activity is not a BaseActivity; MyToast,
        // Glide and the receiver registration all use this reference.
        activity = (BaseActivity) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Registers for the logout action, including the one this fragment sends itself from the
        // logout button.
        mBroadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(activity, new String[]{Constants.ACTION_UPDATE_LOGIN_OUT}, this);
        mBinding.setOnClickListener(this);
        //是否登录
        if (TextUtils.isEmpty(Prefer.getInstance().getToken()))
        {
            mBinding.clNotLogin.setVisibility(View.VISIBLE);
            mBinding.clLogin.setVisibility(View.GONE);
        } else {
            // With a token present the panels are not toggled here; culpuserUserinfo's onFinished
            // sets them once the request completes.
            culpuserUserinfo(Prefer.getInstance().getToken());
        }
    }

    @Override
    public void onClick(View view) {
        // Several ids fall through to share a target: tv_login and img_heard both open login, and
        // img_heard2, tv_user_name and tv_myinfo all open PersonInfoActivity.
        switch (view.getId()){
            //登录
            case R.id.tv_login:
            //登录
            case R.id.img_heard:
                launch(LoginActivity.class);
                break;
            //注册
            case R.id.tv_login2:
                launch(RegistActivity.class);
                break;
            //登录之后
            case R.id.img_heard2:
            case R.id.tv_user_name:
            //完善信息
            case R.id.tv_myinfo:
                launch(PersonInfoActivity.class);
                break;
            //我的订单
            case R.id.tv_myorder:
                launch(AllOrderActivity.class);
                break;
            //我的预约
            case R.id.tv_myyuyue:
                launch(MyYuYueActivity.class);
                break;
            case R.id.tv_myjifen:
                launch(MyJiFenActivity.class);
                break;
            case R.id.tv_mycollect:
                launch(CollectActivity.class);
                break;
            case R.id.tv_mynews:
                launch(MyNewsActivity.class);
                break;
            //赠送积分
            case R.id.tv_myjifensend:
                launch(SendJiFenActivity.class);
                break;
            case R.id.tv_myaddress:
                launch(AddressActivity.class);
                break;
            case R.id.tv_my_pwd:
                launch(EditPasswordActivity.class);
                break;
            case R.id.tv_log_out:
                // Saved data is cleared first, then login opens, and the broadcast reaches every
                // receiver registered for ACTION_UPDATE_LOGIN_OUT, this fragment's onReceive
                // included, which switches to the not-logged-in panel.
                Prefer.getInstance().clearData();
                launch(LoginActivity.class);
                BroadCastReceiverUtil.sendBroadcast(activity, Constants.ACTION_UPDATE_LOGIN_OUT);
                break;
        }
    }

    /**
     * The panel is chosen in onFinished rather than onSuccess, so the visibility update and
     * hideLoading also run after network errors and JSON parse failures.
     */
    private void culpuserUserinfo(final String token) {
        Map<String, Object> params=new HashMap<>();
        params.put("token",token);
        showLoading();
        XUtil.Post("https://api.shop.example/api/culpuser/userinfo", params, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----个人信息----个人信息---"+result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String status=jsonObject.getString("result");
                    String info=jsonObject.getString("info");
                    // A result of "1" maps the whole response body into UserInfoBean; any other
                    // value shows the server's info text as a toast.
                    if("1".equals(status)){
                        Gson gson=new Gson();
                        mUserInfoBean=gson.fromJson(result,UserInfoBean.class);
                    }else{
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
                // A non-null bean shows the logged-in panel; the avatar falls back to
                // img_head_default if loading fails, and the name uses the nickname unless it is
                // empty, e.g. an empty nickname shows the mobile number instead.
                if(null !=mUserInfoBean){
                    mBinding.clNotLogin.setVisibility(View.GONE);
                    mBinding.clLogin.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(mUserInfoBean.getInfo().getAvatar()).error(R.drawable.img_head_default).into(mBinding.imgHeard2);
                    mBinding.tvUserName.setText(TextUtils.isEmpty(mUserInfoBean.getInfo().getNickname())?mUserInfoBean.getInfo().getMobile():mUserInfoBean.getInfo().getNickname());
                    // Stores the points total that MyJiFenActivity reads back through
                    // Prefer.getJifen for its header.
                    Prefer.getInstance().setJifen(mUserInfoBean.getInfo().getIntegral());
                }else{
                    mBinding.clNotLogin.setVisibility(View.VISIBLE);
                    mBinding.clLogin.setVisibility(View.GONE);
                }
                hideLoading();
            }
        });
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in initWidget.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(activity, mBroadcastReceiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the logout action is handled; the panels swap without re-reading the token.
        if (intent.getAction().equals(Constants.ACTION_UPDATE_LOGIN_OUT)) {
            mBinding.clLogin.setVisibility(View.GONE);
            mBinding.clNotLogin.setVisibility(View.VISIBLE);
        }
    }
}
