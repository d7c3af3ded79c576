package com.example.infoxmed_android.weight.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.DocumentBean;

/**
 * Title bar of the literature page. Back goes to the listener, or closes the activity when none
 * is set.
 */
public class LiteratureTitleBarView extends LinearLayout {
    private final Activity mActivity;
    private onListener mListener;

    public interface onListener {
        void OnBackListener();
    }

    public LiteratureTitleBarView(Context context, Activity activity, DocumentBean.DataBean dataBean) {
        super(context);
        mActivity = activity;
        LayoutInflater.from(context).inflate(R.layout.literature_title_bar_view, this, true);
        findViewById(R.id.tv_literature_back).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnBackListener();
            } else {
                mActivity.finish();
            }
        });
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }
}
