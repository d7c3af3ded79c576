/*
 * Builds a tab bar and pager with one fragment per category name fetched from the server. initData
 * requests the category list, and success turns each name into a tab title and an
 * ASCOMeetingFragment, then binds them together. A quick-navigation button opens a popup over the
 * same names, and picking one switches the tab.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.fragment.home.chart.ASCOMeetingFragment;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.popupwindow.AiChatAllASCOMeetingPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.SurgicalClassificationPopupWindow;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.yf.module_data.home.ai.AscoPostMeetingCategoryDictBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AiChatAllASCOMeetingActivity extends BaseActivity implements MyView {
    private TextView mTvFastNavigation;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyPresenterImpl mPresenter = new MyPresenterImpl(this);
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Position last picked in the popup. It is handed back to the popup so the popup opens on that
     * entry, and it starts at the first tab.
     */
    private int mPotion = 0;
    /**
     * Category names from the response; null until it arrives.
     */
    private List<String>  data1;
    @Override
    public int intiLayout() {
        return R.layout.activity_ai_chat_all_ascomeeting;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("会议摘要").setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mTabLayout = findViewById(R.id.tabLayout);
        mTvFastNavigation = findViewById(R.id.tv_fast_navigation);
        mViewPager = findViewById(R.id.viewPager);
        mTvFastNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the categories have loaded, and also when the list is empty.
                if (data1 == null || data1.size() == 0){
                    return;
                }
                AiChatAllASCOMeetingPopupWindow aiChatAllASCOMeetingPopupWindow = new AiChatAllASCOMeetingPopupWindow(AiChatAllASCOMeetingActivity.this, data1, mPotion);
                aiChatAllASCOMeetingPopupWindow.setListener(new SurgicalClassificationPopupWindow.onListener() {
                    @Override
                    public void OnListener(int potion) {
                        // Saves the choice before switching, so the next popup opens at it.
                        mPotion = potion;
                        mTabLayout.setCurrentTab(potion);
                    }
                });
                new XPopup.Builder(AiChatAllASCOMeetingActivity.this).atView(v).popupPosition(PopupPosition.Bottom)
                        .enableDrag(false)
                        .asCustom(aiChatAllASCOMeetingPopupWindow).show();
            }
        });
    }

    @Override
    public void initData() {
        // The map is never filled, so Gson sends an empty JSON object as the body.
        mPresenter.getpost("infoxmed20/getAscoPostMeetingCategoryDict",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)),
                AscoPostMeetingCategoryDictBean.class);
    }

    @Override
    public void success(Object data) {
         if (data instanceof AscoPostMeetingCategoryDictBean){
                data1 = ((AscoPostMeetingCategoryDictBean) data).getData();
             // Titles and fragments are built in the same index order, so tab i shows the fragment
             // for category i; an empty list gives no tabs.
             int size = data1.size();
             String[] mTitles = new String[size];
             for (int i = 0; i < data1.size(); i++) {
                 mTitles[i] = data1.get(i);
             }
             for (int i = 0; i < size; i++) {
                 mFragmentList.add(ASCOMeetingFragment.newInstance(data1.get(i)));
             }
             mTabLayout.setViewPager(mViewPager, mTitles, this, mFragmentList);
         }
    }

    /**
     * A failed request shows nothing. The pager stays empty, and the quick-navigation button keeps
     * ignoring taps.
     */
    @Override
    public void error(String error) {

    }
}
