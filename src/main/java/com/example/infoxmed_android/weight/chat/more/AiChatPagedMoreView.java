/*
 * Base for the paged "more" lists. The constructor fixes the path, response bean and item type and
 * puts the keywords in map. The subclass then adds its own filters and calls load once, which
 * binds the adapter and requests page 1. Each response is re-read from its data field into items
 * of the item type. Scrolling to the end calls onLoadMore for the next page, and a failed request
 * rolls the page number back.
 */
package com.example.infoxmed_android.weight.chat.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A more list of one kind: posts map (keywords, the subclass's own fields, pageNum, pageSize) to
 * the path, reads the answer's data as the card's item bean and loads the next page on scroll. A page
 * shorter than pageSize is the last one; an empty later page ends paging too.
 */
public abstract class AiChatPagedMoreView<T> extends LinearLayout implements MyView, CustomRefreshRecyclerView.OnLoadMoreListener {
    /**
     * Request body fields. pageNum and pageSize are overwritten before every request, so the
     * filters set by subclasses persist across pages.
     */
    protected final HashMap<String, Object> map = new HashMap<>();
    private final MyPresenterImpl presenter = new MyPresenterImpl(this);
    private final String mPath;
    /**
     * The response must be an instance of this class to be accepted; it is also the type the
     * presenter parses into.
     */
    private final Class<?> mBeanClass;
    /**
     * The runtime type List<itemClass> Gson needs, since T itself is erased.
     */
    private final Type mListType;
    private final CustomRefreshRecyclerView mCustomRecyclerView;
    private BaseAdapter<T> mAdapter;
    /**
     * Page being requested, starting at 1. It goes up before a request and is undone on a failed
     * later page.
     */
    private int pageNum = 1;
    private final int pageSize = 10;

    protected AiChatPagedMoreView(Context context, String keyWords, String path, Class<?> beanClass, Class<T> itemClass) {
        super(context);
        mPath = path;
        mBeanClass = beanClass;
        // For WSResponseDrugBean this gives the type List<WSResponseDrugBean>.
        mListType = TypeToken.getParameterized(List.class, itemClass).getType();
        map.put("keywords", keyWords);
        LayoutInflater.from(context).inflate(R.layout.ai_chat_clinical_video_more, this, true);
        // The shared layout's header block is hidden; only the list is used here.
        findViewById(R.id.linearlayout).setVisibility(GONE);
        mCustomRecyclerView = findViewById(R.id.customRecyclerView);
        mCustomRecyclerView.setOnLoadMoreListener(this);
        mCustomRecyclerView.setItemDecoration(RecyclerView.VERTICAL, ContextCompat.getColor(context, R.color.color_F5F7FB), PixelUtil.dip2px(context, 10.0F));
    }

    /**
     * Shows the items through adapter and loads page 1; subclasses call it once their fields are in map.
     */
    protected void load(BaseAdapter<T> adapter) {
        // Must run before the first response arrives, because success writes into mAdapter.
        mAdapter = adapter;
        mCustomRecyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Rows of item_ai_chat_literature_reading, for kinds whose card has no adapter: the title, content
     * and time texts of each item.
     */
    protected BaseAdapter<T> rows(final Texts<T> texts) {
        // Built with a null list; the responses supply the items.
        return new BaseAdapter<T>(getContext(), R.layout.item_ai_chat_literature_reading, null) {
            @Override
            public void bind(BaseViewHolder viewHolder, T itemData, int position) {
                // The returned array needs at least three entries. Index 0 is the title, 1 the
                // content and 2 the time; a shorter array throws here.
                String[] text = texts.of(itemData);
                viewHolder.setText(R.id.tv_title, text[0]);
                viewHolder.setText(R.id.tv_content, text[1]);
                viewHolder.setText(R.id.tv_time, text[2]);
            }
        };
    }

    /**
     * Maps one item to its title, content and time texts.
     */
    protected interface Texts<T> {
        String[] of(T item);
    }

    @Override
    public void success(Object o) {
        // Responses of any other type are ignored and change no view state.
        if (!mBeanClass.isInstance(o)) {
            return;
        }
        Gson gson = new Gson();
        // Going through a JSON tree lets any bean with a data field serve. The field's JSON is
        // re-parsed into the item type.
        JsonElement data = gson.toJsonTree(o).getAsJsonObject().get("data");
        // A missing data field or one that is not an array counts as an empty page.
        List<T> list = data == null || !data.isJsonArray() ? null : gson.fromJson(data, mListType);
        if (list != null && !list.isEmpty()) {
            // The flag is true only for page 1.
            mAdapter.refreshAdapter(list, pageNum == 1);
            if (pageNum == 1) {
                mCustomRecyclerView.showRecyclerView();
            } else {
                mCustomRecyclerView.finishLoadMore();
            }
            // A short page means nothing follows. With 25 results the pages hold 10, 10 and 5, and
            // the third one turns loading off.
            if (list.size() < pageSize) {
                mCustomRecyclerView.setLoadMoreEnabled(false);
            }
        } else if (pageNum == 1) {
            mCustomRecyclerView.showEmptyView();
        } else {
            mCustomRecyclerView.finishLoadMore();
            mCustomRecyclerView.setLoadMoreEnabled(false);
            ToastUtils.showShort("暂无更多");
        }
    }

    @Override
    public void error(String error) {
        // A failed later page can be asked for again on the next scroll.
        if (pageNum == 1) {
            mCustomRecyclerView.showEmptyView();
        } else {
            // Puts the page number back to the failed page.
            pageNum--;
            mCustomRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so success and error both see the page that was asked for.
        pageNum++;
        getData();
    }

    private void getData() {
        // Written into map on each request, so the body always carries the current page.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The map is sent as a UTF-8 JSON body, and the answer is parsed into mBeanClass before
        // success sees it.
        presenter.getpost(mPath, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), mBeanClass);
    }
}
