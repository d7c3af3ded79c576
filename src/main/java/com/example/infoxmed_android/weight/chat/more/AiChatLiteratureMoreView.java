/*
 * Shows a paged list of literature search results for a chat answer. The list is fetched from the
 * home/search endpoint through the presenter and drawn by a reading adapter in a refreshable
 * recycler view. The constructor turns a known result total into page bounds, and init wires the
 * views and makes the first request. success, error and onLoadMore then move the shared pageNum
 * forward or back. The filter and sort popups change filter or sortType, set pageNum to 1 and ask
 * again, so getData builds each request body from the current fields.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.LiteratureActivity;
import com.example.infoxmed_android.activity.home.SettingCommonTypesActivity;
import com.example.infoxmed_android.activity.home.chat.AiChatDocumentDetailsActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatLiteratureReadingAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.LiteratureBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;
import com.example.infoxmed_android.weight.popupwindow.AiChatAnalysisPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.LiteratureRankingPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.LiteratureScreeningPopupWindow;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.yf.module_data.home.ai.AiChartMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The view is its own presenter callback, load-more listener and item click listener, so all three
 * paths read and change this one instance's paging state.
 */
public class AiChatLiteratureMoreView extends LinearLayout implements MyView, CustomRefreshRecyclerView.OnLoadMoreListener, BaseViewHolder.OnItemClickListener<LiteratureBean.DataBean> {
    /**
     * Page last asked for: it starts at 1, rises in onLoadMore and drops back by one when a later
     * page fails.
     */
    private int pageNum = 1;
    /**
     * Number of 50-item pages in the given total. It stays 0 when the total is 0, so the last-page
     * check in success never matches and only an empty page ends loading more.
     */
    private int totalPageNum = 0;
    private int pageSize = 10;
    /**
     * Item count asked for on the final page; it stays 0 unless the total spans more than one page
     * of 50.
     */
    private int lastPageSize = 0;
    /**
     * Sent as "order". The sort popup sets it, with positions 0 and 1 both giving 0 and positions
     * 2 to 4 giving 1 to 3.
     */
    private int sortType = 0;
    private CustomRefreshRecyclerView mCustomRecyclerView;
    private LiteratureScreeningPopupWindow mLiteratureScreeningPopupWindow;
    private LiteratureRankingPopupWindow mLiteratureRankingPopupWindow;
    private AiChatLiteratureReadingAdapter mAiChatLiteratureReadingAdapter;
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    /**
     * Documents gathered for the analysis popup and for getDocId and getSize.
     */
    private List<LiteratureBean.DataBean> mNalysisList = new ArrayList<>();
    private boolean isAnalysi = false;
    private int mTotalItems = 0;
    /**
     * True until the first LiteratureBean response has been handled.
     */
    private boolean isFirst = true;
    private AiChartMessageBean chartMessage;
    private String latest, keyWords, filter, field;

