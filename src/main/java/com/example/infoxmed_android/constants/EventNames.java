package com.example.infoxmed_android.constants;

/**
 * 埋点事件名称常量
 * 统一管理所有的事件名称
 */
public interface EventNames {
    
    // ==================== 科研助手模块 (research) ====================
    
    /**
     * 国自然页面访问
     * 调用场景：用户进入国自然功能页面
     */
    String NSFC_ACCESS = "[APP]国自然";
    
    /**
     * 国自然查询
     * 调用场景：用户在国自然页面执行查询操作
     */
    String NSFC_QUERY = "[APP]国自然查询";
    
    
    // ==================== 智能问答 (qa) ====================
    
    /**
     * 智能问答功能访问
     * 调用场景：用户进入智能问答功能页面
     */
    String SMART_QA_ACCESS = "[APP]智能问答";
    
    /**
     * 智能问答使用
     * 调用场景：用户在智能问答页面进行问答交互
     */
    String SMART_QA_USAGE = "[APP]智能问答使用";
    
    
    // ==================== 内容搜索模块 (content) ====================
    
    
    /**
     * 常规用药页面访问
     * 调用场景：用户进入常规用药功能页面
     */
    String COMMON_MEDICATION = "[APP]常规用药";
    
    /**
     * 用药搜索
     * 调用场景：用户在用药搜索页面执行搜索操作
     */
    String MEDICATION_SEARCH = "[APP]用药搜索";
    
    /**
     * 文献访问
     * 调用场景：用户进入文献功能页面
     */
    String LITERATURE_ACCESS = "[APP]文献访问";
    
    /**
     * 文献搜索使用
     * 调用场景：用户在文献页面执行搜索操作
     */
    String LITERATURE_SEARCH = "[APP]文献搜索";
    
    /**
     * 期刊访问
     * 调用场景：用户进入期刊功能页面
     */
    String JOURNAL_ACCESS = "[APP]期刊访问";
    
    /**
     * 期刊搜索
     * 调用场景：用户在期刊页面执行搜索操作
     */
    String JOURNAL_SEARCH = "[APP]期刊搜索";
    
    /**
     * 指南普通搜索
     * 调用场景：用户在指南页面执行搜索操作
     */
    String GUIDE_SEARCH = "[APP]指南普通搜索";
    
    
    // ==================== 具体场景事件 (content) ====================
    
    
    /**
     * 药典访问
     * 调用场景：用户进入药典页面
     */
    String DRUG_ACCESS = "[APP]药典访问";
    
    /**
     * 学院页面访问
     * 调用场景：用户进入学院页面
     */
    String COLLEGE_ACCESS = "[APP]学院访问";
    
    /**
     * 文献搜索有效
     */
    String LITERATURE_SEARCH_EFFICIENT = "[APP]文献搜索有效";
    
    /**
     * 指南普通搜索有效
     */
    String GUIDE_SEARCH_EFFICIENT = "[APP]指南普通搜索有效";
    
    /**
     * 指南制定者搜索
     */
    String GUIDE_SEARCH_FRAMER = "[APP]指南制定者搜索";
    
    /**
     * 指南制定者搜索有效
     */
    String GUIDE_SEARCH_FRAMER_EFFICIENT = "[APP]指南制定者搜索有效";
    
    /**
     * 指南标题搜索
     */
    String GUIDE_SEARCH_TITLE = "[APP]指南标题搜索";
    
    /**
     * 指南标题搜索有效
     */
    String GUIDE_SEARCH_TITLE_EFFICIENT = "[APP]指南标题搜索有效";

    /**
     * 最新指南
     * 调用场景：用户进入最新指南页面
     */
    String GUIDE_LATEST_GUIDANCE = "[APP]最新指南";

    /**
     * 指南详情页
     * 调用场景：用户进入指南详情页面
     */
    String GUIDE_DETAILS_PAGE = "[APP]指南详情页";

    /**
     * 指南PDF
     * 调用场景：用户进入指南PDF页面
     */
    String GUIDE_PDF = "[APP]指南PDF";
    /**
     * 文献笔记
     * 调用场景：用户进入文献笔记功能页面
     */
    String LITERATURE_NOTE = "[APP]文献笔记";

    /**
     * 文献下载
     * 调用场景：用户进入文献下载功能页面
     */
    String LITERATURE_GUIDE_DOWNLOAD = "[APP]文献下载";

