/*
 * Shows the detail screen for one literature document. initData posts the intent's "id" to
 * home/getDocumentById, and success() handles each response by its bean type: it builds the title,
 * introduction and related views, fills the abstract, and then asks for figures and a Chinese
 * translation. Tab clicks switch between abstract, citation, keyword and publish-type sections by
 * recolouring the labels and toggling section visibility. Other clicks open the PDF, AI
 * interpretation, the translation dialog or an original-text request. The fields map, dataBean and
 * citationData carry state from each request to its later response, and per-user request records
 * live in SpInfoUtil under "original".
 */
package com.example.infoxmed_android.activity.home;

import static org.apache.commons.lang3.StringUtils.isNotBlank;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.adapter.ChartAdapter;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.example.infoxmed_android.bean.ChartBean;
import com.example.infoxmed_android.bean.CitationFormatBean;
import com.example.infoxmed_android.bean.DocumentBean;
import com.example.infoxmed_android.bean.EducationBean;
import com.example.infoxmed_android.bean.OriginalRequestBean;
import com.example.infoxmed_android.bean.PdfFileLinkBean;
import com.example.infoxmed_android.bean.home.TranslateByDocumentIdBean;
import com.example.infoxmed_android.constants.EventNames;
import com.example.infoxmed_android.net.LinkWeb;
import com.example.infoxmed_android.net.OkHttpUtils;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.SpInfoUtil;
import com.example.infoxmed_android.util.SystemUtil;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.dialog.AiTranslationDialog;
import com.example.infoxmed_android.weight.dialog.MmemberDialog;
import com.example.infoxmed_android.weight.home.LiteratureIntroductionView;
import com.example.infoxmed_android.weight.home.LiteratureRelatedView;
import com.example.infoxmed_android.weight.home.LiteratureTitleBarView;
import com.example.infoxmed_android.weight.searchhistory.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.yf.module_base.util.sp.SpzUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 文献详情页
 */
public class LiteratureActivity extends BaseActivity implements View.OnClickListener, MyView, View.OnLongClickListener, LiteratureTitleBarView.onListener {
    /**
     * Shared request-parameter map for every presenter call; it is cleared before each fill, so it
     * never holds the parameters of an earlier request once a new one has been sent.
     */
    private HashMap<String, Object> map = new HashMap();
    /**
     * Document id taken from the launching intent; used for the document fetch, the translation
     * request, the PDF link and the original-text records check.
     */
    private String docId;
    private LiteratureTitleBarView mLiteratureTitleBarView;
    private LiteratureIntroductionView mLiteratureIntroductionView;
    private LiteratureRelatedView mLiteratureRelatedView;
    /**
     * Loaded document; null until the DocumentBean response arrives, which is why onClick ignores
     * every click until then.
     */
    private DocumentBean.DataBean dataBean;
    private LinearLayout mTitleBarView, mIntroductionView, mRelatedView, mLinChAbstract, mCloseAbstract, mOpenAbstract;
    /**
     * Presenter that sends the posts and calls back success() or error() on this activity as its
     * MyView.
     */
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private TextView mTvEhAbstract, mChAbstract, mNoAbstract, tvReference, tvAma;
    private ImageView mTvAiInterpret;
    private RecyclerView mChartRecycle;
    private RadioGroup mRadioReference;
    private RelativeLayout mRlOriginal;
    private TextView mTvOriginalRequest, mTvAiTranslation;
    private List<ChartBean.DataBean> chartBeanData;
    /**
     * PDF link returned by home/getPdfFileLinkView and handed to PlayStationActivity in
     * intentClass().
     */
    private String qiniuUrl;
    /**
     * Cached citation formats; null means not fetched yet, so the first tap on the reference tab
     * requests them and later taps reuse them.
     */
    private CitationFormatBean.DataBean citationData;
    private LinearLayout mLinChart, linAbstract, mLinEnAbstract, linQuote;
    private TextView tvTabAbstract, tvType;
    private TextView tvKeyword;
    private RelativeLayout rlKeyword;
    private TextView tvKeywordNo;
    private FlowLayout mFlowlayout;
    private HorizontalScrollView horizontal;
    /**
     * Chinese abstract, first taken from the document and later overwritten by the translation
     * response; the long-press copy on the Chinese abstract uses it.
     */
    private String docAbstractZh;
    /**
     * Separate parameter map for the translation request, so filling map for other calls cannot
     * change its body.
     */
    private HashMap<String, Object> titleCh = new HashMap<>();
    private String docTitleZh;
    /**
     * Keyword labels, rebuilt from dataBean on every tap of the keyword tab.
     */
    private ArrayList<String> mKeyList;
    private RelativeLayout mRlType;
    private TextView mTvTypeNo;
    private FlowLayout mFlowlayoutType;