    public AiChatLiteratureMoreView(Context context, String keyWords, String latest, String filter, String field, int totalItems, AiChartMessageBean chartMessage, int order, boolean isAnalysi) {
        super(context);
        this.latest = latest;
        this.keyWords = keyWords;
        this.filter = filter;
        this.field = field;
        this.isAnalysi = isAnalysi;
        this.chartMessage = chartMessage;
        mTotalItems = totalItems;
        sortType = order;
        // A known total sets the bounds in pages of 50. For example, 30 items give one page and a
        // pageSize of 30, while 120 items give three pages with a lastPageSize of 20.
        if (totalItems != 0) {
            totalPageNum = calculatePageNum(totalItems, 50);
            if (totalPageNum == pageNum) {
                pageSize = totalItems;
            } else {
                lastPageSize = calculateLastPageSize(totalItems, 50);
            }
        }
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_clinical_video_more, this, true);
        TextView mTvScreening = findViewById(R.id.tv_screening);
        TextView mTvSorting = findViewById(R.id.tv_sorting);
        LinearLayout mLinearLayout = findViewById(R.id.linearlayout);
        mCustomRecyclerView = findViewById(R.id.customRecyclerView);
        RelativeLayout mSearchKey = findViewById(R.id.search_key);
        TextView mTvKeyword = findViewById(R.id.tv_keyword);
        TextView mTvModification = findViewById(R.id.tv_modification);
        // The keyword bar is shown only for keywords that contain "[mesh]"; null or empty keywords
        // leave it as the layout has it.
        if (!StringUtils.isEmpty(keyWords)) {
            if (keyWords.contains("[mesh]")) {
                mSearchKey.setVisibility(VISIBLE);
                mTvKeyword.setText(keyWords);
            }
        }
        // The modification tap is forwarded to the listener given to setListener; with none set,
        // the tap does nothing.
        mTvModification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnListener();
                }
            }
        });
        mCustomRecyclerView.setOnLoadMoreListener(this);
        mCustomRecyclerView.setItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(getContext(), R.color.color_F5F7FB), PixelUtil.dip2px(getContext(), 10.0F));
        mAiChatLiteratureReadingAdapter = new AiChatLiteratureReadingAdapter(getContext(), R.layout.item_ai_chat_literature_reading, null);
        mAiChatLiteratureReadingAdapter.setOnItemClickListener(this);
        mCustomRecyclerView.setRefreshing(false);
        mCustomRecyclerView.setAdapter(mAiChatLiteratureReadingAdapter);
        // The first request goes out here, before the screening and sorting popups exist; each
        // popup is built on its first tap.
        getData();
        //筛选
        mTvScreening.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its listener are made once, on the first tap. Later taps show the
                // same instance, so whatever it holds stays between openings.
                if (mLiteratureScreeningPopupWindow == null) {
                    mLiteratureScreeningPopupWindow = new LiteratureScreeningPopupWindow(getContext(), chartMessage);
                    new XPopup.Builder(getContext())
                            .atView(v)//设置依附的View
                            .isLightStatusBar(true)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(mLiteratureScreeningPopupWindow)
                            .show();
                    mLiteratureScreeningPopupWindow.setListener(new LiteratureScreeningPopupWindow.onListener() {
                        @Override
                        public void setOommonTypes() {
                            IntentUtils.getIntents().Intent(getContext(), SettingCommonTypesActivity.class, null);
                        }

                        @Override
                        public void OnListener(String filter, long startDate, long endDate) {
                            AiChatLiteratureMoreView.this.filter = filter;
                            mTvScreening.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4B639F));
                            pageNum = 1;
                            getData();
                        }

                        @Override
                        public void cancel() {
                            // Cancel clears the filter and reloads from page 1, then resets the
                            // label to the default colour.
                            AiChatLiteratureMoreView.this.filter = "";
                            pageNum = 1;
                            getData();
                            mTvScreening.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                        }
                    });
                } else {
                    new XPopup.Builder(getContext())
                            .atView(v)//设置依附的View
                            .isLightStatusBar(true)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(mLiteratureScreeningPopupWindow)
                            .show();
                }

            }
        });
        //排序
        mTvSorting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiteratureRankingPopupWindow == null) {
                    mLiteratureRankingPopupWindow = new LiteratureRankingPopupWindow(getContext(), sortType);
                    new XPopup.Builder(getContext())
                            .atView(v)//设置依附的View
                            .isLightStatusBar(true)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(mLiteratureRankingPopupWindow)
                            .show();
                    mLiteratureRankingPopupWindow.setListener(new LiteratureRankingPopupWindow.onListener() {
                        @Override
                        public void OnListener(int position) {
                            // Position 0 keeps order 0 with the default label colour, while
                            // position 1 sends the same order 0 but highlights the label.
                            switch (position) {
                                case 0:
                                    sortType = 0;
                                    mTvSorting.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                                    break;
                                case 1:
                                    sortType = 0;
                                    mTvSorting.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4B639F));
                                    break;
                                case 2:
                                    sortType = 1;
                                    mTvSorting.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4B639F));
                                    break;
                                case 3:
                                    sortType = 2;
                                    mTvSorting.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4B639F));
                                    break;
                                case 4:
                                    sortType = 3;
                                    mTvSorting.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4B639F));
                                    break;
                            }
                            // Every choice, including a position the switch does not handle,
                            // reloads from page 1.
                            pageNum = 1;
                            getData();
                        }
                    });
                } else {
                    new XPopup.Builder(getContext())
                            .atView(v)//设置依附的View
                            .isLightStatusBar(true)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(mLiteratureRankingPopupWindow)
                            .show();
                }
            }
        });
    }

    @Override
    public void success(Object o) {
        // Only LiteratureBean responses are handled; any other response object is ignored.
        if (o instanceof LiteratureBean) {
            LiteratureBean literatureBean = (LiteratureBean) o;
            List<LiteratureBean.DataBean> data = literatureBean.getData();
            // Pages are appended across every response, reloads after a filter or order change
            // included, until the list holds 50 or more. The size check comes before the add, so
            // one page can take it past 50.
            if (data != null && mNalysisList.size() < 50) {
                mNalysisList.addAll(data);
            }
            if (data != null && !data.isEmpty()) {
                if (pageNum == 1) {
                    mCustomRecyclerView.showRecyclerView();
                } else {
                    mCustomRecyclerView.finishLoadMore();
                }
                // refreshAdapter gets true only when the response is for page 1.
                mAiChatLiteratureReadingAdapter.refreshAdapter(data, pageNum == 1);
            } else {
                if (pageNum == 1) {
                    mCustomRecyclerView.showEmptyView();
                } else {
                    mCustomRecyclerView.finishLoadMore();
                    mCustomRecyclerView.setLoadMoreEnabled(false);
                    ToastUtils.showShort("暂无更多");
                }
            }
            // Reaching the last page worked out from the total turns loading more off even when
            // that page was full.
            if (totalPageNum == pageNum) {
                mCustomRecyclerView.setLoadMoreEnabled(false);
            }
            //首次加载时弹出分析窗口
            if (isAnalysi && isFirst) {
                List<Integer> mDocId = getDocId();
                // The popup needs more than one gathered item. Integer.parseInt throws
                // NumberFormatException if the first item's totalHits is not an integer string.
                if (mNalysisList.size() > 1) {
                    int recordsTotal = Integer.parseInt(mNalysisList.get(0).getTotalHits());
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .enableDrag(false)
                            .asCustom(new AiChatAnalysisPopupWindow(getContext(), recordsTotal, chartMessage, mDocId)).show();
                }
            }
            // The flag clears after the first response even when that response showed no popup, so
            // the analysis popup can only come from the first response.
            if (isFirst) {
                isFirst = false;
            }
        }
    }

    /**
     * A failed page 1 leaves pageNum and the list as they are.
     */
    @Override
    public void error(String error) {
        // A failed later page ends its indicator and is asked for again on the next scroll.
        if (pageNum > 1) {
            pageNum--;
            mCustomRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        // With a total of 120, pages 1 and 2 ask for 10 items each, and page 3, being the last,
        // asks for lastPageSize, which is 20.
        pageNum++;
        if (pageNum == totalPageNum) {
            if (lastPageSize != 0) {
                pageSize = lastPageSize;
            }
        }
        getData();
    }

    private void getData() {
        // Page 1 (first load, new filter or order) pages again, even after the last page turned
        // loading more off, and from the first page's size rather than the last page's.
        if (pageNum == 1) {
            mCustomRecyclerView.setLoadMoreEnabled(true);
            if (lastPageSize != 0) {
                pageSize = 10;
            }
        }
        // The map is cleared before each request, so a blank field this time cannot resend an
        // older one.
        map.clear();
        map.put("keywords", keyWords);
        map.put("latest", latest);
        map.put("filter", filter);
        if (!StringUtils.isEmpty(field)) {
            map.put("field", field);
        }
        map.put("order", sortType);
        map.put("category", 3);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The JSON body is posted; the presenter answers through success with a LiteratureBean or
        // through error.
        presenter.getpost("home/search", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), LiteratureBean.class);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position, LiteratureBean.DataBean data, Object vhData) {
        // Items flagged "1" open the document details screen under its ID key, and all others open
        // the literature screen under "id".
        if (isQiniuUrlAvailable(data.getQiniuUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString(AiChatDocumentDetailsActivity.DOCUMENT_ID, String.valueOf(data.getId()));
            IntentUtils.getIntents().Intent(getContext(), AiChatDocumentDetailsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(data.getId()));
            IntentUtils.getIntents().Intent(getContext(), LiteratureActivity.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder, int position, LiteratureBean.DataBean data, Object vhData) {

    }

    /**
     * True only for the exact string "1"; null, empty and any other value give false.
     */
    private boolean isQiniuUrlAvailable(String qiniuUrl) {
        return qiniuUrl != null && !qiniuUrl.isEmpty() && qiniuUrl.equals("1");
    }

    public static int calculatePageNum(int totalItems, int pageSize) {
        if (pageSize <= 0) {
            throw new IllegalArgumentException("PageSize must be greater than 0");
        }
        // Ceiling division: 120 items in pages of 50 give (120 + 49) / 50 = 3, and 0 items give 0.
        return (totalItems + pageSize - 1) / pageSize;
    }

    public static int calculateLastPageSize(int totalItems, int pageSize) {
        if (pageSize <= 0) {
            throw new IllegalArgumentException("PageSize must be greater than 0");
        }
        // 120 items in pages of 50 leave 20 on the last page. An exact multiple such as 100, and
        // also 0, return the full 50.
        int itemsInLastPage = totalItems % pageSize;
        if (itemsInLastPage == 0) {
            return pageSize;
        } else {
            return itemsInLastPage;
        }
    }

    /**
     * Returns the IDs in the order the items were gathered, or a new empty list when nothing has
     * arrived.
     */
    public List<Integer> getDocId() {
        if (mNalysisList == null || mNalysisList.isEmpty()) {
            return new ArrayList<>();
        }
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mNalysisList.size(); i++) {
            list.add(mNalysisList.get(i).getId());
        }
        return list;
    }

    /**
     * Returns the first item's totalHits only once more than one item is gathered, and 0
     * otherwise; it parses the same way as the analysis popup.
     */
    public int getSize() {
        if (mNalysisList.size() > 1) {
            return Integer.parseInt(mNalysisList.get(0).getTotalHits());
        }
        return 0;
    }

    /**
     * Callback for the modification tap; it may stay null.
     */
    private onListener listener;

    public interface onListener {
        void OnListener();
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
