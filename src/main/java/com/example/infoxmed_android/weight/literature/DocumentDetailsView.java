/*
 * Builds the detail panel for one literature record held in a DocumentBean.DataBean: it inflates
 * the layout, fills in the abstract, and attaches an introduction child view and a related child
 * view. Construction fires two requests. One goes through OkHttpUtils for the Chinese title and
 * abstract. The other goes through the presenter for figures. Tab clicks then switch which of the
 * abstract, citation, keyword, MeSH and publication-type sections is visible. Further presenter
 * requests fetch citation formats, the PDF link, or file a full-text request, and every presenter
 * reply comes back to success(), which branches on the reply's class. Local state is shared
 * between requests: the stored "original" list records which PMIDs the user has already requested,
 * and citationData caches citation formats after the first fetch.
 */
package com.example.infoxmed_android.weight.literature;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.PlayStationActivity;
import com.example.infoxmed_android.activity.home.PublicSearchActivity;
import com.example.infoxmed_android.activity.home.ViewBigPictureActivity;
import com.example.infoxmed_android.adapter.ChartAdapter;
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
import com.example.infoxmed_android.weight.searchhistory.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.yf.module_base.util.sp.SpzUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * A RelativeLayout that is its own click, long-click and presenter-result listener, so every tab,
 * copy action and network reply is routed through onClick, onLongClick and success.
 */
public class DocumentDetailsView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, MyView {

    private LiteratureIntroductionView mLiteratureIntroductionView;
    private LiteratureRelatedView mLiteratureRelatedView;
    /**
     * Request body reused for the figures, PDF-link, feedback and citation calls; each caller
     * clears it first so keys from an earlier request are not sent again.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Separate parameter map for the title-translation call, so that async request never shares a
     * map with the presenter requests.
     */
    private HashMap<String, Object> titleCh = new HashMap<>();
    /**
     * The presenter is given this view as its MyView, so its replies arrive in success() and its
     * failures in error().
     */
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private LinearLayout linAbstract, mLinEnAbstract, linQuote, mOpenAbstract, mCloseAbstract, mIntroductionView, mRelatedView, mLinChAbstract, mLinChart, mTitleBarView;
    private RadioGroup mRadioReference;
    private TextView tvTabAbstract, tvAma, tvReference, tvKeyword, tvType, mTvEhAbstract, mChAbstract,
            tvKeywordNo, mTvMeshNo, mTvTypeNo, mTvOriginalRequest, mTvMesh, mTvAiTranslation, mNoAbstract;
    private RelativeLayout rlKeyword, mRlType, mRlMesh, mRlOriginal;
    private FlowLayout mFlowlayout, mFlowlayoutMesh, mFlowlayoutType;
    private HorizontalScrollView horizontal;
    private String docTitleZh, docAbstractZh;
    private RecyclerView mChartRecycle;
    private ImageView mTvAiInterpret;
    private ArrayList<String> mKeyList;
    private DocumentBean.DataBean dataBean;
    /**
     * Stays true until a full-text request is recorded for this PMID, either found in the stored
     * list at startup or confirmed by the server; while false, taps on the request button send
     * nothing.
     */
    private boolean isOriginalRequest = true;
    private List<ChartBean.DataBean> chartBeanData;
    private int mSeeType = 0;//状态值 0--全文能看
    /**
     * Buffer of requested PMIDs for the current user; success() may replace it with the stored
     * entry's list before appending.
     */
    private List<String> data1 = new ArrayList<>();
    /**
     * Cached citation formats; null until the first getCitationFormat reply with code 0, after
     * which the reference tab reuses it without another request.
     */
    private CitationFormatBean.DataBean citationData;

    /**
     * dataBean and mSeeType are assigned before initView and initData run, because initData reads
     * both of them during construction.
     */
    public DocumentDetailsView(Context context, int seeType, DocumentBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        this.mSeeType = seeType;
        initView();
        initData();
    }

