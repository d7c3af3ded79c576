/*
 * Shows one of ten bundled page images, chosen by the pager position the caller passes. A fixed
 * title and a back icon sit above it in the shared plain college layout.
 */
package com.example.infoxmed_android.activity.home;

import android.view.View;
import android.widget.ImageView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * A 名校在线 page opened from the pager; "position" is the page tapped, whose picture it shows.
 */
public class HarvardNewsActivity extends BaseActivity {

    /**
     * The ten images in pager order. The position extra indexes into this array.
     */
    private static final int[] PAGES = {R.mipmap.icon_harvard1, R.mipmap.icon_harvard2, R.mipmap.icon_harvard3,
            R.mipmap.icon_harvard4, R.mipmap.icon_harvard5, R.mipmap.icon_harvard6, R.mipmap.icon_harvard7,
            R.mipmap.icon_harvard8, R.mipmap.icon_harvard9, R.mipmap.icon_harvard10};

    @Override
    public int intiLayout() {
        return R.layout.activity_college_plain;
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
        ImageView ivPic = findViewById(R.id.iv_pic);
        // Made visible explicitly, whatever the shared layout's default is, so the page image
        // shows.
        ivPic.setVisibility(View.VISIBLE);
        // The modulo wraps positions past the last page back into range. For example, position 12
        // gives 12 % 10 = 2, the third image. A missing extra defaults to 0, the first image.
        ivPic.setImageResource(PAGES[getIntent().getIntExtra("position", 0) % PAGES.length]);
    }

    @Override
    public void initData() {

    }
}
