/*
 * Runs one AI chat screen whose behaviour depends on an integer conversation type taken from
 * AIChatManager. initView binds the views, gives the manager's message list to
 * RecyclerviewChatAdapter and keeps the input bar above the soft keyboard. initData then sets up
 * the bottom bar for the current type and may fire presenter requests; their results come back
 * through success() and are added as cards. Typed text and tapped questions reach
 * processingMessages, which sends a JSON message through the manager and appends the user bubble
 * and an empty assistant bubble; for most types it then blocks further sends with isCanSend until
 * update() accepts an EventBus reply. Picked files and camera photos come back through the
 * launchers registered in initData, are uploaded by UploadFileHelper and wait in attachmentsMap
 * for the next send, while mCurrentConversationType, the shared request map and the content string
 * link these paths together.
 */
package com.example.infoxmed_android.activity.home.chat;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.activity.home.HomeTrainingAssessmentActivity;
import com.example.infoxmed_android.activity.question.ExaminationActivity;
import com.example.infoxmed_android.adapter.home.chat.OnAiItemClickListener;
import com.example.infoxmed_android.adapter.home.chat.RecyclerviewChatAdapter;
import com.example.infoxmed_android.base.BaseActivity;
import com.example.infoxmed_android.base.BaseWebViewActivity;
import com.example.infoxmed_android.bean.ConsultingBean;
import com.example.infoxmed_android.bean.TodayStatisticsBean;
import com.example.infoxmed_android.bean.UserStatisticsInfoBean;
import com.example.infoxmed_android.constants.EventNames;
import com.example.infoxmed_android.manager.qiniu.UploadFileHelper;
import com.example.infoxmed_android.net.OkHttpUtils;
import com.example.infoxmed_android.net.Urls;
import com.example.infoxmed_android.persenter.MyPresenterImpl;
import com.example.infoxmed_android.util.AiChatPptManager;
import com.example.infoxmed_android.util.DotUtile;
import com.example.infoxmed_android.util.FileTypeCheckerUtil;
import com.example.infoxmed_android.util.GlideUtils;
import com.example.infoxmed_android.util.IntentUtils;
import com.example.infoxmed_android.util.LogUtil;
import com.example.infoxmed_android.util.PixelUtil;
import com.example.infoxmed_android.util.shape.ShapeUtils;
import com.example.infoxmed_android.view.MyView;
import com.example.infoxmed_android.weight.ItemDecorationPowerful;
import com.example.infoxmed_android.weight.popupwindow.ChooseMedicalQuestionPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.ChooseStandardizedExamPopupWindow;
import com.example.infoxmed_android.weight.popupwindow.MesHSearchPopupWinDown;
import com.example.infoxmed_android.weight.search.CustomChatBottomView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.yf.module_base.manager.ai.AIChatManager;
import com.yf.module_base.util.sp.SpzUtils;
import com.yf.module_data.event.EventMessageBean;
import com.yf.module_data.home.ai.AiChartMessageBean;
import com.yf.module_data.home.ai.AiChatSmartBottomFunctionBean;
import com.yf.module_data.home.ai.AiChatTtdDataListBean;
import com.yf.module_data.home.ai.AscoPostMeetingListByCategoryBean;
import com.yf.module_data.home.ai.OperationVideoListBean;
import com.yf.module_data.home.ai.WSResponseConferenceSummaryBean;
import com.yf.module_data.home.ai.WSResponseInformationBean;
import com.yf.module_data.home.ai.WSResponseSurgeryVideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the bottom view's listener (send, chips, file and photo picking), the adapter's item
 * listener (questions, practice buttons, PPT templates) and the presenter's MyView. Most entry
 * points are therefore callbacks into this class, not calls made from inside it.
 */
public class AiChatRecycleViewActivity extends BaseActivity implements CustomChatBottomView.onChatBottomListener, View.OnClickListener, OnAiItemClickListener, MyView {

    private TextView mTitleText;
    private RelativeLayout mTitleBar;
    /**
     * Created in initView before anything reads it. It supplies the conversation type, the first
     * message list, the title, the head image and the isNew flag, and it provides
     * getSendMessageData and sendApiMessage, which build and send the outgoing messages.
     */
    private AIChatManager mAiChatManager;
    private CustomChatBottomView mCustomChatBottomView;
    private RecyclerView mRecyclerviewChat;
    private ActivityResultLauncher<Intent> mActivityResultLauncher;
    private Uri mImageUri;
    private UploadFileHelper mUploadFileHelper;
    private ActivityResultLauncher mLauncherOriginal;
    private ImageView mImageBg;
    /**
     * Request parameters that several calls reuse. initData fills paging and category keys,
     * processingMessages clears it for statistics requests, and clearServerSideNotifications
     * replaces its contents with endFunctionIds. When type 615 or 815 first opens, nothing has
     * been put in it yet, so those request bodies serialise to {}.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Every presenter.getpost result lands in success(), which tells the results apart only by the
     * bean class passed with each request.
     */
    private MyPresenterImpl presenter = new MyPresenterImpl(this);
    private TextView mTitleTight;
    /**
     * Zero is the default read from SpzUtils and means no question-bank category is stored yet;
     * for type 615 it makes initData open the chooser popup.
     */
    private int mTikuCategoryId;
    private RecyclerviewChatAdapter mRecyclerviewChatAdapter;
    /**
     * Starts from the manager's value. The bottom chips switch it within the 212, 414 and 617
     * groups. Most routing in this class reads it, including which replies update() accepts and
     * which card title success() picks.
     */
    private int mCurrentConversationType = 0;
    /**
     * Intent extra; when it is true, initData opens the soft keyboard on the input field as soon
     * as the screen is set up.
     */
    private boolean isShowKeyboard;
    /**
     * Replaced in initView by the manager's list before the adapter is built from it.
     */
    private List<AiChartMessageBean> chatMessageList = new ArrayList<>();
    private boolean isAutoScroll = true;
    private NestedScrollView mNestedScrollView;
    /**
     * Category name from the last successful UserStatisticsInfoBean. It is sent with type-615
     * questions and used in the examination screen title, and it stays null until such a response
     * has arrived.
     */
    private String category;
    /**
     * One-shot flag. A type-615 statistics question sets it, and success() clears it, so only that
     * one response is shown as a card instead of just updating the title.
     */
    private boolean isStatistics = false;
    /**
     * Holds at most the single key "template", mapped to the selected chip index as a string, e.g.
     * {"template":"2"}. processingMessages checks it before attachmentsMap, so while it holds an
     * entry, any pending attachments are not sent.
     */
    private Map<String, String> template = new HashMap<>();
    /**
     * Keys "path", "url" and "filetype" that describe the pending upload. The launcher callbacks
     * fill it, and it is emptied one second after each send from processingMessages or the MeSH
     * popup by a delayed main-thread post.
     */
    private Map<String, String> attachmentsMap = new HashMap<>();
    private ImageView mTitleLeftIco;
    /**
     * Stored regional-training category name. When it is empty or null, no category has been
     * chosen and type 614 opens the selection popup.
     */
    private String mGuipeiCategoryName;
    /**
     * Send lock for the default branch of processingMessages. It goes false after a send and while
     * an upload runs. It goes true again when update() accepts a reply or when an upload finishes
     * parsing or fails.
     */
    private boolean isCanSend = true;

