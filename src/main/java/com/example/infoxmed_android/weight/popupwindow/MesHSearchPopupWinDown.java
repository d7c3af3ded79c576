/*
 * Field and logic choices are kept as indexes that live in the instance. onCreate() shows the
 * current choices and each tap cycles its index. search() reads the typed terms, maps each field
 * index to its tag from chat_mesh_tags, and joins the parts. chat_mesh_fields and chat_mesh_tags
 * are indexed by the same value, so they must hold the same number of entries in the same order.
 */
package com.example.infoxmed_android.weight.popupwindow;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Builds a MeSH search expression from one or two terms, each limited to a field (MeSH,
 * title/abstract, all fields) and joined by AND / OR / NOT, e.g. "lung cancer[mesh] AND
 * osimertinib[tiab]". "检索" hands the expression to the listener.
 */
public class MesHSearchPopupWinDown extends BottomPopupView {

    private static final String[] LOGIC = {"AND", "OR", "NOT"};
    private onListener mListener;
    /**
     * Indexes into both chat_mesh_fields and chat_mesh_tags, starting at 0, the first entry.
     */
    private int mField1;
    private int mField2;
    /**
     * Index into LOGIC, starting at 0, which is AND.
     */
    private int mLogic;

    public MesHSearchPopupWinDown(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mesh_search_popup;
    }

    @Override
    protected void onCreate() {
        String[] fields = getResources().getStringArray(R.array.chat_mesh_fields);
        TextView tvField1 = findViewById(R.id.tv_field1);
        TextView tvField2 = findViewById(R.id.tv_field2);
        TextView tvLogic = findViewById(R.id.tv_logic);
        tvField1.setText(fields[mField1]);
        tvField2.setText(fields[mField2]);
        tvLogic.setText(LOGIC[mLogic]);
        tvField1.setOnClickListener(v -> {
            // Wraps around: with three fields, index 2 goes back to 0.
            mField1 = (mField1 + 1) % fields.length;
            tvField1.setText(fields[mField1]);
        });
        tvField2.setOnClickListener(v -> {
            mField2 = (mField2 + 1) % fields.length;
            tvField2.setText(fields[mField2]);
        });
        tvLogic.setOnClickListener(v -> {
            mLogic = (mLogic + 1) % LOGIC.length;
            tvLogic.setText(LOGIC[mLogic]);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    private void search() {
        String[] tags = getResources().getStringArray(R.array.chat_mesh_tags);
        String term1 = ((EditText) findViewById(R.id.et_term1)).getText().toString().trim();
        String term2 = ((EditText) findViewById(R.id.et_term2)).getText().toString().trim();
        StringBuilder expression = new StringBuilder();
        // Each term is optional; an empty term drops its own field tag.
        if (!term1.isEmpty()) {
            expression.append(term1).append(tags[mField1]);
        }
        if (!term2.isEmpty()) {
            // The logic word goes only between two terms. With term1 empty the result is just
            // term2 followed by its tag.
            if (expression.length() > 0) {
                expression.append(' ').append(LOGIC[mLogic]).append(' ');
            }
            expression.append(term2).append(tags[mField2]);
        }
        // If both terms are empty, a toast asks for a term and the popup stays open.
        if (expression.length() == 0) {
            ToastUtils.showShort("请输入检索词");
            return;
        }
        if (mListener != null) {
            mListener.OnListener(expression.toString());
        }
        // Dismissed only after a non-empty expression has been handed on.
        dismiss();
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public interface onListener {
        void OnListener(String prams);
    }
}
