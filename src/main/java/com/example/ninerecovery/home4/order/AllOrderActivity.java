/*
 * Shows the user's orders as five swipeable tabs, one OrderFragment per tab. initTabLayout builds
 * the fragments and gives each an int "type" argument equal to its tab index. mFragments and
 * mTitles feed both the pager adapter and SlidingTabLayout, so their order must stay aligned. The
 * tab opened first comes from getIntData.
 */
package com.example.ninerecovery.home4.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityAllOrderBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AllOrderActivity extends BaseActivity {

    private ActivityAllOrderBinding mBinding;
    private SlidingTabLayout tl3;
    private ViewPager vp;

    /**
     * The title at index i labels the fragment built with type i; for example, index 2 is the
     * fragment created with type 2.
     */
    private String[] mTitles = {"全部", "待兑换", "待发货", "待收货", "待评价"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_order);
        initTabLayout();
    }

    /**
     * Fragments must be added before the adapter is set, because getCount reads the size of
     * mFragments.
     */
    private void initTabLayout() {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        orderFragment.setArguments(bundle);
        mFragments.add(orderFragment);
        OrderFragment orderFragment1 = new OrderFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        orderFragment1.setArguments(bundle1);
        mFragments.add(orderFragment1);
        OrderFragment orderFragment2 = new OrderFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        orderFragment2.setArguments(bundle2);
        mFragments.add(orderFragment2);
        OrderFragment orderFragment3 = new OrderFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        orderFragment3.setArguments(bundle3);
        mFragments.add(orderFragment3);
        OrderFragment orderFragment4 = new OrderFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type", 4);
        orderFragment4.setArguments(bundle4);
        mFragments.add(orderFragment4);

        vp = mBinding.vp;
        tl3 = mBinding.tl3;
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab strip receives the same titles and fragments as the adapter, so tab i and page i
        // stay matched.
        tl3.setViewPager(vp, mTitles, this, mFragments);
        tl3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager; reselecting the current tab does nothing.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // ViewPager clamps an index outside 0 to 4 into that range.
        vp.setCurrentItem(getIntData());
        // A limit of 5 covers the 4 neighbours the farthest page can have, so all five fragments
        // stay alive during swiping once they are created.
        vp.setOffscreenPageLimit(5);
    }

    /**
     * getItem hands back the prebuilt fragment; FragmentPagerAdapter calls it only when the
     * fragment for that position is not yet in the manager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

}
