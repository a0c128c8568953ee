/*
 * Shows four tabs in one container and switches between them with a radio group. Each tab's
 * fragment is made the first time it is used; after that it is only hidden or shown. showFragment
 * handles every switch and reads and updates mIndex, so it assumes mIndex is the tab now on
 * screen. A scan asks another app for a code through startActivityForResult. onActivityResult then
 * posts that code with the saved token to the server and shows the reply's info text as a toast.
 */
package com.example.ninerecovery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityMainBinding;
import com.example.ninerecovery.home1.HomeFragment1;
import com.example.ninerecovery.home2.HomeFragment2;
import com.example.ninerecovery.home3.HomeFragment3;
import com.example.ninerecovery.home4.HomeFragment4;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 主页：首页、分类、购物车、我的 四个tab
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Request code that onActivityResult matches to know the result came from scanCode.
     */
    private static final int REQUEST_SCAN = 100;//扫一扫
    private ActivityMainBinding mBinding;
    /**
     * Each tab's fragment is made the first time the tab is shown, then hidden and shown again;
     * after the activity is made again, the ones the FragmentManager restored are found by tag.
     */
    private Fragment[] mFragments = new Fragment[4];
    /**
     * Index of the tab on screen. It starts at 0, so the first showFragment(0) hides nothing.
     */
    private int mIndex;

    @Override
    protected String getTitleText() {
        return "首页";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Each tab draws its own header.
        hideActionBar();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Runs only when the activity is being restored. Slots whose tag is not found stay null,
        // and showFragment builds them fresh.
        for (int i = 0; savedInstanceState != null && i < mFragments.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // Checked before the listener is set, so no callback fires here; the first tab is shown by
        // the explicit call below.
        mBinding.rgMain.check(R.id.rb_home1);
        mBinding.rgMain.setOnCheckedChangeListener(this);
        showFragment(0);
    }

    /**
     * Login and registration come back here (singleTask): the tabs are made again so that they
     * follow the new login state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        ft.commit();
        // A fresh array makes showFragment build the current tab anew, and since index equals
        // mIndex it hides nothing.
        mFragments = new Fragment[4];
        showFragment(mIndex);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home1:
                showFragment(0);
                break;
            case R.id.rb_home2:
                showFragment(1);
                break;
            case R.id.rb_home3:
                showFragment(2);
                break;
            case R.id.rb_home4:
                showFragment(3);
                break;
        }
    }

    private void showFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The old tab is hidden only when switching to another one; showing the current tab again
        // leaves it visible.
        if (index != mIndex && mFragments[mIndex] != null) {
            ft.hide(mFragments[mIndex]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = index == 0 ? new HomeFragment1() : index == 1 ? new HomeFragment2()
                    : index == 2 ? new HomeFragment3() : new HomeFragment4();
            // The tag "tab" plus the index is what initWidget looks up after a restore; for
            // example, the third tab is added as "tab2".
            ft.add(R.id.fl_container, mFragments[index], "tab" + index);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        // Recorded after the commit so the next switch knows which fragment to hide.
        mIndex = index;
    }

    /**
     * 扫一扫：向扫码应用要一个码
     */
    public void scanCode() {
        try {
            startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            MyToast("请先安装扫码应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result with no intent, does nothing.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            culpuserScancode(data.getStringExtra("SCAN_RESULT"));
        }
    }

    private void culpuserScancode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        map.put("code", code);
        showLoading();
        // showLoading raises the host's loading count, and hideLoading in onFinished lowers it
        // again.
        XUtil.Post(Url.CULPUSER_SCANCODE, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----扫一扫----扫一扫---" + result);
                try {
                    // A reply that is not JSON, or has no info key, is printed and shows no toast.
                    MyToast(new JSONObject(result).getString("info"));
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
