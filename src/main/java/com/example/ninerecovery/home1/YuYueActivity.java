/*
 * Form for booking a recycling pickup. The user describes the items, picks a date and then a time,
 * enters a contact name and phone, picks a province, city and district, and types the street
 * address. mTime and mArea are set only by the two pickers, so the submit click validates them
 * together with the text fields. Once every check passes, pickupAdd posts the form and closes the
 * screen when the server answers with result 1. The region lists load the first time the area
 * picker opens.
 */
package com.example.ninerecovery.home1;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityYuYueBinding;
import com.example.ninerecovery.model.JsonBean;
import com.example.ninerecovery.utils.GetJsonDataUtil;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.Url;
import com.example.ninerecovery.utils.XUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约上门回收
 */
public class YuYueActivity extends BaseActivity implements View.OnClickListener {

    private ActivityYuYueBinding mBinding;
    /**
     * Stays null until a time is picked; the submit check relies on that.
     */
    private String mTime;//预约时间
    /**
     * Province, city and district names joined with no separator; also null until picked.
     */
    private String mArea;//省市区

    //中国省市区联动
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Districts, indexed first by province and then by city, feed the picker's third column.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "预约上门回收";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_yu_yue);
        mBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                showTimePicker();
                break;
            case R.id.ll_address:
                showAreaPicker();
                break;
            case R.id.ll_yuyue:
                // The checks run in form order and stop at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(mBinding.etDes.getText().toString().trim())) {
                    MyToast("请输入回收物品描述");
                } else if (TextUtils.isEmpty(mTime)) {
                    MyToast("请选择预约时间");
                } else if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
                    MyToast("请输入联系人");
                } else if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    MyToast("请输入手机号");
                } else if (mBinding.etPhone.length() != 11) {
                    MyToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(mArea)) {
                    MyToast("请选择所在地区");
                } else if (TextUtils.isEmpty(mBinding.etAddress.getText().toString().trim())) {
                    MyToast("请输入详细地址");
                } else {
                    pickupAdd();
                }
                break;
        }
    }

    /**
     * 先选日期，再选时间
     */
    private void showTimePicker() {
        Calendar c = Calendar.getInstance();
        // The date dialog opens on today's date, and the time dialog follows only after a date is
        // set.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {
                // The time dialog starts at 09:00 in 24-hour mode.
                new TimePickerDialog(YuYueActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Calendar months are 0-based, hence month + 1. For example, month index
                        // 2, day 5 and 9:05 give a string ending in -03-05 09:05, with zero
                        // padding.
                        mTime = String.format("%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute);
                        mBinding.tvTime.setText(mTime);
                    }
                }, 9, 0, true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showAreaPicker() {
        // The listener reads the option lists only when a selection is made, so it still works
        // though the picker is built before initJsonData loads them.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indexes select a province, then a city of that province, then a district of
                // that city, and the three names are concatenated.
                mArea = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                mBinding.tvAddress.setText(mArea);
            }
        }).build();
        // The lists are parsed once per activity; if parsing leaves the list empty, the next open
        // parses again.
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
     * 申请上门回收
     */
    private void pickupAdd() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Prefer.getInstance().getToken());
        map.put("content", mBinding.etDes.getText().toString().trim());
        map.put("appointment", mTime);
        map.put("name", mBinding.etName.getText().toString().trim());
        map.put("mobile", mBinding.etPhone.getText().toString());
        // The picked region is put in front of the street text with no separator.
        map.put("address", mArea + mBinding.etAddress.getText().toString().trim());
        showLoading();
        XUtil.Post(Url.CULPUSER_PICKUP_ADD, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's info message is shown whatever the result code.
                    MyToast(jsonObject.getString("info"));
                    // Only result "1" closes the form; otherwise the entered data stays for
                    // another try.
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
