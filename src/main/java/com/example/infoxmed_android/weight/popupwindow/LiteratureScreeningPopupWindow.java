/*
 * The constructor pulls the saved filter string out of the message attachment. onCreate() builds
 * one CheckBox per TYPES entry, checks those the string contains, and wires three actions that
 * each dismiss first and then call one listener method. Each box carries its search value in its
 * tag, so confirm rebuilds the filter string from the tags alone, in TYPES order.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.example.infoxmed_android.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.yf.module_data.home.ai.AiChartMessageBean;

import java.util.Map;

/**
 * The literature filter: the publish types to keep. 确定 reports the checked types comma separated
 * (no date range: 0 and 0), 重置 clears them and reports cancel, 设置常用类型 asks the owner to open
 * the common types. The types named in the message's attachment "filter" start checked. The listener
 * is read at each tap, so it may be set after show().
 */
public class LiteratureScreeningPopupWindow extends AttachPopupView {
    /** Label, and the publish type the search matches. */
    private static final String[][] TYPES = {{"随机对照试验", "Randomized Controlled Trial"}, {"荟萃分析", "Meta-Analysis"},
            {"系统评价", "Systematic Review"}, {"综述", "Review"}, {"临床试验", "Clinical Trial"}, {"多中心研究", "Multicenter Study"}};
    /**
     * Never null: a missing message, a non-map attachment or a non-string "filter" value all give
     * "".
     */
    private final String mFilter;
    private onListener mListener;

    public LiteratureScreeningPopupWindow(Context context, AiChartMessageBean message) {
        super(context);
        Object attachment = message == null ? null : message.getAttachment();
        // Only the "filter" key is read, and its value's type is checked before it is used.
        Object filter = attachment instanceof Map ? ((Map<?, ?>) attachment).get("filter") : null;
        mFilter = filter instanceof String ? (String) filter : "";
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_literature_screening;
    }

    @Override
    protected void onCreate() {
        LinearLayout types = findViewById(R.id.ll_types);
        for (String[] type : TYPES) {
            CheckBox box = new CheckBox(getContext());
            box.setText(type[0]);
            box.setTag(type[1]);
            box.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.popup_choice_text));
            // A substring test on the saved string, e.g. "Meta-Analysis,Review" checks 荟萃分析 and
            // 综述.
            box.setChecked(mFilter.contains(type[1]));
            types.addView(box);
        }
        findViewById(R.id.tv_common_types).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.setOommonTypes();
                }
            }
        });
        findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking only affects this popup instance. The listener gets cancel(), with no
                // filter string.
                for (int i = 0; i < types.getChildCount(); i++) {
                    ((CheckBox) types.getChildAt(i)).setChecked(false);
                }
                dismiss();
                if (mListener != null) {
                    mListener.cancel();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder filter = new StringBuilder();
                for (int i = 0; i < types.getChildCount(); i++) {
                    CheckBox box = (CheckBox) types.getChildAt(i);
                    if (box.isChecked()) {
                        // A comma is added only between entries, so checking 随机对照试验 and 综述 gives
                        // "Randomized Controlled Trial,Review"; with none checked the result is
                        // "".
                        filter.append(filter.length() == 0 ? "" : ",").append(box.getTag());
                    }
                }
                dismiss();
                if (mListener != null) {
                    // The two zeros are the start and end dates, which this popup never sets.
                    mListener.OnListener(filter.toString(), 0, 0);
                }
            }
        });
    }

    /**
     * Implemented by the owner. Each tap calls at most one of these methods, always after
     * dismiss().
     */
    public interface onListener {
        void setOommonTypes();

        void OnListener(String filter, long startDate, long endDate);

        void cancel();
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }
}
