/*
 * Builds one tab per document category returned by "college/document/getAllCategory". Each tab
 * holds a SelectDataFragment for that category's id and is titled with its name. The pager and tab
 * indicator are only set up once the response arrives in success. Back closes the screen, and the
 * search views open CollegeSearchActivity.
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
import com.example.infoxmed_android.bean.DocumentGetAllBean;
import com.example.infoxmed_android.fragment.college.SelectDataFragment;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.MagicIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CollegeFeaturedCoursesActivity extends BaseActivity implements View.OnClickListener, MyView {
    private MagicIndicator magicIndicator;
    private ViewPager indent_viewpager;
    private List<String> mDataList;
    /**
     * Nothing is ever put in this map, so the request body is an empty JSON object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Categories from the latest successful response.
     */
    private List<DocumentGetAllBean.DataDTO> data1;

    @Override
    public int intiLayout() {
        return R.layout.activity_college_featured_courses;
    }

    @Override
    public void initView() {
        // The featured-information UA event is logged once, when the view is set up.
        DotUtile.addUserUA(this, getResources().getString(R.string.ua_Featured_Information));
        magicIndicator = findViewById(R.id.magic_indicator);
        indent_viewpager = findViewById(R.id.indent_viewpager);
        ImageView back = findViewById(R.id.iv_back);
        TextView search = findViewById(R.id.search);
        RelativeLayout rl_search = findViewById(R.id.rl_search);
        search.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        // The response comes back through success as a DocumentGetAllBean.
        presenter.getpost("college/document/getAllCategory", requestBody, DocumentGetAllBean.class);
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

    /**
     * Nothing happens on failure, so the pager keeps no adapter and shows no tabs.
     */
    @Override
    public void error(String error) {

    }

    @Override
    public void success(Object data) {
        if (data instanceof DocumentGetAllBean) {
            DocumentGetAllBean bean = (DocumentGetAllBean) data;
            data1 = bean.getData();
            mDataList = new ArrayList<>();
            // Index i supplies both the title and the fragment, so tab titles and pages line up.
            // For example, the category at index 0 becomes the first tab, built from its id.
            for (int i = 0; i < data1.size(); i++) {
                mDataList.add(data1.get(i).getName());
                fragmentList.add(SelectDataFragment.newInstance(data1.get(i).getId()));
            }

            // The adapter is created only here, after the categories are known, from the two lists
            // filled above.
            MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), fragmentList, mDataList);
            indent_viewpager.setAdapter(adapter);
            MagicIndicatorView magicIndicatorView = new MagicIndicatorView(this, indent_viewpager, mDataList);
        }
    }
}
