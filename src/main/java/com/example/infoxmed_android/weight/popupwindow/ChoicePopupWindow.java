/*
 * Subclasses pass the labels and the initially selected index and implement onChoose(). This class
 * builds one TextView per label in onCreate() and owns all of the selection display. Selection is
 * shown through each row's selected state, which the popup_choice_text color state list turns into
 * the highlight.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.PixelUtil;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

/**
 * A list of labels under the view it is attached to. The selected one is marked; a tap selects,
 * closes and reports the position.
 */
abstract class ChoicePopupWindow extends AttachPopupView {
    private final List<String> mLabels;
    /**
     * Only marks the starting row. Taps change the rows' selected state but never this field.
     */
    private final int mSelected;

    ChoicePopupWindow(Context context, List<String> labels, int selected) {
        super(context);
        mLabels = labels;
        mSelected = selected;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choice_list;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = findViewById(R.id.ll_choices);
        // 14dp is converted to pixels once and reused for all four sides of every row.
        int padding = PixelUtil.dip2px(getContext(), 14.0F);
        for (int i = 0; i < mLabels.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(mLabels.get(i));
            item.setTextSize(14);
            item.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.popup_choice_text));
            item.setPadding(padding, padding, padding, padding);
            item.setSelected(i == mSelected);
            // Copied into an effectively final local so that each click handler keeps its own
            // index.
            int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reselects by index across all children, so exactly one row is marked after a
                    // tap, even if the initial index was out of range.
                    for (int j = 0; j < list.getChildCount(); j++) {
                        list.getChildAt(j).setSelected(j == position);
                    }
                    dismiss();
                    // onChoose runs after dismiss(), so subclasses receive the position while the
                    // popup is closing.
                    onChoose(position);
                }
            });
            list.addView(item);
        }
    }

    protected abstract void onChoose(int position);
}
