/*
 * Binds the home grid of recommended AI assistants, where each cell shows a title, an image and
 * the hot and recently-used markers from its SecondBean. A tap on the cell at position 4 opens an
 * AiCharHomeMenuPopupWindow at the bottom with dragging turned off. A tap on any other cell starts
 * AiChatRecycleViewActivity, passing the item's functionId as "type" and its title as "title".
 */
package com.example.infoxmed_android.adapter.home.chat

import android.content.Context
import android.os.Bundle

import com.example.infoxmed_android.R
import com.example.infoxmed_android.activity.home.chat.AiChatRecycleViewActivity
import com.example.infoxmed_android.base.adapter.BaseAdapter
import com.example.infoxmed_android.base.adapter.BaseViewHolder
import com.example.infoxmed_android.util.IntentUtils
import com.example.infoxmed_android.weight.popupwindow.AiCharHomeMenuPopupWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.yf.module_data.home.ai.AiChatMenuItemBean

class AIHomeRecommendationsMenuAdapter (
    context: Context,
) :
    BaseAdapter<AiChatMenuItemBean.DataBean.SecondBean>(
        context,
        R.layout.item_ai_home_recommendations_menu, false
    ) {
    override fun bind(
        viewHolder: BaseViewHolder,
        itemData: AiChatMenuItemBean.DataBean.SecondBean?,
        position: Int
    ) {
        // A null item skips all of this, so the holder gets no text, images or click listener from
        // this call.
        itemData?.let { itemData.apply {
            viewHolder.setText(R.id.textView,title)
            viewHolder.setImageUrl(R.id.iv_pic,subImg)
            viewHolder.setVisibility(R.id.iv_hot,isHot)
            viewHolder.setVisibility(R.id.iv_recently,isRecently)
            // The popup branch is chosen by slot, not by the item.
            // AiChatIntelligentDialogueFragment keeps its "更多助手" entry at index 4 in every list it
            // builds, so whatever sits in the fifth cell opens the menu.
            viewHolder.itemView.setOnClickListener {
                // 第5项为“更多助手”，点击弹出菜单
                if (position == 4){
                    XPopup.Builder(context)
                        .isViewMode(true)
                        .popupPosition(
                            PopupPosition.Bottom)
                        .enableDrag(false) //禁止拖拽
                        .asCustom(AiCharHomeMenuPopupWindow(context)  ).show()

                }else{
                    itemData.also {
                        val bundle = Bundle()
                        bundle.putInt("type", functionId)
                        bundle.putString("title", title)
                        IntentUtils.getIntents().Intent(
                            context,
                            AiChatRecycleViewActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        } }

    }
}
