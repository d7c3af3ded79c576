/*
 * Shows one category's documents in a list with pull-to-refresh and load-more. The category id
 * comes from newInstance's arguments, and pageNum is the shared paging state: refresh sets it to
 * 1, load-more adds one, and loadData sends the current value. On success, page 1 replaces the
 * list and later pages are appended. A page shorter than pageSize turns load-more off until the
 * next refresh.
 */
package com.example.infoxmed_android.fragment.college;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BasesFragment;
import com.example.infoxmed_android.base.adapter.BaseAdapter;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.SelectDataBean;
import com.example.infoxmed_android.databinding.SelerdataLayoutBinding;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.view.MyView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 精选课程: the documents of one course category, ten a page. A page shorter than ten is the last.
 */
public class SelectDataFragment extends BasesFragment implements MyView {

    private SelerdataLayoutBinding mBinding;
    private BaseAdapter<SelectDataBean.DataBean> mAdapter;
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    /**
     * Counts from 1. success also uses it to decide between replacing and appending, so it must
     * still hold the requested page when the answer arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Create the fragment through this method, because loadData reads categoryId from the
     * arguments.
     */
    public static SelectDataFragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        SelectDataFragment fragment = new SelectDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.selerdata_layout;
    }

    @Override
    public void initViews(View view) {
        mBinding = SelerdataLayoutBinding.bind(view);
        mBinding.rvId.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows reuse the item_master layout and show the cover, title, author and publish date
        // exactly as received.
        mAdapter = new BaseAdapter<SelectDataBean.DataBean>(getActivity(), R.layout.item_master, null) {
            @Override
            public void bind(BaseViewHolder viewHolder, SelectDataBean.DataBean itemData, int position) {
                viewHolder.setImageUrl(R.id.iv_pic, itemData.getCover());
                viewHolder.setText(R.id.tv_title, itemData.getTitle());
                viewHolder.setText(R.id.tv_content, itemData.getAuthor());
                viewHolder.setText(R.id.tv_time, itemData.getPublishDate());
            }
        };
        mBinding.rvId.setAdapter(mAdapter);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // A refresh turns load-more back on, since a short last page may have turned it off.
            mBinding.refreshLayout.setEnableLoadMore(true);
            // The indicator closes before the request is sent, not when its answer arrives.
            mBinding.refreshLayout.finishRefresh();
            loadData();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mBinding.refreshLayout.finishLoadMore();
            loadData();
        });
    }

    @Override
    public void loadData() {
        map.put("categoryId", getArguments().getInt("categoryId"));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        presenter.getpost("college/document/getDocumentByCategoryId",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))),
                SelectDataBean.class);
    }

    @Override
    public void success(Object data) {
        if (data instanceof SelectDataBean) {
            List<SelectDataBean.DataBean> list = ((SelectDataBean) data).getData();
            // Example with pageSize 10: a page of 7 items, or null, turns load-more off. A full
            // page of 10 leaves it on, so the next load may return an empty page, which then turns
            // it off.
            if (list == null || list.size() < pageSize) {
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
            // pageNum == 1 means the first load or a refresh, so the list is cleared before the
            // new items are added.
            mAdapter.refreshAdapter(list, pageNum == 1);
        }
    }

    @Override
    public void error(String error) {

    }
}
