package com.example.infoxmed_android.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;

/**
 * A vertical list with pull-to-refresh, load-more at the end of the list and an empty view.
 * Pulling down at the top of the list past the header's height starts a refresh (only when a
 * refresh listener is set); scrolling to the last item starts a load-more while it is enabled.
 * Each stays running until finishRefresh / finishLoadMore.
 */
public class CustomRefreshRecyclerView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private RecyclerView mRecyclerView;
    private TextView mHeaderView, mEmptyView, mFooterView;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private int mTouchSlop;
    private int mHeaderHeight;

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
        mHeaderView = findViewById(R.id.tv_refresh_header);
        mRecyclerView = findViewById(R.id.refresh_recycler_view);
        mEmptyView = findViewById(R.id.tv_refresh_empty);
        mFooterView = findViewById(R.id.tv_load_more_footer);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mHeaderHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (mOnLoadMoreListener == null || !mLoadMoreEnabled || mLoadingMore || mRefreshing) {
            return;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            mLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setItemDecoration(int orientation, @ColorInt int color, int size) {
        mRecyclerView.addItemDecoration(new ItemDecorationPowerful(orientation, color, size));
    }

    public void showRecyclerView() {
        mRecyclerView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
    }

    public void showEmptyView() {
        mRecyclerView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        mLoadingMore = false;
        mFooterView.setVisibility(GONE);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /** Shows (true) or ends (false) the refreshing state; it does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            mHeaderView.setText("正在刷新...");
            mHeaderView.setVisibility(VISIBLE);
            mRecyclerView.setTranslationY(mHeaderHeight);
        } else {
            mHeaderView.setVisibility(GONE);
            mRecyclerView.setTranslationY(0);
        }
    }

    public void setRecyclerViewTop() {
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mOnRefreshListener == null || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && !mRecyclerView.canScrollVertically(-1)) {
                    mDragging = true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragging) {
            return super.onTouchEvent(event);
        }
        float offset = Math.max(0, (event.getY() - mDownY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mHeaderView.setVisibility(VISIBLE);
                mHeaderView.setText(offset >= mHeaderHeight ? "释放立即刷新" : "下拉刷新");
                mRecyclerView.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (offset >= mHeaderHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    mLoadingMore = false;
                    mFooterView.setVisibility(GONE);
                    mOnRefreshListener.onRefresh();
                } else {
                    setRefreshing(false);
                }
                break;
        }
        return true;
    }
}
