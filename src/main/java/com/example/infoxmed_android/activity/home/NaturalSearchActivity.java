/*
 * initView sets up the title and binds the inflated layout, giving its list a vertical layout
 * manager. initData then reads each intent extra named in CRITERIA and collects the non-empty ones
 * as text rows in mList. It also attaches an adapter that renders those rows as plain TextViews.
 * initData depends on mBinding, so it must run after initView.
 */
package com.example.infoxmed_android.activity.home;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.databinding.ActivityNaturalBinding;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 国自然 search results screen: lists the criteria NaturalAdvancedSearchActivity hands it, one
 * "name：value" row each, leaving out the ones not given.
 */
public class NaturalSearchActivity extends BaseActivity {

    /**
     * Extra keys as NaturalAdvancedSearchActivity puts them, each followed by its label.
     */
    private static final String[][] CRITERIA = {
            {"etEnterProjectName", "项目名称"}, {"etResponsiblePersonName", "负责人"},
            {"etUnitName", "依托单位"}, {"etProjectApprovalNumber", "项目批准号"},
            {"xmlb", "项目类别"}, {"xkfl", "学科分类"}, {"yjxk", "一级学科"}, {"ejxk", "二级学科"},
            {"sjxk", "三级学科"}, {"etAmount", "资助金额"}, {"etTime", "批准年份"}};
    /**
     * Bound to the first child of the content frame, which is the root view inflated from
     * intiLayout, so no second copy of the layout is created.
     */
    private ActivityNaturalBinding mBinding;
    /**
     * Rows in CRITERIA order. It is filled once in initData and read by the adapter afterwards.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_natural;
    }

    @Override
    public void initView() {
        new TitleBuilder(this)
                .setTitleText("国自然查询")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(v -> finish());
        mBinding = ActivityNaturalBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBinding.rvcyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Rows follow the order of CRITERIA, not the order in which the caller put the extras.
        for (String[] criterion : CRITERIA) {
            String value = getIntent().getStringExtra(criterion[0]);
            // StringUtils.isEmpty treats null and "" alike, so criteria the caller left blank or
            // never put are dropped. For example, giving only etUnitName and etTime yields two
            // rows.
            if (!StringUtils.isEmpty(value)) {
                mList.add(criterion[1] + "：" + value);
            }
        }
        mBinding.rvcyclerview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a TextView built in code; no item layout is inflated.
                TextView textView = new TextView(NaturalSearchActivity.this);
                // 12 dp converted to pixels for the current screen density, used on all four
                // sides.
                int padding = PixelUtil.dip2px(NaturalSearchActivity.this, 12);
                textView.setPadding(padding, padding, padding, padding);
                // Anonymous subclass, because RecyclerView.ViewHolder is abstract. It holds
                // nothing beyond itemView.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mList.get(position));
            }

            @Override
            public int getItemCount() {
                // Reads mList live, so the row count is whatever initData collected before the
                // adapter was set.
                return mList.size();
            }
        });
    }
}
