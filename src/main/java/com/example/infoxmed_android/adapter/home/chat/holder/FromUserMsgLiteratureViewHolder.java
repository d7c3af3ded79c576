/*
 * Draws literature and tool-result messages by filling one FrameLayout with a content view chosen
 * from the message's function type, message type and function id. On every call the static bind
 * method resets the avatar, title and frame. It then walks an if-else chain where the first match
 * wins, casting the content to whatever that view expects: a list, a national-guide bean or a JSON
 * string. The click listener lives in a static field shared by all instances; each constructor
 * sets it, and it is read when a PPT template is tapped.
 */
package com.example.infoxmed_android.adapter.home.chat.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatVideoView;
import com.example.infoxmed_android.adapter.home.chat.OnAiItemClickListener;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.weight.AiChatMedicinesView;
import com.example.infoxmed_android.weight.chat.AiChatAscoGuidelinesView;
import com.example.infoxmed_android.weight.chat.AiChatClinicalVideosView;
import com.example.infoxmed_android.weight.chat.AiChatConferenceSummaryView;
import com.example.infoxmed_android.weight.chat.AiChatDiseaseView;
import com.example.infoxmed_android.weight.chat.AiChatDrugMarketView;
import com.example.infoxmed_android.weight.chat.AiChatDrugView;
import com.example.infoxmed_android.weight.chat.AiChatGuideView;
import com.example.infoxmed_android.weight.chat.AiChatInformationView;
import com.example.infoxmed_android.weight.chat.AiChatInternationalView;
import com.example.infoxmed_android.weight.chat.AiChatLiteratureListView;
import com.example.infoxmed_android.weight.chat.AiChatLiteraturePdfView;
import com.example.infoxmed_android.weight.chat.AiChatNationalListView;
import com.example.infoxmed_android.weight.chat.AiChatNewDrugsWorldwidesView;
import com.example.infoxmed_android.weight.chat.AiChatPPTStencilView;
import com.example.infoxmed_android.weight.chat.AiChatProfessionalView;
import com.example.infoxmed_android.weight.chat.AiChatResearchProgressView;
import com.example.infoxmed_android.weight.chat.AiChatSurgeryVideoView;
import com.example.infoxmed_android.weight.chat.AiChatTrainingAssessmentView;
import com.google.gson.Gson;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChartPptTemplateBean;
import com.yf.module_data.home.ai.WSResponseNationalBean;

import java.util.List;

public class FromUserMsgLiteratureViewHolder extends RecyclerView.ViewHolder {
    private static String TAG = FromUserMsgLiteratureViewHolder.class.getSimpleName();
    private ImageView mIvHead;//头像
    private TextView mTvTitle;//标题
    private FrameLayout mFrameLayout;//列表布局
    /**
     * Static, so every holder of this class uses the listener passed to the most recently built
     * one, and that includes click callbacks set up during earlier binds.
     */
    private static OnAiItemClickListener listener;

    public FromUserMsgLiteratureViewHolder(@NonNull View itemView,
                                           OnAiItemClickListener listener
    ) {
        super(itemView);
        mIvHead = itemView.findViewById(R.id.imageview);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mFrameLayout = itemView.findViewById(R.id.frame_layout);
        // Writes the shared static field through the instance, so passing null here turns off PPT
        // clicks for all holders.
        this.listener = listener;
    }


