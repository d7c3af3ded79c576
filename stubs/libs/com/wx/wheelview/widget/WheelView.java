// Stand-in for WheelView (com.wx.wheelview), which no registry here serves: a wheel (the framework's NumberPicker)
// listing the items given to setWheelData.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * This is a NumberPicker, whereas the library's WheelView is a ListView fed through a wheel
 * adapter.
 */
public class WheelView<T> extends NumberPicker {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** The items to list; each shows as String.valueOf(item). The first is selected. */
    public void setWheelData(List<T> list) {
        String[] shown = new String[list.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(list.get(i));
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
}
