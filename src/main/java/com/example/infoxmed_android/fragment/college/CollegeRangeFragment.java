/*
 * Shows a paged list of videos filtered by category. It first fetches a two-level category tree
 * for the id given to newInstance. It turns the subcategories of one top-level category into
 * selectable chips in the flow layout, and lists the videos of the selected subcategory in the
 * recycler. Every request goes through the presenter, and both kinds of response come back to
 * success, which tells them apart by bean class. The fields map, menuid, pageNum and type are
 * shared by all request paths: each video request rebuilds map from menuid and pageNum, and type
 * decides whether the next page replaces or extends the adapter's rows.
 */
package com.example.infoxmed_android.fragment.college;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.CollegeRangeAdapter;
import com.example.infoxmed_android.base.BasesFragment;
import com.example.infoxmed_android.bean.CollegeRangeBean;
import com.example.infoxmed_android.bean.CollegeRangeListBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.TikuFlowLayout;
import com.example.infoxmed_android.weight.dialog.CollegeMenuDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * success writes to the flow, adapter, refresh layout and inflater, so the category response must
 * arrive after initViews has bound them.
 */
public class CollegeRangeFragment extends BasesFragment implements View.OnClickListener, MyView {

    private TextView tvMenu;
    private RefreshLayout mRefreshLayout;
    private RecyclerView rvData;
    private TikuFlowLayout flow;
    private LayoutInflater mInflater;
    /**
     * Category tree from the first response; index 0 is the category shown at first, and menu
     * dialog positions index into this list.
     */
    private List<CollegeRangeBean.DataBean> data2;
    /**
     * The most recent page of videos; each video response overwrites it.
     */
    private List<CollegeRangeListBean.DataBean> data1;
    /**
     * Request body reused by every call; each video request clears it first, so the "type" key put
     * by loadData is not sent with them.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private int pageNum = 1;//起始页数
    private int pageSize = 10;//每页显示几条
    private int id;
    /**
     * False while the next video response should replace the list (new chip, new menu category,
     * refresh); success sets it true after a non-empty page so later pages are appended, and error
     * reads it to spot a failed load-more.
     */
    private boolean type = false;
    private CollegeRangeAdapter collegeRangeAdapter;
    private View view_id;
    private CollegeMenuDialog collegeMenuDialog;
    /**
     * Id of the selected subcategory; refresh and load-more request pages for whatever this holds.
     */
    private int menuid;
    private LinearLayout noDataLin;

