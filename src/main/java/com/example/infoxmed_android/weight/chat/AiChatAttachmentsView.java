/*
 * Inflates one attachment card, decides from the file type whether to load the path as an image or
 * print the type, and names it by the last path segment. The host drives the state text through
 * setProgress and setParsingState and hears of a delete tap through the listener. The listener is
 * read at tap time, so it can be set after construction.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.util.FileTypeCheckerUtil;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.shape.ShapeUtils;

/**
 * A picked file or photo: a thumbnail (photos) or its type (files) and its name. In the input
 * (isDelete) it also shows the upload state and a delete button; in a sent message it is shown
 * as it is.
 */
public class AiChatAttachmentsView extends LinearLayout {

    private final TextView mTvState;
    private onListener mListener;

    public AiChatAttachmentsView(Context context, String path, boolean isDelete) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ai_chat_attachments_view, this, true);
        ImageView ivImage = findViewById(R.id.iv_image);
        TextView tvType = findViewById(R.id.tv_type);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvDelete = findViewById(R.id.tv_delete);
        mTvState = findViewById(R.id.tv_state);
        findViewById(R.id.linearlayout).setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(8), context.getColor(R.color.color_FFFFFF)));
        String type = FileTypeCheckerUtil.getFileType(path);
        // Only these three exact lowercase type strings count as images; any other value is shown
        // as a file type.
        boolean isImage = "png".equals(type) || "jpg".equals(type) || "jpeg".equals(type);
        if (isImage) {
            tvType.setVisibility(GONE);
            GlideUtils.loadImage(context, path, ivImage);
        } else {
            ivImage.setVisibility(GONE);
            tvType.setText(type);
        }
        // With no '/', lastIndexOf gives -1, so the whole path becomes the name.
        tvName.setText(path.substring(path.lastIndexOf('/') + 1));
        mTvState.setVisibility(isDelete ? VISIBLE : GONE);
        tvDelete.setVisibility(isDelete ? VISIBLE : GONE);
        tvDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnListener();
            }
        });
    }

    /** progress from 0 to 1. */
    public void setProgress(double progress) {
        // 0.456 rounds to 46 and shows 上传中 46%. The text is set even while the state view is
        // hidden.
        mTvState.setText("上传中 " + (int) Math.round(progress * 100) + "%");
    }

    public void setParsingState() {
        mTvState.setText("解析完成");
    }

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public interface onListener {
        void OnListener();
    }
}
