/*
 * onCreate() fills the single text view with the "enterpriseNames" preference as stored, without
 * formatting, and wires the confirm button to dismiss. Nothing is written back, so showing it
 * again shows the same text.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.infoxmed_android.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.yf.module_base.util.sp.SpzUtils;

/**
 * Welcomes an enterprise user with the enterprise names saved at sign-in; "我知道了" closes it.
 */
public class UserEnterpriseWelcomePopupWindown extends BottomPopupView {

    public UserEnterpriseWelcomePopupWindown(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_user_enterprise_welcome;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvEnterprise = findViewById(R.id.tv_enterprise);
        tvEnterprise.setText(SpzUtils.getString("enterpriseNames"));
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
