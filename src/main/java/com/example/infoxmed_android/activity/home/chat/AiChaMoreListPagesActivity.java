/*
 * Hosts one list of further results. initView reads the search parameters from the launching
 * intent, and initData chooses which list view to place in frameLayout according to functionId.
 * Ids 111, 412, 416 and 812 get the literature list, which alone uses the paging, order, filter
 * and chat-message extras and also gets the analysis button. Every other listed id gets a view
 * built from the keywords plus at most two other strings. An id that matches no branch leaves the
 * frame empty.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.weight.chat.AiChatInternationalConferenceMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatASCOMeetingMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatAscoGuidelinesMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatClinicalGuiDeLinesMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatClinicalVideoMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatDiseaseEncyclopediaMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatDrugManualMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatDrugMarketMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatLiteratureMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatNewDrugsWorldWideMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatRealTimeConsultationMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatSearchFDAMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatStudyCoursesSudMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatSurgeryVideoMoreView;
import com.example.infoxmed_android.weight.chat.more.AiChatTesearchProgressMoreView;
import com.example.infoxmed_android.weight.popupwindow.AiChatAnalysisPopupWindow;
import com.lxj.xpopup.XPopup;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiChaMoreListPagesActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout frameLayout;
    /**
     * Search parameters copied from intent extras in initView; a missing string extra leaves its
     * field null.
     */
    private String keyWords,departmentName,category,filter,latest,field,year,month;
    /**
     * Missing int extras default to 0. No branch in initData matches functionId 0, so such a
     * launch shows an empty frame.
     */
    private int pageSize,order,functionId;
    private boolean isAnalysi;
    private AiChatLiteratureMoreView aiChatLiteratureMoreView;
    /**
     * Taken from the serializable extra under the key data, so it is null when no such extra was
     * sent; the analysis tap then does nothing.
     */
    private AiChartMessageBean chartMessage;
    @Override
    public int intiLayout() {
        return R.layout.activity_ai_cha_more_list_pages;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        keyWords = getIntent().getStringExtra("keyWords");
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        departmentName = getIntent().getStringExtra("departmentName");
        category = getIntent().getStringExtra("category");
        filter = getIntent().getStringExtra("filter");
        latest = getIntent().getStringExtra("latest");
        field = getIntent().getStringExtra("field");
        pageSize = getIntent().getIntExtra("pageSize",0);
        order= getIntent().getIntExtra("order", 0);
        functionId = getIntent().getIntExtra("functionId",0);
        isAnalysi = getIntent().getBooleanExtra("analysi",false);
        chartMessage = (AiChartMessageBean) getIntent().getSerializableExtra("data");
        frameLayout = findViewById(R.id.frameLayout);
        ImageView iv_back = findViewById(R.id.title_leftIco);
        TextView tv_title = findViewById(R.id.title_text);
        TextView tv_analysi = findViewById(R.id.tv_analysi);
        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        tv_analysi.setOnClickListener(this);
           // Same four ids as the literature branch in initData. The button is shown only where
           // aiChatLiteratureMoreView will exist, so both checks must change together.
           if (functionId == 111||functionId == 412||functionId == 416||functionId == 812){
               tv_analysi.setVisibility(View.VISIBLE);
           }
    }

    @Override
    public void initData() {
        // Relies on frameLayout having been found in initView before this runs.
        if (functionId == 111||functionId == 412||functionId == 416||functionId == 812){
            aiChatLiteratureMoreView = new AiChatLiteratureMoreView(this,keyWords,latest,filter,field,pageSize,chartMessage
                    ,order,isAnalysi);
            // When the literature view fires its callback, an EventMessageBean with code 1036 is
            // posted on the default EventBus before the activity finishes.
            aiChatLiteratureMoreView.setListener(new AiChatLiteratureMoreView.onListener() {
                @Override
                public void OnListener() {
                    EventMessageBean eventMessageBean = new EventMessageBean(1036);
                    EventBus.getDefault().post(eventMessageBean);
                    finish();
                }
            });
            frameLayout.addView(aiChatLiteratureMoreView);
        }else if (functionId == 511){
            frameLayout.addView(new AiChatDrugManualMoreView(this,keyWords));//药品说明书
        }else if (functionId == 515){
            frameLayout.addView(new AiChatNewDrugsWorldWideMoreView(this,keyWords));//全球新药
        }else if (functionId == 612){
            frameLayout.addView(new AiChatStudyCoursesSudMoreView(this,keyWords));//临床试验
        }else if (functionId == 815){
            frameLayout.addView(new AiChatASCOMeetingMoreView(this,keyWords));//ASCO会议
        }else if (functionId == 616){
            frameLayout.addView(new AiChatClinicalVideoMoreView(this,keyWords));//临床视频
        }else if (functionId == 617){
            frameLayout.addView(new AiChatSurgeryVideoMoreView(this,keyWords));//手术视频
        }else if (functionId == 811){
            frameLayout.addView(new AiChatInternationalConferenceMoreView(this,keyWords,year,month));//国际会议
        }else if(functionId == 841){
            frameLayout.addView(new AiChatDrugMarketMoreView(this,keyWords));//药品上市
        }else if(functionId == 842){
            frameLayout.addView(new AiChatSearchFDAMoreView(this,keyWords));//FDA
        }else if (functionId == 831){
            frameLayout.addView(new AiChatAscoGuidelinesMoreView(this,keyWords));
        }else if (functionId ==832||functionId ==833||functionId ==834||functionId == 835){
            frameLayout.addView(new AiChatRealTimeConsultationMoreView(this,keyWords,category));
        }else if (functionId == 413){
            frameLayout.addView(new AiChatDiseaseEncyclopediaMoreView(this,keyWords,departmentName));//疾病百科
        }else if (functionId == 414){
            frameLayout.addView(new AiChatTesearchProgressMoreView(this,keyWords));
        }else if (functionId == 415){
            frameLayout.addView(new AiChatClinicalGuiDeLinesMoreView(this,keyWords,departmentName));
        }
    }
    @Override
    public void onClick(View v) {
         if (v.getId() == R.id.title_leftIco){
             finish();
         }else if (v.getId() == R.id.tv_analysi){
            // Both must be present. chartMessage comes from the intent, and
            // aiChatLiteratureMoreView exists only for the literature ids, so on every other page
            // the tap is ignored.
            if (chartMessage != null && aiChatLiteratureMoreView != null){
                // The popup receives the document ids and the size reported by the list view, read
                // at the moment of the tap.
                List<Integer> docId = aiChatLiteratureMoreView.getDocId();
                new XPopup.Builder(AiChaMoreListPagesActivity.this).isViewMode(true)
                        .enableDrag(false)
                        .asCustom(new AiChatAnalysisPopupWindow(AiChaMoreListPagesActivity.this,aiChatLiteratureMoreView.getSize(),chartMessage,docId))
                        .show();
            }
         }
    }
}