    /**
     * 文献段译
     * 调用场景：用户进入文献段译功能页面
     */
    String LITERATURE_GUIDE_SECTION_TRANSLATION = "[APP]文献段译";

    /**
     * 文献PDF译
     * 调用场景：用户进入文献PDF译功能页面
     */
    String LITERATURE_GUIDE_PDF_TRANSLATION = "[APP]文献PDF译";

    /**
     * 文献PDF
     * 调用场景：用户进入文献PDF功能页面
     */
    String LITERATURE_PDF = "[APP]文献PDF";

    /**
     * 文献收藏
     * 调用场景：用户进入文献收藏功能页面
     */
    String LITERATURE_FAVORITE = "[APP]文献收藏";

    /**
     * 文献分享
     */
    String LITERATURE_SHARE = "[APP]文献分享";

    /**
     * 课程观看
     * 调用场景：用户进入课程观看功能页面
     */
    String COURSE_WATCH = "[APP]课程观看";

    /**
     * 课程收藏
     * 调用场景：用户进入课程收藏功能页面
     */
    String COURSE_FAVORITE = "[APP]课程收藏";

    /**
     * 课程分享
     * 调用场景：用户进入课程分享功能页面
     */
    String COURSE_SHARE = "[APP]课程分享";

    /**
     * 全局弹窗
     * 调用场景：用户进入全局弹窗功能页面
     */
    String GLOBAL_WINDOW = "[APP]全局弹窗";

    /**
     * 期刊介绍
     * 调用场景：用户进入期刊介绍功能页面
     */
    String JOURNAL_INTRODUCTION = "[APP]期刊介绍";

    /**
     * 期刊文库
     * 调用场景：用户进入期刊文库功能页面
     */
    String JOURNAL_LIBRARY = "[APP]期刊文库";

    /**
     * 刊内搜索
     * 调用场景：用户进入刊内搜索功能页面
     */
    String JOURNAL_INTERNAL_SEARCH = "[APP]刊内搜索";

    /**
     * 期刊订阅
     * 调用场景：用户进入期刊订阅功能页面
     */
    String JOURNAL_SUBSCRIPTION = "[APP]期刊订阅";

    /**
     * 学院banner
     * 调用场景：用户进入学院banner功能页面
     */
    String COLLEGE_BANNER = "[APP]学院banner";

    /**
     * 学院搜索
     * 调用场景：用户进入学院搜索功能页面
     */
    String COLLEGE_SEARCH = "[APP]学院搜索";


    /**
     * 活动福利
     * 调用场景：用户进入活动福利功能页面
     */
    String BENEFITS = "[APP]活动福利";

    /**
     * 品牌点击
     * 调用场景：用户进入品牌点击功能页面
     */
    String BRAND_CLICK = "[APP]品牌点击";

    /**
     * 品牌专区
     * 调用场景：用户进入品牌专区功能页面
     */
    String BRAND_AREA_CLICK = "[APP]品牌专区";

    /**
     * 全局开屏
     * 调用场景：用户进入全局开屏功能页面
     */
    String OPEN_SCREEN = "[APP]全局开屏";

    /**
     * 开屏点击
     */
    String CLICK_OPEN_SCREEN = "[APP]开屏点击";

    /**
     * 数据库更新
     */
    String DATABASE_UPDATE = "[APP]数据库更新";

    /**
     * 消息内容
     * 调用场景：用户进入消息内容功能页面
     */
    String MESSAGE_CONTENT = "[APP]消息内容";

    /**
     * 消息反馈
     */
    String MESSAGE_FEEDBACK = "[APP]消息反馈";
    /**
     * Info团队
     */
    String TEAM_INFO = "[APP]Info团队";



    /**
     * 视频课程
     */
    String VIDEO_COURSE = "[APP]视频课程";

    /**
     * 消息通知
     * 调用场景：用户进入消息通知功能页面
     */
    String NOTIFICATION = "[APP]消息通知";


    // ==================== 规培速递模块 ====================
    //入口点击——背题按钮
    //按钮:规培-背题按钮
    String   MEMORIZE_QUESTION_BUTTON = "[APP]规培-背题按钮";
    //按钮：规培-答题按钮
    //埋点事件名：[APP]规培答题
    String   RESIDENCY_QUESTION = "[APP]规培答题";

    //埋点事件名：[APP]练习题库
    String   PRACTICE_QUESTION_BANK = "[APP]练习题库";


    //埋点事件名：[APP]医学题库
    String   MEDICAL_QUESTION_BANK = "[APP]医学题库";



