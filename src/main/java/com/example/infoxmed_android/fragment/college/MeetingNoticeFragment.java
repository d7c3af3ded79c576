/*
 * Lists upcoming meetings from college/meeting/getNoticeList in a list the user can refresh.
 * loadData always asks for page 1 with 10 items, and success replaces the whole list, switching
 * between the empty view and the list. Requests go through MyPresenterImpl, which answers on this
 * fragment's success or error; both refresh and a failed call stop the refresh indicator.
 */
package com.example.infoxmed_android.fragment.college;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.MeetingAdapter;
import com.example.infoxmed_android.base.BasesFragment;
import com.example.infoxmed_android.bean.MeetingListBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 会议预告: the coming meetings; pull-to-refresh loads them again.
 */
public class MeetingNoticeFragment extends BasesFragment implements MyView, CustomRefreshRecyclerView.OnRefreshListener {

    private CustomRefreshRecyclerView mCustomRecyclerView;
    private MeetingAdapter meetingAdapter;
    /**
     * Reused for every request with the same keys overwritten, so each body carries pageNum 1 and
     * pageSize 10.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);

    @Override
    public int getLayout() {
        return R.layout.live_layout;
    }

    @Override
    public void initViews(View view) {
        mCustomRecyclerView = view.findViewById(R.id.customRecyclerView);
        mCustomRecyclerView.setOnRefreshListener(this);
        // Rows are separated by a 10dp gap in color_F5F7FB, converted to pixels for the current
        // screen.
        mCustomRecyclerView.setItemDecoration(RecyclerView.VERTICAL, getActivity().getColor(R.color.color_F5F7FB), PixelUtil.dip2px(getActivity(), 10));
        meetingAdapter = new MeetingAdapter(getActivity(), R.layout.item_meeting, null);
        mCustomRecyclerView.setAdapter(meetingAdapter);
    }

    @Override
    public void loadData() {
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        presenter.getpost("college/meeting/getNoticeList",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))),
                MeetingListBean.class);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void success(Object data) {
        // Only MeetingListBean results are handled; any other result that reaches this view is
        // ignored.
        if (data instanceof MeetingListBean) {
            mCustomRecyclerView.finishRefresh();
            List<MeetingListBean.DataBean> list = ((MeetingListBean) data).getData();
            if (list == null || list.isEmpty()) {
                mCustomRecyclerView.showEmptyView();
            } else {
                mCustomRecyclerView.showRecyclerView();
            }
            // Passing true replaces the rows instead of appending them, and a null list leaves the
            // adapter empty.
            meetingAdapter.refreshAdapter(list, true);
        }
    }

    @Override
    public void error(String error) {
        // The list keeps what it showed before; only the refresh indicator stops.
        mCustomRecyclerView.finishRefresh();
    }
}