    public static void fromMsgUserLiteratureLayout(
            FromUserMsgLiteratureViewHolder holder,
            AiChartMessageBean messageBean,
            int position
    ) {
        // The three keys are tested in a fixed order, so a message that matches several tests gets
        // the first view: function type 5 always shows the PDF view whatever its id, and id 311
        // with message type 2 gets the literature list instead of the national list.
        final int functionId = messageBean.getFunctionId(); // 功能类型
        int messageType = messageBean.getMessageType();
        int functionType = messageBean.getFunctionType();
        // The avatar is loaded again on each bind, so a recycled holder shows the current
        // message's head image.
        GlideUtils.loadImage(holder.itemView.getContext(), messageBean.getHeadUrl(), holder.mIvHead);
        holder.mTvTitle.setText(messageBean.getTitle());
        // Visibility is reset on every bind because the PPT branch hides the avatar and title, and
        // without this a recycled holder would keep them hidden.
        holder.mIvHead.setVisibility(View.VISIBLE);
        holder.mTvTitle.setVisibility(View.VISIBLE);
        // Clears the child left by the previous bind, so the frame holds at most one content view;
        // if no branch matches, the frame stays empty under the avatar and title.
        holder.mFrameLayout.removeAllViews();
        //当功能为pdf上传的时显示pdf样式的列表
        if (functionType == 5) {
            //pdf
            holder.mFrameLayout.addView(new AiChatLiteraturePdfView(holder.itemView.getContext()));
        } else if (messageType == 2 ||
                functionId == 111 ||
                functionId == 412 ||
                functionId == 416 ||
                functionId == 812) {
            //网络文献搜索
            //数据库检索
            //文献总结
            //文献问答
            //国际指南
            holder.mFrameLayout.addView(
                    new AiChatLiteratureListView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            functionId,
                            messageBean));//ai信息
        } else if (messageType == 6 || functionId == 311) {

            //国家指南
            holder.mFrameLayout.addView(
                    new AiChatNationalListView(holder.itemView.getContext(),
                            (WSResponseNationalBean) messageBean.getContent(),
                            messageBean
                    )
            );

        } else if (functionType == 8) {
            //PPT 模板
            String json = (String) messageBean.getContent();
            // The content here is a JSON string, parsed into a template bean on every bind; a null
            // string gives a null bean.
            AiChartPptTemplateBean aiChartPptTemplateBean = new Gson().fromJson(
                    json,
                    AiChartPptTemplateBean.class
            );
            AiChatPPTStencilView aiChatPPTStencilView = new AiChatPPTStencilView(
                    holder.itemView.getContext(),
                    aiChartPptTemplateBean
            );
            holder.mFrameLayout.addView(
                    aiChatPPTStencilView
            );
            // PPT template rows show only the template view, with no avatar or title.
            holder.mIvHead.setVisibility(View.GONE);
            holder.mTvTitle.setVisibility(View.GONE);
            // A new callback is attached on each bind, because the stencil view is created fresh
            // each time.
            aiChatPPTStencilView.setListener(new AiChatPPTStencilView.onListener() {
                @Override
                public void OnListener(String templateKey) {
                    // The outline is read from the attachment when the template is tapped, not
                    // when the row is bound, and it must be a String or null.
                    String outline = (String) messageBean.getAttachment();
                    // The static listener is read at tap time, so this is whichever listener was
                    // set last.
                    if (listener != null) {
                        listener.onItemPPTClick(outline, templateKey);
                    }

                }
            });
        }
        //疾病风险预测
        else if (functionId == 413) {
            // From here on, each branch casts the content to a raw List, so the message must carry
            // a list for its id or the cast fails.
            holder.mFrameLayout.addView(
                    new AiChatDiseaseView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean
                    )
            );
        }
        //研究进展
        else if (functionId == 414) {
            holder.mFrameLayout.addView(
                    new AiChatResearchProgressView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean
                    )
            );

        }
        //AI导诊
        else if (functionId == 415) {
            holder.mFrameLayout.addView(
                    new AiChatGuideView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean
                    )
            );

        }
        //知识图谱 - 进行图谱
        else if (functionId == 511) {
            holder.mFrameLayout.addView(
                    new AiChatDrugView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        //临床视频 - 生成临床视频
        else if (functionId == 612) {
            holder.mFrameLayout.addView(
                    new AiChatVideoView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        //国际指南 - 检索国际指南
        else if (functionId == 811) {
            holder.mFrameLayout.addView(
                    new AiChatInternationalView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        //ASCO指南 - ASCO指南生成
        else if (functionId == 831) {
            holder.mFrameLayout.addView(
                    new AiChatAscoGuidelinesView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        //查询详细信息(临床路线图)
        else if (functionId == 832 || functionId == 833 ||
                functionId == 834 || functionId == 835) {
            // Four function ids share one view, and each passes its list together with the bean.
            holder.mFrameLayout.addView(
                    new AiChatInformationView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        //药品市场调研
        else if (functionId == 841) {
            holder.mFrameLayout.addView(
                    new AiChatDrugMarketView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        //药物研发方向
        else if (functionId == 842) {
            holder.mFrameLayout.addView(
                    new AiChatMedicinesView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        // 培训考核
        else if (functionId == 614) {
            // The training and term views get only the list, not the bean.
            holder.mFrameLayout.addView(
                    new AiChatTrainingAssessmentView(holder.itemView.getContext(),
                            (List) messageBean.getContent())
            );
        }
        // 专业名词
        else if (functionId == 615) {
            holder.mFrameLayout.addView(
                    new AiChatProfessionalView(holder.itemView.getContext(),
                            (List) messageBean.getContent())
            );
        }
        // 国际药物新批次
        else if (functionId == 515) {
            holder.mFrameLayout.addView(
                    new AiChatNewDrugsWorldwidesView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        // 生成临床视频
        else if (functionId == 616) {
            holder.mFrameLayout.addView(
                    new AiChatClinicalVideosView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        // 会议总结导航
        else if (functionId == 815) {
            holder.mFrameLayout.addView(
                    new AiChatConferenceSummaryView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }
        // 手术视频识别
        else if (functionId == 617) {
            // This is the last branch: an id not listed above, with a message type and function
            // type that match no earlier test, adds nothing to the frame.
            holder.mFrameLayout.addView(
                    new AiChatSurgeryVideoView(holder.itemView.getContext(),
                            (List) messageBean.getContent(),
                            messageBean)
            );
        }

    }


}