    //答题卡作答埋点事件名：[APP]练习答题
    String   PRACTICE_QUESTION_ANSWER = "[APP]练习答题";
    
    
    // ==================== AI$001-AI$020 模块 ====================
    
    /**
     * AI$001$001 学习图
     * 调用场景：用户进入学习图功能页面
     * 触发方式：进入界面
     */
    String LEARNING_MAP = "AI$001$001";
    
    /**
     * AI$005$001 智能助手
     * 调用场景：用户点击智能助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_INTELLIGENT_ASSISTANT = "AI$005$001";
    
    /**
     * AI$006$001 医生助手
     * 调用场景：用户点击医生助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_DOCTOR_ASSISTANT = "AI$006$001";
    
    /**
     * AI$007$001 智能诊断
     * 调用场景：用户点击智能诊断助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_DIAGNOSTIC_ASSISTANT = "AI$007$001";

    /**
     * AI$007$009 我要诊断
     * 调用场景：用户点击我要诊断按钮
     * 触发方式：点击按钮
     */
    String CLICK_ONE_CLICK_ANALYSIS1 = "AI$007$009";

    /**
     * AI$007$010 补充病例
     * 调用场景：用户点击补充病例按钮
     * 触发方式：点击按钮
     */
    String CLICK_ONE_CLICK_ANALYSIS2 = "AI$007$010";

    /**
     * AI$007$002 使用病例的智能诊断
     * 调用场景：用户使用病例的智能诊断功能
     * 触发方式：点击按钮
     */
    String USE_INTELLIGENT_DIAGNOSIS = "AI$007$002";
    
    /**
     * AI$007$003 使用病例的临床指南
     * 调用场景：用户使用病例的临床指南功能
     * 触发方式：点击按钮
     */
    String USE_CLINICAL_GUIDELINES = "AI$007$003";
    
    /**
     * AI$007$004 使用病例的检验解读
     * 调用场景：用户使用病例的检验解读功能
     * 触发方式：点击按钮
     */
    String USE_EXAM_INTERPRETATION = "AI$007$004";
    
    /**
     * AI$007$005 使用病例的医学研究进展
     * 调用场景：用户使用病例的医学研究进展功能
     * 触发方式：点击按钮
     */
    String USE_RESEARCH_PROGRESS = "AI$007$005";
    
    /**
     * AI$007$006 使用病例的治疗新进展
     * 调用场景：用户使用病例的治疗新进展功能
     * 触发方式：点击按钮
     */
    String USE_LATEST_TREATMENTS = "AI$007$006";
    
    /**
     * AI$007$007 使用病例的病例报告
     * 调用场景：用户使用病例的病例报告功能
     * 触发方式：点击按钮
     */
    String USE_CASE_REPORTS = "AI$007$007";
    
    /**
     * AI$007$008 使用病例的最新疾病谱
     * 调用场景：用户使用病例的最新疾病谱功能
     * 触发方式：点击按钮
     */
    String USE_DISEASE_SPECTRUM = "AI$007$008";
    
    /**
     * AI$008$001 点击用药助手
     * 调用场景：用户点击用药助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_MEDICATION_ASSISTANT = "AI$008$001";
    
    /**
     * AI$008$002 药典查询中使用新药
     * 调用场景：用户在药典查询中使用新药功能
     * 触发方式：点击按钮
     */
    String USE_GLOBAL_NEW_DRUGS = "AI$008$002";
    
    /**
     * AI$008$003 药典查询中使用药品说明书
     * 调用场景：用户在药典查询中使用药品说明书功能
     * 触发方式：点击按钮
     */
    String USE_DRUG_MANUAL = "AI$008$003";
    
    /**
     * AI$008$004 药典查询中使用药物相互作用
     * 调用场景：用户在药典查询中使用药物相互作用功能
     * 触发方式：点击按钮
     */
    String USE_DRUG_INTERACTIONS = "AI$008$004";
    
    /**
     * AI$008$005 药典查询中使用禁忌症
     * 调用场景：用户在药典查询中使用禁忌症功能
     * 触发方式：点击按钮
     */
    String USE_DRUG_CONTRAINDICATIONS = "AI$008$005";
    
    /**
     * AI$008$006 药典查询中使用临床讨论
     * 调用场景：用户在药典查询中使用临床讨论功能
     * 触发方式：点击按钮
     */
    String USE_DRUG_DISCUSSIONS = "AI$008$006";
    
