/*
 * Acts as the navigator of the activity's MagicIndicator. The constructor builds one TextView tab
 * per title in a horizontal strip, installs itself on the indicator and binds the indicator to the
 * pager. ViewPagerHelper forwards the pager's callbacks to the indicator, which passes them here,
 * so onPageSelected restyles the tabs. A tapped tab sets the pager's item, and that change comes
 * back through onPageSelected.
 */
package com.example.infoxmed_android.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.infoxmed_android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.List;

/**
 * Tab strip for a pager: it puts one title per page into the activity's magic_indicator, marks
 * the current page's title, turns the pager when a title is tapped, and follows the pager when it
 * is swiped. An activity that implements ViewPager.OnPageChangeListener gets the page changes too.
 */
public class MagicIndicatorView extends HorizontalScrollView implements IPagerNavigator {
    private final LinearLayout mTabs;
    private final ViewPager mViewPager;

    public MagicIndicatorView(Activity activity, ViewPager viewPager, List<String> titles) {
        super(activity);
        mViewPager = viewPager;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(activity);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int padding = ConvertUtils.dp2px(12);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(activity);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // fillViewport stretches the strip to the visible width when the tabs are narrower,
            // and the weight of 1 on each tab shares that extra space among them.
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        MagicIndicator magicIndicator = activity.findViewById(R.id.magic_indicator);
        magicIndicator.setNavigator(this);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // An activity that listens for page changes is added as an extra listener, apart from the
        // indicator binding.
        if (activity instanceof ViewPager.OnPageChangeListener) {
            mViewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener) activity);
        }
        // Styles the tabs for the pager's current page at once, without waiting for a page change.
        select(mViewPager.getCurrentItem());
    }

    /**
     * Scroll callbacks and state callbacks are ignored; tab styling changes only on selection.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // Every tab is restyled on each call, so exactly one matches the position, or none if
            // the position is out of range.
            tab.setTextColor(selected ? Color.parseColor("#2B6BEE") : Color.parseColor("#333333"));
            tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
        if (position >= 0 && position < mTabs.getChildCount()) {
            // Scrolls so the tab's centre lands at the centre of the view. A tab at left 300, 100
            // wide, in a 400-wide view gives 300 - 200 + 50 = 150.
            smoothScrollTo(mTabs.getChildAt(position).getLeft() - getWidth() / 2 + mTabs.getChildAt(position).getWidth() / 2, 0);
        }
    }
}
