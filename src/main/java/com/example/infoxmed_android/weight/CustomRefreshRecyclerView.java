/*
 * Wraps an inflated layout holding a SmartRefreshLayout, a vertical RecyclerView and an empty-text
 * view, and passes the library's pull callbacks on to listeners set from outside. Load-more is on
 * only while both the enabled flag and a listener are present, and this is worked out again
 * whenever either one changes. Callers end each pull with finishRefresh or finishLoadMore, and
 * choose between the list and the empty view themselves.
 */
package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A vertical list in a SmartRefreshLayout, with an empty view. Pulling down at the top refreshes
 * (when a refresh listener is set); pulling up at the end loads more while that is enabled. Each
 * stays running until finishRefresh / finishLoadMore.
 */
public class CustomRefreshRecyclerView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Only half of the load-more switch; updateLoadMore combines it with the listener.
     */
    private boolean mLoadMoreEnabled = true;

    public CustomRefreshRecyclerView(Context context) {
        super(context);
        init();
    }

    public CustomRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_refresh_recycler_view, this, true);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.refresh_recycler_view);
        mEmptyView = findViewById(R.id.tv_refresh_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            } else {
                // With no listener the pull is ended at once, so the refresh header does not stay
                // open.
                refreshLayout.finishRefresh();
            }
        });
        // Calls the listener without a null check, relying on updateLoadMore to keep load-more off
        // while the listener is null.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> mOnLoadMoreListener.onLoadMore());
        updateLoadMore();
    }

    private void updateLoadMore() {
        // The default flag is true but there is no listener yet, so this gives false: load-more
        // starts off until setOnLoadMoreListener supplies one.
        mRefreshLayout.setEnableLoadMore(mLoadMoreEnabled && mOnLoadMoreListener != null);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        updateLoadMore();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setItemDecoration(int orientation, @ColorInt int color, int size) {
        // Each call adds another decoration, and their gaps add up.
        mRecyclerView.addItemDecoration(new ItemDecorationPowerful(orientation, color, size));
    }

    /**
     * Each show method sets both views, so exactly one of them is visible afterwards.
     */
    public void showRecyclerView() {
        mRecyclerView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
    }

    public void showEmptyView() {
        mRecyclerView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        updateLoadMore();
    }

    /** false ends a running refresh (the callers only end one). */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Jumps without animation to the first item.
     */
    public void setRecyclerViewTop() {
        mRecyclerView.scrollToPosition(0);
    }
}
