/*
 * Stands in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout, not served): a row of titled
 * tabs over a ViewPager. A tap selects that page (onTabSelect, or onTabReselect on the current one);
 * the selected title and the line under it follow the pages.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * The colours are fixed here; FlycoTabLayout reads them from the tl_ attributes in the layout,
     * which this stub ignores.
     */
    private static final int SELECTED = 0xFFD42A2A;
    private static final int NORMAL = 0xFF5A5A5A;

    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private final Paint mPaint = new Paint();
    private float mIndicator;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(SELECTED);
    }

    /**
     * The pager keeps the adapter its caller set, which holds the same fragments and titles.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        mViewPager = vp;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before the pager moves, so getCurrentItem inside
                    // onTabSelect still gives the old page; FlycoTabLayout moves the pager first
                    // and then calls onTabSelect.
                    if (mListener != null) {
                        if (position == mViewPager.getCurrentItem()) {
                            mListener.onTabReselect(position);
                        } else {
                            mListener.onTabSelect(position);
                        }
                    }
                    mViewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(this);
        onPageSelected(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicator = position + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        mIndicator = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() > 0) {
            float width = getChildAt(0).getWidth();
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(mIndicator * width, getHeight() - height, (mIndicator + 1) * width, getHeight(), mPaint);
        }
    }
}
