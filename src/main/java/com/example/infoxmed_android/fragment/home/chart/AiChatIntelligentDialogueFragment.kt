/*
 * Hosts the AI home page: a one-image banner, a five-column grid of assistant shortcuts fed to
 * AIHomeRecommendationsMenuAdapter, and a tappable input box that opens the chat screen with the
 * keyboard shown. initViews must run before loadData, because it creates the binding and the
 * adapter that loadData fills. loadData builds the grid from fixed entries and, when SPUtils holds
 * a nonzero functionId saved by SmartAssistantTwoAdapter, puts that recent entry first. While
 * registered on EventBus, update handles the same tap (event id 1038) and swaps the recent entry
 * in place. onDestroy clears the binding and unregisters.
 */
package com.example.infoxmed_android.fragment.home.chart

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.example.infoxmed_android.R
import com.example.infoxmed_android.activity.home.chat.AiChatRecycleViewActivity
import com.example.infoxmed_android.adapter.home.chat.AIHomeRecommendationsMenuAdapter
import com.example.infoxmed_android.base.BasesFragment
import com.example.infoxmed_android.bean.BannerBean
import com.example.infoxmed_android.bean.BannerBean.DataBean
import com.example.infoxmed_android.databinding.FragmentAiChatintelligentDialogueBinding
import com.example.infoxmed_android.util.IntentUtils
import com.example.infoxmed_android.util.shape.ShapeUtils
import com.yf.module_data.event.EventMessageBean
import com.yf.module_data.home.ai.AiChatMenuItemBean
import com.yf.module_data.home.ai.AiChatMenuItemBean.DataBean.SecondBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiChatIntelligentDialogueFragment : BasesFragment() {
    private var _binding: FragmentAiChatintelligentDialogueBinding? = null
    /**
     * Throws if used before initViews binds the view or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    lateinit var aiHomeRecommendationsMenuAdapter: AIHomeRecommendationsMenuAdapter

    val bannerList = listOf<DataBean>(DataBean(null,"https://img.example/ai_home_banner.png"))
    /**
     * loadData replaces this list, and update then edits it in place and hands it back to the
     * adapter.
     */
    var dataList = mutableListOf<SecondBean>()

    /**
     * These cache the SPUtils values for the last-used assistant and are set only in loadData.
     */
    var functionId = 0
    lateinit var subImg: String
    lateinit var title: String

    override fun initViews(view: View?) {
        view?.also {
            // Registration pairs with the unregister in onDestroy, so events can arrive for as
            // long as the fragment exists.
            EventBus.getDefault().register(this)
            _binding = FragmentAiChatintelligentDialogueBinding.bind(it)

            binding.linearlayout.background = ShapeUtils.createRoundRect(
                ConvertUtils.dp2px(16f),
                requireContext().getColor(R.color.color_F5F7FB)
            )

            // Five columns match the five entries in each list loadData builds, so all shortcuts
            // sit in one row.
            binding.recyclerView.layoutManager =
                GridLayoutManager(context, 5)
            aiHomeRecommendationsMenuAdapter = AIHomeRecommendationsMenuAdapter(requireContext())
            binding.recyclerView.adapter = aiHomeRecommendationsMenuAdapter
            binding.customAiEditTextView.setOnClickListener {
                val bundle = Bundle()
                // Unlike the grid launches, this one passes type 0 and asks the chat screen to
                // open with the keyboard shown.
                bundle.putBoolean("isShowKeyboard", true)
                bundle.putString("title", "智能对话")
                bundle.putInt("type", 0)
                IntentUtils.getIntents().Intent(
                    context,
                    AiChatRecycleViewActivity::class.java,
                    bundle
                )
                requireActivity().overridePendingTransition(
                    R.anim.search_in, R.anim.search_out
                )
            }
        }
    }

    override fun loadData() {
        getBannerList_2()
        // DataBean and SecondBean are inner classes, so an enclosing DataBean instance is needed
        // to create each SecondBean.
        var itemData = AiChatMenuItemBean().DataBean()
        val spUtils = SPUtils.getInstance()
         functionId = spUtils.getInt("functionId", 0)
         subImg  = spUtils.getString("subImg", "")
         title  = spUtils.getString("title", "")
        // With no saved assistant (functionId 0, the default), the list keeps "论文润色" (211) at
        // index 3. Otherwise the saved entry comes first, flagged as recently used, and 211 is
        // left out. Both lists keep "更多助手" at index 4, which the adapter's position check depends
        // on.
        dataList = if (functionId ==  0){
             mutableListOf(
                createSecondBean(itemData, "空白点挖掘", 312, "https://img.example/icon_ai_chat_menu49.png", true, false),
                createSecondBean(itemData, "文献搜索", 111, "https://img.example/icon_ai_chat_menu.png", true, false),
                createSecondBean(itemData, "国自然基金", 311, "https://img.example/icon_ai_chat_menu5.png", false, false),
                createSecondBean(itemData, "论文润色", 211, "https://img.example/icon_ai_chat_menu3.png", false, false),
                createSecondBean(itemData, "更多助手", 10000, "https://img.example/icon_ai_chat_menu54.png", false, false)
            )
        }else{
            mutableListOf(
                createSecondBean(itemData, title, functionId, subImg, false, true),
                createSecondBean(itemData, "空白点挖掘", 312, "https://img.example/icon_ai_chat_menu49.png", true, false),
                createSecondBean(itemData, "文献搜索", 111, "https://img.example/icon_ai_chat_menu.png", true, false),
                createSecondBean(itemData, "国自然基金", 311, "https://img.example/icon_ai_chat_menu5.png", false, false),
                createSecondBean(itemData, "更多助手", 10000, "https://img.example/icon_ai_chat_menu54.png", false, false)
            )
        }

        aiHomeRecommendationsMenuAdapter.refreshAdapter(dataList)

    }
    private fun createSecondBean(
        itemData: AiChatMenuItemBean.DataBean,
        title: String,
        functionId: Int,
        subImg: String,
        isHot: Boolean,
        isRecently: Boolean
    ):AiChatMenuItemBean.DataBean.SecondBean {
        // Called as itemData.SecondBean() because SecondBean is an inner class of the DataBean
        // passed in.
        val secondBean = itemData.SecondBean()
        secondBean.apply {
            this.title = title
            this.functionId = functionId
            this.subImg = subImg
            this.isHot = isHot
            this.isRecently = isRecently
        }
        return secondBean
    }
    private fun getBannerList_2() {
        // Takes the pic of each banner entry; with the single entry in bannerList, the banner
        // shows one image.
        val pictureList: List<String> = bannerList.map { it.pic }
        // Each page is loaded with Glide. The banner is tied to the host activity's lifecycle,
        // which relies on the activity being a LifecycleOwner.
        binding.banner.setAdapter(object : BannerImageAdapter<String>(pictureList) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data).into(holder.imageView)
            }
        }).addBannerLifecycleObserver(
            activity as LifecycleOwner
        ).setIndicator(
            CircleIndicator(
                activity
            )
        )
    }
    lateinit var bannerBean: BannerBean

    lateinit var itemData: SecondBean

    /**
     * Example: starting from the default list [312, 111, 311, 211, more], a tap on an assistant
     * with any other functionId finds 211 at index 3. It removes 211 and inserts the new entry
     * first, giving [new, 312, 111, 311, more]. On the next such tap index 3 holds 311, so the old
     * recent entry at index 0 is removed instead. Taps on the four fixed ids change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(messageEvent: EventMessageBean) {
        if (messageEvent.id == 1038) {
            itemData = messageEvent.`object` as SecondBean
        }else{
            return
        }
        // 将最近使用的助手插入到首位
        if (itemData.functionId !in listOf(312, 111, 311, 211)){
            if (dataList[3].functionId == 211){
                if (dataList.size > 3){
                    dataList.removeAt(3)
                }

                var itemData1 = AiChatMenuItemBean().DataBean()
                // A new SecondBean is built rather than reusing the tapped one, so the bean shown
                // in the smart assistant list keeps its own flags. This copy is marked recently
                // used and not hot.
                itemData1.SecondBean().apply {
                    isHot= false
                    title= itemData.title
                    functionId= itemData.functionId
                    subTitle =  itemData.subTitle
                    isRecently = true
                    subImg =  itemData.subImg
                    dataList.add(0, this)
                }
                aiHomeRecommendationsMenuAdapter.refreshAdapter(dataList,true)
            } else{
                dataList.removeAt(0)
                var itemData1 = AiChatMenuItemBean().DataBean()
                itemData1.SecondBean().apply {
                    isHot= false
                    title= itemData.title
                    functionId= itemData.functionId
                    subTitle =  itemData.subTitle
                    isRecently = true
                    subImg =  itemData.subImg
                    dataList.add(0, this)
                }
                aiHomeRecommendationsMenuAdapter.refreshAdapter(dataList,true)
            }

        }
    }

    /**
     * Clearing _binding here makes any later binding access throw; unregistering stops further
     * update calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    override fun getLayout(): Int = R.layout.fragment_ai_chatintelligent_dialogue
    companion object {
        /**
         * The arguments Bundle is empty; nothing in this fragment reads it.
         */
        fun newInstance() = AiChatIntelligentDialogueFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