    @Override
    public int intiLayout() {
        return R.layout.activity_recycleview_chat;
    }


    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    /**
     * Order matters here: the manager must exist before the conversation type and the message list
     * are read, and the list must be in place before the adapter is built from it.
     */
    @Override
    public void initView() {
        // Registering lets update() receive chat replies and the other events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mAiChatManager = new AIChatManager(this);
        isShowKeyboard = getIntent().getBooleanExtra("isShowKeyboard", false);
        mCurrentConversationType = mAiChatManager.getCurrentConversationType();
        mTitleText = findViewById(R.id.title_text);
        mTitleTight = findViewById(R.id.title_right);
        mTitleLeftIco = findViewById(R.id.title_leftIco);
        mTitleBar = findViewById(R.id.title_bar);
        mImageBg = findViewById(R.id.imageBg);
        mCustomChatBottomView = findViewById(R.id.customAiEditTextView);
        mRecyclerviewChat = findViewById(R.id.recyclerviewChat);
        mNestedScrollView = findViewById(R.id.nestedScrollView);
        mTitleTight.setOnClickListener(this);
        mTitleLeftIco.setOnClickListener(this);
        mCustomChatBottomView.setSendContentListener(this);
        chatMessageList = mAiChatManager.getHandleConversationType();
        // The adapter gets this activity both as context and as its item click listener, so taps
        // on suggested questions and PPT templates come back to onItemQuestionClick and
        // onItemPPTClick.
        mRecyclerviewChatAdapter = new RecyclerviewChatAdapter(this, chatMessageList, this);
        mRecyclerviewChat.setAdapter(mRecyclerviewChatAdapter);
        // With no item animator, inserts and in-place changes show at once, which matters because
        // the last row is refreshed again and again as reply events arrive.
        mRecyclerviewChat.setItemAnimator(null);
        mRecyclerviewChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewChat.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, ContextCompat.getColor(this, R.color.color_00000000), PixelUtil.dip2px(this, 10)));
        // With nested scrolling off, scrolling to the newest message is done on mNestedScrollView,
        // as autoScrolle and the keyboard handler below do.
        mRecyclerviewChat.setNestedScrollingEnabled(false);

        View rootView = findViewById(android.R.id.content);
        // Runs after every layout pass of the content view for the life of the activity. A gap of
        // more than 100 px between the app screen height and the bottom of the visible frame
        // counts as an open keyboard. Example: a screen height of 2400 and a visible bottom of
        // 1500 give 900, so the keyboard branch runs.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = ScreenUtils.getAppScreenHeight() - rect.bottom;
                if (heightDiff > 100) {
                    // 计算输入框需要移动的距离
                    int[] location = new int[2];
                    mCustomChatBottomView.getLocationOnScreen(location);
                    int inputViewHeight = mCustomChatBottomView.getHeight();
                    int inputViewBottom = location[1] + inputViewHeight;
                    // 确保输入框不会被键盘覆盖
                    if (inputViewBottom > rect.bottom) {
                        // A negative offset lifts the bar by the overlap. A bar ending at 2300
                        // with the visible frame ending at 1500 moves up by 800.
                        int translationY = rect.bottom - inputViewBottom;
                        mCustomChatBottomView.setTranslationY(translationY);
                    }
                    // Posted so that the padding and scroll changes run after the current layout
                    // pass, not inside the listener that is observing it.
                    mNestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Bottom padding is the keyboard gap plus the bar height minus the
                            // status bar height, e.g. 900 + 150 − 80 = 970, so the last message
                            // can scroll clear of the raised bar. The instant scroll and the
                            // smooth scroll then go to the child's bottom, and autoScrolle does it
                            // again after the next layout.
                            mNestedScrollView.setPadding(0, 0, 0, heightDiff + inputViewHeight - BarUtils.getStatusBarHeight());
                            mNestedScrollView.scrollTo(0, mNestedScrollView.getChildAt(0).getBottom());
                            mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getChildAt(0).getBottom());
                            autoScrolle();
                        }
                    });

                } else {
                    // Runs on every layout pass while no keyboard is detected, and each time posts
                    // a reset of the bar's translation and the scroll padding to zero.
                    mNestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 恢复输入框位置
                            mCustomChatBottomView.setTranslationY(0);
                            // 恢复滚动区域的内边距
                            mNestedScrollView.setPadding(0, 0, 0, 0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        mTitleText.setText(getIntent().getStringExtra("title"));
        // ActivityResult launchers have to be registered before the activity reaches the started
        // state. onSelectFile, onSelectPhotos and onSelectPicture all launch the launchers created
        // here.
        initActivityResultLauncher();
        // Full-screen mode is on, so the title bar is moved down by the status bar height instead
        // of drawing under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mTitleBar);
        // One upload helper is shared by the file picker and camera callbacks.
        mUploadFileHelper = new UploadFileHelper(this);
        // The chat background image is loaded from a fixed remote address.
        GlideUtils.loadImage(this, "https://img.medchat.example/icon_ai_chart_home_bg.png", mImageBg);
        mTitleBar.setBackground(ShapeUtils.createRoundRect(getColor(R.color.color_00000000)));
        if (isShowKeyboard) {
            showInput(this, mCustomChatBottomView.getEditText());
        }
        // Types not listed here keep the bottom view as laid out, with no chips and no first
        // request.
        switch (mCurrentConversationType) {
            case 0:
                mCustomChatBottomView.setBottomHinTextView("医学领域的问题都可以问我");
                break;
            case 111:
                // A single chip. For type 111, onBottomFunctionListener ignores the index and
                // opens the MeSH query popup.
                List<AiChatSmartBottomFunctionBean> bottomFunction = new ArrayList<>();
                bottomFunction.add(new AiChatSmartBottomFunctionBean("MeSH检索式"));
                mCustomChatBottomView.setBottomFunction(bottomFunction);
                break;
            case 315:
            case 316:
            case 417:
                // These types show the attachment area, and picks made there come back through the
                // file or camera launcher callbacks.
                mCustomChatBottomView.showAttachmentsBottom();
                break;
            case 414:
                // The chip order gives the templateId 0, 1 and 2 that onBottomFunctionListener
                // maps back to a conversation type, so reordering these entries changes which type
                // each chip selects.
                List<AiChatSmartBottomFunctionBean> function = new ArrayList<>();
                function.add(new AiChatSmartBottomFunctionBean("研究进展", true, false));
                function.add(new AiChatSmartBottomFunctionBean("最新疗法", false, false));
                function.add(new AiChatSmartBottomFunctionBean("病例报告", false, false));
                mCustomChatBottomView.setBottomFunction(function);
                break;
            case 617:
                List<AiChatSmartBottomFunctionBean> bottomFunction1 = new ArrayList<>();
                bottomFunction1.add(new AiChatSmartBottomFunctionBean("手术视频", true, false));
                bottomFunction1.add(new AiChatSmartBottomFunctionBean("临床检查", false, false));
                mCustomChatBottomView.setBottomFunction(bottomFunction1);
                // Asks for the first page of six videos. success() turns the
                // OperationVideoListBean into one card tagged 617.
                map.put("pageNum", 1);
                map.put("pageSize", 6);
                presenter.getpost("infoxmed20/getOperationVideoList",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), OperationVideoListBean.class);
                break;
            case 815:
                // success() turns the meeting list into one card tagged 815.
                presenter.getpost("infoxmed20/getAscoPostMeetingHomeList",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(new JSONObject(map))), AscoPostMeetingListByCategoryBean.class);
                break;
            case 212:
                // The chip order must match the index checks for the 212, 215 and 216 group in
                // onBottomFunctionListener.
                List<AiChatSmartBottomFunctionBean> functionBean = new ArrayList<>();
                functionBean.add(new AiChatSmartBottomFunctionBean("智能选刊", true, false));
                functionBean.add(new AiChatSmartBottomFunctionBean("修改意见", false, false));
                functionBean.add(new AiChatSmartBottomFunctionBean("审稿回复", false, false));
                mCustomChatBottomView.setBottomFunction(functionBean);
                break;
            case 213:
                // Preset to template 0 so that the first message carries a template before any
                // chip is tapped. Later chip taps overwrite it through the final else branch of
                // onBottomFunctionListener.
                template.clear();
                template.put("template","0");
                List<AiChatSmartBottomFunctionBean> functionBeans = new ArrayList<>();
                functionBeans.add(new AiChatSmartBottomFunctionBean("万能模版", true, false));
                functionBeans.add(new AiChatSmartBottomFunctionBean("期刊论文模版", false, false));
                functionBeans.add(new AiChatSmartBottomFunctionBean("毕业论文模版", false, false));
                mCustomChatBottomView.setBottomFunction(functionBeans);
                break;
            case 614:
                mTitleTight.setVisibility(View.VISIBLE);
                // A stored name is shown as "name>>" and the popup is skipped. The return only
                // ends initData early, because the switch is its last statement.
                mGuipeiCategoryName = SpzUtils.getString("guipeiCategoryName");
                if (!StringUtils.isEmpty(mGuipeiCategoryName)) {
                    mTitleTight.setText(mGuipeiCategoryName+">>");
                    return;
                }
                // With no stored name, the selection popup opens, and the user cannot dismiss it
                // without choosing.
                showSelectionExaminations();
                break;
            case 615:
                mTitleTight.setVisibility(View.VISIBLE);
                // With an id stored, the statistics request runs while isStatistics is false, so
                // its response only sets category and the title text.
                mTikuCategoryId = SpzUtils.getInt("tikuCategoryId", 0);
                if (mTikuCategoryId == 0) {
                    showMedicalQuestionPopupWindow();
                    return;
                } else {
                    presenter.getpost("tiku/getUserStatisticsInfo",
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), UserStatisticsInfoBean.class);
                }
                break;
            case 831:
                List<AiChatSmartBottomFunctionBean> catalogueFunction = new ArrayList<>();
                catalogueFunction.add(new AiChatSmartBottomFunctionBean("专题目录"));
                mCustomChatBottomView.setBottomFunction(catalogueFunction);
                break;
            case 832:
                // Types 832 to 835 differ only in the category value, 1 to 4. success() picks the
                // card title and head image from the current type.
                map.put("category", 1);
                map.put("pageNum", 1);
                map.put("pageSize", 10);
                presenter.getpost("news/getLatestNewsByCategory",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), ConsultingBean.class);
                break;
            case 833:
                map.put("category", 2);
                map.put("pageNum", 1);
                map.put("pageSize", 10);
                presenter.getpost("news/getLatestNewsByCategory",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), ConsultingBean.class);
                break;
            case 834:
                map.put("category", 3);
                map.put("pageNum", 1);
                map.put("pageSize", 10);
                presenter.getpost("news/getLatestNewsByCategory",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), ConsultingBean.class);
                break;
            case 835:
                map.put("category", 4);
                map.put("pageNum", 1);
                map.put("pageSize", 10);
                presenter.getpost("news/getLatestNewsByCategory",
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(new JSONObject(map))), ConsultingBean.class);
                break;
        }
    }

    /**
     * Only the 614 and 615 branches of initData make the right title text visible, and here those
     * two types reopen their chooser when it is tapped.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_leftIco) {
            finish();
        } else if (view.getId() == R.id.title_right) {
            switch (mCurrentConversationType) {
                case 614:
                    showSelectionExaminations();
                    break;
                case 615:
                    showMedicalQuestionPopupWindow();
                    break;
            }
        }
    }

    @Override
    public void onSendContentListener(String content) {
        processingMessages(content);
    }

    /**
     * templateId is the index of the tapped chip, counted from 0. What it does depends on the
     * group the current conversation type belongs to.
     */
    @Override
    public void onBottomFunctionListener(int templateId) {
        if (mCurrentConversationType == 111) {
            MesHSearchPopupWinDown mesHSearchPopupWinDown = new MesHSearchPopupWinDown(this);
            mesHSearchPopupWinDown.setListener(new MesHSearchPopupWinDown.onListener() {
                @Override
                public void OnListener(String prams) {
                    // Same send sequence as event 1036 in update(): the chosen query goes out as a
                    // user message, then the user bubble and an empty assistant bubble are
                    // appended for the reply to fill.
                    AiChartMessageBean sendMessageData = mAiChatManager.getSendMessageData(
                            1, mCurrentConversationType,
                            null, null, prams, mAiChatManager.getIsNew(), null);
                    mAiChatManager.sendApiMessage(new Gson().toJson(sendMessageData));
                    mRecyclerviewChatAdapter.addChatMessageList(sendMessageData);
                    mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0,
                            mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), null));
                    autoScrolle();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> attachmentsMap.clear(), 1000);
                }
            });
            new XPopup.Builder(this).popupPosition(PopupPosition.Bottom).enableDrag(false).moveUpToKeyboard(false).asCustom(mesHSearchPopupWinDown).show();
        } else if (mCurrentConversationType == 215 || mCurrentConversationType == 216 || mCurrentConversationType == 212) {
            if (templateId == 0) {
                mCurrentConversationType = 212;
            } else if (templateId == 1) {
                mCurrentConversationType = 215;
            } else if (templateId == 2) {
                mCurrentConversationType = 216;
            }
        } else if (mCurrentConversationType == 414 || mCurrentConversationType == 412 || mCurrentConversationType == 416) {
            // Chips 0, 1 and 2 (the bottom view counts from 0, as for 212) switch among 414, 412 and 416, and each switch calls
            // setIsNew() on the chat manager.
            if (templateId == 0) {
                mCurrentConversationType = 414;
                mAiChatManager.setIsNew();
            } else if (templateId == 1) {
                mCurrentConversationType = 412;
                mAiChatManager.setIsNew();
            } else if (templateId == 2) {
                mCurrentConversationType = 416;
                mAiChatManager.setIsNew();
            }
        } else if (mCurrentConversationType == 831) {
                //专题目录
                IntentUtils.getIntents().Intent(this,GuidelinesSubjectCatalogueActivity.class,null);
        } else if (mCurrentConversationType == 617 || mCurrentConversationType == 616) {
            // Chips 0 and 1 switch between 617 and 616, calling setIsNew() like the group above.
            if (templateId == 0) {
                mCurrentConversationType = 617;
                mAiChatManager.setIsNew();
            } else if (templateId == 1) {
                mCurrentConversationType = 616;
                mAiChatManager.setIsNew();
            }
        } else {
            // Any other type stores the index as the template. For example, tapping the third chip
            // of type 213 gives {"template":"2"}, which processingMessages sends with the next
            // question.
            template.clear();
            template.put("template",String.valueOf(templateId));
        }
    }

    @Override
    public void onSelectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/*", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/pdf"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        mActivityResultLauncher.launch(intent);
    }

    @Override
    public void onSelectPhotos() {
        // Uses the file launcher too, so a picked photo goes through the same path lookup, type
        // check and upload.
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        mActivityResultLauncher.launch(photoPickerIntent);
    }

    @Override
    public void onSelectPicture() {
        // Creates an empty MediaStore image row named photo_ followed by the current milliseconds
        // and hands its uri to TakePicture so the camera writes into it. mImageUri keeps the uri
        // for the callback, which turns it back into a file path.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + TimeUtils.getNowMills());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        mLauncherOriginal.launch(mImageUri);
    }

    @Override
    public void onDeleteAttachmentsListener() {
        // Removes each attachment key only when its value is non-empty; getOrDefault needs API
        // level 24. Once the keys are gone, the next send uses the template branch or the plain
        // branch of processingMessages.
        if (!StringUtils.isEmpty(attachmentsMap.getOrDefault("path", ""))) {
            attachmentsMap.remove("path");
        }
        if (!StringUtils.isEmpty(attachmentsMap.getOrDefault("url", ""))) {
            attachmentsMap.remove("url");
        }
        if (!StringUtils.isEmpty(attachmentsMap.getOrDefault("filetype", ""))) {
            attachmentsMap.remove("filetype");
        }

    }

    @Override
    public void onItemQuestionClick(String questionContent) {
        processingMessages(questionContent);
    }
    /**
     * Text carried by event 1029. getPPT reads its outline part, and clearServerSideNotifications
     * sends it as the content of the closing message.
     */
    String content;
    /**
     * Entry point for typed text and tapped suggested questions. Types 614 and 615 send a question
     * containing 答题统计 to a statistics request instead of the chat. Type 212 sends without the lock
     * or any extras. Every other type must pass the isCanSend lock and attaches the template or
     * the attachments.
     */
    private void processingMessages(String questionContent) {
        // Runs before the type checks, so statistics questions and messages the lock refuses are
        // reported too.
        reportUserActionEvent();
        if (mCurrentConversationType == 614) {
            // Only the user bubble is added here; success() appends the reply card when the
            // TodayStatisticsBean arrives.
            if (questionContent.contains("答题统计")) {
                map.clear();
                map.put("level1",mGuipeiCategoryName);
                presenter.getpost("tiku/guipei/todayStatistics",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                String.valueOf(new JSONObject(map))), TodayStatisticsBean.class);
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null));
            } else {
                // The message sent uses the overload with the category name as an extra argument,
                // while the bubble shown is built by a separate call without it.
                mAiChatManager.sendApiMessage(new Gson().toJson(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(),mGuipeiCategoryName, null)));
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null));
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0, mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), null));
            }
        } else if (mCurrentConversationType == 615) {
            if (questionContent.contains("答题统计")) {
                map.clear();
                // Marks the coming UserStatisticsInfoBean as the answer to this question, so
                // success() shows it as a card.
                isStatistics = true;
                presenter.getpost("tiku/getUserStatisticsInfo",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), UserStatisticsInfoBean.class);
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null));
            } else {
                // Sends category, which stays null until a statistics response has arrived.
                mAiChatManager.sendApiMessage(new Gson().toJson(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(),category, null)));
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null));
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0, mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), null));
            }
        }  else if (mCurrentConversationType == 212) {
            mAiChatManager.sendApiMessage(new Gson().toJson(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null)));
            mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null));
            mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0, mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), null));
        } else {
            // Returning here also skips the scroll and the delayed attachment clear, so a pending
            // attachment is kept for the next try.
            if (!isCanSend) return;
            AiChartMessageBean aiChartMessageBean;
            // The template comes before attachments. For example, type 213 starts with
            // {"template":"0"}, so a file uploaded into attachmentsMap for it is not included.
            if (template != null && !template.isEmpty()) {
                aiChartMessageBean = mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), template, null);
            } else if (attachmentsMap != null && !attachmentsMap.isEmpty()) {
                aiChartMessageBean = mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), attachmentsMap, null);
            } else {
                aiChartMessageBean = mAiChatManager.getSendMessageData(1, mCurrentConversationType, null, null, questionContent, mAiChatManager.getIsNew(), null);
            }
            mAiChatManager.sendApiMessage(new Gson().toJson(aiChartMessageBean));
            // The same bean that was serialised is shown as the user bubble, whereas the 614 and
            // 615 branches build a second copy for display.
            mRecyclerviewChatAdapter.addChatMessageList(aiChartMessageBean);
            mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0, mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), null));
            // Sending stays locked until update() accepts a reply for this function.
            isCanSend = false;
            mCustomChatBottomView.setSendColor();
        }
        autoScrolle();
        // The attachments are dropped one second later on the main thread, after the message has
        // already been turned into JSON and sent.
        new Handler(Looper.getMainLooper()).postDelayed(() -> attachmentsMap.clear(), 1000);
    }


    @Override
    public void onStartPracticingClick() {
        Bundle bundle = new Bundle();
        bundle.putString("mGuipeiCategoryName", mGuipeiCategoryName);
        // Hands the stored category name to the training screen under the key mGuipeiCategoryName.
        IntentUtils.getIntents().Intent(this, HomeTrainingAssessmentActivity.class, bundle);
    }


    @Override
    public void onPracticeSiteClick() {
        Bundle bundle=new Bundle();
        // The title is category followed by >>, the same format the title bar uses for type 615.
        bundle.putString("title",category+">>");
        IntentUtils.getIntents().Intent(this, ExaminationActivity.class,bundle);
    }

    /**
     * Asks the server to build a PPT from the outline and the chosen template; the asynchronous
     * response is only logged. The download address is later handled by showContent when event
     * 1027 arrives.
     */
    @Override
    public void onItemPPTClick(String attachment, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("functionId", mCurrentConversationType);
        params.put("outline", attachment);
        params.put("template", key);
        OkHttpUtils.build().postAsync(Urls.BASEURL + "infoxmed20/getSparkPpt", params)
                .setCallback(new OkHttpUtils.OkHttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        if (!StringUtils.isEmpty(response)) {
                            LogUtils.d("获取星火的PPT链接" + response);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
        // The last row is removed before the wait bubble is added, so the wait bubble takes its
        // place at once, without waiting for the request.
        mRecyclerviewChatAdapter.removeLastItem();
        mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0, mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "请稍等，正在为您生成PPT", mAiChatManager.getIsNew(), null));
    }


    /**
     * Runs after event 1029 has set content. It fetches the PPT template list and appends a card
     * whose content is the raw response body.
     */
    public void getPPT() {
        OkHttpUtils.build().postAsync(Urls.BASEURL + "infoxmed20/getSparkPptTemplate", null)
                .setCallback(new OkHttpUtils.OkHttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        if (!StringUtils.isEmpty(response)) {
                            AiChartMessageBean chartMessageBean = new AiChartMessageBean();
                            // functionType 8, together with the manager's title and isNew flag,
                            // marks this card as belonging to the current function.
                            chartMessageBean.setFunctionType(8);
                            chartMessageBean.setFunctionId(mCurrentConversationType);
                            chartMessageBean.setTitle(mAiChatManager.getTitle());
                            chartMessageBean.setContent(response);
                            chartMessageBean.setIsNew(mAiChatManager.getIsNew());
                            // The card is added only when content is non-empty, and the text after
                            // the marker becomes the attachment. Example: "Intro[ppt-outline]#
                            // Heart" gives index 5 and the attachment "# Heart". Without the
                            // marker, the card has no attachment.
                            if (!StringUtils.isEmpty(content)) {
                                int outlineIndex = content.indexOf("[ppt-outline]");
                                if (outlineIndex != -1) {
                                    // The check only needs one character after the marker's start,
                                    // so content ending right at the marker, e.g.
                                    // "x[ppt-outline]", gives index 1 and an empty attachment.
                                    if (outlineIndex + 1 < content.length()) {
                                        chartMessageBean.setAttachment(content.substring(outlineIndex + "[ppt-outline]".length()));
                                    }
                                }
                                mRecyclerviewChatAdapter.addChatMessageList(chartMessageBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * EventBus delivers these on the main thread, so the adapter and view changes below run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventMessageBean messageEvent) {
        switch (messageEvent.getId()) {
            case 1025: // the 对话PDF (113) replies, shown here when this chat is 113
            case 1020:
                AiChartMessageBean aiChartMessageBean = (AiChartMessageBean) messageEvent.getObject();
                int functionId = aiChartMessageBean.getFunctionId();
                // Message type 24 is dropped before the function check and does not release the
                // send lock.
                if (aiChartMessageBean.getMessageType() == 24) {
                    return;
                }
                // Replies for any other function than the current one or 117 (the one-click
                // analysis sent on 1032) are ignored, so switching type mid-reply leaves the old
                // reply unrendered.
                if (functionId == mCurrentConversationType || functionId == 117) {
                    // The first accepted reply event releases the send lock and restores the send
                    // button colour.
                    isCanSend = true;
                    mCustomChatBottomView.clearColorFilter();
                    // Type 8 goes to notifyLastItem. Type 7 first removes the last row and then
                    // refreshes the new last row. Other types refresh the last row, which right
                    // after a send is the empty assistant bubble that processingMessages appended.
                    if (aiChartMessageBean.getMessageType() == 8) {
                        mRecyclerviewChatAdapter.notifyLastItem(aiChartMessageBean);
                    } else {
                        if (aiChartMessageBean.getMessageType() == 7) {
                            mRecyclerviewChatAdapter.removeLastItem();
                        }
                        mRecyclerviewChatAdapter.refreshLastItem(aiChartMessageBean);
                    }
                    autoScrolle();
                }
                break;
            case 1027:
                showContent(messageEvent);
                break;
            case 1029:
                // content has to be stored before getPPT runs, because the template callback reads
                // it to build the outline attachment.
                content = messageEvent.getMessage();
                getPPT();
                break;
            case 1034:
                // Both 1034 and 1033 close function 312 on the server and then call setIsNew on
                // the manager.
                clearServerSideNotifications(312);
                mAiChatManager.setIsNew();
                break;
            case 1033:
                if (messageEvent.getObject()!=null&&messageEvent.getObject()instanceof String){
                    // A string id opens the web page, with the id passed under
                    // AI_CHAT_BLANK_POINT_MINING_KEY. A null or non-string object skips the page,
                    // but function 312 is still closed.
                    Bundle bundle = new Bundle();
                    String objectId = (String) messageEvent.getObject();
                    LogUtil.d("空白点挖掘---------",objectId);
                    bundle.putString(BaseWebViewActivity.AI_CHAT_BLANK_POINT_MINING_KEY, objectId);
                    bundle.putString("url", "https://h5.medchat.example/h5pages/#/researchTopicAnalysisDetails");
                    IntentUtils.getIntents().Intent(this, BaseWebViewActivity.class, bundle);
                }
                clearServerSideNotifications(312);
                mAiChatManager.setIsNew();
                break;
            case 1036:
                // Same MeSH popup and send sequence as a chip tap for type 111, started here by an
                // event instead of the bottom view.
                MesHSearchPopupWinDown down = new MesHSearchPopupWinDown(this);
                down.setListener(new MesHSearchPopupWinDown.onListener() {
                    @Override
                    public void OnListener(String prams) {
                        AiChartMessageBean sendMessageData = mAiChatManager.getSendMessageData(
                                1, mCurrentConversationType,
                                null, null, prams, mAiChatManager.getIsNew(), null);
                        mAiChatManager.sendApiMessage(new Gson().toJson(sendMessageData));
                        mRecyclerviewChatAdapter.addChatMessageList(sendMessageData);
                        mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0,
                                mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "",mAiChatManager.getIsNew(), null));
                        autoScrolle();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> attachmentsMap.clear(), 1000);
                    }
                });
                new XPopup.Builder(this).popupPosition(PopupPosition.Bottom).enableDrag(false).moveUpToKeyboard(false).asCustom(down).show();
                break;
            case 1032:
                Object object = messageEvent.getObject();
                // Sent as function 117 with isNew 0 and the event object as payload. Only the
                // empty assistant bubble is added, under the current type, and the 117 exception
                // in the reply filter lets its answer fill it.
                mAiChatManager.sendApiMessage(new Gson().toJson(mAiChatManager.getSendMessageData(
                        1, 117, null, null, null, 0, object, null)));
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(0,
                        mCurrentConversationType, mAiChatManager.getTitle(), AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), null));
                autoScrolle();
                break;
        }
    }

    /**
     * Event 1027 carries a PPT download address. AiChatPptManager downloads and shares the file,
     * and an empty address only shows a toast.
     */
    private void showContent(EventMessageBean messageEvent) {
        String pptDownloadAddress = messageEvent.getMessage();
        if (!StringUtils.isEmpty(pptDownloadAddress)) {
            AiChatPptManager aiChatPptManager = new AiChatPptManager(this);
            aiChatPptManager.handleFileDownloadAndShare(pptDownloadAddress);
        } else {
            ToastUtils.showShort("PPT url is null");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the server the current function has ended before stopping event delivery.
        clearServerSideNotifications(mCurrentConversationType);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds a one-shot layout listener that scrolls the outer view to the bottom of its child after
     * the next layout, when newly added rows have been measured. The listener then removes itself,
     * so repeated calls do not pile up listeners.
     */
    private void autoScrolle() {
        isAutoScroll = true;
        mNestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getChildAt(0).getBottom());
                mNestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Sends a function-9000 message that lists the function ids to end. The 414, 412 and 416 group
     * is checked against the current type, not lastType, so while in that group all three ids are
     * sent whatever lastType is; otherwise only lastType is sent.
     */
    private void clearServerSideNotifications(int lastType) {
        List<Integer> endFunctionIds = new ArrayList<>();
        if (mCurrentConversationType == 414 || mCurrentConversationType == 412 || mCurrentConversationType == 416) {
            endFunctionIds.add(414);
            endFunctionIds.add(412);
            endFunctionIds.add(416);
        } else {
            endFunctionIds.add(lastType);
        }

        // When the current type is 312, event 1037 is posted before the closing message goes out.
        if (mCurrentConversationType == 312) {
            EventBus.getDefault().post(new EventMessageBean(null, 1037));
        }

        // Overwrites the shared request map, so any paging or category values in it are lost. The
        // message also carries content from event 1029, which is null if that event never arrived.
        map.clear();
        map.put("endFunctionIds", endFunctionIds);
        mAiChatManager.sendApiMessage(new Gson().toJson(mAiChatManager.getSendMessageData(1, 9000, null, null, content, mAiChatManager.getIsNew(), map, null)));
    }

    /**
     * The chooser cannot be closed by an outside tap, a drag or the back button, so the user has
     * to choose. Its listener gets no value: it rereads guipeiCategoryName from SpzUtils and
     * updates the title only when the name is non-empty.
     */
    private void showSelectionExaminations() {
        ((ChooseStandardizedExamPopupWindow) new XPopup.Builder(this).isViewMode(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .asCustom(new ChooseStandardizedExamPopupWindow(this))
                .show()).setListener(new ChooseStandardizedExamPopupWindow.onListener() {
            @Override
            public void OnListener() {
                mGuipeiCategoryName = SpzUtils.getString("guipeiCategoryName");
                if (!StringUtils.isEmpty(mGuipeiCategoryName)) {
                    mTitleTight.setText(mGuipeiCategoryName + ">>");
                }
            }
        });
    }


    /**
     * Same popup setup. After a choice, the listener asks for the user statistics with whatever
     * the shared map holds. Unless a statistics question is pending, isStatistics is false, so
     * success() only sets category and the title.
     */
    private void showMedicalQuestionPopupWindow() {
        ((ChooseMedicalQuestionPopupWindow) new XPopup.Builder(this).isViewMode(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .asCustom(new ChooseMedicalQuestionPopupWindow(this, "123"))
                .show()).setListener(new ChooseMedicalQuestionPopupWindow.onListener() {
            @Override
            public void OnListener() {
                presenter.getpost("tiku/getUserStatisticsInfo",
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)), UserStatisticsInfoBean.class);
            }
        });
    }

    /**
     * Sorts presenter results by bean class and appends at most one card per result. List
     * responses with a non-zero code or no data add nothing.
     */
    @Override
    public void success(Object object) {
        if (object instanceof TodayStatisticsBean) {
            TodayStatisticsBean todayStatisticsBean = (TodayStatisticsBean) object;
            if (todayStatisticsBean != null) {
                // The statistics cards use message type 10 for TodayStatisticsBean and 11 for
                // UserStatisticsInfoBean, with the bean itself as payload.
                mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(10, mCurrentConversationType, mAiChatManager.getTitle(),
                        AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), todayStatisticsBean, null));
            }
        } else if (object instanceof UserStatisticsInfoBean) {
            UserStatisticsInfoBean userStatisticsInfoBean = (UserStatisticsInfoBean) object;
            if (userStatisticsInfoBean.getCode() == 0) {
                // category is stored before the branch, so both the card path and the title path
                // leave it set.
                category = userStatisticsInfoBean.getData().getCategory();
                if (isStatistics) {
                    isStatistics = false;
                    // The flag is reset before the card is added, so later responses go back to
                    // only updating the title.
                    mRecyclerviewChatAdapter.addChatMessageList(mAiChatManager.getSendMessageData(11, mCurrentConversationType, mAiChatManager.getTitle(),
                            AIChatManager.getHeadUrl(mCurrentConversationType), "", mAiChatManager.getIsNew(), userStatisticsInfoBean, null));
                } else {
                    mTitleTight.setText(userStatisticsInfoBean.getData().getCategory()+">>");
                }
            }
        } else if (object instanceof AiChatTtdDataListBean) {
            AiChatTtdDataListBean chatTtdDataListBean = (AiChatTtdDataListBean) object;
        } else if (object instanceof ConsultingBean) {
            ConsultingBean bean = (ConsultingBean) object;
            if (bean.getCode() == 0) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    List<ConsultingBean.DataBean> list = bean.getData();
                    List<WSResponseInformationBean> information = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ConsultingBean.DataBean dataBean = list.get(i);
                        // publishDate arrives as a string and is parsed as a base-10 long for the
                        // card item.
                        long publishDate = Long.parseLong(dataBean.getPublishDate());
                        information.add(
                                new WSResponseInformationBean(
                                        dataBean.getId(), dataBean.getTitle(),
                                        dataBean.getCover(), dataBean.getSubtitle(),
                                        publishDate, dataBean.getViewcount()));
                    }
                    AiChartMessageBean chartMessageBean = new AiChartMessageBean();
                    // The title and head image come from the current type; a type outside 832 to
                    // 835 leaves both unset.
                    switch (mCurrentConversationType) {
                        case 832:
                            chartMessageBean.setTitle("实时资讯");
                            chartMessageBean.setHeadUrl("https://img.medchat.example/icon_ai_chat_menu29.png");
                            break;
                        case 833:
                            chartMessageBean.setTitle("医药研发");
                            chartMessageBean.setHeadUrl("https://img.medchat.example/icon_ai_chat_menu30.png");
                            break;
                        case 834:
                            chartMessageBean.setTitle("全球洞察");
                            chartMessageBean.setHeadUrl("https://img.medchat.example/icon_ai_chat_menu31.png");
                            break;
                        case 835:
                            chartMessageBean.setTitle("国家政策");
                            chartMessageBean.setHeadUrl("https://img.medchat.example/icon_ai_chat_menu32.png");
                            break;
                    }
                    chartMessageBean.setFunctionId(mCurrentConversationType);
                    chartMessageBean.setFunctionType(4);
                    chartMessageBean.setIsNew(1);
                    chartMessageBean.setContent(information);
                    mRecyclerviewChatAdapter.addChatMessageList(chartMessageBean);
                }
            }
        } else if (object instanceof OperationVideoListBean) {
            OperationVideoListBean bean = (OperationVideoListBean) object;
            if (bean.getCode() == 0) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    List<OperationVideoListBean.DataBean> dataBeanList = bean.getData();
                    List<WSResponseSurgeryVideoBean> surgeryVideo = new ArrayList<>();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        OperationVideoListBean.DataBean dataBean = dataBeanList.get(i);
                        surgeryVideo.add(
                                new WSResponseSurgeryVideoBean(
                                        dataBean.getId(), dataBean.getCoverSo(), dataBean.getAuthor(),
                                        dataBean.getTitleZh(), dataBean.getDuration()));
                    }
                    AiChartMessageBean chartMessageBean = new AiChartMessageBean();
                    // Video cards are tagged 617 whatever the current type is, and meeting cards
                    // below are tagged 815 the same way.
                    chartMessageBean.setFunctionId(617);
                    chartMessageBean.setFunctionType(4);
                    chartMessageBean.setTitle("临床操作视频");
                    chartMessageBean.setIsNew(1);
                    chartMessageBean.setHeadUrl("https://img.medchat.example/icon_ai_chat_menu42.png");
                    chartMessageBean.setContent(surgeryVideo);
                    mRecyclerviewChatAdapter.addChatMessageList(chartMessageBean);
                }
            }
        } else if (object instanceof AscoPostMeetingListByCategoryBean) {
            AscoPostMeetingListByCategoryBean bean= (AscoPostMeetingListByCategoryBean) object;
            if (bean.getCode() == 0) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    List<AscoPostMeetingListByCategoryBean.DataBean> list = bean.getData();
                    List<WSResponseConferenceSummaryBean> dataBeanList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AscoPostMeetingListByCategoryBean.DataBean dataBean = list.get(i);
                        WSResponseConferenceSummaryBean conferenceSummaryBean = new WSResponseConferenceSummaryBean(dataBean.getId(), dataBean.getDocumentId(), dataBean.getAscoPastMeetingId(), dataBean.getTitle(), dataBean.getTitleCn(),
                                dataBean.getAuthor(), dataBean.getAscoPastMeetingTitle(), dataBean.getAscoPastMeetingTitleCn(),
                                dataBean.getCategoryDetailCn(), dataBean.getCreatedTime(), dataBean.getModifiedTime(), dataBean.getPublishDate());
                        dataBeanList.add(conferenceSummaryBean);
                    }
                    AiChartMessageBean chartMessageBean = new AiChartMessageBean();
                    chartMessageBean.setFunctionId(815);
                    chartMessageBean.setFunctionType(4);
                    chartMessageBean.setTitle("会议摘要");
                    chartMessageBean.setIsNew(1);
                    chartMessageBean.setHeadUrl("https://img.medchat.example/icon_ai_chat_menu44.png");
                    chartMessageBean.setContent(dataBeanList);
                    mRecyclerviewChatAdapter.addChatMessageList(chartMessageBean);
                }
            }
        }
    }

    @Override
    public void error(String error) {

    }

    /**
     * Registers the two launchers behind the picker callbacks: the file or photo picker and the
     * camera. Both turn the result into a file path, show it as an attachment, lock sending and
     * upload the file. The lock is released when parsing succeeds or the upload fails.
     */
    private void initActivityResultLauncher() {
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled picks and results with no uri are ignored without any message.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                Uri fileUri = data.getData();
                                if (fileUri != null) {
                                    // An empty path, for example from a uri that
                                    // getRealPathFromURI cannot resolve, shows the 访问失败 toast and
                                    // adds no attachment.
                                    String path = getRealPathFromURI(fileUri);
                                    if (!StringUtils.isEmpty(path)) {
                                        mCustomChatBottomView.setAttachments(path);
                                        // The map is reset with the path at once, but the url is
                                        // added only when uploadSuccess runs, so a send before
                                        // that carries the path and the filetype without a url.
                                        attachmentsMap.clear();
                                        attachmentsMap.put("path", path);
                                        String fileType = FileTypeCheckerUtil.getFileType(path);
                                        // File types other than the six listed leave filetype
                                        // absent from the map.
                                        switch (fileType) {
                                            case "Word":
                                            case "PowerPoint":
                                            case "PDF":
                                                attachmentsMap.put("filetype", "file");
                                                break;
                                            case "png":
                                            case "jpg":
                                            case "jpeg":
                                                attachmentsMap.put("filetype", "image");
                                                break;
                                        }
                                        // Sending stays locked until the upload has been parsed or
                                        // has failed.
                                        isCanSend = false;
                                        mCustomChatBottomView.setSendColor();
                                        mUploadFileHelper.uploadFile(path, new UploadFileHelper.UploadFileListener() {
                                            @Override
                                            public void uploadSuccess(String url) {
                                                attachmentsMap.put("url", url);
                                            }

                                            @Override
                                            public void uploadParsingSuccess(String data) {
                                                mCustomChatBottomView.setParsingState();
                                                isCanSend=true;
                                                mCustomChatBottomView.clearColorFilter();
                                            }

                                            @Override
                                            public void uploadProgress(double progress) {
                                                mCustomChatBottomView.setAnimationViewProgress(progress);
                                            }

                                            @Override
                                            public void uploadFailed(String message, int errorCode) {
                                                isCanSend=true;
                                                mCustomChatBottomView.clearColorFilter();
                                                ToastUtils.showShort(message);
                                            }
                                        });
                                    } else {
                                        ToastUtils.showShort("访问失败");
                                    }
                                }
                            }
                        }
                    }
                });

        mLauncherOriginal = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // The TakePicture result is true only when the camera saved a picture into
                // mImageUri.
                if (result) {
                    if (mImageUri != null) {
                        isCanSend=false;
                        String path = getRealPathFromURI(mImageUri);
                        mCustomChatBottomView.setAttachments(path);
                        mCustomChatBottomView.setSendColor();
                        mUploadFileHelper.uploadFile(path, new UploadFileHelper.UploadFileListener() {
                            @Override
                            public void uploadSuccess(String url) {
                                // Unlike the picker path, the map is filled all at once on
                                // uploadSuccess with url, path and filetype image, replacing any
                                // earlier attachment.
                                attachmentsMap.clear();
                                attachmentsMap.put("url", url);
                                attachmentsMap.put("path", path);
                                attachmentsMap.put("filetype", "image");
                            }

                            @Override
                            public void uploadParsingSuccess(String data) {
                                mCustomChatBottomView.setParsingState();
                                isCanSend=true;
                                mCustomChatBottomView.clearColorFilter();

                            }

                            @Override
                            public void uploadProgress(double progress) {
                                mCustomChatBottomView.setAnimationViewProgress(progress);
                            }

                            @Override
                            public void uploadFailed(String message, int errorCode) {
                                isCanSend=true;
                                mCustomChatBottomView.clearColorFilter();
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * 根据Uri获取文件的绝对路径
     */
    public String getRealPathFromURI(Uri uri) {
        // Stays null when no branch finds a path, which the file launcher treats as a failed pick.
        String filePath = null;
        LogUtils.d(TAG, uri.toString());
        // Document uris carry ids such as "image:42". The part before the colon picks the
        // MediaStore collection, and the part after it is matched against _ID, e.g. row 42 of the
        // Images collection, whose DATA column gives the path.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            // 使用':'分割
            String type = documentId.split(":")[0];
            LogUtils.d(TAG, type);

            Uri mUri = null;
            if ("image".equals(type)) {
                mUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                mUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("msword".equals(type) || "document".equals(type) || "application".equals(type)) {
                mUri = MediaStore.Files.getContentUri("external");
            } else if ("ppt".equals(type) || "application/vnd.ms-powerpoint".equals(type)) {
                mUri = MediaStore.Files.getContentUri("external");
            } else if ("pdf".equals(type) || "application/pdf".equals(type)) {
                mUri = MediaStore.Files.getContentUri("external");
            }

            // Images.Media._ID is the shared _id column name, so the same selection also works for
            // the video and files collections.
            String selection = MediaStore.Images.Media._ID + "=?";
            String[] selectionArgs = new String[]{documentId.substring(documentId.indexOf(':') + 1)};

            // An id without a known prefix (e.g. "msf:12" or "12" from downloads) resolves to null.
            Cursor cursor = mUri == null ? null : getContentResolver().query(mUri, null, selection, selectionArgs, null);
            if (cursor != null) {
                // The first matching row is used, and an empty cursor leaves filePath null.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } else if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 uri, 则使用普通方式处理
            String filePathColumn = "_data"; // 默认列名
            // Other content uris are asked directly for the _data column. A provider without it
            // makes getColumnIndexOrThrow throw, which is caught and logged, and the result stays
            // null.
            String[] projection = {filePathColumn};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn);
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(columnIndex);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Log.e("Error", "Column '_data' does not exist: " + e.getMessage());
                } finally {
                    cursor.close();
                }
            } else {
                Log.e("Error", "Cursor is null");
            }
        } else if (uri.getScheme().equalsIgnoreCase("file")) {
            // 如果是 file 类型的 uri, 直接获取对应的路径
            filePath = uri.getPath();
        }
        // Returns null for uris that are not document, content or file uris, and whenever a lookup
        // finds no row.
        return filePath;
    }
    /**
     * Records one usage event through DotUtile for each listed conversation type, but only when
     * the manager's isNew flag is 1. Types not listed record nothing.
     */
    private void reportUserActionEvent() {
        if (mAiChatManager.getIsNew()==1){
            switch (mCurrentConversationType){
                case 111:
                    DotUtile.addUserUA(this,EventNames.USE_LITERATURE_SEARCH);
                    break;
                case 112:
                    DotUtile.addUserUA(this,EventNames.USE_UNIVERSAL_TRANSLATION);
                    break;
                case 116:
                    DotUtile.addUserUA(this,EventNames.USE_PPT_GENERATION);
                    break;
                case 612:
                    DotUtile.addUserUA(this,EventNames.USE_COURSE_LEARNING);
                    break;
                case 811:
                    DotUtile.addUserUA(this,EventNames.USE_INTERNATIONAL_MEETING_AGENDA);
                    break;
                case 813:
                    DotUtile.addUserUA(this,EventNames.USE_MEETING_PPT);
                    break;
                case 815:
                    DotUtile.addUserUA(this,EventNames.USE_MEETING_SUMMARY);
                    break;
                case 841:
                    DotUtile.addUserUA(this,EventNames.USE_MARKETED_DRUGS);
                    break;
                case 842:
                    DotUtile.addUserUA(this,EventNames.USE_FDA_DRUGS);
                    break;
                case 211:
                    DotUtile.addUserUA(this,EventNames.USE_PAPER_POLISHING);
                    break;
                case 212:
                    DotUtile.addUserUA(this,EventNames.USE_INTELLIGENT_JOURNAL_SELECTION);
                    break;
                case 213:
                    DotUtile.addUserUA(this,EventNames.USE_PAPER_WRITING);
                    break;
                case 214:
                    DotUtile.addUserUA(this,EventNames.USE_REVIEW_WRITING);
                    break;
                case 215:
                    DotUtile.addUserUA(this,EventNames.USE_REVISION_COMMENTS);
                    break;
                case 216:
                    DotUtile.addUserUA(this,EventNames.USE_REVIEW_REPLY);
                    break;
                case 311:
                    DotUtile.addUserUA(this,EventNames.USE_NATIONAL_NATURE_FUND);
                    break;
                case 312:
                    DotUtile.addUserUA(this,EventNames.USE_BLANK_POINT_DISCOVERY);
                    break;
                case 313:
                    DotUtile.addUserUA(this,EventNames.USE_FUND_WRITING);
                    break;
                case 314:
                    DotUtile.addUserUA(this,EventNames.USE_NEW_CHECK_EVALUATION);
                    break;
                case 315:
                    DotUtile.addUserUA(this,EventNames.USE_DATA_ANALYSIS_METHODS);
                    break;
                case 316:
                    DotUtile.addUserUA(this,EventNames.USE_DATA_PROCESSING_ANALYSIS);
                    break;
                case 411:
                    DotUtile.addUserUA(this,EventNames.USE_INTELLIGENT_DIAGNOSIS);
                    break;
                case 412:
                    DotUtile.addUserUA(this,EventNames.USE_LATEST_TREATMENTS);
                    break;
                case 413:
                    DotUtile.addUserUA(this,EventNames.USE_DISEASE_SPECTRUM);
                    break;
                case 414:
                    DotUtile.addUserUA(this,EventNames.USE_RESEARCH_PROGRESS);
                    break;
                case 415:
                    DotUtile.addUserUA(this,EventNames.USE_CLINICAL_GUIDELINES);
                    break;
                case 416:
                    DotUtile.addUserUA(this,EventNames.USE_CASE_REPORTS);
                    break;
                case 417:
                    DotUtile.addUserUA(this,EventNames.USE_EXAM_INTERPRETATION);
                    break;
                case 511:
                    DotUtile.addUserUA(this,EventNames.USE_DRUG_MANUAL);
                    break;
                case 512:
                    DotUtile.addUserUA(this,EventNames.USE_DRUG_INTERACTIONS);
                    break;
                case 513:
                    DotUtile.addUserUA(this,EventNames.USE_DRUG_CONTRAINDICATIONS);
                    break;
                case 514:
                    DotUtile.addUserUA(this,EventNames.USE_DRUG_DISCUSSIONS);
                    break;
                case 614:
                    DotUtile.addUserUA(this,EventNames.USE_REGIONAL_TRAINING_EXAM);
                    break;
                case 615:
                    DotUtile.addUserUA(this,EventNames.USE_PROFESSIONAL_TITLE_EXAM);
                    break;
                case 616:
                    DotUtile.addUserUA(this,EventNames.USE_CLINICAL_OPERATION_VIDEO);
                    break;
                case 831:
                    DotUtile.addUserUA(this,EventNames.USE_ASCO_GUIDELINES);
                    break;
                case 832:
                    DotUtile.addUserUA(this,EventNames.USE_REAL_TIME_NEWS);
                    break;
                case 833:
                    DotUtile.addUserUA(this,EventNames.USE_MEDICAL_RESEARCH_AND_DEVELOPMENT);
                    break;
                case 834:
                    DotUtile.addUserUA(this,EventNames.USE_GLOBAL_INSIGHTS);
                    break;
                case 835:
                    DotUtile.addUserUA(this,EventNames.USE_NATIONAL_POLICY);
                    break;
                default:
                    break;
            }
        }
    }


}
