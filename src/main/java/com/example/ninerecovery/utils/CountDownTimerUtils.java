/*
 * Drives a verification-code TextView through a countdown. While ticking, the view is unclickable
 * and shows the remaining seconds; on finish it becomes clickable again with its prompt. The
 * caller must call start(), inherited from CountDownTimer, for either callback to run.
 */
package com.example.ninerecovery.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.ninerecovery.MyApplication;
import com.example.ninerecovery.R;

/**
 * 验证码倒计时操作类
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    /**
     * Read on every tick and on finish, so setHasBg may be called before or during the countdown;
     * false keeps a white background throughout.
     */
    private boolean hasBg=false;

    public void setHasBg(boolean hasBg) {
        this.hasBg = hasBg;
    }

    /**
     * @param textView          The TextView
     * @param millisInFuture    总时长
     * @param countDownInterval 计时的时间间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不可点击
        // Integer division truncates: 59999 ms left shows (59).
        mTextView.setText("重新获取" + "(" + millisUntilFinished / 1000 + ")");//设置倒计时时间
        if(!hasBg){
            mTextView.setBackgroundResource(R.color.white);
        }else{
            mTextView.setBackgroundResource(R.drawable.bg_circle_gray);
        }


        /**
         * 超链接 URLSpan
         * 文字背景颜色 BackgroundColorSpan
         * 文字颜色 ForegroundColorSpan
         * 字体大小 AbsoluteSizeSpan
         * 粗体、斜体 StyleSpan
         * 删除线 StrikethroughSpan
         * 下划线 UnderlineSpan
         * 图片 ImageSpan
         */
        SpannableString style = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span1 = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.text5a));
        // The spans split the text at index 2, after 重新, but both use text5a, so the whole label
        // ends up one color.
        style.setSpan(span1, 0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.text5a));
        style.setSpan(span2, 2,mTextView.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Replaces the plain text set above with the styled copy; the spans were built from that
        // text, so this order is required.
        mTextView.setText(style);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);//重新获得点击
        if(!hasBg){
            mTextView.setBackgroundResource(R.color.white);
        }else{
            mTextView.setBackgroundResource(R.drawable.bg_circle_yellow);
        }
    }
}