    private void initView() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and the findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_document_details, this, true);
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
        // Figures are laid out in a horizontal row; the adapter is set only after the figures
        // reply arrives.
        mChartRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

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
        mTvMesh = findViewById(R.id.tv_mesh);
        mRlMesh = findViewById(R.id.rl_mesh);
        mTvMeshNo = findViewById(R.id.tv_mesh_no);
        mFlowlayoutMesh = findViewById(R.id.flowlayout_mesh);
        mFlowlayoutType = findViewById(R.id.flowlayout_type);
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
        mTvMesh.setOnClickListener(this);
        mTvEhAbstract.setOnLongClickListener(this);
        mChAbstract.setOnLongClickListener(this);
        mTvAiInterpret.setOnClickListener(this);
        tvAma.setOnLongClickListener(this);
        // The English abstract, the Chinese abstract and the citation text get long-click
        // listeners for copying; every other registered view uses onClick.
        initRadioGroupListener();
    }

    private void initData() {
        mLiteratureIntroductionView = new LiteratureIntroductionView(getContext(), dataBean);
        mIntroductionView.addView(mLiteratureIntroductionView);
        // Seeds the Chinese abstract from the record so it can be copied before the translation
        // reply arrives; a successful translation overwrites it.
        docAbstractZh = dataBean.getDocAbstractZh();

        mLiteratureRelatedView = new LiteratureRelatedView(getContext(), dataBean);
        mRelatedView.addView(mLiteratureRelatedView);

        // The English abstract has three fallbacks. HTML is used when docHtml is not blank and not
        // the literal "None", then plain docAbstract, then the no-abstract message. For example, a
        // docHtml of "None" with a non-blank docAbstract shows the plain text.
        if (StringUtils.isNotBlank(dataBean.getDocHtml()) && !"None".equals(dataBean.getDocHtml())) {
            mTvEhAbstract.setText(Html.fromHtml(dataBean.getDocHtml()));
            mLinEnAbstract.setVisibility(VISIBLE);
        } else {
            if (StringUtils.isNotBlank(dataBean.getDocAbstract())) {
                mTvEhAbstract.setText(dataBean.getDocAbstract());
                mLinEnAbstract.setVisibility(VISIBLE);
            } else {
                showNoAbstractMessage();
            }
        }

        // When the flag is "1" the original-text entry is shown. Otherwise the request button is
        // shown and may be marked as already requested.
        if (isQiniuUrlAvailable(dataBean.getQiniuUrl())) {
            mRlOriginal.setVisibility(VISIBLE);
        } else {
            mTvOriginalRequest.setVisibility(VISIBLE);

            // The stored "original" list holds per-user PMID lists. The button is switched to its
            // requested state only for a logged-in user whose entry already contains this PMID.
            List list = SpInfoUtil.getList("original");
            if (SystemUtil.isLogin() && list != null && !list.isEmpty()) {
                for (OriginalRequestBean bean : (List<OriginalRequestBean>) list) {
                    if (isUserRequested(bean)) {
                        mTvOriginalRequest.setText("已催更");
                        mTvOriginalRequest.setBackgroundColor(Color.parseColor("#F2BF97"));
                        isOriginalRequest = false;
                        break;
                    }
                }
            }
        }
        getTitleChineseData();
        DotUtile.addUserUA(getContext(),EventNames.LITERATURE_ACCESS,String.valueOf(dataBean.getPmid()));
        map.clear();
        map.put("pmid", dataBean.getPmid());
        // Fetches figures by PMID; the ChartBean reply is handled in success(), which fills or
        // hides the chart row.
        presenter.getpost("home/getFigures", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), ChartBean.class);
        // Runs after the qiniuUrl branch, so mRlOriginal's final visibility depends only on
        // mSeeType. The AI-interpret button follows the same rule: both are visible only when
        // mSeeType is 0.
        mRlOriginal.setVisibility(mSeeType == 0 ? VISIBLE : GONE);
        mTvAiInterpret.setVisibility(mSeeType == 0 ? VISIBLE : GONE);
    }

    /**
     * Matches only a bean whose user ID equals the stored "userId". It then compares the PMID as a
     * string against each saved entry; for example, PMID 12345 matches the entry "12345".
     */
    private boolean isUserRequested(OriginalRequestBean originalRequestBean) {
        String userId = SpzUtils.getString("userId");
        if (originalRequestBean.getUserid().equals(userId)) {
            List<String> data = originalRequestBean.getData();
            if (data != null && data.size() > 0) {
                return originalRequestBean.getData().stream().anyMatch(item -> item.equals("" + dataBean.getPmid()));
            }
        }
        return false;
    }

    /**
     * Each radio button selects one citation style (AMA, APA, MLA, NLM) into the shared text view,
     * and a missing style shows "暂无". The group is made visible only by setReferenceFormat, which
     * runs after citationData is set.
     */
    private void initRadioGroupListener() {
        mRadioReference.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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

    /**
     * Hides both abstract blocks and shows the placeholder. The Chinese block stays hidden until
     * setTitleChinese makes it visible.
     */
    private void showNoAbstractMessage() {
        mNoAbstract.setVisibility(VISIBLE);
        mLinEnAbstract.setVisibility(GONE);
        mLinChAbstract.setVisibility(GONE);
    }

    /**
     * True only when the value is exactly "1"; null, empty and any other string are treated as
     * unavailable.
     */
    private boolean isQiniuUrlAvailable(String qiniuUrl) {
        return qiniuUrl != null && !qiniuUrl.isEmpty() && qiniuUrl.equals("1");
    }

    /**
     * Posts the document ID for translation. A reply that is blank, fails to parse into a non-null
     * object, has a non-zero code or has no data leaves the view unchanged, and errors are
     * ignored.
     */
    private void getTitleChineseData() {
        titleCh.clear();
        titleCh.put("documentId", dataBean.getId());
        OkHttpUtils.build()
                .postAsync(Urls.BASEURL + "home/translateByDocumentId", titleCh)
                .setCallback(new OkHttpUtils.OkHttpCallback() {
                    @Override
                    public void onResponse(String result) {
                        if (StringUtils.isNotBlank(result)) {
                            TranslateByDocumentIdBean entry = new Gson().fromJson(result, TranslateByDocumentIdBean.class);
                            if (entry != null && entry.getCode() == 0 && entry.getData() != null) {
                                docTitleZh = entry.getData().getDocTitleZh();
                                docAbstractZh = entry.getData().getDocAbstractZh();
                                // Writes the translation back into the shared record as well, so
                                // anything else holding the same dataBean sees the Chinese title
                                // and abstract.
                                dataBean.setDocTitleZh(docTitleZh);
                                dataBean.setDocAbstractZh(docAbstractZh);
                                setTitleChinese();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                    }
                });
    }

    /**
     * Pushes the Chinese title into the introduction child. The Chinese abstract block is shown
     * only when the plain English docAbstract is non-empty.
     */
    private void setTitleChinese() {
        if (mLiteratureIntroductionView != null) {
            mLiteratureIntroductionView.setChTitle(docTitleZh);
        }

        if (dataBean.getDocAbstract() != null && !dataBean.getDocAbstract().isEmpty()) {
            // Before layout has happened getLayout() is null and the expand control is left as it
            // is. After layout, it is shown only when exactly three lines are displayed.
            if (mTvEhAbstract.getLayout() != null) {
                if (mTvEhAbstract.getLayout().getLineCount() == 3) {
                    mOpenAbstract.setVisibility(VISIBLE);
                } else {
                    mOpenAbstract.setVisibility(GONE);
                }
            }
            mChAbstract.setText(docAbstractZh);
            mLinChAbstract.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_close:
                // Collapsing caps the English abstract at three lines with a trailing ellipsis and
                // swaps which of the expand and collapse controls is visible.
                mTvEhAbstract.setMaxLines(3);
                mTvEhAbstract.setEllipsize(TextUtils.TruncateAt.END);
                mOpenAbstract.setVisibility(VISIBLE);
                mCloseAbstract.setVisibility(GONE);
                break;
            case R.id.lin_open:
                // Expanding removes the line cap and the ellipsis so the whole abstract is laid
                // out.
                mTvEhAbstract.setMaxLines(Integer.MAX_VALUE);
                mTvEhAbstract.setEllipsize(null);

                mOpenAbstract.setVisibility(GONE);
                mCloseAbstract.setVisibility(VISIBLE);
                break;
            case R.id.rl_original:
                // Returns silently when logged out. Users without the "ishy" flag get the
                // membership dialog. Members request the PDF link with channel "0", and the reply
                // opens the viewer through intentClass().
                if (!SystemUtil.isLogin()) return;
                if (!SpzUtils.getBoolean("ishy", false)) {
                    new MmemberDialog(getContext()).builder().show();
                } else {
                    map.clear();
                    map.put("documentId", dataBean.getId());
                    map.put("channel", "0");
                    presenter.getpost("home/getPdfFileLinkView", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), PdfFileLinkBean.class);
                }
                break;
            case R.id.tv_ai_interpret:
                // The usage event is recorded before the login check, so it is logged even when a
                // logged-out tap opens nothing.
                DotUtile.addUserUA(getContext(),getResources().getString(R.string.ua_AI));
                if (SystemUtil.isLogin()) {
                    Bundle bundle = new Bundle();
                    // The AI page gets the token and the encoded title appended to the
                    // LinkWeb.aiReply base.
                    bundle.putString("url", LinkWeb.aiReply + SpzUtils.getString("token") + "&content=" + Uri.encode(dataBean.getDocTitle()));
                    IntentUtils.getIntents().Intent(getContext(), BaseWebViewActivity.class, bundle);
                }
                break;
            case R.id.tv_ai_translation:
                if (SystemUtil.isLogin()) {
                    new AiTranslationDialog(getContext(), dataBean.getId()).show();
                }
                break;
            case R.id.tv_keyword:
                // Keywords are trimmed as a whole before splitting, and a null or empty result
                // shows the no-keyword text instead of chips.
                String key = dataBean.getDocKeywords() != null ? dataBean.getDocKeywords().trim() : null;
                if (key != null && !key.isEmpty()) {
                    mKeyList = new ArrayList<>();
                    // 使用分号分割字符串
                    if (key.contains(";")) {
                        String[] parts = key.split(";");
                        for (int i = 0; i < parts.length; i++) {
                            mKeyList.add(parts[i].trim());
                        }
                    } else if (key.contains(",")) {
                        String[] parts = key.split(",");
                        for (int i = 0; i < parts.length; i++) {
                            mKeyList.add(parts[i].trim());
                        }
                    } else {
                        mKeyList.add(key);
                    }
                    if (mKeyList != null && mKeyList.size() > 0) {
                        // Chips are rebuilt on every tap, so the old ones are removed first to
                        // avoid duplicates.
                        mFlowlayout.removeAllViews();
                        LayoutInflater mInflater = LayoutInflater.from(getContext());
                        for (int i = 0; i < mKeyList.size(); i++) {
                            TextView view = (TextView) mInflater.inflate(R.layout.item_labels, mFlowlayout, false);
                            view.setText(mKeyList.get(i));
                            mFlowlayout.addView(view);
                        }
                    }
                } else {
                    tvKeywordNo.setVisibility(View.VISIBLE);
                }

                // Each tab handler highlights its own tab in color_4B639F with bold text, resets
                // the other four to black and normal, and shows only its own section.
                tvKeyword.setTextColor(getResources().getColor(R.color.color_4B639F));
                tvType.setTextColor(getResources().getColor(R.color.color_000000));
                mTvMesh.setTextColor(getResources().getColor(R.color.color_000000));
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_000000));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvMesh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                linAbstract.setVisibility(View.GONE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                mRlType.setVisibility(View.GONE);
                mRlMesh.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mesh:
                if (dataBean.getDocMeshTerms() != null && !dataBean.getDocMeshTerms().isEmpty()) {
                    // MeSH terms are separated by "$$" with any surrounding whitespace absorbed;
                    // for example, "Humans $$ Adult$$Aged" yields ["Humans", "Adult", "Aged"].
                    List<String> listMesh = new ArrayList<>(Arrays.asList(dataBean.getDocMeshTerms().split("\\s*\\$\\$\\s*")));
                    mFlowlayoutMesh.removeAllViews();
                    LayoutInflater mInflater = LayoutInflater.from(getContext());
                    for (int i = 0; i < listMesh.size(); i++) {

                        TextView view = (TextView) mInflater.inflate(R.layout.item_labels, mFlowlayoutMesh, false);
                        view.setText(listMesh.get(i));
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Tapping a MeSH chip opens the search screen with the term tagged
                                // as a MeSH field, for example "Humans[mesh]".
                                bundle.putString("trim", view.getText().toString() + "[mesh]");
                                IntentUtils.getIntents().Intent(getContext(), PublicSearchActivity.class, bundle);
                            }
                        });
                        mFlowlayoutMesh.addView(view);
                    }
                } else {
                    mTvMeshNo.setVisibility(View.VISIBLE);
                }

                mTvMesh.setTextColor(getResources().getColor(R.color.color_4B639F));
                tvType.setTextColor(getResources().getColor(R.color.color_000000));
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_000000));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTextColor(getResources().getColor(R.color.color_000000));

                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvMesh.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                linAbstract.setVisibility(View.GONE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.GONE);
                mRlType.setVisibility(View.GONE);
                mRlMesh.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_original_request:
                // Returns silently when logged out. A second request for the same PMID is blocked
                // by isOriginalRequest, which success() clears once the server confirms with code
                // 0.
                if (!SystemUtil.isLogin()) return;
                if (isOriginalRequest) {
                    map.clear();
                    // The feedback text repeats PMID, title and DOI, and the same values are also
                    // sent as separate fields next to device, system and app version details.
                    map.put("feedbackContent", "PMID：" + dataBean.getPmid() + "，标题：" + dataBean.getDocTitle() + "，DOI：" + dataBean.getDocDoi());
                    map.put("documentId", dataBean.getId());
                    map.put("documentPmid", dataBean.getPmid());
                    map.put("documentTitle", dataBean.getDocTitle());
                    map.put("documentDoi", dataBean.getDocDoi());
                    map.put("feedbackType", "文献求助");
                    map.put("deviceName", SystemUtil.getDeviceBrand());
                    map.put("systemVersion", SystemUtil.getSystemVersion());
                    map.put("terminalType", "Android");
                    map.put("appVersion", SystemUtil.getVersionName(getContext()));
                    presenter.getpost("system/feedback/insertDocumentFeedback", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), EducationBean.class);
                }
                break;
            case R.id.tv_reference:
                // The first tap fetches citation formats and the tab is switched in success();
                // later taps use the cached citationData straight away.
                if (citationData == null) {
                    map.clear();
                    map.put("documentId", dataBean.getId());
                    presenter.getpost("home/getCitationFormat", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), CitationFormatBean.class);
                } else {
                    setReferenceFormat();
                }
                break;
            case R.id.tv_tab_abstract:
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_4B639F));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTextColor(getResources().getColor(R.color.color_000000));
                tvType.setTextColor(getResources().getColor(R.color.color_000000));
                mTvMesh.setTextColor(getResources().getColor(R.color.color_000000));

                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvMesh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                linAbstract.setVisibility(View.VISIBLE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.GONE);
                mRlType.setVisibility(View.GONE);
                mRlMesh.setVisibility(View.GONE);
                break;
            case R.id.tv_type:
                // Publication types are split only on semicolons and trimmed, for example "Review;
                // Journal Article" becomes ["Review", "Journal Article"]; an empty value shows the
                // no-type text.
                if (dataBean.getDocPublishType() != null && !dataBean.getDocPublishType().isEmpty()) {
                    List<String> listType = new ArrayList<>();
                    String[] parts = dataBean.getDocPublishType().split(";");
                    for (int i = 0; i < parts.length; i++) {
                        listType.add(parts[i].trim());
                    }
                    mFlowlayoutType.removeAllViews();
                    LayoutInflater mInflater = LayoutInflater.from(getContext());
                    for (int i = 0; i < listType.size(); i++) {
                        TextView view = (TextView) mInflater.inflate(R.layout.item_labels, mFlowlayoutType, false);
                        view.setText(listType.get(i));
                        mFlowlayoutType.addView(view);
                    }
                } else {
                    mTvTypeNo.setVisibility(View.VISIBLE);
                }

                tvType.setTextColor(getResources().getColor(R.color.color_4B639F));
                mTvMesh.setTextColor(getResources().getColor(R.color.color_000000));
                tvTabAbstract.setTextColor(getResources().getColor(R.color.color_000000));
                tvReference.setTextColor(getResources().getColor(R.color.color_000000));
                tvKeyword.setTextColor(getResources().getColor(R.color.color_000000));

                tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvMesh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                linAbstract.setVisibility(View.GONE);
                linQuote.setVisibility(View.GONE);
                mRadioReference.setVisibility(View.GONE);
                rlKeyword.setVisibility(View.GONE);
                mRlMesh.setVisibility(View.GONE);
                mRlType.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Checking radio_bt1 fires the group listener only if the selection changes. AMA is therefore
     * also set directly, which covers the case where radio_bt1 was already checked.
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
        mTvMesh.setTextColor(getResources().getColor(R.color.color_000000));
        tvType.setTextColor(getResources().getColor(R.color.color_000000));
        tvReference.setTextColor(getResources().getColor(R.color.color_4B639F));

        tvReference.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTabAbstract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvKeyword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvMesh.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // The citation text and the style selector are shown together, and the other four sections
        // are hidden.
        linQuote.setVisibility(View.VISIBLE);
        mRadioReference.setVisibility(View.VISIBLE);

        linAbstract.setVisibility(View.GONE);
        rlKeyword.setVisibility(View.GONE);
        mRlType.setVisibility(View.GONE);
        mRlMesh.setVisibility(View.GONE);
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_eh_abstract:
                if (dataBean.getDocAbstract() != null && !dataBean.getDocAbstract().isEmpty()) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(dataBean.getDocAbstract());
                    ToastUtils.show("摘要已复制");
                }
                break;
            case R.id.tv_ch_abstract:
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(docAbstractZh)) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(docAbstractZh);
                    ToastUtils.show("摘要已复制");
                }
                break;
            case R.id.tv_ama:
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tvAma.getText().toString());
                ToastUtils.show("已复制");
                break;
        }
        // Returns false in every case, so the long click is reported as not consumed.
        return false;
    }

    @Override
    public void success(Object data) {
        // A PDF link reply with non-empty data is stored in qiniuUrl and opens the viewer; an
        // empty one only toasts the server message.
        if (data instanceof PdfFileLinkBean) {
            PdfFileLinkBean entry = (PdfFileLinkBean) data;
            if (entry.getData() != null && !entry.getData().isEmpty()) {
                qiniuUrl = entry.getData();
                intentClass();
            } else {
                ToastUtils.show(entry.getMsg());
            }
        } else if (data instanceof CitationFormatBean) {
            CitationFormatBean entry = (CitationFormatBean) data;
            // Only a code-0 citation reply is cached and switches to the reference tab; any other
            // code leaves citationData null, so the next tap asks again.
            if (entry.getCode() == 0) {
                citationData = entry.getData();
                setReferenceFormat();
            }
        } else if (data instanceof ChartBean) {
            ChartBean entry = (ChartBean) data;
            chartBeanData = entry.getData();
            if (chartBeanData != null && chartBeanData.size() > 0) {
                // Removes figures whose URL is empty. The index steps back after each removal so
                // the element shifted into that slot is checked too; for example, URLs ["", "",
                // "a"] leave only "a".
                for (int i = 0; i < chartBeanData.size(); i++) {
                    if (chartBeanData.get(i).getUrl().isEmpty()) {
                        chartBeanData.remove(i); // 删除空元素
                        i--; // 更新索引，避免下一个迭代跳过元素
                    }
                }
            }

            if (chartBeanData != null && chartBeanData.size() > 0) {
                ChartAdapter chartAdapter = new ChartAdapter(getContext(), chartBeanData);
                chartAdapter.setListener(new ChartAdapter.onListener() {
                    @Override
                    public void OnListener(int pos) {
                        // Tapping a figure opens the large-picture screen with the reply's figure
                        // list and the tapped position.
                        List<ChartBean.DataBean> dataBeans = entry.getData();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) dataBeans);
                        bundle.putInt("position", pos);
                        IntentUtils.getIntents().Intent(getContext(), ViewBigPictureActivity.class, bundle);
                    }
                });
                mChartRecycle.setAdapter(chartAdapter);

                horizontal.setVisibility(VISIBLE);
                mLinChart.setVisibility(VISIBLE);
            } else {
                // With no usable figures, both the scroll container and the chart block are
                // hidden.
                horizontal.setVisibility(GONE);
                mLinChart.setVisibility(GONE);
            }
        } else if (data instanceof EducationBean) {
            EducationBean entry = (EducationBean) data;
            if (entry.getCode() == 0) {
                // The stored list starts empty if nothing is saved. The current user's entry, if
                // any, is removed and its PMID list reused. Then the PMID is appended and the
                // entry is added back at the end. For example, [{u1: [111]}] becomes [{u1: [111,
                // 222]}] after requesting 222.
                List list = SpInfoUtil.getList("original");
                if (list == null) {
                    list = new ArrayList();
                }
                data1.clear();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Takes out the first entry that belongs to this user, if there is one,
                        // and reuses its PMID list for the entry stored again below.
                        if (SpzUtils.getUserID().equals(((OriginalRequestBean) list.get(i)).getUserid())) {
                            data1 = ((OriginalRequestBean) list.remove(i)).getData();
                            break;
                        }
                    }
                }
                // No duplicate check is made; the isOriginalRequest guard is what normally stops
                // the same PMID being sent twice.
                data1.add(String.valueOf(dataBean.getPmid()));

                list.add(new OriginalRequestBean(SpzUtils.getUserID(), data1));
                SpInfoUtil.putList("original", list);
                ToastUtils.show("已成功催更，将列入优先更新原文队列。");
                mTvOriginalRequest.setBackgroundColor(Color.parseColor("#F2BF97"));
                isOriginalRequest = false;
                mTvOriginalRequest.setText("已催更");
            }
        }
    }

    /**
     * Set only from a non-empty PDF link reply, and read by intentClass to pass to the viewer.
     */
    private String qiniuUrl;

    /**
     * Logs the PDF access event for this PMID, then opens the viewer with the stored link and the
     * document ID.
     */
    private void intentClass() {
        Bundle bundle = new Bundle();
        bundle.putString("url", qiniuUrl);
        bundle.putInt("id", dataBean.getId());
        DotUtile.addUserUA(getContext(), EventNames.LITERATURE_PDF, dataBean.getPmid() + "");
        IntentUtils.getIntents().Intent(getContext(), PlayStationActivity.class, bundle);
    }

    @Override
    public void error(String messsage) {

    }
}
