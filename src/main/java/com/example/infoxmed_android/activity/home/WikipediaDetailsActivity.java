/*
 * Shows one disease entry. It requests the entry's details by id, shows the disease name and one
 * text section at a time, then requests related literature by the disease name and lists it. A
 * horizontal row of nine section tabs, backed by list, chooses which field of dataBean fills
 * tv_details, and tapping a tab also scrolls it toward the screen centre. The two requests run one
 * after the other through the shared presenter and map, because the second needs the name returned
 * by the first. Both results come back through success.
 */
package com.example.infoxmed_android.activity.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.LiteratureAdapter;
import com.example.infoxmed_android.adapter.WikipediaFDetailsAdapter;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.bean.LiteratureBean;
import com.example.infoxmed_android.bean.WikipedBean;
import com.example.infoxmed_android.bean.WikipediaDetailsBean;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.loading.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WikipediaDetailsActivity extends BaseActivity implements MyView {
    private RecyclerView rv_related,rv_details;
    private TextView tv_name,tv_details,tvEnName;
    private String id;
    /**
     * Tab labels in display order. Index i here must match case i in the tab listener's switch;
     * reordering one without the other shows the wrong section under a tab.
     */
    private String[] titles = {"简介","发病机制","诊断","治疗","鉴别诊断","常见并发症","预后","预防","随访"};
    private List<String>mDataList = Arrays.asList(titles);
    private WikipediaFDetailsAdapter wikipediaFDetailsAdapter;
    /**
     * One WikipedBean per tab, filled by initRecyclerViewData. The adapter reads each item's
     * selected flag, and the tab listener keeps only the tapped item selected.
     */
    private List<WikipedBean>list = new ArrayList<>();
    private List<LiteratureBean.DataBean> data1;
    /**
     * Request body shared by both requests. It holds id and type for the details call, then is
     * cleared and refilled with the name for the literature call.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private LoadingDialog loadingDialog;
    /**
     * Starts as an empty bean so the tab listener and initRecyclerViewData have a non-null object
     * to read before success replaces it with the loaded details.
     */
    private WikipediaDetailsBean.DataBean dataBean = new WikipediaDetailsBean.DataBean();
    @Override
    public int intiLayout() {
        return R.layout.activity_wikipedia_details;
    }

    @Override
    public void initView() {
        DotUtile.addUserUA(this, getResources().getString(R.string.ua_Disease_Encyclopedia_Details_Page));
        new TitleBuilder(this).setTitleText("疾病百科").setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The entry id passed by the caller; initData sends it as the lookup key.
        id = getIntent().getStringExtra("id");
        tv_name = findViewById(R.id.tv_name);
        tvEnName = findViewById(R.id.tv_enname);
        rv_related = findViewById(R.id.rv_related);
        rv_details = findViewById(R.id.rv_details);
        tv_details = findViewById(R.id.tv_details);
        rv_related.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The section tabs scroll horizontally, which moveToCenter relies on when it scrolls by an
        // x distance only.
        rv_details.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // 创建并设置自定义的DividerItemDecoration
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(divider);
        // 添加分割线装饰
        rv_related.addItemDecoration(dividerItemDecoration);
        // Must run after tv_details is found above, because it writes to it. It must also run
        // before the adapter is created, so the adapter starts with all nine tabs.
        initRecyclerViewData();
        wikipediaFDetailsAdapter = new WikipediaFDetailsAdapter(list, this);
        rv_details.setAdapter(wikipediaFDetailsAdapter);
        wikipediaFDetailsAdapter.setListener(new WikipediaFDetailsAdapter.onListener() {
            @Override
            public void OnListener(int potion,View view) {
                moveToCenter(view);
                // Maps the tapped position to a section. Each case shows that field of dataBean,
                // or the placeholder when the field is null or empty. For example, tapping the
                // fourth tab gives position 3 and shows the treatment text.
                switch (potion){
                    case 0:
                        tv_details.setText(dataBean.getOverview()!= null
                                && !dataBean.getOverview().isEmpty()? dataBean.getOverview():"暂无");
                        break;
                    case 1:
                        tv_details.setText(dataBean.getPathogenesis()!= null
                                && !dataBean.getPathogenesis().isEmpty()? dataBean.getPathogenesis():"暂无");
                        break;
                    case 2:
                        tv_details.setText(dataBean.getDiagnosis()!= null
                                && !dataBean.getDiagnosis().isEmpty()? dataBean.getDiagnosis():"暂无");
                        break;
                    case 3:
                        tv_details.setText(dataBean.getTreatment()!= null
                                && !dataBean.getTreatment().isEmpty()? dataBean.getTreatment():"暂无");
                        break;
                    case 4:
                        tv_details.setText(dataBean.getDifferDiag()!= null
                                && !dataBean.getDifferDiag().isEmpty()? dataBean.getDifferDiag():"暂无");
                        break;
                    case 5:
                        tv_details.setText(dataBean.getComplication()!= null
                                && !dataBean.getComplication().isEmpty()? dataBean.getComplication():"暂无");
                        break;
                    case 6:
                        tv_details.setText(dataBean.getPrognosis()!= null
                                && !dataBean.getPrognosis().isEmpty()? dataBean.getPrognosis():"暂无");
                        break;
                    case 7:
                        tv_details.setText(dataBean.getPrevention()!= null
                                && !dataBean.getPrevention().isEmpty()? dataBean.getPrevention():"暂无");
                        break;
                    case 8:
                        // The details carry no follow-up text.
                        tv_details.setText("暂无");
                        break;
                }
                // Marks only the tapped item as selected and clears the rest, then redraws the
                // whole row so the earlier highlight disappears.
                for (int i =0;i<list.size();i++){
                    if (i == potion){
                        list.get(i).setSele(true);
                    }else {
                        list.get(i).setSele(false);
                    }
                }
                wikipediaFDetailsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The dialog is closed when the related-documents response arrives, which is after both
        // chained requests, or when either request fails.
        loadingDialog = new LoadingDialog(this,"加载中");
        loadingDialog.show();
        map.put("id",id);
        map.put("type", "4");
        // First of two chained requests. Its WikipediaDetailsBean result is handled in success,
        // which then starts the literature request.
        presenter.getpost("medtools/getDetailByIdAndType",RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map)),WikipediaDetailsBean.class);
    }



    @Override
    public void success(Object data) {
        // Dispatches on the result type, because both requests report through this one callback.
        if (data instanceof LiteratureBean){
            data1 = ((LiteratureBean) data).getData();
            if (loadingDialog != null){
                loadingDialog.close();
            }
            // A null or empty list leaves rv_related without an adapter, so nothing is listed.
            if (data1 != null && data1.size()>0) {
                LiteratureAdapter literatureAdapter = new LiteratureAdapter(this, data1);
                rv_related.setAdapter(literatureAdapter);
                literatureAdapter.setListener(new LiteratureAdapter.onListener() {
                    @Override
                    public void OnListener(int potion) {
                        Bundle bundle = new Bundle();
                        // Reads data1 at click time and passes the document id as a string under
                        // the key id.
                        bundle.putString("id", String.valueOf(data1.get(potion).getId()));
                        IntentUtils.getIntents().Intent(WikipediaDetailsActivity.this, LiteratureActivity.class,bundle);
                    }
                });
            }
        }else if (data instanceof WikipediaDetailsBean){
            WikipediaDetailsBean detailsBean = (WikipediaDetailsBean) data;
            tv_name.setText(detailsBean.getData().getDiseaseName());
            // From here on, every tab tap reads the loaded details instead of the empty starting
            // bean.
            dataBean = detailsBean.getData();
            // Shows the overview first, matching tab 0, which initRecyclerViewData marked as
            // selected.
            tv_details.setText(dataBean.getOverview()!= null
                    && !dataBean.getOverview().isEmpty()? dataBean.getOverview():"暂无");
            // Clearing removes id and type, so the literature request body carries only the
            // disease name.
            map.clear();
            map.put("name",dataBean.getDiseaseName());
            presenter.getpost("medtools/getSimilarDocumentByName",RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(map)),LiteratureBean.class);
        }

    }

    @Override
    public void error(String error) {
        if (loadingDialog != null){
            loadingDialog.close();
        }
        showToast(error);
    }
    /**
     * Builds the nine tab items from mDataList in order and selects the first one. The loop bound
     * of 9 equals the number of titles.
     */
    private void initRecyclerViewData() {
        for (int i =0;i<9;i++){
            WikipedBean wikipedBean = new WikipedBean();
            wikipedBean.setSele(false);
            wikipedBean.setTitle(mDataList.get(i));
            list.add(wikipedBean);
        }
        list.get(0).setSele(true);
        tv_details.setText(dataBean.getOverview());
    }
    /**
     * Scrolls the tab row so the tapped view's centre lines up with the screen centre. It uses the
     * view's position on the screen, not its position inside the row.
     */
    private void moveToCenter(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int itemWidth = view.getWidth();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int itemLeft = location[0];
        // Distance is the item's centre minus the screen centre. Example: with a 1080 px screen,
        // an item at left 800 that is 200 wide gives 800 - 540 + 100 = 360, so the row scrolls 360
        // px and the item's centre moves from 900 to 540. A negative value scrolls the other way.
        int distance = itemLeft - screenWidth / 2 + itemWidth / 2;
        rv_details.smoothScrollBy(distance, 0);
    }
}
