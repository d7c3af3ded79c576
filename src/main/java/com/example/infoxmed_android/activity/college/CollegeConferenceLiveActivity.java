/*
 * Hosts two tabs, live playback and meeting notices, in a ViewPager whose titles come from
 * R.array.live_menu. It records a UA tracking event for the playback page when it opens. It
 * records a per-tab event when a page is selected. The back button closes the screen, and both the
 * search box and its text open the college search screen.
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
import com.example.infoxmed_android.fragment.college.LiveFragment;
import com.example.infoxmed_android.fragment.college.MeetingNoticeFragment;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.weight.MagicIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollegeConferenceLiveActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private List<String> mDataList;

    /**
     * Tab fragments in display order; index 0 is LiveFragment, index 1 MeetingNoticeFragment.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    public int intiLayout() {
        return  R.layout.activity_college_conference_live;
    }

    @Override
    public void initView() {
        // The playback page event is logged on open because tab 0 is the one shown first.
        DotUtile.addUserUA(this,getResources().getString(R.string.ua_Conference_playback_page));

        ImageView back = findViewById(R.id.iv_back);
        TextView search = findViewById(R.id.search);
        RelativeLayout rl_search = findViewById(R.id.rl_search);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.viewPager);
        // Title order must match the order of fragments added to list in initData, since MyAdapter
        // pairs them by index.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.live_menu));

        back.setOnClickListener(this);
        search.setOnClickListener(this);
        rl_search.setOnClickListener(this);
    }

    @Override
    public void initData() {
        LiveFragment liveFragment = new LiveFragment();
        MeetingNoticeFragment meetingNoticeFragment = new MeetingNoticeFragment();
        list.add(liveFragment);
        list.add(meetingNoticeFragment);
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(),list,mDataList);
        viewPager.setAdapter(adapter);
        // The tab indicator is created with the same pager and title list, so its tabs follow the
        // adapter's pages.
        MagicIndicatorView magicIndicatorView = new MagicIndicatorView(this,viewPager,mDataList);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.rl_search || id == R.id.search){
            startActivity(CollegeSearchActivity.class);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 logs the playback event and position 1 the preview event. Any other position
        // logs nothing.
        switch (position){
            case 0:
                DotUtile.addUserUA(this,getResources().getString(R.string.ua_Conference_playback_page));
                break;
            case 1:
                DotUtile.addUserUA(this,getResources().getString(R.string.ua_Conference_preview_page));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