    @Override
    public int intiLayout() {
        return R.layout.activity_literature;
    }

    @Override
    public void initView() {
        // Sent as is in the request body even when the extra is missing.
        docId = getIntent().getStringExtra("id");
        mTitleBarView = findViewById(R.id.titleBarView);
        mIntroductionView = findViewById(R.id.introductionView);
        mRelatedView = findViewById(R.id.relatedView);
        mLinChAbstract = findViewById(R.id.lin_ch_abstract);
        mOpenAbstract = findViewById(R.id.lin_open);
        mCloseAbstract = findViewById(R.id.lin_close);
        mTvEhAbstract = findViewById(R.id.tv_eh_abstract);
        mChAbstract = findViewById(R.id.tv_ch_abstract);
        mNoAbstract = findViewById(R.id.tv_no_abstract);
        mTvAiInterpret = findViewById(R.id.tv_ai_interpret);
        mChartRecycle = findViewById(R.id.chartRecycle);
        mRadioReference = findViewById(R.id.radio_reference);
        mRlOriginal = findViewById(R.id.rl_original);
        mTvOriginalRequest = findViewById(R.id.tv_original_request);
        mTvAiTranslation = findViewById(R.id.tv_ai_translation);
        mLinChart = findViewById(R.id.lin_chart);
        // Figures scroll sideways in one row.
        mChartRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tvReference = findViewById(R.id.tv_reference);
        linAbstract = findViewById(R.id.lin_abstract);
        mLinEnAbstract = findViewById(R.id.lin_en_abstract);
        linQuote = findViewById(R.id.lin_quote);
        tvTabAbstract = findViewById(R.id.tv_tab_abstract);
        tvAma = findViewById(R.id.tv_ama);
        tvType = findViewById(R.id.tv_type);
        tvKeyword = findViewById(R.id.tv_keyword);
        rlKeyword = findViewById(R.id.rl_keyword);
        tvKeywordNo = findViewById(R.id.tv_keyword_no);
        mFlowlayout = findViewById(R.id.flowlayout);
        horizontal = findViewById(R.id.horizontal);
        mRlType = findViewById(R.id.rl_type);
        mTvTypeNo = findViewById(R.id.tv_type_no);
        mFlowlayoutType = findViewById(R.id.flowlayout_type);


        // Every click target routes to onClick, which does nothing until dataBean is loaded.
        mOpenAbstract.setOnClickListener(this);
        mCloseAbstract.setOnClickListener(this);

        tvTabAbstract.setOnClickListener(this);
        mRlOriginal.setOnClickListener(this);
        mTvEhAbstract.setOnClickListener(this);
        mTvAiTranslation.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvReference.setOnClickListener(this);
        mTvOriginalRequest.setOnClickListener(this);
        tvKeyword.setOnClickListener(this);
        // Long-presses on both abstracts and on the citation text copy text to the clipboard in
        // onLongClick.
        mTvEhAbstract.setOnLongClickListener(this);
        mChAbstract.setOnLongClickListener(this);
        mTvAiInterpret.setOnClickListener(this);
        tvAma.setOnLongClickListener(this);



        // 设置RadioGroup的选中监听器
        initRadioGroupListener();
    }

