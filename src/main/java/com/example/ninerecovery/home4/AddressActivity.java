/*
 * Shows the user's delivery addresses in a vertical list and lets the user pick, edit or delete
 * one. onResume calls loadAddressData, which posts page 1 with the saved token. When that request
 * ends, onFinished either sets a fresh adapter over addressList or shows the empty layout. Tapping
 * a row returns its bean to the caller when the intent extra isChoseAddress is true, and otherwise
 * opens EditAddressActivity with it. A long press asks for confirmation and calls deleteAddress,
 * which reloads the list on success; the add and action-bar buttons open EditAddressActivity with
 * no address.
 */
package com.example.ninerecovery.home4;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityAddressBinding;
import com.example.ninerecovery.model.AddressBean;
import com.example.ninerecovery.utils.GridSpacingItemDecoration;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class AddressActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddressBinding mBinding;
    /**
     * Holds the last list parsed from the server, and the adapter reads it directly by position.
     * It is assigned only on a response whose result is "1" and is never cleared, so it otherwise
     * keeps its earlier value.
     */
    private List<AddressBean.InfoBean.ListsBean> addressList;
    /**
     * Read once from the launching intent, defaulting to false. When true, a row tap hands that
     * address back through setResult instead of opening the editor.
     */
    private boolean mIsChoseAddress;

    @Override
    protected String getTitleText() {
        return "我的收货地址";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        // Binds this activity as the layout's click handler, and the action-bar "编辑" button is
        // routed to the same onClick.
        mBinding.setOnClickListener(this);
        setActionBarFunction("编辑", this);
        //判断是 进來的 是选择地址 还是编辑地址
        mIsChoseAddress = getIntent().getBooleanExtra("isChoseAddress", false);
        mBinding.rlAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rlAddress.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));

    }

    @Override
    protected void onResume() {
        // Reloading on every resume refetches the list each time the screen returns to the front,
        // including after EditAddressActivity closes.
        loadAddressData();
        super.onResume();
    }


    /**
     * 加载地址数据
     */
    private void loadAddressData() {
        // Only page 1 is requested, and no page size is sent.
        Map<String, Object> map = new HashMap<>();
        //当前页码
        map.put("p", 1);
        //用户登录后得到的token
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.recycle-shop.example/api/culpuser/address_index", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----地址列表----地址列表---" + result);
                try {
                    // getString throws JSONException when a key is missing. A response lacking
                    // either result or info therefore skips the Gson parse and leaves addressList
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        // Gson maps the whole response body onto AddressBean. A null or empty list
                        // taken from its info ends in the empty-layout branch of onFinished.
                        AddressBean addressListBean = gson.fromJson(result, AddressBean.class);
                        addressList = addressListBean.getInfo().getLists();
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
                // The choice between the list and the empty view rests on whatever addressList
                // holds when the request ends, after either success or error.
                if (addressList != null && addressList.size() > 0) {
                    mBinding.rlAddress.setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.GONE);
                    // A new adapter is built on every non-empty load rather than updating the
                    // existing one.
                    initRecycleview();
                } else {
                    mBinding.rlAddress.setVisibility(View.GONE);
                    mBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    mBinding.emptyLayout.emptyLayoutText.setText("暂无地址");
                }
                hideLoading();
            }
        });
    }

    /**
     * 初始化地址列表
     */
    private void initRecycleview() {
        mBinding.rlAddress.setAdapter(new BaseRVAdapter(this, addressList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_address;
            }


            @Override
            public void onBind(BaseViewHolder holder, int position) {

                // Each row reads its bean from addressList by position, so the field and the
                // adapter must refer to the same list.
                holder.getTextView(R.id.tv_name).setText(addressList.get(position).getName());
                holder.getTextView(R.id.tv_phone).setText(addressList.get(position).getMobile());
                // Province, city, district and street are joined with no separator.
                holder.getTextView(R.id.tv_address).setText(addressList.get(position).getProvince() +
                        addressList.get(position).getCity() +
                        addressList.get(position).getDistrict() +
                        addressList.get(position).getAddress());
                //是否是默认地址 1为默认
                holder.getTextView(R.id.tv_moren).setVisibility(
                        1 == addressList.get(position).getIsdefault() ? View.VISIBLE : View.GONE);
                // Listeners capture the position from this bind and look up the bean only when the
                // user acts.
                holder.getView(R.id.item_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果是点击选择地址
                        if (mIsChoseAddress) {
                            // The returned bean goes as a Serializable extra. The caller reads it
                            // back from the "data" key with RESULT_OK.
                            setResult(RESULT_OK, new Intent().putExtra("data", addressList.get(position)));
                            finish();
                        } else {
                            launch(EditAddressActivity.class, addressList.get(position));
                        }
                    }
                });
                // Returning true consumes the long press, so the tap listener above does not also
                // fire.
                holder.getView(R.id.item_address).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        new AlertDialog.Builder(AddressActivity.this).setTitle("确认删除该收货地址?")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The address id is read when the user confirms. The
                                        // cancel button has a null listener, so it only dismisses
                                        // the dialog.
                                        deleteAddress(addressList.get(position).getAddressid());
                                    }
                                }).setNegativeButton("取消", null)
                                .create().show();
                        return true;
                    }
                });

            }
        });
    }

    /**
     * 删除地址
     *
     * @param addressid 地址id
     */
    private void deleteAddress(int addressid) {
        Map<String, Object> map = new HashMap<>();
        //地址id
        map.put("addressid", addressid);
        //用户登录后得到的token
        map.put("token", Prefer.getInstance().getToken());
        showLoading();
        XUtil.Post("https://app.recycle-shop.example/api/culpuser/address_delete", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----删除地址----删除地址---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // On result "1" the message is shown and the list is refetched so the deleted
                    // row disappears. Any other result only shows the server's info text.
                    if ("1".equals(status)) {
                        MyToast(info);
                        loadAddressData();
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

    @Override
    public void onClick(View view) {
        // tv_add has no break and falls through to tv_function. Both therefore launch
        // EditAddressActivity without passing an address.
        switch (view.getId()) {
            case R.id.tv_add:
                //添加新地址
            case R.id.tv_function:
                launch(EditAddressActivity.class);
                break;
        }
    }
}
