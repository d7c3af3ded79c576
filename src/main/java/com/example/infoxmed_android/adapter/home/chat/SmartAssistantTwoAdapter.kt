/*
 * Binds the list of smart assistants as rows with a title, subtitle and icon on a rounded light
 * background. A tap does three things in order. First it posts an EventMessageBean with id 1038
 * carrying the tapped item, which AiChatIntelligentDialogueFragment.update uses to put that item
 * first in its grid. Next it saves functionId, subImg and title in SPUtils so the fragment's
 * loadData can rebuild that entry later. Last it picks a destination by the exact title: a fixed
 * activity, an H5 page, a permission-gated screen, or AiChatRecycleViewActivity for any other
 * title.
 */
package com.example.infoxmed_android.adapter.home.chat

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.infoxmed_android.R
import com.example.infoxmed_android.activity.home.SelectionTodayActivity
import com.example.infoxmed_android.activity.home.ShortVideoActivity
import com.example.infoxmed_android.activity.home.chat.AiChatLiteratureReadingActivity
import com.example.infoxmed_android.activity.home.chat.AiChatRecycleViewActivity
import com.example.infoxmed_android.activity.home.chat.ExpertInsighDemActivity
import com.example.infoxmed_android.base.adapter.BaseAdapter
import com.example.infoxmed_android.base.adapter.BaseViewHolder
import com.example.infoxmed_android.constants.EventNames
import com.example.infoxmed_android.util.DotUtile
import com.example.infoxmed_android.util.IntentUtils
import com.example.infoxmed_android.util.JumpUtil
import com.example.infoxmed_android.util.shape.ShapeUtils
import com.yf.module_base.util.sp.SpzUtils
import com.yf.module_data.event.EventMessageBean
import com.yf.module_data.home.ai.AiChatMenuItemBean

import org.greenrobot.eventbus.EventBus

class SmartAssistantTwoAdapter(context: Context)  : BaseAdapter<AiChatMenuItemBean.DataBean.SecondBean>(
    context,
    R.layout.item_smart_sssistant_two, false
) {
    /**
     * Reassigned on every tap and only ever holds the last posted event; it is uninitialized until
     * the first tap.
     */
    lateinit var eventMessageBean: EventMessageBean
    override fun bind(
        viewHolder: BaseViewHolder,
        itemData: AiChatMenuItemBean.DataBean.SecondBean?,
        position: Int
    ) {
        itemData?.let { itemData ->
            itemData.apply {
                viewHolder.setText(R.id.tv_title, title)
                viewHolder.setText(R.id.tv_sub_title, subTitle)
                viewHolder.setImageUrl(R.id.iv_icon, subImg)
                // The background is rebuilt on each bind: a 10dp radius converted to pixels,
                // filled with color_F5F7FB.
                viewHolder.getView<LinearLayout>(R.id.linearlayout).background =
                    ShapeUtils.createRoundRect(
                        ConvertUtils.dp2px(10f),
                        context.getColor(R.color.color_F5F7FB)
                    )
                viewHolder.itemView.setOnClickListener {

                    // The id 1038 is the only one AiChatIntelligentDialogueFragment.update acts
                    // on; that handler ignores every other id.
                    eventMessageBean = EventMessageBean(1038)
                    eventMessageBean.`object` = itemData
                    EventBus.getDefault().post(eventMessageBean)
                    // These keys are overwritten on every tap, including taps on titles that never
                    // open the chat screen. AiChatIntelligentDialogueFragment.loadData reads them
                    // back, and a nonzero functionId makes it show this item as the recently-used
                    // first entry.
                    SPUtils.getInstance().apply {
                        put("functionId", functionId)
                        put("subImg", subImg)
                        put("title", title)
                    }
                    // Matching is on the exact title text, so any title that differs even slightly
                    // falls through to the else branch and opens the generic chat screen.
                    when(itemData.title){
                        "医学小视频"->{
                            DotUtile.addUserUA(context, EventNames.USE_MEDICAL_SHORT_VIDEO)
                            IntentUtils.getIntents().Intent(context, ShortVideoActivity::class.java,  null)
                        }
                        "专家洞察"->{
                            // Only an isSale value of 0 or 1 passes this check; a missing value
                            // reads as the -1 default and is refused. Passing also needs a
                            // non-empty enterpriseNames, and both ways of failing show the same
                            // toast.
                            if (SpzUtils.getInt("isSale",-1) == 0||
                                SpzUtils.getInt("isSale",-1) == 1){
                                if(StringUtils.isEmpty(SpzUtils.getString("enterpriseNames"))){
                                    ToastUtils.showShort("暂无权限")
                                }else{
                                    // The usage tag is a literal here rather than an EventNames
                                    // constant; the backslashes keep the dollar signs from being
                                    // read as string templates.
                                    DotUtile.addUserUA(context, "AI\$018\$002")
                                    IntentUtils.getIntents().Intent(context, ExpertInsighDemActivity::class.java, null)
                                }
                            }else{
                                ToastUtils.showShort("暂无权限")
                            }
                        }
                        "医生管理"->{
                            DotUtile.addUserUA(context, EventNames.USE_DOCTOR_MANAGEMENT)
                            // This branch and the "病历文档" branch open web pages through JumpUtil
                            // instead of starting an activity. They use different methods, mH5Jump
                            // and mNewJump, and the latter records no usage event.
                            JumpUtil.mH5Jump(context, "https://apph5.example/newH5pages/#/doctorNotepadList?token=")
                        }
                        "最新热门"->{
                            DotUtile.addUserUA(context, EventNames.USE_LATEST_POPULAR)
                            IntentUtils.getIntents().Intent(context, SelectionTodayActivity::class.java, null)
                        }
                        "文献阅读"->{
                            DotUtile.addUserUA(context, EventNames.USE_LITERATURE_READING)
                            IntentUtils.getIntents().Intent(context, AiChatLiteratureReadingActivity::class.java, null)
                        }
                        "全球新药"->{
                            // Two items can share this title, so the subtitle picks the event.
                            // Only an exact match of the subtitle records USE_GLOBAL_NEW_DRUGS;
                            // any other subtitle, including null, records the enterprise variant.
                            // Both then open the same chat screen as the fallback.
                            if (itemData.subTitle == "帮你查找全球新药"){
                                DotUtile.addUserUA(context, EventNames.USE_GLOBAL_NEW_DRUGS)
                            }else{
                                DotUtile.addUserUA(context, EventNames.USE_GLOBAL_NEW_DRUGS_ENTERPRISE)
                            }
                            val bundle = Bundle()
                            bundle.putInt("type", functionId)
                            bundle.putString("title", title)
                            IntentUtils.getIntents().Intent(
                                context,
                                AiChatRecycleViewActivity::class.java,
                                bundle
                            )
                        }
                        "病历文档"->{
                            JumpUtil.mNewJump(context, "https://apph5.example/app-vue-h5pages/#/aiDocProcessList?category=1&token=")
                        }
                        else ->{
                            // The fallback for every title not matched above, the same launch
                            // AIHomeRecommendationsMenuAdapter uses: functionId goes in as "type"
                            // and the title as "title".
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
            }
        }
    }
}
