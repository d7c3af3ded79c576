/*
 * The constructor inflates the layout, caches the views, and wires send, the add toggle and the
 * three pickers; everything else is driven by the owner through setters. The owner's
 * onChatBottomListener receives every user action. In turn, the owner calls setAttachments(),
 * setAnimationViewProgress(), setParsingState() and the send enable pair as an upload proceeds.
 * isCanSend and mAttachmentsView are the shared state: send() checks the first and clears the
 * second, and the preview's delete callback also clears it.
 */
package com.example.infoxmed_android.weight.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.chat.AiChatAttachmentsView;
import com.yf.module_data.home.ai.AiChatSmartBottomFunctionBean;

import java.util.List;

/**
 * The chat input: the text box with its send button, an optional row of function chips (a tap
 * reports the chip's index, from 0), and, once showAttachmentsBottom() is called, the file /
 * album / camera choices with the preview of the picked attachment. With a click listener set
 * (the AI home) the whole view is one click target.
 */
public class CustomChatBottomView extends LinearLayout {

    private final EditText mEtContent;
    private final TextView mTvSend;
    private final TextView mTvAdd;
    private final LinearLayout mLinearFunction;
    private final LinearLayout mLinearAttachments;
    private final FrameLayout mFrameLayoutAttachments;
    /**
     * Null while no attachment preview is shown; progress and parsing calls are ignored then.
     */
    private AiChatAttachmentsView mAttachmentsView;
    /**
     * The same list object the owner passed in. Chip taps change the beans' selected flags in
     * place, so the owner sees the new state.
     */
    private List<AiChatSmartBottomFunctionBean> mFunctions;
    private onChatBottomListener mListener;
    /**
     * Starts true; setSendColor() and clearColorFilter() switch it together with the button
     * colour.
     */
    private boolean isCanSend = true;

    public CustomChatBottomView(Context context) {
        this(context, null);
    }

