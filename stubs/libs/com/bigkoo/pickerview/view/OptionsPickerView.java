// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: a one-column options
// picker at the bottom of the screen (shown like XPopup's stand-in BottomPopupView), with a cancel and a submit button;
// submit reports the chosen index to the builder's listener.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class OptionsPickerView<T> extends BottomPopupView {
    private final OptionsPickerBuilder mBuilder;
    private final NumberPicker mWheel;
    private final LinearLayout mPanel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        mBuilder = builder;
        popupInfo.dismissOnTouchOutside = builder.outSideCancelable;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mPanel = new LinearLayout(getContext());
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setPadding(pad, pad, pad, pad);
        final TextView submit = button(builder.submitText, builder.submitColor);
        bar.addView(button(builder.cancelText, builder.cancelColor), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        mPanel.addView(bar);
        mWheel = new NumberPicker(getContext());
        mWheel.setWrapSelectorWheel(false);
        mWheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mWheel.setTextColor(builder.textColorCenter);
        mPanel.addView(mWheel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mBuilder.listener != null) {
                    // In the library the listener gets the view the picker was shown from (the one
                    // passed to show(View)), not the submit button, and it is called before
                    // dismiss() rather than after it.
                    mBuilder.listener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
                }
            }
        });
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        return view;
    }

    /** The options, each shown as String.valueOf(item); the builder's setSelectOptions index is preselected. */
    public void setPicker(List<T> options1Items) {
        String[] shown = new String[options1Items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(options1Items.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(Math.max(0, shown.length - 1));
        mWheel.setDisplayedValues(shown.length == 0 ? null : shown);
        mWheel.setValue(Math.min(mBuilder.option1, mWheel.getMaxValue()));
    }

    @Override
    protected View createImplView() {
        return mPanel;
    }
}
