package com.example.infoxmed_android.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "Send code" button: a tap starts a 60 second countdown during which it shows the seconds left
 * and cannot be tapped; then it shows its own text again.
 */
public class CountDownTimerTextView extends TextView implements View.OnClickListener {
    private CharSequence mText;
    private CountDownTimer mTimer;

    public CountDownTimerTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
