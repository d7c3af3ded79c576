// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup shown over the activity's content
// (a dimmed full-screen layer holding the view of getImplLayoutId()); a tap on the dimmed part or Back dismisses it
// unless the Builder said otherwise.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View mImplView;
    private boolean mShowing;
    private OnBackPressedCallback mBackCallback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** The layout the app's popup shows. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is inflated (findViewById works from here on). */
    protected void onCreate() {
    }

    /** Makes the popup's view; by default inflates getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void onDismiss() {
    }

    /** Sets where the popup's view sits inside the full-screen layer that covers {@code root}. */
    void place(FrameLayout.LayoutParams lp, ViewGroup root) {
        lp.gravity = Gravity.CENTER;
    }

    /**
     * This stub never reads enableDrag, isViewMode, isLightStatusBar or moveUpToKeyboard, unlike
     * the library. It always adds the popup to the activity's content view. There is no drag to
     * dismiss, no status-bar styling, no shift for the keyboard, and no show or dismiss animation.
     */
    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup root = activity.findViewById(android.R.id.content);
        boolean created = mImplView == null;
        if (created) {
            mImplView = createImplView();
            mImplView.setClickable(true);
        }
        FrameLayout.LayoutParams lp = mImplView.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) mImplView.getLayoutParams()
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.NO_GRAVITY;
        lp.setMargins(0, 0, 0, 0);
        place(lp, root);
        if (created) {
            addView(mImplView, lp);
            onCreate();
        } else {
            mImplView.setLayoutParams(lp);
        }
        root.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
        mShowing = true;
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            mImplView = null;
        }
        onDismiss();
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("a popup needs an Activity context");
        }
        return (Activity) context;
    }
}
