/*
 * Shows a paged list of meeting playbacks with pull-to-refresh and load-more, and opens a
 * playback's detail screen when a row is tapped. loadData requests page 1 through the presenter.
 * Refresh and load-more post messages to mHandler, which rebuilds the shared map and calls
 * initLoad. success hands each page to the adapter, using isFirst to tell a first page from a
 * later one, and error undoes the page step of a failed load-more.
 */
package com.example.infoxmed_android.fragment.college;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.college.PlaybackDetailsActivity;
import com.example.infoxmed_android.adapter.MeetingAdapter;
import com.example.infoxmed_android.base.BasesFragment;
import com.example.infoxmed_android.base.adapter.BaseViewHolder;
import com.example.infoxmed_android.bean.MeetingListBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;
import com.hjq.toast.ToastUtils;
import com.yf.module_base.util.sp.SpzUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LiveFragment extends BasesFragment
        implements MyView, CustomRefreshRecyclerView.OnRefreshListener, CustomRefreshRecyclerView.OnLoadMoreListener, BaseViewHolder.OnItemClickListener<MeetingListBean.DataBean> {

    private CustomRefreshRecyclerView mCustomRecyclerView;
    private MeetingAdapter meetingAdapter;

    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private List<MeetingListBean.DataBean> data1;
    private int pageNum = 1;//起始页数
    private int pageSize = 10;//每页显示几条
    /**
     * True until the first page arrives and set again by refresh; success uses it to choose the
     * refreshAdapter flag.
     */
    private boolean isFirst = true;



    @Override
    public int getLayout() {
        return R.layout.live_layout;
    }

    @Override
    public void initViews(View view) {
        mCustomRecyclerView = view.findViewById(R.id.customRecyclerView);

        mCustomRecyclerView.setOnLoadMoreListener(this);
        mCustomRecyclerView.setOnRefreshListener(this);

        // The adapter starts with no rows; pages reach it through refreshAdapter in success.
        meetingAdapter = new MeetingAdapter(getActivity(), R.layout.item_meeting,null);
        // Vertical spacing between rows in color_F5F7FB, 10 dp converted to pixels.
        mCustomRecyclerView.setItemDecoration(RecyclerView.VERTICAL,getActivity().getColor(R.color.color_F5F7FB) , PixelUtil.dip2px(getActivity(),10));
        meetingAdapter.setOnItemClickListener(this);
        mCustomRecyclerView.setAdapter(meetingAdapter);
    }



    @Override
    public void loadData() {
        initLoad();
    }

    @Override
    public void success(Object data) {
        if (data instanceof MeetingListBean) {
            data1 = ((MeetingListBean) data).getData();
            // A first page is passed with true and later pages with false; only later pages close
            // the load-more indicator.
            if (isFirst) {//是第一次
                isFirst = false;
                mCustomRecyclerView.showRecyclerView();
                meetingAdapter.refreshAdapter(data1,true);//第一次刷新数据
            } else {
                mCustomRecyclerView.finishLoadMore();
                meetingAdapter.refreshAdapter(data1, false);
            }
        }
    }

    /**
     * 请求数据
     */
    private void initLoad() {
        // The body holds just these two keys as a JSON object string, for example pageNum 2 and
        // pageSize 10 for the second page.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        presenter.getpost("college/meeting/getPlaybackList",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))),
                MeetingListBean.class);
    }


    @Override
    public void error(String error) {
        // isFirst is false only when the failed request was a load-more: its page is asked for again next time.
        if (!isFirst) {
            pageNum--;
            mCustomRecyclerView.finishLoadMore();
            ToastUtils.show(error);
        }
    }

    @Override
    public void onRefresh() {
        // Both listeners post without delay; mHandler sets the page number and sends the request.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadMore() {
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing map first means each request carries only the keys for the current page.
            map.clear();
            map.put("pageSize",pageSize);
            switch (msg.what) {
                case 1://刷新
                    pageNum = 1;
                    // isFirst is set so the response is treated as a first page; finishRefresh
                    // runs right after sending, before any response arrives.
                    isFirst = true;
                    initLoad();
                    mCustomRecyclerView.finishRefresh();
                    break;
                case 2://加载
                    // pageNum moves forward before sending; error moves it back if this page
                    // fails.
                    pageNum++;
                    initLoad();
                    break;
            }
        }
    };

    @Override
    public void onItemClick(BaseViewHolder viewHolder, int position, MeetingListBean.DataBean itemData, Object type) {
        // Records the tap through DotUtile with the item id and the saved user id, then opens
        // PlaybackDetailsActivity with the id passed as a string under "id".
        DotUtile.requestRetrofit("5",itemData.getId(),SpzUtils.getStringsUserId());

        Bundle bundle = new Bundle();
        bundle.putString("id",itemData.getId()+"");
        IntentUtils.getIntents().Intent(getActivity(), PlaybackDetailsActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(BaseViewHolder viewHolder, int position, MeetingListBean.DataBean itemData, Object type) {

    }

}
