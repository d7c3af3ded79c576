/*
 * Shows ten image cards in a ViewPager with a scaling page transformer, under a greeting built
 * from stored values. The first card opens AboutHarvardActivity with the title "Harvard". The
 * other cards open HarvardNewsActivity with the tapped page's position. The inner PagerAdapter
 * inflates one item_vp view per page and adds it to the pager. It returns that same view as the
 * page key, which isViewFromObject and destroyItem rely on.
 */
package com.example.infoxmed_android.activity.college;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.AboutHarvardActivity;
import com.example.infoxmed_android.activity.home.HarvardNewsActivity;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.weight.Scalltransformer;
import com.yf.module_base.util.sp.SpzUtils;

import java.util.ArrayList;
import java.util.List;

public class HarvardOnlineActivity extends BaseActivity {

    private TextView tv_name;
    private ViewPager vp;
    /**
     * Drawable ids for the cards; list order is page order, so the tenth id shows on page 9.
     */
    private List<Integer> datas = new ArrayList<>();
    @Override
    public int intiLayout() {
        return R.layout.activity_harvard_online;
    }

    @Override
    public void initView() {
        new TitleBuilder(this).setTitleText("名校在线")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        datas.add(R.mipmap.icon_harvard1);
        datas.add(R.mipmap.icon_harvard2);
        datas.add(R.mipmap.icon_harvard3);
        datas.add(R.mipmap.icon_harvard4);
        datas.add(R.mipmap.icon_harvard5);
        datas.add(R.mipmap.icon_harvard6);
        datas.add(R.mipmap.icon_harvard7);
        datas.add(R.mipmap.icon_harvard8);
        datas.add(R.mipmap.icon_harvard9);
        datas.add(R.mipmap.icon_harvard10);
        vp = findViewById(R.id.viewPager);
        tv_name = findViewById(R.id.tv_name);
        // Pages sit 1 pixel apart. Up to two pages on each side of the current one stay built,
        // which keeps neighbouring cards ready while the transformer scales them.
        vp.setPageMargin(1);
        vp.setOffscreenPageLimit(2);
        // false keeps the normal drawing order of pages while the transformer runs.
        vp.setPageTransformer(false, new Scalltransformer());
        vp.setAdapter(new MyAdapter());
        vp.setCurrentItem(0);
        // The plain "Hello" appears only when the stored token is non-null and empty. Anything
        // else, including a null token, appends the stored name. For example, a token of "" gives
        // "Hello", while a null token gives "Hello，" plus the name.
        if(SpzUtils.getString("token") != null && SpzUtils.getString("token").isEmpty()){
            tv_name.setText("Hello");
        }else {
            tv_name.setText("Hello，"+ SpzUtils.getString("name"));
        }
    }

    @Override
    public void initData() {

    }
    /**
     * The pager has as many pages as datas holds, ten here.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        //判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // This works because instantiateItem returns the inflated view itself as the page key.
            return view == object;
        }

        //初始化一个条目
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The view is inflated without a parent and attached to the pager by the addView call
            // below.
            View inflate= LayoutInflater.from(HarvardOnlineActivity.this).inflate(R.layout.item_vp,null);
            // Positions run from 0 to datas.size() minus 1, so the remainder equals position. For
            // example, position 9 gives 9.
            int newposition = position % datas.size();
            ImageView viewById = inflate.findViewById(R.id.img);
            viewById.setImageResource(datas.get(newposition));

            // The click handler uses the raw position captured from this call, not newposition.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle =new Bundle();
                    // Position 0 sends only a title. Positions 1 to 9 send their own position, so
                    // tapping the fourth card sends 3.
                    switch (position){
                        case 0:
                            bundle.putString("title", "Harvard");
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,AboutHarvardActivity.class,bundle);
                            break;
                        case 1:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 2:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 3:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 4:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 5:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 6:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 7:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 8:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);
                            break;
                        case 9:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);

                            break;
                        case 10:
                            bundle.putInt("position",position);
                            IntentUtils.getIntents().Intent(HarvardOnlineActivity.this,HarvardNewsActivity.class,bundle);

                            break;
                    }
                }
            });
            // The view must be added to the container before it is returned, or the pager would
            // have nothing to show for this page.
            container.addView(inflate);
            return inflate;
        }

        //销毁条目
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so the cast back to View always
            // matches.
            container.removeView((View)object);
        }
    }
}
