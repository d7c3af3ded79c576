/*
 * Renders a disease search result card inside a chat message and inflates nothing when the list is
 * null or empty. With two or more diseases, it shows a list of at most five entries and a more
 * link. The link opens a full list page using names taken from the message attachment. With one
 * disease, it shows that disease's name and overview, a row of section tabs, and a tappable card.
 * Each tab position is turned into a section key through getList(), whose order matches the labels
 * handed to the bottom view. That key is then appended to the disease-details web page request.
 */
package com.example.infoxmed_android.weight.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.chat.AiChaMoreListPagesActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatDiseaseAdapter;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.JumpUtil;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.WSResponseDiseaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatDiseaseView extends FrameLayout {
    private AiChartMessageBean message;
    private List<WSResponseDiseaseBean> wsResponseDiseaseBeanLis;
    /**
     * Holds the section key chosen by the most recent tab tap; it is a field so the anonymous
     * listener can assign it.
     */
    String content;

    public AiChatDiseaseView(Context context, List<WSResponseDiseaseBean> wsResponseDiseaseBeanList, AiChartMessageBean message) {
        super(context);
        this.message = message;
        this.wsResponseDiseaseBeanLis = wsResponseDiseaseBeanList;
        init();
    }

    private void init() {
        if (wsResponseDiseaseBeanLis != null && !wsResponseDiseaseBeanLis.isEmpty()) {
            LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_disease_layout, this, true);

            TextView tv_number = findViewById(R.id.tv_number);
            LinearLayout multipleDiseasesLinearLayout = findViewById(R.id.multipleDiseasesLinearLayout);
            LinearLayout singleDiseasesLinearLayout = findViewById(R.id.singleDiseasesLinearLayout);
            RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
            TextView tv_title = findViewById(R.id.tv_title);
            TextView tv_sub_title = findViewById(R.id.tv_sub_title);
            TextView tx_more = findViewById(R.id.tv_more);
            FrameLayout frameLayoutBottom = findViewById(R.id.frameLayoutBottom);
            String numberString;
            // Example: with 4 diseases the header shows the fixed "found related content" text.
            // With 2, it shows the count 2 inside the "retrieved N items" text.
            if (wsResponseDiseaseBeanLis.size() > 3) {
                numberString = "已为您找到相关内容 来源：疾病谱";
            } else {
                numberString = "已为您检索" + wsResponseDiseaseBeanLis.size() + "条 来源：疾病谱";
            }
            tv_number.setText(numberString);
            if (wsResponseDiseaseBeanLis.size() > 3) {
                // The more link is only revealed past three results. Its click handler is only
                // attached in the multi-disease branch.
                tx_more.setVisibility(VISIBLE);
            }

            tv_number.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14),
                    getContext().getColor(R.color.color_FFFFFF), getContext().getColor(R.color.color_FFFFFF), 0));
            // Exactly one disease uses the single-disease layout; two or more use the list layout.
            // The two visibilities are always opposite.
            multipleDiseasesLinearLayout.setVisibility(wsResponseDiseaseBeanLis.size() > 1 ? VISIBLE : GONE);
            singleDiseasesLinearLayout.setVisibility(wsResponseDiseaseBeanLis.size() > 1 ? GONE : VISIBLE);
            if (wsResponseDiseaseBeanLis.size() > 1) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mRecyclerView.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, getContext().getColor(R.color.color_FFFFFF), PixelUtil.dip2px(getContext(), 14f)));
                AiChatDiseaseAdapter aiAdapter = new AiChatDiseaseAdapter(getContext(), R.layout.item_ai_chat_disease, null);
                mRecyclerView.setAdapter(aiAdapter);
                // Example: 8 diseases show only the first 5. subList is a view over the passed
                // list, not a copy.
                if (wsResponseDiseaseBeanLis.size() > 5) {
                    aiAdapter.refreshAdapter(wsResponseDiseaseBeanLis.subList(0, 5));
                } else {
                    aiAdapter.refreshAdapter(wsResponseDiseaseBeanLis);
                }

                tx_more.setOnClickListener(new OnClickListener() {
                    private String keywords;
                    private String departmentName;

                    @Override
                    public void onClick(View v) {
                        // The attachment must be null or a map of strings. Missing diseaseName or
                        // departmentName keys become empty strings in the bundle.
                        Map<String, String> hashMap = message.getAttachment() == null ? new HashMap<>() : (Map<String, String>) message.getAttachment();
                        keywords = hashMap.getOrDefault("diseaseName", "");
                        departmentName = hashMap.getOrDefault("departmentName", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", message.getTitle());
                        bundle.putInt("functionId", message.getFunctionId());
                        bundle.putString("keyWords", keywords);
                        bundle.putString("departmentName", departmentName);
                        IntentUtils.getIntents().Intent(getContext(), AiChaMoreListPagesActivity.class, bundle);


                    }
                });
            } else {
                tv_title.setText(wsResponseDiseaseBeanLis.get(0).getDiseaseName());
                tv_sub_title.setText(wsResponseDiseaseBeanLis.get(0).getOverview());
                //底部渲染
                AiChatLiteraturePdfBottomView aiChatLiteraturePdfBottomView = new AiChatLiteraturePdfBottomView(getContext(), getList());
                frameLayoutBottom.addView(aiChatLiteraturePdfBottomView);
                aiChatLiteraturePdfBottomView.setListener(new AiChatLiteraturePdfBottomView.onListener() {
                    @Override
                    public void OnListener(int position) {
                        // Starts as overview, so a label the switch does not match keeps that
                        // default.
                        content = "overview";
                        switch (getList().get(position)) {
                            case "简介":
                                content = "overview";
                                break;

                            case "发病机制":
                                content = "pathogenesis";

                                break;
                            case "诊断":
                                content = "diagnosis";

                                break;
                            case "治疗":
                                content = "treatment";

                                break;
                            case "预后":
                                content = "prognosis";

                                break;
                            case "鉴别诊断":
                                content = "differDiag";
                                break;
                            case "常用并发症":
                                content = "complication";

                                break;
                            case "AI百科":
                                content = "AiKePu";

                                break;

                        }
                        // Example: position 3 selects the fourth label, which maps to treatment,
                        // so the details page opens with selectDetailsTab=treatment. Only the AI
                        // entry passes its key as selectFirstTab instead.
                        if (content.equals("AiKePu")) {
                            JumpUtil.mH5Jump(getContext(), "https://h5.medapp.example/newH5pages/#/diseaseDetails" + "?token=&id=" + wsResponseDiseaseBeanLis.get(0).getId() + "&selectFirstTab=" + content);

                        } else {
                            JumpUtil.mH5Jump(getContext(), "https://h5.medapp.example/newH5pages/#/diseaseDetails" + "?token=&id=" + wsResponseDiseaseBeanLis.get(0).getId() + "&selectDetailsTab=" + content);

                        }

                    }
                });

                singleDiseasesLinearLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the card opens the same details page with only the disease id
                        // and no tab. It goes through mNewJump rather than mH5Jump.
                        JumpUtil.mNewJump(getContext(), "https://h5.medapp.example/newH5pages/#/diseaseDetails" + "?token=&id=" + wsResponseDiseaseBeanLis.get(0).getId());
                    }
                });
            }
        }
    }

    /**
     * Builds a new list on every call, so each tab tap rebuilds it. Its order defines the tab
     * positions shared with the bottom view.
     */
    private List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("简介");
        list.add("发病机制");
        list.add("诊断");
        list.add("治疗");
        list.add("预后");
        list.add("鉴别诊断");
        list.add("常用并发症");
        list.add("AI百科");
        return list;

    }


}
