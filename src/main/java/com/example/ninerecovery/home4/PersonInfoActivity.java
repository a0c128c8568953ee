/*
 * Lets the user view and edit their profile. On creation it sets up the image picker and fetches
 * the profile with the stored token; onFinished copies each field into the m-prefixed fields and
 * the views, and stores the integral value in Prefer. Tapping the avatar opens the picker once
 * camera and storage permission are held; the chosen image is compressed and uploaded, and the
 * returned image id replaces mAvatarId. The sex and city pickers set mGender and mCity. Save reads
 * the text fields and posts them together with the held gender, city and avatar id; a "1" result
 * toasts and closes the screen.
 */
package com.example.ninerecovery.home4;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityPersonInfoBinding;
import com.example.ninerecovery.model.JsonBean;
import com.example.ninerecovery.model.UserInfoBean;
import com.example.ninerecovery.utils.BitmapUtils;
import com.example.ninerecovery.utils.GetJsonDataUtil;
import com.example.ninerecovery.utils.GlideImageLoader;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.NetworkUtils;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compressed avatar copies are written under this folder on external storage, each named by
     * the current millisecond time plus ".jpg".
     */
    private static final String compressImageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/nineRecovery/";

    private ActivityPersonInfoBinding mBinding;

    /**
     * These hold what changePersonInfo sends. The fetched profile sets them first; later the text
     * fields overwrite them on save, and the pickers set mGender and mCity.
     */
    private String mMobile;
    private String mNickname;
    private String mName;
    private String mCity;
    private String mGender;

    /**
     * Stays null unless the profile request returns "1"; while it is null, onFinished leaves the
     * form empty.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * Request code that onActivityResult matches against; PERMISSION_CAMERA below is passed only
     * to the permission request.
     */
    private static final int IMAGE_PICKER_HEAD = 100;//头像
    private static final int PERMISSION_CAMERA = 101;//照相机权限

    /**
     * Filled on the first opening of the sex picker. Index 0 is 女 (female) and index 1 is 男
     * (male), which lines up with the "0"/"1" gender codes.
     */
    private ArrayList<String> sexList = new ArrayList<>();

    //中国省市区联动
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Built by initJsonData in province order. options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the areas of city c, so all three lists
     * share indices.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Sent as "avatar" on save. It starts as the fetched profile's avatar value and is replaced by
     * the image id after an upload.
     */
    private String mAvatarId;//图片id
    @Override
    protected String getTitleText() {
        return "个人信息";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_info);
        mBinding.setOnClickListener(this);
        // Registers this activity as handler of the save action, so onClick gets it along with the
        // clicks bound through the layout.
        setActionBarFunction("保存", this);
        initImgSelect();
        // The profile is fetched once per creation, and the form stays empty until the response
        // arrives.
        culpuserUserinfo(Prefer.getInstance().getToken());
    }

    private void culpuserUserinfo(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        showLoading();
        XUtil.Post("https://app.backend.example/api/culpuser/userinfo", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----个人信息----个人信息---" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any result other than "1" toasts the server's info message and leaves
                    // mUserInfoBean null.
                    String status = jsonObject.getString("result");
                    String msg = jsonObject.getString("info");
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        mUserInfoBean = gson.fromJson(result, UserInfoBean.class);
                    } else {
                        MyToast(msg);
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
                // Runs after success and after error. A null bean skips all field filling, and
                // only the loading indicator is hidden.
                if (mUserInfoBean != null) {
                    mNickname = mUserInfoBean.getInfo().getNickname();
                    mBinding.etNikeName.setText(mNickname);

                    mMobile = mUserInfoBean.getInfo().getMobile();
                    mBinding.etPhone.setText(mMobile);
                    mBinding.tvPhone.setText(mUserInfoBean.getInfo().getMobile());

                    Prefer.getInstance().setJifen(mUserInfoBean.getInfo().getIntegral());

                    // The avatar value is kept so it can be sent again on save, and it is also
                    // handed to Glide, which shows the default head drawable if loading fails.
                    mAvatarId = mUserInfoBean.getInfo().getAvatar();
                    Glide.with(PersonInfoActivity.this)
                            .load(mUserInfoBean.getInfo().getAvatar())
                            .error(R.drawable.img_head_default)
                            .into(mBinding.imgHeard);

                    mName = mUserInfoBean.getInfo().getName();
                    mBinding.etName.setText(mName);

                    mGender = mUserInfoBean.getInfo().getGender();
                    // Gender "0" shows 女 (female); any other value, null included, shows 男 (male).
                    mBinding.tvSex.setText("0".equals(mGender) ? "女" : "男");

                    mCity = mUserInfoBean.getInfo().getCity();
                    mBinding.tvCity.setText(mCity);
                }
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_function:
                // The edited text is read just before the request, so changes typed after the
                // profile loaded are what gets sent.
                mName = mBinding.etName.getText().toString();
                mNickname = mBinding.etNikeName.getText().toString();
                mMobile = mBinding.etPhone.getText().toString();
                changePersonInfo();
                break;
            case R.id.ll_heard:
                // Both camera and external-storage read access must already be held for the picker
                // to open; otherwise EasyPermissions is asked for both under PERMISSION_CAMERA and
                // the picker is not opened on this tap.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startActivityForResult(new Intent(this, ImageGridActivity.class),
                            IMAGE_PICKER_HEAD);
                } else {
                    EasyPermissions.requestPermissions(this, "为了您更好使用本应用，请允许应用获取以下权限",
                            PERMISSION_CAMERA, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case R.id.tv_sex:
                showSexPickerView();
                break;
            case R.id.tv_city:
                showCityPickerView();
                break;
            case R.id.ll_password:
                // Password editing needs a stored token. TextUtils.isEmpty treats both null and ""
                // as missing and shows a login prompt instead.
                if (TextUtils.isEmpty(Prefer.getInstance().getToken())) {
                    MyToast("请登陆");
                } else {
                    launch(EditPasswordActivity.class);
                }
                break;
        }
    }

    private void changePersonInfo() {
        // With no network a dialog is shown and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetWorkDialog();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("token", Prefer.getInstance().getToken());
            map.put("nickname", mNickname);
            map.put("name", mName);
            map.put("gender", mGender);
            map.put("city", mCity);
            map.put("avatar", mAvatarId);
            // Logs each parameter before sending, with the token's value replaced by asterisks.
            Set<String> set = map.keySet();
            for (String s : set) {
                // the token value is masked in the log
                LogUtil.e("----图片上传--参数--" + s + ":" + ("token".equals(s) ? "***" : map.get(s)));
            }
            showLoading();
            XUtil.Post("https://app.backend.example/api/culpuser/member_modify", map, new MyCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e("----图片上传----" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("result");
                        // On "1" the info message is toasted and the screen closes; any other
                        // result only toasts it and keeps the form open for another try.
                        if ("1".equals(status)) {
                            MyToast(jsonObject.optString("info"));
                            finish();
                        } else {
                            MyToast(jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    hideLoading();
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    hideLoading();
                }
            });
        }
    }

    private void initImgSelect() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // The picker's own comment says cropping works only in single selection, so the limit of
        // one keeps the 800x800 crop box and 1000x1000 output in effect.
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker reports chosen images through its own result code rather than RESULT_OK, so
        // any other result code skips this block.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                switch (requestCode) {
                    case IMAGE_PICKER_HEAD:
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                                .EXTRA_RESULT_ITEMS);
                        for (int i = 0; i < images.size(); i++) {
                            // Each picked path is compressed with quality argument 40 into a new
                            // timestamped file, e.g. compressImageFilePath + "<millis>.jpg", and
                            // that compressed path is what gets uploaded.
                            String compressedPath = BitmapUtils.compressImage(
                                    images.get(i).path, compressImageFilePath +
                                            System.currentTimeMillis() + ".jpg", 40);
                            // One upload starts per image. If several were returned, each response
                            // overwrites mAvatarId, so the last one to arrive decides the avatar
                            // that save sends.
                            upImage(compressedPath);
                        }

                        break;
                }
            }
        }
    }

    private void upImage(String imgPath) {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetWorkDialog();
        } else {
            Map<String, Object> map = new HashMap<>();
            // The compressed file is the only parameter; no token is added to this request.
            map.put("file", new File(imgPath));
            Set<String> set = map.keySet();
            for (String s : set) {
                LogUtil.e("----图片上传--参数--" + s + ":" + map.get(s));
            }
            showLoading();
            XUtil.Post("https://app.backend.example/api/upload/upImgfie", map, new MyCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtil.e("----图片上传----" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("result");
                        // On "1" the info object supplies imgid, kept as mAvatarId for the next
                        // save, and imgurl, shown at once in the head view. The profile itself
                        // changes only when the user saves.
                        if ("1".equals(status)) {
                            jsonObject = jsonObject.optJSONObject("info");
                            mAvatarId = jsonObject.optString("imgid");
                            String headUrl = jsonObject.optString("imgurl");
                            Glide.with(PersonInfoActivity.this)
                                    .load(headUrl)
                                    .error(R.mipmap.ic_launcher)
                                    .into(mBinding.imgHeard);
                        } else {
                            MyToast(jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    hideLoading();
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    hideLoading();
                }
            });
        }
    }

    private void showSexPickerView() {// 弹出性别选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sex = sexList.get(options1);
                // Picker position 0 (女) becomes gender "0" and position 1 (男) becomes "1", the
                // same codes the profile display reads.
                mGender = options1 == 0 ? "0" : "1";
                mBinding.tvSex.setText(sex);
            }
        }).setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.black))
                .setSelectOptions(10, 0, 1)
                .build();
        if (sexList.size() == 0) {
            sexList.add("女");
            sexList.add("男");
        }
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    private void showCityPickerView() {// 弹出城市选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {

            // Only the city name is stored.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mCity = options2Items.get(options1).get(options2);
                mBinding.tvCity.setText(mCity);
            }
        }).setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.black))
                .setSelectOptions(10, 0, 1)
                .build();
        // Province data is parsed from the asset on the first opening and reused afterwards. The
        // picker is given only the province and city levels, so options2 in the listener is the
        // chosen city's index.
        if (options1Items.size() == 0) {
            initJsonData();
        }
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        //获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");

        // The asset JSON text is turned into one JsonBean per province, and that list becomes the
        // first picker level as it is.
        ArrayList<JsonBean> jsonBean = GetJsonDataUtil.parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province this builds its city-name list and, at the same indices, one area list
        // per city.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Adding the area list at the same index as the city name keeps levels two and
                // three aligned, because a city without areas still gets a one-entry list.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }
}
