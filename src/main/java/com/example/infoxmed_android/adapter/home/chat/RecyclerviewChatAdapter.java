/*
 * Backs the AI chat list by keeping a list of message beans and choosing a row layout and holder
 * class from each message's function type. Drawing each row is handed to static bind methods on
 * the holder classes. New messages come in through the add, refresh, remove and notify-last
 * methods, and each one edits the list and then fires the matching RecyclerView notification so
 * the list and the rows stay in step. Streamed replies are added chunk by chunk to the last
 * message until a stop marker arrives. On that stop chunk, some function ids post the PPT outline
 * through EventBus. One Markwon instance with Glide image loading is built per adapter and passed
 * to the type 0 holders.
 */
package com.example.infoxmed_android.adapter.home.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgHintViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgLiteratureViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgPptShowViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgQuestionViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgStatisticsDayViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgeBlankSpotLoadingViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.FromUserMsgeXaminationViewHolder;
import com.example.infoxmed_android.adapter.home.chat.holder.ToUserMsgViewHolder;
import com.example.infoxmed_android.weight.chat.journal.FromUserMsgJournalViewHolder;
import com.yf.module_base.manager.ai.AIChatManager;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;

import io.noties.markwon.Markwon;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描    述：聊天列表适配器
 */
public class RecyclerviewChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private String TAG = RecyclerviewChatAdapter.class.getSimpleName();

    //聊天消息列表
    private List<AiChartMessageBean> chatMessageList = new ArrayList<>();
    /**
     * Kept for the Glide image store below, which loads and clears Markdown images against this
     * context.
     */
    private final Context mContext;
    /**
     * Built once per adapter and shared by every type 0 holder, so rendering setup is not repeated
     * for each row.
     */
    private final Markwon markDown;
    /**
     * Passed to the question and literature holders; the literature holder stores it in a static
     * field shared by all its instances.
     */
    private OnAiItemClickListener mAiItemListener;

    public RecyclerviewChatAdapter(Context context,
                                   List<AiChartMessageBean> mList,
                                   OnAiItemClickListener mAiItemListener
    ) {
        super();
        this.mContext = context;
        this.mAiItemListener = mAiItemListener;
        // The caller's list is kept by reference, replacing the empty default, so adapter edits
        // change the caller's list too, and caller edits show only after a notify call.
        this.chatMessageList = mList;
        // Registers Glide-backed image plugins; the custom store loads each image from its
        // destination URL and clears the Glide target when Markwon cancels that load.
        markDown = Markwon.builder(context)
                .usePlugin(GlideImagesPlugin.create(context))
                .usePlugin(GlideImagesPlugin.create(Glide.with(context)))
                .usePlugin(GlideImagesPlugin.create(new GlideImagesPlugin.GlideStore() {
                    @NonNull
                    @Override
                    public RequestBuilder<Drawable> load(@NonNull AsyncDrawable drawable) {
                        return Glide.with(mContext).load(drawable.getDestination());
                    }

                    @Override
                    public void cancel(@NonNull Target<?> target) {
                        Glide.with(mContext).clear(target);
                    }
                }))
                .build();

    }

    //添加一条消息到列表
    public void addChatMessageList(AiChartMessageBean aiChartMessageBean) {
        // The size is read before adding, so it is the new item's index: with 3 items the new one
        // is inserted at position 3.
        int i = chatMessageList.size();
        chatMessageList.add(aiChartMessageBean);
        notifyItemInserted(i);
    }

    //刷新最后一条消息
    public void refreshLastItem(AiChartMessageBean aiChartMessageBean) {
        // Needs a non-empty list, because with size 0 the index becomes -1 and set throws; the
        // last entry is replaced with the new bean and then redrawn.
        int i = chatMessageList.size();
        chatMessageList.set(i - 1, aiChartMessageBean);
        notifyItemChanged(i - 1);
    }

    //删除最后一条消息
    public void removeLastItem() {
        // Index of the last item; it is -1 when the list is empty, which the guard turns into a
        // no-op.
        int i = chatMessageList.size() - 1;
        if (i < 0) {
            return;
        }
        chatMessageList.remove(i);
        notifyItemRemoved(i);
    }

    //更新最后一条消息
    public void notifyLastItem(AiChartMessageBean aiChartMessageBean) {
        if (chatMessageList.isEmpty()) {
            return;
        }
        // The chunk is merged into the bean already in the list, so the incoming bean only
        // supplies text and is never stored itself.
        AiChartMessageBean data = chatMessageList.get(chatMessageList.size() - 1);
        // Content that is not a String, such as a result list, counts as no earlier text.
        String text = data.getContent() instanceof String ? (String) data.getContent() : null;
        String chunk = null;
        if (aiChartMessageBean.getContent() instanceof String) {
            chunk = (String) aiChartMessageBean.getContent();
        }
        // The stop marker ends the stream without adding text, and any other chunk is appended:
        // with text "Hel" and chunk "lo" the content becomes "Hello" with stop false, and a later
        // "[stop]" chunk keeps "Hello" and sets stop true.
        if (!"[stop]".equals(chunk)) {
            if (!StringUtils.isEmpty(text)) {
                chunk = text + chunk;
            }
            data.setContent(chunk);
            data.setStop(false);
        } else {
            data.setStop(true);
        }
        // This reads the flag just set, so it runs only on the stop chunk for function ids 116 and
        // 813, after the whole reply has been built up.
        if (data.isStop() && (data.getFunctionId() == 116 || data.getFunctionId() == 813)) {
            handlePptTemplate(data);
        }
        // Redraws the last row after every chunk, including the stop chunk.
        notifyItemChanged(chatMessageList.size() - 1);
    }

    /**
     * The content must be a String or null here, or the cast fails.
     */
    private void handlePptTemplate(AiChartMessageBean data) {
        String text = (String) data.getContent();
        // The full text, marker included, is posted before stripping, so swapping these steps
        // would send the stripped text.
        if (text != null && text.contains("[ppt-outline]")) {
            EventBus.getDefault().post(new EventMessageBean(text, 1029));
        }
        // Runs whether or not the marker was found, so the stored content always becomes what
        // removePptOutline returns for the text.
        data.setContent(AIChatManager.removePptOutline(text));
    }

    //创建ViewHolder 提供数据
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // viewType is the message's function type from getItemViewType, and each case here must
        // have a partner in onBindViewHolder, because binding casts the holder to the class
        // created here.
        switch (viewType) {
            //左侧（接收消息） - 展示问题和信息
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, parent, false);
                holder = new FromUserMsgViewHolder(view,
                        markDown
                );
                break;
            //右侧（发送消息） - 展示问题和信息
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item, parent, false);
                holder = new ToUserMsgViewHolder(view);
                break;
            //左侧 - 内容提示
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_hint_item, parent, false);
                holder = new FromUserMsgHintViewHolder(view
                );
                break;
            //左侧（接收消息）问题
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_question_item, parent, false);
                holder = new FromUserMsgQuestionViewHolder(view, mAiItemListener);
                break;
            //左侧（接收消息）文献推荐
            case 4:
            // Types 4, 5 and 8 share one layout and one holder, and that holder branches on
            // function type and id to pick its content view.
            case 5:
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_literaturec_item, parent, false);
                holder = new FromUserMsgLiteratureViewHolder(view, mAiItemListener);
                break;
            // Type 6 reuses the literature layout but binds through a separate holder class.
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_literaturec_item, parent, false);
                holder = new FromUserMsgJournalViewHolder(view
                );
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_ppt_show, parent, false);
                holder = new FromUserMsgPptShowViewHolder(view);
                break;
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_statistics_day, parent, false);
                holder = new FromUserMsgStatisticsDayViewHolder(view);
                break;
            case 11:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_examination, parent, false);
                holder = new FromUserMsgeXaminationViewHolder(view);
                break;
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_blank_spot_loading, parent, false);
                holder = new FromUserMsgeBlankSpotLoadingViewHolder(view);
                break;
        }
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        AiChartMessageBean item = chatMessageList.get(position);
        // Switches on the same type value that chose the holder in onCreateViewHolder, so each
        // cast below matches the class built there.
        switch (getItemViewType(position)) {
            //左侧（接收消息） - 展示问题和信息
            case 0:
                FromUserMsgViewHolder.fromMsgUserLayout((FromUserMsgViewHolder) holder, item, position);
                break;
            //右侧（发送消息） - 展示问题和信息
            case 1:
                ToUserMsgViewHolder.toMsgUserLayout((ToUserMsgViewHolder) holder, item, position);
                break;
            //左侧 - 内容提示
            case 2:
                FromUserMsgHintViewHolder.fromMsgUserHintLayout((FromUserMsgHintViewHolder) holder, item, position);
                break;
            case 3:
                FromUserMsgQuestionViewHolder.fromMsgUserQuestionLayout((FromUserMsgQuestionViewHolder) holder, item, position);
                break;
            //左侧（接收消息）文献推荐
            case 4:
            case 5:
            case 8:
                FromUserMsgLiteratureViewHolder.fromMsgUserLiteratureLayout((FromUserMsgLiteratureViewHolder) holder, item, position);
                break;
            case 6:
                FromUserMsgJournalViewHolder.fromMsgUserLiteratureLayout((FromUserMsgJournalViewHolder) holder, item, position);
                break;
            case 9:
                FromUserMsgPptShowViewHolder.fromMsgUserPptShowLayout((FromUserMsgPptShowViewHolder) holder, item, position);
                break;
            case 10:
                FromUserMsgStatisticsDayViewHolder.FromUserMsgStatisticsDayViewHolder((FromUserMsgStatisticsDayViewHolder) holder, item, position);
                break;
            case 11:
                FromUserMsgeXaminationViewHolder.FromUserMsgeXaminationViewHolder((FromUserMsgeXaminationViewHolder) holder, item, position);
                break;
            case 12:
                FromUserMsgeBlankSpotLoadingViewHolder.fromMsgBlankSpotLoadingLayout((FromUserMsgeBlankSpotLoadingViewHolder) holder, item, position);
                break;
        }

    }

    //展示对应视图
    @Override
    public int getItemViewType(int position) {
        // Function type doubles as view type, so only values with a case in both switches get both
        // a holder and a binding.
        return chatMessageList.get(position).getFunctionType();
    }

    //展示的数量
    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count changes as soon as the list does.
        return chatMessageList.size();
    }

}