    /**
     * Stores id under "id"; loadData reads it back and sends it as the "type" field of the
     * category request.
     */
    public static CollegeRangeFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);

        CollegeRangeFragment collegeRangeFragment = new CollegeRangeFragment();
        collegeRangeFragment.setArguments(bundle);
        return collegeRangeFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.video_layout;
    }

    @Override
    public void initViews(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        flow = view.findViewById(R.id.flow);
        rvData = view.findViewById(R.id.rv_data);
        tvMenu = view.findViewById(R.id.tv_menu);
        view_id = view.findViewById(R.id.view_id);
        noDataLin = view.findViewById(R.id.noDataLin);
        tvMenu.setOnClickListener(this);
        //设置视图的布局管理器
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mInflater = LayoutInflater.from(getActivity());
        // initRefresh registers listeners on mRefreshLayout, so it has to run after that view is
        // found.
        initRefresh();
        // data1 is still null here; rows reach the adapter later through setData1 and addData1 in
        // success.
        collegeRangeAdapter = new CollegeRangeAdapter(getActivity(), data1);
        rvData.setAdapter(collegeRangeAdapter);
    }

    @Override
    public void loadData() {
        // Reads the id stored by newInstance; a fragment created without those arguments has
        // nothing to read here.
        id = getArguments().getInt("id");
        map.put("type", id);
        // The reply comes back to success as a CollegeRangeBean, which builds the chips and sends
        // the first video request.
        presenter.getpost("college/video/getAllCategory2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu:
                // Shows the dialog if success already built it; otherwise it is only constructed
                // here. In both cases its listener is then replaced by one that behaves like the
                // listener set in success.
                if (collegeMenuDialog != null) {
                    collegeMenuDialog.show();
                } else {
                    collegeMenuDialog = new CollegeMenuDialog(getActivity(), data2, view_id);
                }
                collegeMenuDialog.setListener(new CollegeMenuDialog.onListener() {
                    @Override
                    public void OnListener(int position) {
                        // Clearing the flow keeps each chip's child index equal to its subList
                        // index, which the chip click handlers rely on.
                        flow.removeAllViews();
                        type = false;
                        pageNum = 1;
                        // The first chip is drawn as selected because the first subcategory is the
                        // one requested after this loop.
                        for (int i = 0; i < data2.get(position).getSubList().size(); i++) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_choose_child, flow, false);
                            tv.setText(data2.get(position).getSubList().get(i).getSecondCategory());
                            if (i == 0) {
                                tv.setBackgroundResource(R.drawable.collegemenu_text_shape);
                                tv.setTextColor(Color.parseColor("#ffffff"));
                            }
                            flow.addView(tv);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    type = false;
                                    // Chips were added in subList order, so the tapped chip's
                                    // position in the flow is the index of its subcategory.
                                    int index = ((ViewGroup) v.getParent()).indexOfChild(v);
                                    // Every chip is reset to the unselected look before the tapped
                                    // one is highlighted, so exactly one chip looks selected.
                                    for (int j = 0; j < data2.get(position).getSubList().size(); j++) {
                                        TextView childAt = (TextView) flow.getChildAt(j);
                                        childAt.setBackgroundResource(R.drawable.choose_shape);
                                        childAt.setTextColor(Color.parseColor("#333333"));
                                    }
                                    tv.setBackgroundResource(R.drawable.collegemenu_text_shape);
                                    tv.setTextColor(Color.parseColor("#ffffff"));
                                    menuid = data2.get(position).getSubList().get(index).getId();
                                    // With map cleared, pageNum back at 1 and type false, this
                                    // page replaces the list instead of being appended.
                                    map.clear();
                                    pageNum = 1;
                                    map.put("categoryId", menuid);
                                    map.put("pageNum", pageNum);
                                    map.put("pageSize", pageSize);
                                    presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                                }
                            });
                        }
                        // Requests the first subcategory right away, matching the chip highlighted
                        // above; pageNum was set to 1 at the start of this listener.
                        menuid = data2.get(position).getSubList().get(0).getId();
                        map.clear();
                        map.put("categoryId", menuid);
                        map.put("pageNum", pageNum);
                        map.put("pageSize", pageSize);
                        presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                    }
                });
                break;
        }
    }

    @Override
    public void success(Object data) {
        if (data instanceof CollegeRangeBean) {
            data2 = ((CollegeRangeBean) data).getData();
            // Only the first category's subcategories become chips at first; get(0) throws when
            // the category list or that first subList is empty.
            for (int i = 0; i < data2.get(0).getSubList().size(); i++) {
                TextView textView = (TextView) mInflater.inflate(R.layout.item_choose_child, flow, false);
                textView.setText(data2.get(0).getSubList().get(i).getSecondCategory());
                if (i == 0) {
                    textView.setBackgroundResource(R.drawable.collegemenu_text_shape);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                }
                flow.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The child index equals the subList index because the chips were added in
                        // that order.
                        int index = ((ViewGroup)v.getParent()).indexOfChild(v);
                        for (int j = 0;j<data2.get(0).getSubList().size();j++){
                            TextView childAt = (TextView)flow.getChildAt(j);
                            childAt.setBackgroundResource(R.drawable.choose_shape);
                            childAt.setTextColor(Color.parseColor("#333333"));
                        }
                        textView.setBackgroundResource(R.drawable.collegemenu_text_shape);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        // Resetting pageNum to 1 and type to false makes the response replace the
                        // current list.
                        map.clear();
                        type = false;
                        pageNum = 1;
                        menuid = data2.get(0).getSubList().get(index).getId();
                        map.put("categoryId", menuid);
                        map.put("pageNum", pageNum);
                        map.put("pageSize", pageSize);
                        presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                    }
                });
            }
            // Loads the first subcategory to match the chip highlighted above, using pageNum,
            // which starts at 1.
            menuid = data2.get(0).getSubList().get(0).getId();
            map.clear();
            map.put("categoryId", menuid);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
            // Built once the tree is known, so a later tap on the menu only shows this dialog.
            collegeMenuDialog = new CollegeMenuDialog(getActivity(), data2, view_id);
            collegeMenuDialog.setListener(new CollegeMenuDialog.onListener() {
                @Override
                public void OnListener(int position) {
                    // Rebuilds the chips for the chosen category; removing the old ones keeps
                    // child indexes aligned with the new subList.
                    flow.removeAllViews();
                    type = false;
                    pageNum = 1;
                    for (int i = 0; i < data2.get(position).getSubList().size(); i++) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_choose_child, flow, false);
                        tv.setText(data2.get(position).getSubList().get(i).getSecondCategory());
                        if (i == 0) {
                            tv.setBackgroundResource(R.drawable.collegemenu_text_shape);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        }
                        flow.addView(tv);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = ((ViewGroup)v.getParent()).indexOfChild(v);
                                for (int j = 0;j<data2.get(position).getSubList().size();j++){
                                    TextView childAt = (TextView)flow.getChildAt(j);
                                    childAt.setBackgroundResource(R.drawable.choose_shape);
                                    childAt.setTextColor(Color.parseColor("#333333"));
                                }
                                tv.setBackgroundResource(R.drawable.collegemenu_text_shape);
                                tv.setTextColor(Color.parseColor("#ffffff"));
                                menuid = data2.get(position).getSubList().get(index).getId();
                                map.clear();
                                type = false;
                                pageNum = 1;
                                map.put("categoryId", menuid);
                                map.put("pageNum", pageNum);
                                map.put("pageSize", pageSize);
                                presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                            }
                        });
                    }
                    // The first chip of the chosen category is already highlighted, so its videos
                    // are requested immediately.
                    menuid = data2.get(position).getSubList().get(0).getId();
                    map.clear();
                    map.put("categoryId", menuid);
                    map.put("pageNum", pageNum);
                    map.put("pageSize", pageSize);
                    presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                }
            });
        } else if (data instanceof CollegeRangeListBean) {
            // data1 may be null or empty when the page carries no rows; both cases fall through to
            // the else branch.
            data1 = ((CollegeRangeListBean) data).getData();
            if (data1 != null && data1.size() > 0) {
                noDataLin.setVisibility(View.GONE);
                // A short page ends paging: with pageSize 10, a page of 7 rows turns load-more
                // off, while a page of 10 keeps it on.
                if (data1.size() < pageSize) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
                // type false marks the first page of the current selection, which replaces the
                // rows; later pages are appended.
                if (!type) {
                    collegeRangeAdapter.setData1(data1);
                } else {
                    collegeRangeAdapter.addData1(data1);
                }
                // Later pages of this subcategory are appended until a chip tap, a menu choice or
                // a refresh sets type back to false.
                type = true;
            } else {
                // An empty first page shows the no-data view and empties the adapter; an empty
                // later page only stops load-more and shows a "no more" toast.
                if (!type) {
                    noDataLin.setVisibility(View.VISIBLE);
                    // The list is cleared only when present; null is passed to the adapter
                    // unchanged.
                    if (data1 != null) {
                        data1.clear();
                    }
                    collegeRangeAdapter.setData1(data1);
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                    ToastUtils.show("没有更多");
                }
            }
        }
    }

    /**
     * While type is false, such as after a failed category request or first page, a failure
     * changes nothing and shows no message.
     */
    @Override
    public void error(String error) {
        // type is still true only when the failed request was a load-more: its page is asked for again next time.
        if (type) {
            pageNum--;
            ToastUtils.show(error);
        }
    }

    /**
     * Constructed with the fragment, so it runs on the looper of the thread that builds the
     * fragment; message 1 reloads page 1 and message 2 fetches the next page, both for the current
     * menuid.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The refresh indicator closes as soon as the request is sent, not when its
                    // response arrives.
                    mRefreshLayout.finishRefresh(true);
                    pageNum = 1;
                    // type false makes the reloaded first page replace the rows instead of being
                    // appended.
                    type = false;
                    map.clear();
                    map.put("categoryId", menuid);
                    map.put("pageNum", pageNum);
                    map.put("pageSize", pageSize);
                    presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                    break;
                case 2:
                    // pageNum moves forward before the request; error moves it back if this page
                    // fails, so after a failed page 3 the next load-more sends 3 again.
                    pageNum++;
                    // The load-more indicator is closed before the request goes out.
                    mRefreshLayout.finishLoadMore(true);
                    map.clear();
                    map.put("categoryId", menuid);
                    map.put("pageNum", pageNum);
                    map.put("pageSize", pageSize);
                    presenter.getpost("college/video/getVideoByCategoryId2", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), CollegeRangeListBean.class);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden here and does nothing.
            return false;
        }
    });

    /**
     * 设置下拉刷新和上拉加载
     */
    private void initRefresh() {

        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull posts message 1 with a 1000 ms delay; the request itself is sent from
                // mHandler.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessageDelayed(message, 1000);
            }
        });
        //加载监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more posts message 2 with the same 1000 ms delay.
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessageDelayed(message, 1000);
            }
        });
    }

}
