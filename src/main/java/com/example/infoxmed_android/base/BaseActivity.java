/*
 * A base activity that fixes the startup order for subclasses. It registers with
 * ActivityCollectorUtil, optionally applies the full-screen styling, sets the layout from
 * intiLayout, then calls initView and then initData. It is unregistered in onDestroy. It also
 * provides helpers for login and VIP checks, toasts, plain activity starts and showing the
 * keyboard.
 */
package com.example.infoxmed_android.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.example.infoxmed_android.util.ActivityCollectorUtil;
import com.example.infoxmed_android.util.SystemUtil;
import com.yf.module_base.util.sp.SpzUtils;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set per instance to the subclass's simple name, for use as a log tag.
     */
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtil.addActivity(this);
        if (isUseFullScreenMode()) {
            // The layout extends under the status bar, which is made transparent and given dark
            // icons. Because this runs before setContentView, content starts at the top of the
            // screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(intiLayout());
        // initView runs after setContentView, so views can be found; initData runs after that.
        initView();
        initData();
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    protected boolean isUseFullScreenMode() {
        // Subclasses return true to get the transparent status-bar styling.
        return false;
    }

    public boolean isLogin() {
        return SystemUtil.isLogin();
    }

    public boolean isVip() {
        // Reads the stored "ishy" flag and defaults to false when it is absent.
        return SpzUtils.getBoolean("ishy", false);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showInput(Context context, EditText editText) {
        // The field must hold focus before showSoftInput, which acts on the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the collector from holding a finished
        // activity.
        ActivityCollectorUtil.removeActivity(this);
        super.onDestroy();
    }
}
