/*
 * Copies the figure list from the intent into mList and builds a ViewPager adapter that makes one
 * ImageView per figure. It opens the pager at the requested position and keeps the title as
 * current/total. initView must run first, because initData uses both the pager and the title
 * builder it creates.
 */
package com.example.infoxmed_android.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.bean.ChartBean;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen figures: extras "data" (the figure list) and "position" (the one shown first); the
 * title counts the pages.
 */
public class ViewBigPictureActivity extends BaseActivity {

    private ViewPager mViewPager;
    /**
     * A copy owned by this screen, so the adapter always has a non-null list; with no "data" extra
     * the count is 0.
     */
    private List<ChartBean.DataBean> mList = new ArrayList<>();
    /**
     * Kept so the page listener can rewrite the title after initView.
     */
    private TitleBuilder mTitleBuilder;

    @Override
    public int intiLayout() {
        return R.layout.activity_view_big_picture;
    }

    @Override
    public void initView() {
        mTitleBuilder = new TitleBuilder(this)
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(v -> finish());
        mViewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        // Unchecked cast: the extra must be a serialised list of ChartBean.DataBean.
        List<ChartBean.DataBean> data = (List<ChartBean.DataBean>) getIntent().getSerializableExtra("data");
        if (data != null) {
            mList.addAll(data);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison matches each view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewBigPictureActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.loadImage(ViewBigPictureActivity.this, mList.get(position).getUrl(), imageView);
                // The pager only holds views added here. destroyItem removes the same object when
                // the page leaves the pager's window.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Registered before the jump below, so moving to a non-zero start page updates the title
        // through onPageSelected.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are counted from 1: the third of five figures reads "3/5".
                mTitleBuilder.setTitleText((position + 1) + "/" + mList.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // The false skips the scroll animation. ViewPager clamps the position into range, so
        // position 5 with three figures opens the last one.
        mViewPager.setCurrentItem(position, false);
        // Set directly, because setCurrentItem reports no page change when the pager is already on
        // item 0. Without this the title would stay empty for the first figure.
        mTitleBuilder.setTitleText((mViewPager.getCurrentItem() + 1) + "/" + mList.size());
    }
}