    public CustomChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_chat_bottom_view, this, true);
        mEtContent = findViewById(R.id.et_content);
        mTvSend = findViewById(R.id.tv_send);
        mTvAdd = findViewById(R.id.tv_add);
        mLinearFunction = findViewById(R.id.linearFunction);
        mLinearAttachments = findViewById(R.id.linearAttachments);
        mFrameLayoutAttachments = findViewById(R.id.frameLayoutAttachments);
        findViewById(R.id.linearInput).setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(12), context.getColor(R.color.color_FFFFFF)));
        // Sets the enabled send colour and isCanSend = true through the same method the owner
        // calls later.
        clearColorFilter();
        mTvSend.setOnClickListener(v -> send());
        // The keyboard's send action uses the same send() as the button. Other actions return
        // false so default handling continues.
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        // Toggles the picker row; a pick hides it again.
        mTvAdd.setOnClickListener(v -> mLinearAttachments.setVisibility(mLinearAttachments.getVisibility() == VISIBLE ? GONE : VISIBLE));
        findViewById(R.id.tv_file).setOnClickListener(v -> pick(0));
        findViewById(R.id.tv_photos).setOnClickListener(v -> pick(1));
        findViewById(R.id.tv_picture).setOnClickListener(v -> pick(2));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With a click listener set, this view takes every touch before its children, so the text
        // box and buttons do not react and the click goes to that listener.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }

    private void send() {
        String content = mEtContent.getText().toString().trim();
        // Empty or whitespace-only input only shows the toast, even while sending is disabled.
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入您的问题");
            return;
        }
        // While sending is disabled or no listener is set, the text stays in the box, so nothing
        // typed is lost.
        if (!isCanSend || mListener == null) {
            return;
        }
        mListener.onSendContentListener(content);
        // Reset only after the listener has taken the text: the box, the preview and
        // mAttachmentsView are cleared together.
        mEtContent.setText("");
        mFrameLayoutAttachments.removeAllViews();
        mFrameLayoutAttachments.setVisibility(GONE);
        mAttachmentsView = null;
    }

    private void pick(int which) {
        mLinearAttachments.setVisibility(GONE);
        if (mListener == null) {
            return;
        }
        // 0 and 1 select file and photos; any other value goes to onSelectPicture.
        if (which == 0) {
            mListener.onSelectFile();
        } else if (which == 1) {
            mListener.onSelectPhotos();
        } else {
            mListener.onSelectPicture();
        }
    }

    public void setSendContentListener(onChatBottomListener listener) {
        mListener = listener;
    }

    public EditText getEditText() {
        return mEtContent;
    }

    public void setBottomHinTextView(String hint) {
        mEtContent.setHint(hint);
    }

    public void setBottomFunction(List<AiChatSmartBottomFunctionBean> functions) {
        mFunctions = functions;
        // Rebuilds every chip, so calling it again replaces the previous row, and chip i always
        // matches mFunctions.get(i).
        mLinearFunction.removeAllViews();
        for (int i = 0; i < functions.size(); i++) {
            final int index = i;
            TextView chip = new TextView(getContext());
            chip.setText(functions.get(i).getName());
            chip.setTextSize(13);
            chip.setPadding(ConvertUtils.dp2px(12), ConvertUtils.dp2px(6), ConvertUtils.dp2px(12), ConvertUtils.dp2px(6));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(ConvertUtils.dp2px(8));
            chip.setOnClickListener(v -> {
                AiChatSmartBottomFunctionBean bean = mFunctions.get(index);
                // A multiple-choice bean toggles on its own. A single-choice bean selects only
                // itself and clears every other bean, multiple-choice ones included.
                if (bean.isMultiple()) {
                    bean.setSelected(!bean.isSelected());
                } else {
                    for (AiChatSmartBottomFunctionBean other : mFunctions) {
                        other.setSelected(other == bean);
                    }
                }
                showFunctionState();
                if (mListener != null) {
                    // index is the chip's position from 0, reported after the flags and colours
                    // are updated.
                    mListener.onBottomFunctionListener(index);
                }
            });
            mLinearFunction.addView(chip, lp);
        }
        showFunctionState();
        // An empty list hides the whole chip strip.
        findViewById(R.id.scrollFunction).setVisibility(functions.isEmpty() ? GONE : VISIBLE);
    }

    private void showFunctionState() {
        for (int i = 0; i < mLinearFunction.getChildCount(); i++) {
            TextView chip = (TextView) mLinearFunction.getChildAt(i);
            // Relies on the children and mFunctions having the same order and size, which
            // setBottomFunction keeps.
            boolean selected = mFunctions.get(i).isSelected();
            chip.setTextColor(getContext().getColor(selected ? R.color.color_FFFFFF : R.color.color_333333));
            chip.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14),
                    getContext().getColor(selected ? R.color.color_4B639F : R.color.color_FFFFFF)));
        }
    }

    public void showAttachmentsBottom() {
        mTvAdd.setVisibility(VISIBLE);
    }

    public void setAttachments(String path) {
        mFrameLayoutAttachments.removeAllViews();
        // A new preview replaces any earlier one; the old view is removed first, so only one
        // preview is ever shown.
        mAttachmentsView = new AiChatAttachmentsView(getContext(), path, true);
        // Deleting the preview clears the same state as a successful send, then tells the owner.
        mAttachmentsView.setListener(() -> {
            mFrameLayoutAttachments.removeAllViews();
            mFrameLayoutAttachments.setVisibility(GONE);
            mAttachmentsView = null;
            if (mListener != null) {
                mListener.onDeleteAttachmentsListener();
            }
        });
        mFrameLayoutAttachments.addView(mAttachmentsView);
        mFrameLayoutAttachments.setVisibility(VISIBLE);
    }

    /** Upload progress, 0 to 1. */
    public void setAnimationViewProgress(double progress) {
        if (mAttachmentsView != null) {
            mAttachmentsView.setProgress(progress);
        }
    }

    /**
     * Does nothing without a preview, like setAnimationViewProgress.
     */
    public void setParsingState() {
        if (mAttachmentsView != null) {
            mAttachmentsView.setParsingState();
        }
    }

    /** Greys the send button out; sending waits for clearColorFilter(). */
    public void setSendColor() {
        isCanSend = false;
        mTvSend.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), getContext().getColor(R.color.color_9E9E9E)));
    }

    public void clearColorFilter() {
        isCanSend = true;
        mTvSend.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), getContext().getColor(R.color.color_4B639F)));
    }

    public interface onChatBottomListener {
        void onSendContentListener(String content);

        /** index of the tapped chip, from 0. */
        void onBottomFunctionListener(int templateId);

        void onSelectFile();

        void onSelectPhotos();

        void onSelectPicture();

        void onDeleteAttachmentsListener();
    }
}
