/*
 * Creates a new shipping address or edits one that is passed in. When a serialized address
 * arrives, initWidget copies its fields into the views and into mProvince, mCity and mDistrict,
 * and only then does saveAddress send its addressid. The region fields change only through the
 * three-level area picker, whose lists load on first use. The save action in the title bar
 * validates the form and posts it, and the screen closes when the server returns result 1.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityEditAddressBinding;
import com.example.ninerecovery.model.AddressBean;
import com.example.ninerecovery.model.JsonBean;
import com.example.ninerecovery.utils.GetJsonDataUtil;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增收货地址，或编辑AddressActivity传入的地址
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    private ActivityEditAddressBinding mBinding;
    /**
     * Null in create mode; when it is not null, it selects the edit title, the prefill and the
     * addressid parameter.
     */
    private AddressBean.InfoBean.ListsBean mAddress;
    /**
     * The region is kept as three names because the request sends them as separate fields.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    //中国省市区联动
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getSerializableData() == null ? "新增收货地址" : "编辑收货地址";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        mBinding.setOnClickListener(this);
        // Registers this activity as the click listener for the save action in the title bar.
        setActionBarFunction("保存", this);
        mAddress = getSerializableData();
        if (mAddress != null) {
            mProvince = mAddress.getProvince();
            mCity = mAddress.getCity();
            mDistrict = mAddress.getDistrict();
            mBinding.etName.setText(mAddress.getName());
            mBinding.etPhone.setText(mAddress.getMobile());
            mBinding.tvAddress.setText(mProvince + mCity + mDistrict);
            mBinding.etAddressDes.setText(mAddress.getAddress());
            mBinding.etCode.setText(mAddress.getCode());
            // The server marks the default address with 1; any other value leaves the box
            // unchecked.
            mBinding.cbIsdefalt.setChecked(1 == mAddress.getIsdefault());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                showAreaPicker();
                break;
            case R.id.tv_function:
                // Validation stops at the first empty or malformed field and shows one toast.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    MyToast("请输入收货人");
                } else if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    MyToast("请输入手机号");
                } else if (mBinding.etPhone.length() != 11) {
                    MyToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(mProvince)) {
                    MyToast("请选择所在地区");
                } else if (TextUtils.isEmpty(mBinding.etAddressDes.getText().toString().trim())) {
                    MyToast("请输入详细地址");
                } else {
                    saveAddress();
                }
                break;
        }
    }

    private void showAreaPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each picked name is stored on its own and also shown joined in tv_address.
                mProvince = options1Items.get(options1).getPickerViewText();
                mCity = options2Items.get(options1).get(options2);
                mDistrict = options3Items.get(options1).get(options2).get(options3);
                mBinding.tvAddress.setText(mProvince + mCity + mDistrict);
            }
        }).build();
        // The lists load only on the first open; the listener reads them at selection time, after
        // they are filled.
        if (options1Items.size() == 0) {
            initJsonData();
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析assets下的province.json，省、市、区三级列表按下标对应
     */
    private void initJsonData() {
        options1Items = GetJsonDataUtil.parseData(new GetJsonDataUtil().getJson(this, "province.json"));
        GetJsonDataUtil.fillCitiesAndAreas(options1Items, options2Items, options3Items);
    }

    /**
     * 收货地址 修改和新增
     */
    private void saveAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        if (mAddress != null) {
            // Sent only when editing; a new address goes without an addressid.
            map.put("addressid", mAddress.getAddressid());
        }
        map.put("name", mBinding.etName.getText().toString().trim());
        map.put("mobile", mBinding.etPhone.getText().toString());
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("district", mDistrict);
        map.put("address", mBinding.etAddressDes.getText().toString().trim());
        // The postal code is not validated and may be sent empty.
        map.put("code", mBinding.etCode.getText().toString().trim());
        // The checkbox becomes 1 or 0, the same encoding that initWidget reads back.
        map.put("isdefault", mBinding.cbIsdefalt.isChecked() ? 1 : 0);
        showLoading();
        XUtil.Post(Url.CULPUSER_ADDRESS_ADDCHANGES, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server message is shown whether or not the save succeeded; only result
                    // "1" closes the form.
                    MyToast(jsonObject.getString("info"));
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
