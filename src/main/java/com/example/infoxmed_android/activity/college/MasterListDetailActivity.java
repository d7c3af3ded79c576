/*
 * Shows one master passed in by the list screen: the name as the title, the avatar loaded into the
 * picture view, and title, hospital and introduction stacked in the content text. Everything is
 * read from a single intent extra in initView.
 */
package com.example.infoxmed_android.activity.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.bean.MasterListBean;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.TitleBuilder;

/**
 * A master from 大咖面对面, as the list hands it over under "data".
 */
public class MasterListDetailActivity extends BaseActivity {

    @Override
    public int intiLayout() {
        return R.layout.activity_college_plain;
    }

    @Override
    public void initView() {
        // The caller must put a serialised MasterListBean.DataBean under "data". The cast and
        // every getter below rely on it being there.
        MasterListBean.DataBean bean = (MasterListBean.DataBean) getIntent().getSerializableExtra("data");
        new TitleBuilder(this).setTitleText(bean.getName())
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ImageView ivPic = findViewById(R.id.iv_pic);
        // Made visible explicitly, whatever the shared layout's default is, so the avatar shows.
        ivPic.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(this, bean.getAvatar(), ivPic);
        TextView tvContent = findViewById(R.id.tv_content);
        // Title and hospital go on separate lines, then a blank line before the introduction. For
        // example, "Chief physician", "City Hospital" and a bio give "Chief physician\nCity
        // Hospital\n\nbio".
        tvContent.setText(bean.getTitle() + "\n" + bean.getHospital() + "\n\n" + bean.getIntroduction());
    }

    @Override
    public void initData() {

    }
}
