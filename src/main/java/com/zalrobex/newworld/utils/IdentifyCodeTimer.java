/*
 * Counts down on a TextView, showing the remaining seconds with the leading characters in red and
 * blocking clicks, then restores a clickable retry label and background when the countdown ends.
 */
package com.zalrobex.newworld.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalrobex.newworld.R;

public class IdentifyCodeTimer extends CountDownTimer {

    private TextView textView;

    public IdentifyCodeTimer(long millisInFuture, long countDownInterval,TextView tv) {
        super(millisInFuture, countDownInterval);
        textView = tv;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, e.g. 59999 ms left shows "59秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
        textView.setBackgroundResource(R.drawable.bg_identify_code_press);
        SpannableString ss = new SpannableString(textView.getText().toString());  // 获得 getText（） 得到的字符串
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);  // 红色
        // The span covers the first two characters: both digits above nine seconds, but digit plus
        // "秒" below ten, as in "9秒". The text is never shorter than two characters, so the range
        // stays valid.
        ss.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  // 前两个字符变色
        textView.setText(ss); // 赋值
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.bg_identify_code_normal);
    }
}
