// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each column (a single column reports 0 for the other two); v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
