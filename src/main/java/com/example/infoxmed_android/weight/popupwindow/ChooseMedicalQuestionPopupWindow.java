/*
 * onCreate() reads the bank names from a string array and builds one row per name with the shared
 * item() factory, which ChooseStandardizedExamPopupWindow also uses. Ids are 1-based positions in
 * that array, so reordering the array changes the id each name saves. The listener gets no
 * arguments, so the choice reaches it only through the saved preference.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.yf.module_base.util.sp.SpzUtils;

/**
 * 615: choose the question bank of the title exam. The pick's id (its position + 1) is saved as
 * "tikuCategoryId" before the listener is told; selectedId marks the bank chosen so far.
 */
public class ChooseMedicalQuestionPopupWindow extends CenterPopupView {

    /**
     * Compared as a string with each 1-based id, e.g. "3" marks the third name. Null or an unknown
     * id marks none.
     */
    private final String mSelectedId;
    private onListener mListener;

    public ChooseMedicalQuestionPopupWindow(@NonNull Context context, String selectedId) {
        super(context);
        mSelectedId = selectedId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.choose_category_popup;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择题库");
        LinearLayout items = findViewById(R.id.linear_items);
        String[] names = getResources().getStringArray(R.array.chat_tiku_categories);
        for (int i = 0; i < names.length; i++) {
            // Position 0 becomes id 1, so the first name saves 1.
            int id = i + 1;
            TextView item = item(getContext(), names[i], String.valueOf(id).equals(mSelectedId));
            item.setOnClickListener(v -> {
                // Saved before dismiss() and the callback, so the listener already finds the new
                // value stored.
                SpzUtils.putInt("tikuCategoryId", id);
                dismiss();
                if (mListener != null) {
                    mListener.OnListener();
                }
            });
            items.addView(item);
        }
    }

    /** One row of a category list; the current one is highlighted. */
    static TextView item(Context context, String name, boolean selected) {
        // The selected flag only switches the text and fill colours. Text size, padding and the
        // 8dp corner radius are the same for every row.
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(15);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
        item.setTextColor(context.getColor(selected ? R.color.color_FFFFFF : R.color.color_333333));
        item.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), context.getColor(selected ? R.color.color_4B639F : R.color.color_F5F7FB)));
        // Full width with an 8dp top gap. The params are set here so callers can addView() without
        // supplying their own.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ConvertUtils.dp2px(8);
        item.setLayoutParams(lp);
        return item;
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public interface onListener {
        void OnListener();
    }
}
