/*
 * Shows a paged list of literature documents fetched from infoxmed20/getWxydDocumentList, twenty
 * per page, and opens the details screen for a tapped item. initData sends page 1 and installs the
 * adapter, onLoadMore asks for the next page, and success uses firstType and the page size to show
 * the list or empty view, finish a load-more, or stop paging. error rolls back a failed later
 * page. The map, pageNum and firstType are shared by every request path, and an EventBus event
 * restarts paging from page 1.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.my.AiChatCustomizedLiteratureActivity;
import com.example.infoxmed_android.adapter.home.chat.AiChatLiteratureReadingAdapter;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.LiteratureBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;
import com.yf.module_data.event.EventMessageBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AiChatLiteratureReadingActivity extends BaseActivity implements MyView, BaseViewHolder.OnItemClickListener<LiteratureBean.DataBean>, CustomRefreshRecyclerView.OnLoadMoreListener {
    private ImageView mImageBg, mIvHead;
    private LinearLayout mLinTitleBar;
    private CustomRefreshRecyclerView mCustomRefreshRecyclerView;
    private AiChatLiteratureReadingAdapter mAiChatLiteratureReadingAdapter;
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    /**
     * Number of the page last requested, starting at 1; onLoadMore raises it before sending and
     * error lowers it again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True until the first non-empty page arrives (an empty first page leaves it true); it is
     * passed to refreshAdapter and decides whether a result counts as the first page or a
     * loaded-more page.
     */
    private boolean firstType = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_ai_chat_literature_reading;
    }

    @Override
    public void initView() {
        new TitleBuilder(this)
                .setTitleText("文献阅读")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(v -> finish());
        // Registered here and unregistered in onDestroy, so update receives events only while the
        // activity lives.
        EventBus.getDefault().register(this);
        mImageBg = findViewById(R.id.imageview);
        mIvHead = findViewById(R.id.iv_head);
        mLinTitleBar = findViewById(R.id.lin_title_bar);
        LinearLayout linearLayout = findViewById(R.id.linearlayout);
        ImageView ivCustomize = findViewById(R.id.iv_customize);
        mCustomRefreshRecyclerView = findViewById(R.id.customRefreshRecyclerView);
        int whiteColor = getColor(R.color.color_FFFFFF);
        linearLayout.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(14), ConvertUtils.dp2px(14), ConvertUtils.dp2px(4), ConvertUtils.dp2px(14), whiteColor, whiteColor, 0));
        ivCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.getIntents().Intent(AiChatLiteratureReadingActivity.this, AiChatCustomizedLiteratureActivity.class, null);
            }
        });
    }


    @Override
    public void initData() {
        int color = getColor(R.color.color_00000000);
        BarUtils.addMarginTopEqualStatusBarHeight(mLinTitleBar);
        mLinTitleBar.setBackground(ShapeUtils.createRoundRect(ConvertUtils.dp2px(0), color));
        GlideUtils.loadImage(this, "https://img.app.example/icon_ai_chart_home_bg.png", mImageBg);
        GlideUtils.loadImage(this, "https://img.app.example/icon_ai_chat_menu17.png", mIvHead);
        // The first request uses the initial map, so the body holds pageNum 1 and pageSize 20.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        presenter.getpost("infoxmed20/getWxydDocumentList", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), LiteratureBean.class);
        // The adapter starts with no data; rows arrive through refreshAdapter in success.
        mAiChatLiteratureReadingAdapter = new AiChatLiteratureReadingAdapter(AiChatLiteratureReadingActivity.this, R.layout.item_ai_chat_literature_reading, null);
        mAiChatLiteratureReadingAdapter.setOnItemClickListener(this);
        mCustomRefreshRecyclerView.setAdapter(mAiChatLiteratureReadingAdapter);
        mCustomRefreshRecyclerView.setOnLoadMoreListener(this);
        mCustomRefreshRecyclerView.setRefreshing(false);
        mCustomRefreshRecyclerView.setItemDecoration(RecyclerView.VERTICAL, getColor(R.color.color_00FFFFFF), PixelUtil.dip2px(this, 10));

    }

    @Override
    public void success(Object data) {
        if (data instanceof LiteratureBean) {
            LiteratureBean literatureBean = (LiteratureBean) data;
            List<LiteratureBean.DataBean> dataBeanList = literatureBean.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                mAiChatLiteratureReadingAdapter.refreshAdapter(literatureBean.getData(), firstType);
                if (firstType) {
                    firstType = false;
                    mCustomRefreshRecyclerView.showRecyclerView();
                    mCustomRefreshRecyclerView.showRecyclerView();
                    // Example: a first page of 12 items is below 20, so loading more is switched
                    // off; a full page of 20 leaves it on. Later short pages do not switch it off,
                    // so paging then ends only when a later request returns an empty page.
                    if (dataBeanList.size() < pageSize) {
                        mCustomRefreshRecyclerView.setLoadMoreEnabled(false);
                    }
                } else {
                    mCustomRefreshRecyclerView.finishLoadMore();
                }
            } else {
                // An empty first page shows the empty view; an empty later page ends the
                // indicator, turns off loading more and shows a toast.
                if (firstType) {
                    mCustomRefreshRecyclerView.showEmptyView();
                } else {
                    mCustomRefreshRecyclerView.finishLoadMore();
                    mCustomRefreshRecyclerView.setLoadMoreEnabled(false);
                    ToastUtils.showShort("暂无更多");
                }
            }
        }
    }

    @Override
    public void error(String error) {
        // A failed later page ends its indicator and is asked for again on the next scroll.
        if (pageNum > 1) {
            pageNum--;
            mCustomRefreshRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position, LiteratureBean.DataBean dataBean, Object type) {
        Bundle bundle = new Bundle();
        // The id goes as a string because the details screen parses it with Integer.parseInt; no
        // ITEM_TITLE is sent, so that screen selects no tab by title.
        bundle.putString(AiChatDocumentDetailsActivity.DOCUMENT_ID, String.valueOf(dataBean.getId()));
        IntentUtils.getIntents().Intent(AiChatLiteratureReadingActivity.this, AiChatDocumentDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder, int position, LiteratureBean.DataBean dataBean, Object type) {
    }

    @Override
    public void onLoadMore() {
        map.clear();
        // Pre-increment: after page 1, this call requests page 2. The map is cleared and rebuilt
        // because initData and update use it too.
        map.put("pageNum", ++pageNum);
        map.put("pageSize", pageSize);
        presenter.getpost("infoxmed20/getWxydDocumentList", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), LiteratureBean.class);
    }

    /**
     * Returning true pairs with the status-bar-height top margin that initData adds to the title
     * bar.
     */
    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    //更新Adapter数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        // On this event, paging restarts from page 1 with loading more on again, the list scrolls
        // to the top and the result is treated as a first page.
        if (messageEvent.getId() == 1031) {
            // Events with any other id are ignored.
            map.clear();
            pageNum = 1;
            firstType = true;
            mCustomRefreshRecyclerView.setLoadMoreEnabled(true);
            map.put("pageNum", 1);
            map.put("pageSize", pageSize);
            mCustomRefreshRecyclerView.setRecyclerViewTop();
            presenter.getpost("infoxmed20/getWxydDocumentList", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), LiteratureBean.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
