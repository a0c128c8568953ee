/*
 * Lists the user's points records in a vertical RecyclerView under a header showing the stored
 * points total. culpuserWatertape posts the token with page p and size num, appends the parsed
 * records to datas on success, and refreshes the adapter in onFinished. Each row shows a signed
 * amount, with type 1 as a deduction and any other type as a gain.
 */
package com.example.ninerecovery.home4;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.base.BaseRVAdapter;
import com.example.ninerecovery.base.BaseViewHolder;
import com.example.ninerecovery.databinding.ActivityMyJiFenBinding;
import com.example.ninerecovery.model.WatertapeBean;
import com.example.ninerecovery.utils.GridSpacingItemDecoration;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.Prefer;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class MyJiFenActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMyJiFenBinding mBinding;
    private BaseRVAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place so the adapter keeps
     * the same reference.
     */
    private List<WatertapeBean.InfoBean.ListsBean> datas=new ArrayList<>();
    /**
     * Page index sent as p; starts at 0 and advances by one after each successful response.
     */
    private int page=0;
    /**
     * Page size sent as num.
     */
    private int num=20;
    @Override
    protected String getTitleText() {
        return "我的积分";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
       mBinding= DataBindingUtil.setContentView(this,R.layout.activity_my_ji_fen);
       mBinding.setOnClickListener(this);
       mBinding.rlJifen.addItemDecoration(new GridSpacingItemDecoration(1,2,false));
       mBinding.rlJifen.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
       mAdapter=new BaseRVAdapter(this,datas) {
           @Override
           public int getLayoutId(int viewType) {
               return R.layout.item_my_jifen;
           }
           @Override
           public void onBind(BaseViewHolder holder, int position) {
               holder.getTextView(R.id.tv_date).setText(datas.get(position).getCreatetime());
               // Type 1 renders with a minus sign and redd42a, any other type with a plus sign and
               // red2a; e.g. type 1 with worth 30 shows -30.
               holder.getTextView(R.id.tv_num).setText(datas.get(position).getType()==1?"-"+datas.get(position).getWorth():"+"+datas.get(position).getWorth());
               holder.getTextView(R.id.tv_num).setTextColor(datas.get(position).getType()==1?getResources().getColor(R.color.redd42a):getResources().getColor(R.color.red2a));
               holder.getTextView(R.id.tv_des).setText(datas.get(position).getMsg());
           }
       };
       mBinding.rlJifen.setAdapter(mAdapter);
       // Reads the total HomeFragment4 saved from the user-info integral field, so it reflects the
       // last profile load rather than the records below.
       mBinding.tvJifenNum.setText(Prefer.getInstance().getJifen()+"积分");
       // initWidget is the only caller here, with page 0, so the list starts empty.
       culpuserWatertape();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }
    private void culpuserWatertape(){
        Map<String,Object> params=new HashMap<>();
        params.put("token",Prefer.getInstance().getToken());
        params.put("p",page);
        params.put("num",num);
        showLoading();
        // Only a first-page request clears existing rows; later pages append to them.
        if(page==0){
            datas.clear();
        }
        XUtil.Post("https://api.shop.example/api/culpuser/watertape", params, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----积分记录----积分记录---"+result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String status=jsonObject.getString("result");
                    jsonObject.getString("info");
                    if("1".equals(status)){
                        Gson gson=new Gson();
                        WatertapeBean watertapeBean=gson.fromJson(result,WatertapeBean.class);
                        // page moves on only when result is "1", so a non-"1" response or a parse
                        // failure leaves it unchanged for the next call.
                        page++;
                        datas.addAll(watertapeBean.getInfo().getLists());
                    }else{
                        // Any non-"1" result shows the no-records toast instead of the server's
                        // info text.
                        MyToast("暂无记录");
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
                if(null!=datas){
                    // Runs after success and failure alike, so rows appended in onSuccess become
                    // visible here.
                    mAdapter.notifyDataSetChanged();
                }
                hideLoading();
            }
        });
    }
}
