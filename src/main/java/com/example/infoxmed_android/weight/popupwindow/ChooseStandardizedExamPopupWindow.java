/*
 * Shares the layout and the row factory of ChooseMedicalQuestionPopupWindow, but keys the choice
 * by name rather than by position. The current name is read from SpzUtils once when onCreate()
 * runs and compared with each array entry.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.infoxmed_android.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.yf.module_base.util.sp.SpzUtils;

/**
 * 614: choose the 规培 subject. The pick is saved as "guipeiCategoryName" before the listener is
 * told.
 */
public class ChooseStandardizedExamPopupWindow extends CenterPopupView {

    private onListener mListener;

    public ChooseStandardizedExamPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.choose_category_popup;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择规培科目");
        // Read once. If the saved value equals no entry, no row is highlighted.
        String current = SpzUtils.getString("guipeiCategoryName");
        LinearLayout items = findViewById(R.id.linear_items);
        for (String name : getResources().getStringArray(R.array.chat_guipei_categories)) {
            TextView item = ChooseMedicalQuestionPopupWindow.item(getContext(), name, name.equals(current));
            item.setOnClickListener(v -> {
                // The name itself is stored, so renaming an array entry leaves an earlier saved
                // choice matching no row.
                SpzUtils.putString("guipeiCategoryName", name);
                dismiss();
                if (mListener != null) {
                    mListener.OnListener();
                }
            });
            items.addView(item);
        }
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public interface onListener {
        void OnListener();
    }
}
