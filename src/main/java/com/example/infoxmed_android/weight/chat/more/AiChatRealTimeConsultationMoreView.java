/*
 * Shows a paged list of news results for a keyword and category. The list is fetched from the
 * news/searchNews endpoint through the presenter and drawn by an information adapter in a
 * refreshable recycler view. init makes the first request, onLoadMore raises pageNum and asks for
 * the next page, and success or error close each request. isFirstLoading, not pageNum, decides
 * whether a response counts as the first page, and it stays true until a non-empty page arrives.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.home.chat.AiChatInformationAdapter;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yf.module_data.home.ai.WSResponseInformationBean;
import com.yf.module_data.home.ai.more.AiChatSearchNewsMoreBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AiChatRealTimeConsultationMoreView extends LinearLayout implements MyView, CustomRefreshRecyclerView.OnLoadMoreListener {
    private CustomRefreshRecyclerView mCustomRecyclerView;
    private AiChatInformationAdapter aiChatInformationAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    private String keyWords, category;
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    /**
     * Stays true through empty or failed first loads, so a later response is still treated as the
     * first page.
     */
    private boolean isFirstLoading = true;

    public AiChatRealTimeConsultationMoreView(Context context, String keyWords, String category) {
        super(context);
        this.keyWords = keyWords;
        this.category = category;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ai_chat_clinical_video_more, this, true);
        mCustomRecyclerView = findViewById(R.id.customRecyclerView);
        mCustomRecyclerView.setOnLoadMoreListener(this);
        mCustomRecyclerView.setItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(getContext(), R.color.color_F5F7FB), PixelUtil.dip2px(getContext(), 10.0F));
        aiChatInformationAdapter = new AiChatInformationAdapter(getContext(), R.layout.item_ai_chat_information, null);
        mCustomRecyclerView.setRefreshing(false);
        mCustomRecyclerView.setAdapter(aiChatInformationAdapter);
        getData();
    }

    @Override
    public void success(Object o) {
        // Only AiChatSearchNewsMoreBean responses are handled; other response objects are ignored.
        if (o instanceof AiChatSearchNewsMoreBean) {
            AiChatSearchNewsMoreBean aiChatSearchNewsBean = (AiChatSearchNewsMoreBean) o;
            List<AiChatSearchNewsMoreBean.DataBean> data = aiChatSearchNewsBean.getData();
            if (data != null && !data.isEmpty()) {
                // The items are written to JSON and read back as WSResponseInformationBean, so
                // fields carry over only where their JSON names match.
                Gson gson = new Gson();
                String json = gson.toJson(data);
                List<WSResponseInformationBean> newDataList = gson.fromJson(json, new TypeToken<List<WSResponseInformationBean>>() {
                }.getType());
                aiChatInformationAdapter.refreshAdapter(newDataList, isFirstLoading);
                if (isFirstLoading) {
                    isFirstLoading = false;
                    mCustomRecyclerView.showRecyclerView();
                    // A first page with fewer than pageSize items, for example 7 of 10, means
                    // nothing more is asked for.
                    if (data.size() < pageSize) {
                        mCustomRecyclerView.setLoadMoreEnabled(false);
                    }
                } else {
                    mCustomRecyclerView.finishLoadMore();
                }
            } else {
                if (isFirstLoading) {
                    mCustomRecyclerView.showEmptyView();
                } else {
                    mCustomRecyclerView.finishLoadMore();
                    // An empty later page turns loading more off and shows a short toast.
                    mCustomRecyclerView.setLoadMoreEnabled(false);
                    ToastUtils.showShort("暂无更多");
                }
            }
        }
    }

    @Override
    public void error(String error) {
        // A failed first load shows the empty view; a failed later page ends its indicator and is
        // asked for again on the next scroll.
        if (isFirstLoading) {
            mCustomRecyclerView.showEmptyView();
        } else {
            pageNum--;
            mCustomRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getData();
    }

    private void getData() {
        // The same map is reused, and these four keys are overwritten on every request.
        map.put("keywords", keyWords);
        map.put("category", category);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The JSON body is posted; the presenter answers through success with an
        // AiChatSearchNewsMoreBean or through error.
        presenter.getpost("news/searchNews", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), AiChatSearchNewsMoreBean.class);
    }
}
