/*
 * Builds an advanced-search form and hands its values to NaturalSearchActivity. Text inputs are
 * read directly, while category and subject choices come from pickers that are filled by posting a
 * `field` name to a dictionary endpoint through the presenter. Each click stores a `category`
 * code. `success` uses that code and the response class to decide which picker to open, and the
 * picker callback writes the choice into a TextView. While a view still shows its placeholder
 * text, it counts as "not chosen". Pressing the confirm button turns every view into Bundle
 * entries. `initData` uses the year views found by `initView`, so it must run after it.
 */
package com.example.infoxmed_android.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.bean.FilterFieldBean;
import com.example.infoxmed_android.bean.MettingAllCountrBean;
import com.example.infoxmed_android.constants.EventNames;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.TitleBuilder;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.dialog.MmemberDialog;
import com.example.infoxmed_android.weight.dialog.WheeiViewDialog;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NaturalAdvancedSearchActivity extends BaseActivity implements View.OnClickListener, MyView, WheeiViewDialog.onListener {

    private EditText etEnterProjectName;
    private EditText etResponsiblePersonName;
    private EditText etUnitName;
    private EditText etProjectApprovalNumber;
    private EditText etAmount;
    private EditText etAmounts;
    /**
     * Options from the project-category lookup, with the "默认" entry inserted at index 0 by
     * `success`.
     */
    private List<String> data1;
    /**
     * Options from the most recent subject or classification lookup, also with "默认" prepended.
     */
    private List<String> data3;
    private TextView tvSelectProject;
    private TextView tvLevelSubject;
    private TextView tvTwoSubject;
    private TextView tvThreeSubject;
    private TextView mTvMedicalsCiences;
    private RelativeLayout relativeSecond, relativeThree;
    /**
     * Caches the classification list after its first load, so later taps on that row open the
     * picker without another request.
     */
    private List<String> mXkflData;
    /**
     * Routing code set on each click: 1 project category, 2 to 4 subject levels, 5 classification.
     * `success` and the picker callbacks read it when they run, not when the picker was opened.
     */
    private int category;
    /**
     * Request body map shared by every dictionary lookup; it is serialized to JSON on each post.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private boolean type = false;
    private RelativeLayout mRlXkfl;
    private TextView mTvStartTime, mTvFinishTime;
    /**
     * Default for both year views, and the only year that gets the VIP icon. The member check in
     * `onClick` compares the year views to the same literal rather than to this field.
     */
    private String todayYear = "2023";
    private WheeiViewDialog wheeiViewDialog;
    /**
     * 0 means the year dialog is editing the start year, 1 the finish year; it is set just before
     * the dialog opens and read in `OnListener`.
     */
    private int timetype;
    /**
     * Icon drawn to the right of a year view while that view holds `todayYear`.
     */
    private Drawable drawable;
    private TextView mTvVip;

    @Override
    public int intiLayout() {
        return R.layout.activity_nature_advanced_search;
    }

    @Override
    public void initView() {
        // The title bar's back icon simply finishes the activity.
        new TitleBuilder(this)
                .setTitleText("高级搜索")
                .setLeftIco(R.drawable.icon_back)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        etEnterProjectName = findViewById(R.id.et_enter_project_name);
        etResponsiblePersonName = findViewById(R.id.et_responsible_person_name);
        etUnitName = findViewById(R.id.et_unit_name);
        etProjectApprovalNumber = findViewById(R.id.et_project_approval_number);
        etAmount = findViewById(R.id.et_amount);
        etAmounts = findViewById(R.id.et_amounts);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvFinishTime = findViewById(R.id.tv_finish_time);
        tvSelectProject = findViewById(R.id.tv_select_project);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvLevelSubject = findViewById(R.id.tv_level_subject);
        relativeSecond = findViewById(R.id.relative_second);
        tvTwoSubject = findViewById(R.id.tv_two_subject);
        relativeThree = findViewById(R.id.relative_three);
        tvThreeSubject = findViewById(R.id.tv_three_subject);
        mTvMedicalsCiences = findViewById(R.id.tv_medicals_ciences);
        mRlXkfl = findViewById(R.id.rl_xkfl);
        mTvVip = findViewById(R.id.tv_vip);

        // Every tappable view routes to the single `onClick` switch below.
        tvSure.setOnClickListener(this);
        tvSelectProject.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvFinishTime.setOnClickListener(this);
        tvLevelSubject.setOnClickListener(this);
        tvTwoSubject.setOnClickListener(this);
        tvThreeSubject.setOnClickListener(this);
        mTvMedicalsCiences.setOnClickListener(this);
        mRlXkfl.setOnClickListener(this);
    }

    @Override
    public void initData() {

        //注入用户行为
        DotUtile.addUserUA(this, EventNames.NSFC_ACCESS);

        wheeiViewDialog = new WheeiViewDialog(this);
        // Registers this activity so the chosen year comes back through `OnListener`.
        wheeiViewDialog.setListener(this);

        drawable = ContextCompat.getDrawable(this, R.mipmap.icon_coursevip);
        drawable.setBounds(0, PixelUtil.dip2px(this, 10), 0, 0); // 设置图片的边界大小

        // Both years start at `todayYear` with the icon shown. A non-member must therefore move
        // both years off it before the search is allowed.
        mTvStartTime.setText(todayYear);
        mTvFinishTime.setText(todayYear);
        mTvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTvFinishTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // Notice line under the form, built from `todayYear`.
        mTvVip.setText("* "+todayYear+"年国自然数据已更新，仅会员可见");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Project category expects a `MettingAllCountrBean` response, which `success` handles
            // regardless of `category`.
            case R.id.tv_select_project://选择项目类别
                category = 1;
                map.put("field", "xmlb");
                presenter.getpost("medtools/gzr/getGzrjjFieldDict", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), MettingAllCountrBean.class);
                break;
            case R.id.tv_sure://确定
                // Non-members are stopped before any Bundle is built if either year view shows the
                // literal year; a member dialog is shown instead.
                if (!isVip()) {
                    if (mTvStartTime.getText().toString().equals("2023") || mTvFinishTime.getText().toString().equals("2023")) {
                        new MmemberDialog(this).builder().show();
                        return;
                    }
                }


                // Free-text fields are always sent, even when empty. Picker fields are added only
                // when their view shows something other than its placeholder.
                Bundle bundle = new Bundle();
                bundle.putString("etEnterProjectName", etEnterProjectName.getText().toString());
                bundle.putString("etResponsiblePersonName", etResponsiblePersonName.getText().toString());
                bundle.putString("etUnitName", etUnitName.getText().toString());
                bundle.putString("etProjectApprovalNumber", etProjectApprovalNumber.getText().toString());
                if (!mTvMedicalsCiences.getText().toString().equals("请选择分类")){
                    bundle.putString("xkfl", mTvMedicalsCiences.getText().toString());
                }
                if (!tvLevelSubject.getText().toString().equals("请选择一级学科")) {
                    bundle.putString("yjxk", tvLevelSubject.getText().toString());
                }
                if (!tvTwoSubject.getText().toString().equals("请选择二级学科")) {
                    bundle.putString("ejxk", tvTwoSubject.getText().toString());
                }
                if (!tvThreeSubject.getText().toString().equals("请选择三级学科")) {
                    bundle.putString("sjxk", tvThreeSubject.getText().toString());
                }
                // The amount range is sent as "min-max". For example, 10 and 50 give "10-50". If
                // neither box is filled, no key is added.
                if (etAmount.getText().toString() != null && etAmount.getText().toString().length() > 0 && etAmounts.getText().toString() != null && etAmounts.getText().toString().length() > 0) {
                    bundle.putString("etAmount", etAmount.getText().toString() + "-" + etAmounts.getText().toString());
                }else if (etAmount.getText().toString() != null && etAmount.getText().toString().length() > 0){
                    if (etAmounts.getText().toString() != null && etAmounts.getText().toString().length() > 0){
                        bundle.putString("etAmount", etAmount.getText().toString() + "-" + etAmounts.getText().toString());
                    }else {
                        ToastUtils.show("请输入完成金额");
                        return;
                    }

                }else if (etAmounts.getText().toString() != null && etAmounts.getText().toString().length() > 0){
                    if (etAmount.getText().toString() != null && etAmount.getText().toString().length() > 0){
                        bundle.putString("etAmount", etAmount.getText().toString() + "-" + etAmounts.getText().toString());
                    }else {
                        ToastUtils.show("请输入完成金额");
                        return;
                    }
                }
                // The year range is always included, for example "2020-2023", taken from the two
                // year views as they stand.
                bundle.putString("etTime", mTvStartTime.getText().toString() + "-" + mTvFinishTime.getText().toString());
                if (!tvSelectProject.getText().toString().equals("请选择项目类别")) {
                    bundle.putString("xmlb", tvSelectProject.getText().toString());
                }

                //注入用户行为
                DotUtile.addUserUA(this, EventNames.NSFC_QUERY);
                IntentUtils.getIntents().Intent(this, NaturalSearchActivity.class, bundle);
                break;
            case R.id.tv_level_subject://请选择一级学科
                // The map is cleared so a `parent` key left from a lower-level lookup is not sent
                // with the level-one request.
                map.clear();
                map.put("field", "yjxk");
                presenter.getpost("medtools/gzr/getGzrjjFieldDict", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), FilterFieldBean.class);
                category = 2;
                break;
            case R.id.tv_two_subject://请选择二级学科
                map.clear();
                // The chosen level-one label becomes the parent filter. The second-level row is
                // made visible only after a real level-one pick.
                map.put("parent", tvLevelSubject.getText().toString());
                map.put("field", "ejxk");
                presenter.getpost("medtools/gzr/getGzrjjFieldDict", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), FilterFieldBean.class);
                category = 3;
                break;
            case R.id.tv_three_subject://请选择三级学科
                map.clear();
                // The second-level label scopes the third-level lookup in the same way.
                map.put("parent", tvTwoSubject.getText().toString());
                map.put("field", "sjxk");
                presenter.getpost("medtools/gzr/getGzrjjFieldDict", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), FilterFieldBean.class);
                category = 4;
                break;
            case R.id.rl_xkfl://请选择分类
                category = 5;
                // The classification list is fetched once. After that, `mXkflData` feeds the
                // picker directly with `category` still set to 5.
                if (mXkflData == null) {
                    map.clear();
                    map.put("field", "xkfl");
                    presenter.getpost("medtools/gzr/getGzrjjFieldDict", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), FilterFieldBean.class);
                } else {
                    initHobbyOptionPicker(mXkflData);
                }
                break;
            case R.id.tv_start_time://开始时间
                // The same dialog serves both year views. `timetype` tells `OnListener` which view
                // receives the result, and the current text is passed in as the initial value.
                timetype = 0;
                wheeiViewDialog.show(mTvStartTime.getText().toString());
                break;
            case R.id.tv_finish_time://完成时间
                timetype = 1;
                wheeiViewDialog.show(mTvFinishTime.getText().toString());
                break;
        }
    }

    @Override
    public void success(Object resultMsg) {
        // A non-null project-category list gets "默认" at index 0, so choosing the first row clears
        // the selection, then it is shown in the shared picker.
        if (resultMsg instanceof MettingAllCountrBean && ((MettingAllCountrBean) resultMsg).getData() != null) {//国自然项目(查询)
            data1 = ((MettingAllCountrBean) resultMsg).getData();
            data1.add(0, "默认");
            type = false;
            initSelectEduction(data1);

        } else if (resultMsg instanceof FilterFieldBean) {
            // Categories 2 to 4 are handled identically. Category 5 caches its list and uses the
            // classification picker instead. A null list, or any other category, opens nothing.
            data3 = ((FilterFieldBean) resultMsg).getData();
            if (category == 2 && data3 != null) {
                data3.add(0, "默认");
                type = false;
                initSelectEduction(data3);
            } else if (category == 3 && data3 != null) {
                data3.add(0, "默认");
                type = false;
                initSelectEduction(data3);
            } else if (category == 4 && data3 != null) {
                data3.add(0, "默认");
                type = false;
                initSelectEduction(data3);
            } else if (category == 5 && data3 != null) {
                data3.add(0, "默认");
                mXkflData = data3;
                initHobbyOptionPicker(data3);
            }
        }
    }


    /**
     * Shared single-column picker for project category and the three subject levels. The listener
     * branches on `category` to pick the target view. Index 0 ("默认") restores the placeholder and
     * grey text; any other row shows the choice in black.
     */
    private void initSelectEduction(List<String> strings) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (category == 1) {
                    if (strings.get(options1).equals("默认")) {
                        tvSelectProject.setText("请选择项目类别");
                        tvSelectProject.setTextColor(getResources().getColor(R.color.color_666666));
                    } else {
                        tvSelectProject.setText(strings.get(options1));
                        tvSelectProject.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                } else if (category == 2) {
                    if (strings.get(options1).equals("默认")) {
                        tvLevelSubject.setText("请选择一级学科");
                        tvLevelSubject.setTextColor(getResources().getColor(R.color.color_666666));
                        relativeSecond.setVisibility(View.GONE);
                        relativeThree.setVisibility(View.GONE);
                    } else {
                        tvLevelSubject.setText(strings.get(options1));
                        tvLevelSubject.setTextColor(getResources().getColor(R.color.color_000000));
                        relativeSecond.setVisibility(View.VISIBLE);
                        relativeThree.setVisibility(View.GONE);
                    }
                    tvTwoSubject.setTextColor(getResources().getColor(R.color.color_666666));
                    tvThreeSubject.setTextColor(getResources().getColor(R.color.color_666666));
                    tvTwoSubject.setText("请选择二级学科");
                    tvThreeSubject.setText("请选择三级学科");
                } else if (category == 3) {
                    if (strings.get(options1).equals("默认")) {
                        tvTwoSubject.setText("请选择二级学科");
                        tvTwoSubject.setTextColor(getResources().getColor(R.color.color_666666));
                        relativeThree.setVisibility(View.GONE);
                    } else {
                        tvTwoSubject.setText(strings.get(options1));
                        tvTwoSubject.setTextColor(getResources().getColor(R.color.color_000000));
                        relativeThree.setVisibility(View.VISIBLE);
                    }
                    tvThreeSubject.setTextColor(getResources().getColor(R.color.color_666666));
                    tvThreeSubject.setText("请选择三级学科");
                } else if (category == 4) {
                    if (strings.get(options1).equals("默认")) {
                        tvThreeSubject.setText("请选择三级学科");
                        tvThreeSubject.setTextColor(getResources().getColor(R.color.color_666666));
                    } else {
                        tvThreeSubject.setText(strings.get(options1));
                        tvThreeSubject.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                }
            }
        }).setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_4B639F)).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_4B639F)).setTextColorCenter(getResources().getColor(R.color.color_4B639F)).setSelectOptions(0).setLineSpacingMultiplier(2.3f).setOutSideCancelable(true).build();
        // The picker shows a single column, so only `options1` is meaningful in the callback.
        pvOptions.setPicker(strings);
        pvOptions.show();
    }


    /**
     * 选择学科分类
     */
    private void initHobbyOptionPicker(List<String> mList) {
        // Classification picker: "默认" at index 0 restores the placeholder, which tells the confirm
        // step to omit the `xkfl` key; any other row is shown as chosen.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mList.get(options1).equals("默认")) {
                    mTvMedicalsCiences.setText("请选择分类");
                } else {
                    mTvMedicalsCiences.setText(mList.get(options1));
                }
            }
        }).setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_4B639F)).setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.color_4B639F)).setTextColorCenter(getResources().getColor(R.color.color_4B639F)).setSelectOptions(0).setLineSpacingMultiplier(1.8f).setOutSideCancelable(true).build();
        pvOptions.setPicker(mList);
        pvOptions.show();
    }

    /**
     * Failures are ignored, so no picker opens and the form keeps its current values.
     */
    @Override
    public void error(String error) {
    }

    @Override
    public void OnListener(String year) {
        // The icon follows the value: it is shown only when the chosen year equals `todayYear`,
        // and cleared for any other year.
        if (timetype == 0) {
            if (todayYear != null && todayYear.equals(year)) {
                mTvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                mTvStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            mTvStartTime.setText(year);
        } else if (timetype == 1) {
            if (todayYear != null && todayYear.equals(year)) {
                mTvFinishTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                mTvFinishTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            mTvFinishTime.setText(year);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the year dialog so its window does not outlive the activity, then drops the
        // reference.
        if (wheeiViewDialog != null) {
            wheeiViewDialog.dismiss();
            wheeiViewDialog = null;
        }
    }
}
