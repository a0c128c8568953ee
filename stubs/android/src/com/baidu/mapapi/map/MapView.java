/*
 * Stands in for com.baidu.mapapi.map.MapView (Baidu map SDK, a renderer, not served): a plain
 * backdrop with the user's position as a dot and each marker as its icon, placed by the map status
 * (the world is 256 * 2^zoom pixels round). A drag pans: the centre moves and the zoom stays.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private MapStatus mDownStatus;
    private boolean mPanning;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEDEAE2);
        setWillNotDraw(false);
        mPaint.setColor(0xFF3385FF);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /*
     * No renderer runs, so there is nothing to resume, pause or release.
     */

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng point = ((Marker) child.getTag()).mOptions.mPosition;
            child.setTranslationX(x(point.longitude) - child.getWidth() / 2f);
            child.setTranslationY(y(point.latitude) - child.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMap.mMyLocationEnabled && mMap.mLocation != null) {
            canvas.drawCircle(x(mMap.mLocation.mLongitude), y(mMap.mLocation.mLatitude), 8 * getResources().getDisplayMetrics().density, mPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pan(ev);
        }
        return mPanning;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                pan(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPanning) {
                    mPanning = false;
                    mMap.finishChange();
                }
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownStatus = mMap.mStatus;
        mPanning = false;
    }

    private void pan(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // A drag only pans here; the stub has no pinch zoom, fling or rotation, unlike the Baidu
        // MapView, whose gestures also zoom the map.
        if (!mPanning && Math.hypot(dx, dy) > mTouchSlop) {
            mPanning = true;
            // Reason 1: a gesture.
            mMap.startChange(1);
        }
        if (mPanning) {
            LatLng target = mDownStatus.target;
            mMap.moveTo(new MapStatus(new LatLng(target.latitude + dy / scale(), target.longitude - dx / scale()), mDownStatus.zoom));
        }
    }

    /**
     * Pixels per degree at the current zoom.
     */
    private float scale() {
        return (float) (256 * Math.pow(2, mMap.mStatus.zoom) / 360);
    }

    private float x(double longitude) {
        return getWidth() / 2f + (float) (longitude - mMap.mStatus.target.longitude) * scale();
    }

    private float y(double latitude) {
        // Latitude maps to pixels linearly here, unlike the Mercator projection of the Baidu map,
        // so points far from the centre are drawn away from where that map shows them.
        return getHeight() / 2f - (float) (latitude - mMap.mStatus.target.latitude) * scale();
    }
}
