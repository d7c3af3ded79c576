/*
 * Inflates the bar into itself and forwards the back tap to whatever listener setListener()
 * installed.
 */
package com.example.infoxmed_android.weight.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.bean.DocumentBean;

/**
 * Title bar of the literature page. Back goes to the listener.
 */
public class LiteratureTitleBarView extends LinearLayout {
    /**
     * Read at tap time, so setListener() must have been called before the user can tap back.
     */
    private onListener mListener;

    public interface onListener {
        void OnBackListener();
    }

    public LiteratureTitleBarView(Context context, Activity activity, DocumentBean.DataBean dataBean) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.literature_title_bar_view, this, true);
        findViewById(R.id.tv_literature_back).setOnClickListener(v -> mListener.OnBackListener());
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }
}
