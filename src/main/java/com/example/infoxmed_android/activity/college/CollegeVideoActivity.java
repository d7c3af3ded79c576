/*
 * Shows two college video tabs, each a CollegeRangeFragment, in a ViewPager titled from
 * R.array.collegevideo_menu. The back button closes the screen, and the search views open
 * CollegeSearchActivity. When a page is selected, a UA event is recorded: the subject-page event
 * for position 0 and the range-page event for position 1.
 */
package com.example.infoxmed_android.activity.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.MyAdapter;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.fragment.college.CollegeRangeFragment;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.weight.MagicIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollegeVideoActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private MagicIndicator magicIndicator;
    private ViewPager indent_viewpager;
    private List<String> mDataList;

    /**
     * Tab fragments in display order, filled in initData.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_college_video;
    }

    @Override
    public void initView() {
        RelativeLayout rl_search = findViewById(R.id.rl_search);
        magicIndicator = findViewById(R.id.magic_indicator);
        indent_viewpager = findViewById(R.id.indent_viewpager);
        ImageView back = findViewById(R.id.iv_back);
        TextView search = findViewById(R.id.search);
        back.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Titles are matched to fragments by index, so this array's order must follow the order of
        // the two adds below.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.collegevideo_menu));
        // The first tab gets argument 2 and the second gets 1. Swapping these swaps what the two
        // tabs show.
        list.add(CollegeRangeFragment.newInstance(2));
        list.add(CollegeRangeFragment.newInstance(1));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(),list,mDataList);
        indent_viewpager.setAdapter(adapter);
        // Built with the same pager and titles, so the indicator's tabs follow the adapter's
        // pages.
        MagicIndicatorView magicIndicatorView = new MagicIndicatorView(this,indent_viewpager,mDataList);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_search || id == R.id.search) {
            startActivity(CollegeSearchActivity.class);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 log an event; any other position logs nothing.
        switch (position) {
            case 0:
                DotUtile.addUserUA(this, getResources().getString(R.string.ua_By_subject_page));
                break;

            case 1:
                DotUtile.addUserUA(this, getResources().getString(R.string.ua_Page_by_range));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