    /**
     * AI$009$001 点击学习助手
     * 调用场景：用户点击学习助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_LEARNING_ASSISTANT = "AI$009$001";
    
    /**
     * AI$009$002 新增文献阅读量
     * 调用场景：用户新增文献阅读量
     */
    String ADD_LITERATURE_READING = "AI$009$002";
    
    /**
     * AI$009$003 点击文献阅读
     * 调用场景：用户点击文献阅读功能
     * 触发方式：点击按钮
     */
    String USE_LITERATURE_READING = "AI$009$003";
    
    /**
     * AI$009$004 点击最新与最热
     * 调用场景：用户点击最新与最热功能
     * 触发方式：点击按钮
     */
    String USE_LATEST_POPULAR = "AI$009$004";
    
    /**
     * AI$009$005 点击课程学习
     * 调用场景：用户点击课程学习功能
     * 触发方式：点击按钮
     */
    String USE_COURSE_LEARNING = "AI$009$005";
    
    /**
     * AI$009$006 点击医生短视频
     * 调用场景：用户点击医生短视频功能
     * 触发方式：点击按钮
     */
    String USE_MEDICAL_SHORT_VIDEO = "AI$009$006";
    
    /**
     * AI$009$007 点击临床操作课程
     * 调用场景：用户点击临床操作课程功能
     * 触发方式：点击按钮
     */
    String USE_CLINICAL_OPERATION_VIDEO = "AI$009$007";
    
    /**
     * AI$009$008 点击区域化培训考核题
     * 调用场景：用户点击区域化培训考核题功能
     * 触发方式：点击按钮
     */
    String USE_REGIONAL_TRAINING_EXAM = "AI$009$008";
    
    /**
     * AI$009$009 职称考试题目
     * 调用场景：用户访问职称考试题目功能
     * 触发方式：点击按钮
     */
    String USE_PROFESSIONAL_TITLE_EXAM = "AI$009$009";
    
    /**
     * AI$010$001 点击科研助手
     * 调用场景：用户点击科研助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_RESEARCH_ASSISTANT = "AI$010$001";
    
    /**
     * AI$011$001 点击文献助手
     * 调用场景：用户点击文献助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_LITERATURE_ASSISTANT = "AI$011$001";
    
    /**
     * AI$011$002 文献助手中文献检索
     * 调用场景：用户在文献助手中进行文献检索功能
     * 触发方式：点击按钮
     */
    String USE_LITERATURE_SEARCH = "AI$011$002";
    
    /**
     * AI$011$003 点击文献助手的一键分析
     * 调用场景：用户点击文献助手的一键分析功能
     * 触发方式：点击按钮
     */
    String CLICK_ONE_CLICK_ANALYSIS = "AI$011$003";
    
    /**
     * AI$011$004 点击文献助手的万能翻译
     * 调用场景：用户点击文献助手的万能翻译功能
     * 触发方式：点击按钮
     */
    String USE_UNIVERSAL_TRANSLATION = "AI$011$004";
    
    /**
     * AI$011$005 点击文献助手的PPT生成
     * 调用场景：用户点击文献助手的PPT生成功能
     * 触发方式：点击按钮
     */
    String USE_PPT_GENERATION = "AI$011$005";
    
    /**
     * AI$012$001 点击论文助手
     * 调用场景：用户点击论文助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_PAPER_ASSISTANT = "AI$012$001";
    
    /**
     * AI$012$002 点击论文助手的论文写作
     * 调用场景：用户点击论文助手的论文写作功能
     * 触发方式：点击按钮
     */
    String USE_PAPER_WRITING = "AI$012$002";
    
    /**
     * AI$012$003 点击论文助手的论文润色
     * 调用场景：用户点击论文助手的论文润色功能
     * 触发方式：点击按钮
     */
    String USE_PAPER_POLISHING = "AI$012$003";
    
    /**
     * AI$012$004 点击论文助手的综述写作
     * 调用场景：用户点击论文助手的综述写作功能
     * 触发方式：点击按钮
     */
    String USE_REVIEW_WRITING = "AI$012$004";
    
    /**
     * AI$012$005 点击论文助手的智能选刊
     * 调用场景：用户点击论文助手的智能选刊功能
     * 触发方式：点击按钮
     */
    String USE_INTELLIGENT_JOURNAL_SELECTION = "AI$012$005";
    
