// Stand-in for WheelView (com.wx.wheelview), which no registry here serves: a wheel (the framework's NumberPicker)
// listing the items given to setWheelData, reporting the selected one.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    private List<T> mList = new ArrayList<>();
    private OnWheelItemSelectedListener<T> mListener;

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null) {
                    mListener.onItemSelected(newVal, mList.get(newVal));
                }
            }
        });
    }

    /** The items to list; each shows as String.valueOf(item). The first is selected. */
    public void setWheelData(List<T> list) {
        mList = new ArrayList<>(list);
        String[] shown = new String[mList.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(mList.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, shown.length - 1));
        setDisplayedValues(shown.length == 0 ? null : shown);
        setValue(0);
    }

    public void setSelection(int position) {
        setValue(position);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }
}
