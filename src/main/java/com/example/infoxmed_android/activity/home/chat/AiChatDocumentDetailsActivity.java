/*
 * Shows one document's details as tabbed pages, each a fragment built from the same fetched
 * document data. initData reads the document id from the intent and posts it to
 * home/getDocumentById. success then picks a two- or eight-tab set from the document's qiniuUrl,
 * builds one fragment per tab and selects the tab named by the title extra. Several fields are
 * static, so the document id and speed-reading state are shared beyond the instance; onDestroy
 * resets them and sends a closing message through AIChatManager.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.fragment.home.chart.AiDocumentDetailsFragment;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.view.MyView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.yf.module_base.manager.ai.AIChatManager;
import com.yf.module_data.home.ai.AiChatSpeedReadingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AiChatDocumentDetailsActivity extends BaseActivity implements MyView {

    public static String ITEM_TITLE = "title";//二级目录名字
    public static String DOCUMENT_ID = "documentId";//文献id
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private String[] tabItem;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String itemTitle;//二级目录名字
    /**
     * Static, so it is readable without an activity reference; set from the intent in initData and
     * reset to 0 in onDestroy.
     */
    public static int mDocumentId = 0;//文献id
    private ImageView mImageview;
    public static boolean isReturnCompletion = false;

    @Override
    public int intiLayout() {
        return R.layout.activity_ai_docment_details;
    }


    @Override
    public void initView() {
        new TitleBuilder(this)
                .setTitleText("文献详情")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(v -> finish());
        mImageview = findViewById(R.id.imageview);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        setupViewPagerListener(mViewPager);
        // onDestroy calls mAiChatManager unconditionally, so it must be created here.
        mAiChatManager = new AIChatManager(AiChatDocumentDetailsActivity.this);
        //获取当前activity的根视图
        final View rootView = findViewById(android.R.id.content);
        //给当前activity的根视图添加布局状态改变的监听
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
            }
        });
    }

    @Override
    public void initData() {
        itemTitle = getIntent().getStringExtra(ITEM_TITLE);
        // The DOCUMENT_ID extra must be a decimal integer string; a missing or non-numeric value
        // makes Integer.parseInt throw NumberFormatException. The literature list meets this by
        // passing String.valueOf of the item id.
        mDocumentId = Integer.parseInt(getIntent().getStringExtra(DOCUMENT_ID));
        // The map is shared with onDestroy, which clears and refills it, so each use starts from
        // empty; here the body becomes JSON such as {"documentId":42}.
        map.clear();
        map.put("documentId", mDocumentId);

        presenter.getpost("home/getDocumentById", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), DocumentBean.class);
    }

    private AIChatManager mAiChatManager;

    @Override
    public void success(Object data) {
        if (data instanceof DocumentBean) {
            DocumentBean documentBean = (DocumentBean) data;
            DocumentBean.DataBean dataBean = documentBean.getData();
            // Cleared so a repeated success replaces the fragments instead of appending a second
            // set.
            fragmentList.clear();
            String qiniuUrl = dataBean.getQiniuUrl();
            if (!StringUtils.isEmpty(qiniuUrl) && (qiniuUrl.equals("1") || qiniuUrl.indexOf("https") != -1)) {
                mTabLayout.setVisibility(View.VISIBLE);
                tabItem = getTabItems();
            } else {
                mTabLayout.setVisibility(View.GONE);
                tabItem = getTabItem();
            }

            for (int i = 0; i < tabItem.length; i++) {
                // Fragment i belongs to tab i; every fragment receives the same dataBean and
                // differs only by its tab title.
                fragmentList.add(AiDocumentDetailsFragment.newInstance(tabItem[i], dataBean));
            }
            mTabLayout.setViewPager(mViewPager, tabItem, this, fragmentList);
            // If itemTitle is null or matches no tab, setCurrentTab is never called and the pager
            // stays on its default tab; the titles are distinct, so at most one matches.
            for (int i = 0; i < tabItem.length; i++) {
                if (tabItem[i].equals(itemTitle)) {
                    mTabLayout.setCurrentTab(i);
                }
            }
        }
    }

    @Override
    public void error(String error) {
        LogUtils.d(error);
    }

    //获取目录Item
    private String[] getTabItem() {
        return new String[]{"详情", "AI解读",};
    }

    private String[] getTabItems() {
        return new String[]{"详情", "原文", "翻译", "对话PDF", "生成PPT", "速读", "AI解读", "思维导图"};
    }


    private void setupViewPagerListener(ViewPager viewPager) {
        /*
         * ViewPager  三个方法回调监听
         * */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is 对话PDF in the eight-tab set; the two-tab set never reaches it, so
                // there only the else branch runs.
                if (position == 3) {
                    mImageview.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(AiChatDocumentDetailsActivity.this, "https://img.app.example/icon_ai_chart_home_bg.png", mImageview);
                } else {
                    mImageview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static state is reset so the next details screen starts without this document's id or
        // speed-reading result.
        mDocumentId = 0;
        fragmentList.clear();
        mSpeedReading = null;
        isRequestSpeedReading = false;
        List<Integer> functionIds = new ArrayList<>();
        functionIds.add(113);
        functionIds.add(114);
        functionIds.add(1151);
        map.clear();
        // The ids go under endFunctionIds in the map given to getSendMessageData, and the
        // resulting object is serialized with Gson before sendApiMessage.
        map.put("endFunctionIds", functionIds);
        mAiChatManager.sendApiMessage(new Gson().toJson(mAiChatManager.getSendMessageData(1, 9000, null, null, "", mAiChatManager.getIsNew(), map, null)));

    }

    /**
     * Static speed-reading result and request flag, shared beyond this instance and cleared in
     * onDestroy.
     */
    public static AiChatSpeedReadingBean mSpeedReading;
    public static boolean isRequestSpeedReading = false;
}