    /**
     * AI$012$006 点击论文助手的修改意见
     * 调用场景：用户点击论文助手的修改意见功能
     * 触发方式：点击按钮
     */
    String USE_REVISION_COMMENTS = "AI$012$006";
    
    /**
     * AI$012$007 点击论文助手的审稿回复
     * 调用场景：用户点击论文助手的审稿回复功能
     * 触发方式：点击按钮
     */
    String USE_REVIEW_REPLY = "AI$012$007";
    
    /**
     * AI$013$001 点击基金助手
     * 调用场景：用户点击基金助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_FUND_ASSISTANT = "AI$013$001";
    
    /**
     * AI$013$002 点击基金助手的国自然
     * 调用场景：用户点击基金助手的国自然功能
     * 触发方式：点击按钮
     */
    String USE_NATIONAL_NATURE_FUND = "AI$013$002";
    
    /**
     * AI$013$003 国自然中的一键分析
     * 调用场景：用户在国自然中的一键分析功能
     * 触发方式：点击按钮
     */
    String CLICK_NATURE_ONE_CLICK_ANALYSIS = "AI$013$003";
    
    /**
     * AI$013$004 国自然中的基金标书
     * 调用场景：用户在国自然中的基金标书功能
     * 触发方式：点击按钮
     */
    String USE_FUND_WRITING = "AI$013$004";
    
    /**
     * AI$013$005 国自然中的新立项评估
     * 调用场景：用户在国自然中的新立项评估功能
     * 触发方式：点击按钮
     */
    String USE_NEW_CHECK_EVALUATION = "AI$013$005";
    
    /**
     * AI$014$001 点击课题助手
     * 调用场景：用户点击课题助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_RESEARCH_TOPIC_ASSISTANT = "AI$014$001";
    
    /**
     * AI$014$002 课题助手中的选题立项
     * 调用场景：用户在课题助手中的选题立项功能
     * 触发方式：点击按钮
     */
    String USE_BLANK_POINT_DISCOVERY = "AI$014$002";
    
    /**
     * AI$015$001 点击数据分析
     * 调用场景：用户点击数据分析按钮
     * 触发方式：点击按钮
     */
    String CLICK_DATA_ANALYSIS_ASSISTANT = "AI$015$001";
    
    /**
     * AI$015$002 数据分析中的分析语料
     * 调用场景：用户在数据分析中的分析语料功能
     * 触发方式：点击按钮
     */
    String USE_DATA_ANALYSIS_METHODS = "AI$015$002";
    
    /**
     * AI$015$003 数据分析中的数据处理分析
     * 调用场景：用户在数据分析中的数据处理分析功能
     * 触发方式：点击按钮
     */
    String USE_DATA_PROCESSING_ANALYSIS = "AI$015$003";
    
    /**
     * AI$016$001 点击企业专区
     * 调用场景：用户点击企业专区按钮
     * 触发方式：点击按钮
     */
    String CLICK_ENTERPRISE_ASSISTANT = "AI$016$001";
    
    /**
     * AI$017$001 点击会议助手
     * 调用场景：用户点击会议助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_MEETING_ASSISTANT = "AI$017$001";
    
    /**
     * AI$017$002 会议助手中小型议程
     * 调用场景：用户在会议助手中的小型议程功能
     * 触发方式：点击按钮
     */
    String USE_INTERNATIONAL_MEETING_AGENDA = "AI$017$002";
    
    /**
     * AI$017$003 会议助手中会议PPT上传
     * 调用场景：用户在会议助手中的会议PPT上传功能
     * 触发方式：点击按钮
     */
    String USE_MEETING_PPT = "AI$017$003";
    
    /**
     * AI$017$004 会议助手中会议内容总结
     * 调用场景：用户在会议助手中的会议内容总结功能
     * 触发方式：点击按钮
     */
    String USE_MEETING_SUMMARY = "AI$017$004";
    
    /**
     * AI$018$001 点击客户管理
     * 调用场景：用户点击客户管理按钮
     * 触发方式：点击按钮
     */
    String CLICK_CUSTOMER_MANAGEMENT = "AI$018$001";
    
    /**
     * AI$018$002 客户管理中专家洞察
     * 调用场景：用户在客户管理中的专家洞察功能
     * 触发方式：点击按钮
     */
    String USE_EXPERT_INSIGHTS = "AI$018$002";
    
    /**
     * AI$018$003 客户管理中医生管理
     * 调用场景：用户在客户管理中的医生管理功能
     * 触发方式：点击按钮
     */
    String USE_DOCTOR_MANAGEMENT = "AI$018$003";
    
