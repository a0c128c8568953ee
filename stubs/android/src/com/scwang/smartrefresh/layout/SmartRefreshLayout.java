/*
 * Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.0, not
 * served): holds the content view of its layout. Pulled down while the content is at its top, or up
 * while it is at its end, by more than the header height and released, it calls onRefresh or
 * onLoadmore and stays open until finishRefresh or finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshLoadmoreListener mListener;
    private final int mTrigger;
    private final int mTouchSlop;
    private float mDownY;
    private float mOffset;
    /**
     * 1 pulling down, -1 pulling up, 0 neither.
     */
    private int mPull;
    /**
     * 1 refreshing, -1 loading more, 0 idle.
     */
    private int mBusy;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        setRefreshHeader(new ClassicsHeader(getContext()));
        setRefreshFooter(new ClassicsFooter(getContext()));
    }

    public void setRefreshHeader(RefreshHeader header) {
        removeView((View) mHeader);
        mHeader = header;
        addView((View) header, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, Gravity.TOP));
        setOffset(mOffset);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        removeView((View) mFooter);
        mFooter = footer;
        addView((View) footer, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, Gravity.BOTTOM));
        setOffset(mOffset);
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (mBusy == 1) {
            mBusy = 0;
            mHeader.onState(0);
            // Jumps straight back with no animation and no finished state, while the library shows
            // that the refresh finished and then animates the header away.
            setOffset(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (mBusy == -1) {
            mBusy = 0;
            mFooter.onState(0);
            setOffset(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(dy);
                if (mPull != 0) {
                    // Half the drag with no limit, while the library damps the drag and stops it
                    // at a maximum drag rate.
                    setOffset(mPull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                    int state = Math.abs(mOffset) >= mTrigger ? 1 : 0;
                    if (mPull > 0) {
                        mHeader.onState(state);
                    } else {
                        mFooter.onState(state);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        if (mBusy == 0 && mPull == 0) {
            if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
                mPull = 1;
            } else if (dy < -mTouchSlop && !mContent.canScrollVertically(1)) {
                mPull = -1;
            }
        }
    }

    private void release() {
        if (mPull > 0 && mOffset >= mTrigger) {
            mBusy = 1;
            mHeader.onState(2);
            setOffset(mTrigger);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (mPull < 0 && -mOffset >= mTrigger) {
            mBusy = -1;
            mFooter.onState(2);
            setOffset(-mTrigger);
            if (mListener != null) {
                mListener.onLoadmore(this);
            }
        } else if (mBusy == 0) {
            // Snaps back at once, while the library animates the rebound.
            setOffset(0);
        }
        mPull = 0;
    }

    /**
     * Moves the content by offset, the header down from above it and the footer up from below.
     */
    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(child == mHeader ? offset - mTrigger : child == mFooter ? offset + mTrigger : offset);
        }
    }
}
