/*
 * Shows a paged list of masters fetched from "college/meetMaster/getMasterList", with
 * pull-to-refresh and load-more. initData sends page 1. Refresh and load-more requests go through
 * a Handler that rebuilds the shared request map and posts again. success passes each page to the
 * adapter, and isFirst decides which flag goes with it. error steps PAGE back after a failed
 * load-more. Tapping a row opens MasterListDetailActivity with that row's data.
 */
package com.example.infoxmed_android.activity.college;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.MasterListAdapter;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.MasterListBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 大咖面对面
 */

public class CollegeCoffeeFaceActivity extends BaseActivity implements MyView, CustomRefreshRecyclerView.OnRefreshListener, CustomRefreshRecyclerView.OnLoadMoreListener, BaseViewHolder.OnItemClickListener<MasterListBean.DataBean> {
    private CustomRefreshRecyclerView mCustomRecyclerView;
    private MasterListAdapter masterListAdapter;
    /**
     * Sent as pageNum. It starts at 1, a refresh resets it to 1 and each load-more raises it by
     * one before the request goes out.
     */
    private int PAGE = 1;
    private int PAGE_COUNT = 10;
    /**
     * True from start, or from a refresh, until the next successful response. It picks the flag
     * passed to refreshAdapter and whether error undoes a page step.
     */
    private boolean isFirst = true;
    /**
     * Request body fields shared by every request. The Handler clears it before each new request.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    @Override
    public int intiLayout() {
        return R.layout.activity_college_coffee_face;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("大咖面对面")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        mCustomRecyclerView = findViewById(R.id.customRecyclerView);
        mCustomRecyclerView.setOnRefreshListener(this);
        mCustomRecyclerView.setOnLoadMoreListener(this);
        // Vertical item gaps use the F5F7FB colour and are 10dp, converted to pixels for this
        // device.
        mCustomRecyclerView.setItemDecoration(LinearLayoutManager.VERTICAL, getColor(R.color.color_F5F7FB), PixelUtil.dip2px(this, 10f));
    }

    @Override
    public void initData() {
        // The adapter starts with no data; rows only arrive through success.
        masterListAdapter = new MasterListAdapter(this, R.layout.item_master,null);
        masterListAdapter.setOnItemClickListener(this);
        mCustomRecyclerView.setAdapter(masterListAdapter);
        map.put("pageNum",PAGE);
        map.put("pageSize",PAGE_COUNT);
        // First request: pageNum 1 and pageSize 10, posted as a JSON body.
        presenter.getpost("college/meetMaster/getMasterList", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), MasterListBean.class);
    }

    @Override
    public void success(Object data) {
        if (data instanceof MasterListBean){
            MasterListBean masterListBean = (MasterListBean) data;
            // The list view is shown and true is passed only for the first response after start or
            // refresh; later pages pass false.
            if (isFirst){
                isFirst = false;
                mCustomRecyclerView.showRecyclerView();
                masterListAdapter.refreshAdapter(masterListBean.getData(),true);
            }else {
                masterListAdapter.refreshAdapter(masterListBean.getData(),false);
            }
        }
    }

    /**
     * Message 1 means refresh and 2 means load-more. Both build a fresh body holding only pageSize
     * and the new pageNum.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Clearing drops the old pageNum, so only the value set in the case below is sent.
            map.clear();
            map.put("pageSize",PAGE_COUNT);
            switch (msg.what){
                case 1:
                    PAGE = 1;
                    isFirst = true;
                    map.put("pageNum",PAGE);
                    // The refresh indicator is stopped before the new request goes out, not when
                    // its data arrives.
                    mCustomRecyclerView.finishRefresh();
                    presenter.getpost("college/meetMaster/getMasterList", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), MasterListBean.class);
                    break;
                case 2:
                    // Moves to the next page, for example from 1 to 2, before asking for it.
                    PAGE++;
                    map.put("pageNum",PAGE);
                    // The load-more indicator likewise stops before the response comes back.
                    mCustomRecyclerView.finishLoadMore();
                    presenter.getpost("college/meetMaster/getMasterList", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), MasterListBean.class);
                    break;
            }
        }
    };
    @Override
    public void onRefresh() {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadMore() {
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void onItemClick(BaseViewHolder viewHolder, int position, MasterListBean.DataBean itemData, Object type) {
        Bundle bundle = new Bundle();
        // The whole clicked DataBean goes to the detail screen under the key "data".
        bundle.putSerializable("data",itemData);
        IntentUtils.getIntents().Intent(this, MasterListDetailActivity.class,bundle);
    }

    @Override
    public void onItemLongClick(BaseViewHolder viewHolder, int position, MasterListBean.DataBean itemData, Object type) {

    }

    @Override
    public void error(String error) {
        // isFirst is false only when the failed request was a load-more: its page is asked for again next time.
        if (!isFirst) {
            PAGE--;
            // Only load-more failures show a toast; failures of the first request or a refresh
            // show nothing.
            ToastUtils.show(error);
        }
    }
}