    /**
     * AI$019$001 点击医学前沿
     * 调用场景：用户点击医学前沿按钮
     * 触发方式：点击按钮
     */
    String CLICK_MEDICAL_FRONTIER = "AI$019$001";
    
    /**
     * AI$019$002 医学前沿中使用ASCO最新指南
     * 调用场景：用户使用医学前沿中的ASCO最新指南功能
     * 触发方式：点击按钮
     */
    String USE_ASCO_GUIDELINES = "AI$019$002";
    
    /**
     * AI$019$003 医学前沿中使用重点行业动态
     * 调用场景：用户使用医学前沿中的重点行业动态功能
     * 触发方式：点击按钮
     */
    String USE_REAL_TIME_NEWS = "AI$019$003";
    
    /**
     * AI$019$004 医学前沿中使用重点资讯
     * 调用场景：用户使用医学前沿中的重点资讯功能
     * 触发方式：点击按钮
     */
    String USE_MEDICAL_RESEARCH_AND_DEVELOPMENT = "AI$019$004";
    
    /**
     * AI$019$005 医学前沿中使用全球见解
     * 调用场景：用户使用医学前沿中的全球见解功能
     * 触发方式：点击按钮
     */
    String USE_GLOBAL_INSIGHTS = "AI$019$005";
    
    /**
     * AI$019$006 医学前沿中使用国家政策
     * 调用场景：用户使用医学前沿中的国家政策功能
     * 触发方式：点击按钮
     */
    String USE_NATIONAL_POLICY = "AI$019$006";
    
    /**
     * AI$020$001 点击全球药物助手
     * 调用场景：用户点击全球药物助手按钮
     * 触发方式：点击按钮
     */
    String CLICK_GLOBAL_DRUG_ASSISTANT = "AI$020$001";
    
    /**
     * AI$020$002 点击全球新药
     * 调用场景：用户点击全球新药功能
     * 触发方式：点击按钮
     */
    String USE_GLOBAL_NEW_DRUGS_ENTERPRISE = "AI$020$002";
    
    /**
     * AI$020$003 点击上市药品
     * 调用场景：用户点击上市药品功能
     * 触发方式：点击按钮
     */
    String USE_MARKETED_DRUGS = "AI$020$003";
    
    /**
     * AI$020$004 点击FDA新药
     * 调用场景：用户点击FDA新药功能
     * 触发方式：点击按钮
     */
    String USE_FDA_DRUGS = "AI$020$004";
    
    // AI访问
    String AI_ACCESS = "[APP]AI访问";
    
    
    // AI医生
    String AI_DOCTOR_DRUG_ACCESS = "[APP]AI医生_药物访问";
    /**
     * Each AI医生 area has one name for access and one for usage, for both drug and document. Keep
     * the two values distinct, because a shared string would merge the two actions into one event.
     * Every field in this interface is implicitly public static final. Each is a compile-time
     * constant, so callers copy the text in at build time and must be rebuilt after a value
     * changes.
     */
    String AI_DOCTOR_DRUG_USAGE = "[APP]AI医生_药物使用";
    String AI_DOCTOR_DOCUMENT_ACCESS = "[APP]AI医生_文档访问";
    String AI_DOCTOR_DOCUMENT_USAGE = "[APP]AI医生_文档使用";
    
    // AI菜单
    String AI_MENU_ACCESS = "[APP]AI菜单访问";
    
    // 医生助手
    String DOCTOR_ASSISTANT_ACCESS = "[APP]医生助手";
    /**
     * This bracketed name is separate from CLICK_DOCTOR_ASSISTANT, which uses the AI$006$001 code
     * form. Both are defined and report under different names, so one cannot stand in for the
     * other.
     */
    String DOCTOR_ASSISTANT_USAGE = "[APP]医生助手使用";
    
    // 科研助手
    String RESEARCH_ASSISTANT_ACCESS = "[APP]科研助手";
    /**
     * The 使用 suffix separates use inside the page from entering it, which
     * RESEARCH_ASSISTANT_ACCESS records. CLICK_RESEARCH_ASSISTANT (AI$010$001) is a third,
     * independent name for the same area.
     */
    String RESEARCH_ASSISTANT_USAGE = "[APP]科研助手使用";

    /**
     * 全局弹窗-点击弹窗
     */
    String CLICK_GLOBAL_WINDOW = "[APP]弹窗点击";
}