    @Override
    public void initData() {
        // The body is the JSON of {"documentId": docId}; the reply comes back to success() as a
        // DocumentBean.
        map.clear();
        map.put("documentId",docId);
        presenter.getpost("home/getDocumentById",
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)),
                DocumentBean.class);
    }

    @Override
    public boolean onLongClick(View view) {
        // Copies text for the long-pressed view; returning false leaves the long-click unconsumed.
        int id = view.getId();
        if (id == R.id.tv_ama) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tvAma.getText().toString()); // 将要复制的文本设置到剪贴板
            ToastUtils.show("已复制");
        } else if (id == R.id.tv_ch_abstract) {
            // The Chinese abstract is copied only when it is non-empty; otherwise nothing happens
            // and no toast shows.
            if (!StringUtils.isEmpty(docAbstractZh)) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(docAbstractZh); // 将要复制的文本设置到剪贴板
                ToastUtils.show("摘要已复制");
            }
        } else if (id == R.id.tv_eh_abstract) {
            // Copies the plain getDocAbstract text even when the visible English abstract was
            // rendered from getDocHtml.
            if (dataBean.getDocAbstract() != null && !dataBean.getDocAbstract().isEmpty()) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(dataBean.getDocAbstract()); // 将要复制的文本设置到剪贴板
                ToastUtils.show("摘要已复制");
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Nearly every branch below reads dataBean, so clicks before the document response are
        // dropped.
        if (dataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_open://展开
                // Expanding lifts the line limit and drops the ellipsis, then swaps the open
                // button for the close button.
                mTvEhAbstract.setMaxLines(Integer.MAX_VALUE);
                mTvEhAbstract.setEllipsize(null);
                mOpenAbstract.setVisibility(View.GONE);
                mCloseAbstract.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_close://收起
                mTvEhAbstract.setMaxLines(3); // 恢复原始行数限制
                mTvEhAbstract.setEllipsize(TextUtils.TruncateAt.END); // 设置省略符号
                mOpenAbstract.setVisibility(View.VISIBLE);
                mCloseAbstract.setVisibility(View.GONE);
                break;
            case R.id.tv_tab_abstract:
                // Tab switching follows one pattern: the chosen label turns colour 4B639F and
                // bold, the other three turn black and normal, and only the chosen section stays
                // visible.
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_4B639F));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTextColor(getResources().getColor(R.color.color_000000));
                tvType.setTextColor(getResources().getColor(R.color.color_000000));
                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                linAbstract.setVisibility(View.VISIBLE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.GONE);
                mRlType.setVisibility(View.GONE);
                break;
            case R.id.tv_reference:
                // On the first tap the citation formats are fetched, and the tab only switches in
                // setReferenceFormat once a reply with code 0 arrives; with any other code the tab
                // stays where it was.
                if (citationData == null) {
                    map.clear();
                    map.put("documentId", dataBean.getId());
                    // This body is built through JSONObject rather than Gson.
                    presenter.getpost("home/getCitationFormat", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), CitationFormatBean.class);
                } else {
                    setReferenceFormat();
                }
                break;
            case R.id.tv_keyword:
                // A null or blank keyword string shows the no-keyword label instead of building
                // tags.
                String keywords = dataBean.getDocKeywords() == null ? null : dataBean.getDocKeywords().trim();
                if (keywords == null || keywords.isEmpty()) {
                    tvKeywordNo.setVisibility(View.VISIBLE);
                } else {
                    mKeyList = new ArrayList<>();
                    // A semicolon takes priority over a comma as the separator: "a; b, c" gives
                    // ["a", "b, c"], "a, b" gives ["a", "b"], and "a" stays one tag; each part is
                    // trimmed, and "a;;b" yields an empty middle tag.
                    if (keywords.contains(";")) {
                        String[] split = keywords.split(";");
                        for (int i = 0; i < split.length; i++) {
                            mKeyList.add(split[i].trim());
                        }
                    } else if (keywords.contains(",")) {
                        String[] split = keywords.split(",");
                        for (int i = 0; i < split.length; i++) {
                            mKeyList.add(split[i].trim());
                        }
                    } else {
                        mKeyList.add(keywords);
                    }
                    // The flow layout is emptied first, so repeated taps on the tab do not stack
                    // duplicate tags.
                    if (mKeyList != null && mKeyList.size() > 0) {
                        mFlowlayout.removeAllViews();
                        LayoutInflater mInflater = LayoutInflater.from(this);
                        for (int i = 0; i < mKeyList.size(); i++) {
                            //添加标签内容
                            TextView textView = (TextView) mInflater.inflate(R.layout.item_labels, mFlowlayout, false);
                            textView.setText(mKeyList.get(i));
                            mFlowlayout.addView(textView);
                        }
                    }
                }
                tvKeyword.setTextColor(getResources().getColor(R.color.color_4B639F));
                tvType.setTextColor(getResources().getColor(R.color.color_000000));
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_000000));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                linAbstract.setVisibility(View.GONE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                mRlType.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_type:
                //出版类型
                if (dataBean.getDocPublishType() != null && !dataBean.getDocPublishType().isEmpty()) {
                    List<String> mList = new ArrayList<>();
                    String[] split = dataBean.getDocPublishType().split(";");
                    for (int i = 0; i < split.length; i++) {
                        mList.add(split[i].trim());
                    }
                    mFlowlayoutType.removeAllViews();
                    LayoutInflater mInflater = LayoutInflater.from(this);
                    for (int i = 0; i < mList.size(); i++) {
                        //添加标签内容
                        TextView textView = (TextView) mInflater.inflate(R.layout.item_labels, mFlowlayoutType, false);
                        textView.setText(mList.get(i));
                        mFlowlayoutType.addView(textView);
                    }
                } else {
                    mTvTypeNo.setVisibility(View.VISIBLE);
                }
                tvType.setTextColor(getResources().getColor(R.color.color_4B639F));
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_000000));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTextColor(getResources().getColor(R.color.color_000000));
                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                linAbstract.setVisibility(View.GONE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.GONE);
                mRlType.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_original://原文
                // The original-file branch ends here when isLogin() is false.
                if (!isLogin()) {
                    return;
                }
                // Non-VIP users get the membership dialog; VIP users request the PDF link with
                // channel "0", and the PdfFileLinkBean reply opens the viewer.
                if (!isVip()) {
                    new MmemberDialog(this).builder().show();
                } else {
                    map.clear();
                    map.put("documentId", docId);
                    map.put("channel", "0");
                    presenter.getpost("home/getPdfFileLinkView", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), PdfFileLinkBean.class);
                }
                break;
            case R.id.tv_original_request://原文求助
                if (isLogin()) {
                    // isOriginalRequest becomes false after a successful request, or when stored
                    // records show this PMID was already requested, so later taps send nothing.
                    if (isOriginalRequest) {
                        map.clear();
                        // The feedback text joins PMID, title and DOI into one line and also sends
                        // them as separate fields, with device and app details; the reply arrives
                        // as an EducationBean.
                        map.put("feedbackContent", "PMID：" + dataBean.getPmid() + "，标题：" + dataBean.getDocTitle() + "，DOI：" + dataBean.getDocDoi());
                        map.put("documentId", dataBean.getId());
                        map.put("documentPmid", dataBean.getPmid());
                        map.put("documentTitle", dataBean.getDocTitle());
                        map.put("documentDoi", dataBean.getDocDoi());
                        map.put("feedbackType", "文献求助");
                        map.put("deviceName", SystemUtil.getDeviceBrand());
                        map.put("systemVersion", SystemUtil.getSystemVersion());
                        map.put("terminalType", "Android");
                        map.put("appVersion", SystemUtil.getVersionName(this));
                        presenter.getpost("system/feedback/insertDocumentFeedback", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), EducationBean.class);
                    }
                }
                break;
            case R.id.tv_ai_interpret://AI文献解读
                // The usage event is recorded before the login check, so it is logged even for
                // users who are not logged in.
                DotUtile.addUserUA(this,getResources().getString(R.string.ua_AI));
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    // The token is appended directly after LinkWeb.aiReply, and the encoded document
                    // title follows as the content parameter.
                    bundle.putString("url", LinkWeb.aiReply + SpzUtils.getString("token") + "&content=" + Uri.encode(dataBean.getDocTitle()));
                    IntentUtils.getIntents().Intent(this, BaseWebViewActivity.class, bundle);
                }
                break;
            case R.id.tv_ai_translation://AI翻译
                if (isLogin()) {
                    // The translation dialog works from the document id alone.
                    new AiTranslationDialog(LiteratureActivity.this, dataBean.getId()).show();
                }
                break;
        }
    }

    @Override
    public void success(Object data) {
        // The reply type picks the branch: each presenter call above names the bean class its
        // reply is parsed into.
        if (data instanceof DocumentBean) {
            //文档数据
            dataBean = ((DocumentBean) data).getData();
            // The title bar gets this activity as its listener, so its back action reaches
            // OnBackListener.
            mLiteratureTitleBarView = new LiteratureTitleBarView(this, this, dataBean);
            mTitleBarView.addView(mLiteratureTitleBarView);
            mLiteratureTitleBarView.setListener(this);//绑定事件
            //简介
            mLiteratureIntroductionView = new LiteratureIntroductionView(this, dataBean);
            mIntroductionView.addView(mLiteratureIntroductionView);
            //请求翻译
            getTitleChineseData();
            docAbstractZh = dataBean.getDocAbstractZh();
            //相关文献
            mLiteratureRelatedView = new LiteratureRelatedView(this, dataBean);
            mRelatedView.addView(mLiteratureRelatedView);

            //摘要
            if (isNotBlank(dataBean.getDocHtml()) && (!"None".equals(dataBean.getDocHtml()))) {
                mTvEhAbstract.setText(Html.fromHtml(dataBean.getDocHtml()));
                mLinEnAbstract.setVisibility(View.VISIBLE);
            } else if (isNotBlank(dataBean.getDocAbstract())) {
                mTvEhAbstract.setText(dataBean.getDocAbstract());
                mLinEnAbstract.setVisibility(View.VISIBLE);
            } else {
                showNoAbstractMessage();
            }
            //原文
            if (isQiniuUrlAvailable(dataBean.getQiniuUrl())) {
                mRlOriginal.setVisibility(View.VISIBLE);
                mTvAiInterpret.setVisibility(View.VISIBLE);
            } else {
                mTvAiInterpret.setVisibility(View.GONE);
                mTvOriginalRequest.setVisibility(View.VISIBLE);
                // Stored request records are checked so that a PMID this user already requested
                // opens in the requested state.
                List<OriginalRequestBean> originalRequestList = SpInfoUtil.getList("original");
                if (isLogin() && originalRequestList != null && !originalRequestList.isEmpty()) {
                    for (OriginalRequestBean requestBean : originalRequestList) {
                        if (isUserRequested(requestBean)) {
                            mTvOriginalRequest.setText("已催更");
                            mTvOriginalRequest.setBackgroundColor(Color.parseColor("#F2BF97"));
                            isOriginalRequest = false;
                            break;
                        }
                    }
                }
            }
            //埋点文献访问
            DotUtile.addUserUA(this,EventNames.LITERATURE_ACCESS,String.valueOf(dataBean.getPmid()));
            //翻译
            if (isNotBlank(dataBean.getDocTitleZh())) {
                docTitleZh = dataBean.getDocTitleZh();
                setTitleChinese();
            }
            //插图
            map.clear();
            map.put("pmid", dataBean.getPmid());
            presenter.getpost("home/getFigures", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), ChartBean.class);
        } else if (data instanceof PdfFileLinkBean) {
            PdfFileLinkBean bean = (PdfFileLinkBean) data;
            //下载原文文件-链接
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                qiniuUrl = bean.getData();
                intentClass();//去原文
            } else {
                //数据加载失败
                showToast(bean.getMsg());
            }
        } else if (data instanceof CitationFormatBean) {
            CitationFormatBean bean = (CitationFormatBean) data;
            //参考文献
            if (bean.getCode() == 0) {
                citationData = bean.getData();
                setReferenceFormat();
            }
        } else if (data instanceof ChartBean) {
            ChartBean chartBean = (ChartBean) data;
            chartBeanData = chartBean.getData();

            // Figures with an empty url are dropped; i-- keeps the index on the element that
            // shifted into the removed slot, so urls ["a", "", "b"] end as ["a", "b"] without
            // skipping "b".
            if (chartBeanData != null && chartBeanData.size() > 0) {
                for (int i = 0; i < chartBeanData.size(); i++) {
                    if (chartBeanData.get(i).getUrl().isEmpty()) {
                        chartBeanData.remove(i);
                        i--;
                    }
                }
            }
            //插图
            if (chartBeanData != null && chartBeanData.size() > 0) {
                ChartAdapter adapter = new ChartAdapter(this, chartBeanData);
                adapter.setListener(new ChartAdapter.onListener() {
                    @Override
                    public void OnListener(int position) {
                        // chartBean.getData() is the same list filtered above, so the tapped
                        // position matches the image list passed to the viewer.
                        List<ChartBean.DataBean> images = chartBean.getData();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) images);
                        bundle.putInt("position", position);
                        IntentUtils.getIntents().Intent(LiteratureActivity.this, ViewBigPictureActivity.class, bundle);
                    }
                });
                mChartRecycle.setAdapter(adapter);
                horizontal.setVisibility(View.VISIBLE);
                mLinChart.setVisibility(View.VISIBLE);
            } else {
                horizontal.setVisibility(View.GONE);
                mLinChart.setVisibility(View.GONE);
            }

        } else if (data instanceof EducationBean) {
            EducationBean bean = (EducationBean) data;
            // With code 0 this PMID is added to the current user's stored request record.
            if (bean.getCode() == 0) {
                // 记录当前用户已催更的文献
                List<OriginalRequestBean> originalRequestBeans = SpInfoUtil.getList("original");
                if (originalRequestBeans == null) {
                    originalRequestBeans = new ArrayList<>();
                }
                //先去获取id相同的  data表
                // The user's own entry is taken out, then stored again below with the new PMID.
                data1.clear();
                if (originalRequestBeans!= null && originalRequestBeans.size() > 0) {
                    for (int i = 0; i < originalRequestBeans.size(); i++) {
                        if (SpzUtils.getUserID().equals(originalRequestBeans.get(i).getUserid())){
                            data1 = originalRequestBeans.remove(i).getData();
                            break;
                        }
                    }
                }
                data1.add(String.valueOf(dataBean.getPmid()));
                originalRequestBeans.add(new OriginalRequestBean(SpzUtils.getUserID(), data1));
                SpInfoUtil.putList("original", originalRequestBeans);
                ToastUtils.show("已成功催更，将列入优先更新原文队列。");
                // The button switches to the requested look and isOriginalRequest blocks further
                // requests on this screen.
                mTvOriginalRequest.setBackgroundColor(Color.parseColor("#F2BF97"));
                isOriginalRequest = false;
                mTvOriginalRequest.setText("已催更");
            }
        }
    }

    @Override
    public void error(String error) {
        //数据加载失败
        Log.e(TAG, "error: " + error);
    }

    /**
     * Opens the PDF viewer with the fetched link and the document id, and records a PDF usage
     * event with the PMID.
     */
    private void intentClass() {
        Bundle bundle = new Bundle();
        bundle.putString("url", qiniuUrl);
        bundle.putInt("id", dataBean.getId());
        DotUtile.addUserUA(this,EventNames.LITERATURE_PDF,dataBean.getPmid()+"");
        IntentUtils.getIntents().Intent(this, PlayStationActivity.class, bundle);
    }

    /**
     * Needs citationData set. Checking the AMA button may fire onCheckedChanged, which also writes
     * the AMA text, before the lines below write it again and switch to the citation tab.
     */
    private void setReferenceFormat() {
        ((RadioButton) mRadioReference.findViewById(R.id.radio_bt1)).setChecked(true);
        if (citationData.getCiteAma() != null) {
            tvAma.setText(citationData.getCiteAma());
        } else {
            tvAma.setText("暂无");
        }
        tvTabAbstract.setTextColor(getResources().getColor(R.color.color_000000));
        tvKeyword.setTextColor(getResources().getColor(R.color.color_000000));
        tvType.setTextColor(getResources().getColor(R.color.color_000000));
        tvReference.setTextColor(getResources().getColor(R.color.color_4B639F));
        tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        linQuote.setVisibility(View.VISIBLE);
        mRadioReference.setVisibility(View.VISIBLE);
        linAbstract.setVisibility(View.GONE);
        rlKeyword.setVisibility(View.GONE);
        mRlType.setVisibility(View.GONE);
    }

    private void initRadioGroupListener() {
        // The format buttons only become visible in setReferenceFormat, after citationData is set,
        // so this listener reads the cached formats; a missing format shows "暂无".
        mRadioReference.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_bt1:
                        if (citationData.getCiteAma() != null) {
                            tvAma.setText(citationData.getCiteAma());
                        } else {
                            tvAma.setText("暂无");
                        }
                        break;
                    case R.id.radio_bt2:
                        if (citationData.getCiteApa() != null) {
                            tvAma.setText(citationData.getCiteApa());
                        } else {
                            tvAma.setText("暂无");
                        }
                        break;
                    case R.id.radio_bt3:
                        if (citationData.getCiteMla() != null) {
                            tvAma.setText(citationData.getCiteMla());
                        } else {
                            tvAma.setText("暂无");
                        }
                        break;
                    case R.id.radio_bt4:
                        if (citationData.getCiteNlm() != null) {
                            tvAma.setText(citationData.getCiteNlm());
                        } else {
                            tvAma.setText("暂无");
                        }
                        break;
                }
            }
        });
    }

    // 辅助函数，判断七牛云路径或网络链接是否可用
    private boolean isQiniuUrlAvailable(String qiniuUrl) {
        // Returns true only for the exact string "1"; null or empty gives false.
        return qiniuUrl != null && !qiniuUrl.isEmpty()&&qiniuUrl.equals("1");
    }

    // 辅助函数，判断用户是否已经请求过
    private boolean isUserRequested(OriginalRequestBean requestBean) {
        // A record matches when its user id equals the stored "userId" and one of its entries
        // equals the document's PMID as a string.
        String id = SpzUtils.getString("userId");
        if (requestBean.getUserid().equals(id)) {
            if (requestBean.getData() != null && requestBean.getData().size() > 0 ) {
                for (String documentId : requestBean.getData()) {
                    if (documentId.equals(""+dataBean.getPmid())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts true and becomes false once this document counts as requested, which stops further
     * feedback posts.
     */
    private boolean isOriginalRequest = true;
    /**
     * Working list for the EducationBean branch; it is cleared and refilled each time a request
     * succeeds.
     */
    private List<String> data1 =new ArrayList<>();

    // 获取翻译
    private void getTitleChineseData() {
        // This request goes straight through OkHttpUtils, so its reply is handled in the callback
        // below and never reaches success().
        titleCh.clear();
        titleCh.put("documentId", docId);
        OkHttpUtils.build().postAsync(Urls.BASEURL + "home/translateByDocumentId", titleCh).setCallback(new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onResponse(String data) {
                // A blank reply or a code other than 0 changes nothing. On code 0 the Chinese
                // title and abstract update both the fields and dataBean before being shown.
                if (isNotBlank(data)) {
                    TranslateByDocumentIdBean bean = new Gson().fromJson(data, TranslateByDocumentIdBean.class);
                    if (bean.getCode() == 0) {
                        docTitleZh = bean.getData().getDocTitleZh();
                        docAbstractZh = bean.getData().getDocAbstractZh();
                        dataBean.setDocTitleZh(docTitleZh);
                        dataBean.setDocAbstractZh(docAbstractZh);
                        setTitleChinese();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    //隐藏摘要
    private void showNoAbstractMessage() {
        // Shows the no-abstract label and hides both abstract blocks, the English one and the
        // Chinese one.
        mNoAbstract.setVisibility(View.VISIBLE);
        mLinEnAbstract.setVisibility(View.GONE);
        mLinChAbstract.setVisibility(View.GONE);
    }

    //设置中文标题、摘要
    private void setTitleChinese() {
        // The introduction view is null until the document reply has been handled.
        if (mLiteratureIntroductionView != null) {
            mLiteratureIntroductionView.setChTitle(docTitleZh);
        }

        // The Chinese abstract block appears only when a plain English abstract exists.
        if (dataBean.getDocAbstract() != null && !dataBean.getDocAbstract().isEmpty()) {
            // Before the English abstract is laid out, getLayout() is null and the open button is
            // left as it is. Exactly three lines is taken to mean the text is cut short, so the
            // open button is shown.
            if (mTvEhAbstract.getLayout() != null) {
                if (mTvEhAbstract.getLayout().getLineCount() == 3) {
                    mOpenAbstract.setVisibility(View.VISIBLE);
                } else {
                    mOpenAbstract.setVisibility(View.GONE);
                }
            }
            mChAbstract.setText(docAbstractZh);
            mLinChAbstract.setVisibility(View.VISIBLE);
        }
    }

    //监听
    @Override
    public void OnBackListener() {//返回
        // The title bar's back action closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops references to the added views and both parameter maps after the base class has
        // torn down.
        super.onDestroy();
        if (mLiteratureTitleBarView != null) {
            mLiteratureTitleBarView = null;
        }
        if (mLiteratureIntroductionView != null) {
            mLiteratureIntroductionView = null;
        }
        if (mLiteratureRelatedView != null) {
            mLiteratureRelatedView = null;
        }
        if (map != null) {
            map = null;
        }
        if (titleCh != null) {
            titleCh = null;
        }
    }

}
