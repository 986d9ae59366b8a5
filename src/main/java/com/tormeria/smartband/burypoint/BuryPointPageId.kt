/*
 * Lists page-identifier strings as compile-time constants, along with two ACTION_NAME entries.
 * Several constants share one value, and others differ only in case or separator. The string
 * value, not the constant name, is therefore what tells pages apart.
 */
package com.tormeria.smartband.burypoint

/**
 * 页面宏定义
 */
object BuryPointPageId {
    const val PAGE_ID_SPLASH           = "Splash" // 闪屏页
    const val PAGE_ID_HOMEPAGE_WATCH   = "homePage_watch" // 手表首页
    /**
     * "homePage" differs from PAGE_ID_HOME_PAGE's "homepage" only in case. Since string equality
     * is case-sensitive, these are two separate ids.
     */
    const val PAGE_ID_HOMEPAGE         = "homePage"//智能终端首页
    const val PAGE_ID_DEVICE_MODULE    = "deviceModule"//设备栏目
    const val PAGE_ID_MINE_MODULE      = "mineModule"//“我的”栏目


    const val PAGE_ID_SEARCH_RESULT_DETAIL  = "searchResult_detail"//搜索LaunchResult-Detail
    /**
     * These camelCase values are distinct from "hotnews_detail" and "hotnews_list" further down.
     * Choosing the other constant yields a different id.
     */
    const val PAGE_ID_HOTNEWS_DETAIL  = "hotNewsDetail"//热点新闻
    const val PAGE_ID_HOTNEWS_LIST  = "hotNewsList"//热点新闻列表
    const val PAGE_ID_COLLECTION_VIDEO_LIST=  "collection_video_list"
    const val PAGE_ID_VIDEO_DETAIL = "video_detail"//视频播放器

    const val PAGE_ID_DEVICE_MODULE_WATCH  = "deviceModule_watch"//手表
    const val PAGE_ID_DEVICE_MODULE_WATCH_HOME  = "deviceModule_watch_home"
    const val PAGE_ID_DEVICE_MODULE_WATCH_HOME_CLASSIFY  = "deviceModule_watch_home_classify_detail"
    const val PAGE_ID_DEVICE_MODULE_WATCH_HOME_CLASSIFY_WATCHDETAIL  ="deviceModule_watch_home_classify_watchdetail"
    /**
     * This and the next entry are action names rather than page ids. They reuse the deviceModule_
     * prefix of the watch page ids around them.
     */
    const val ACTION_NAME_DEVICE_MODULE_OLD_WATCH  = "deviceModule_watch_old"//手表老配置
    const val ACTION_NAME_DEVICE_MODULE_MEMBER_OLD_WATCH  = "deviceModule_member_old"//手表老配置跳转交费
    const val PAGE_ID_GLASSES_PAGE  = "deviceModuleGlasses"//眼镜
    const val PAGE_ID_REGISTER_USER_CENTER  = "register_user_center"//个人信息页
    const val PAGE_ID_HEADSET_PAGE = "deviceModuleEarphone"//耳机
    const val PAGE_ID_WATCH_MEMBER = "watchMember"//手表会员
    const val PAGE_ID_JACKET_PAGE   = "deviceModuleBackSticker" //夹克
    const val PAGE_ID_GLASSES_MUSIC_PAGE = "deviceMusicGlasses" //眼镜音乐页
    const val PAGE_ID_MESSAGE_CENTER    = "messageCenter" //消息中心

    const val PAGE_AI_MEMBER = "aiMember" //专注AI会员
    const val PAGE_AI_FUNCTION = "aiFunction" //专注AI功能

    const val PAGE_ID_VIDEO_PLAY = "videoPlay"//视频播放页面
    const val PAGE_ID_VIDEO_XIMALAYA = "videoXimalaya"//喜马拉雅
    const val PAGE_ID_VIDEO_WELFARE = "videoWelfare"//小福利
    const val PAGE_ID_VIDEO_RECOMMEND = "videoRecommend"//视频推荐列表


    /**
     * "aisearch_page" and "aiSearchModule" are separate values despite the shared topic.
     */
    const val PAGE_ID_AISEARCH_PAGE  = "aisearch_page"
    const val PAGE_ID_AISEARCH_MODULE  = "aiSearchModule"

    const val PAGE_ID_VIDEO_GAME = "videoGame"
    const val PAGE_ID_VIDEO_SPORT = "videoSport"


    const val PAGE_ID_VIDEO_MODULE = "videoModule"//视频栏目

    const val PAGE_ID_VIDEO_THEATRE = "videoTheatrePage"//大剧院
    const val PAGE_ID_COMPONENT_PAGE = "componentPage"//界面组件


    const val PAGE_ID_MEMBER_PAGE  = "Memberpage"
    const val PAGE_ID_SCHEDULE_PAGE  = "scheduleReminder"//日程提醒

    const val PAGE_ID_APP  = "MY_APP" //App浏览
    /**
     * Same string as PAGE_WEARFIT_AI below, so either constant produces the identical id.
     */
    const val PAGE_ID_WEARFIT_AI_PAGE = "wearfitAi"

    const val PAGE_ID_REC_DETAIL = "rec_detail"
    const val PAGE_ID_NOTIFICATION_CENTER = "notificationCenter"//通知消息中心

    /**
     * These two start with a capital letter, unlike most values here; the case must be kept
     * exactly.
     */
    const val PAGE_ID_OPENPOP = "OpenPop"
    const val PAGE_ID_ENTER_POP = "EnterPop"

    /**
     * Each banner location has an Enter and an Exposure value sharing one suffix (_shouye here,
     * _shebei below).
     */
    const val PAGE_ID_ENTERBANNER_SHOUYE = "EnterBanner_shouye"
    const val PAGE_ID_EXPOSUREBANNER_SHOUYE = "ExposureBanner_shouye"

    const val PAGE_ID_ENTERBANNER_SHEBEI = "EnterBanner_shebei"
    const val PAGE_ID_EXPOSUREBANNER_SHEBEI = "ExposureBanner_shebei"

    const val PAGE_ID_HISTORY = "history"//历史功能页面

    const val PAGE_ID_SEARCH_INPUT  = "searchInput"//搜索输入界面
    const val PAGE_ID_SEARCH_RESULT  ="searchResult"//搜索结果
    const val PAGE_ID_ENERGY_CENTER_PAGE  ="energyCenter"//能量中心


    const val PAGE_ID_FACE_TRANS_PAGE  ="faceTranslation"//面对面翻译
    const val PAGE_ID_ONE_TRANS_PAGE  ="oneTranslation"//单次翻译
    /**
     * Same string as PAGE_SIMULTRANS below.
     */
    const val PAGE_ID_SIM_TRANS_PAGE  ="simulTrans"//同声传译
    const val PAGE_ID_PHOTO_TRANS_PAGE  ="photoRecognition"//拍照翻译
    const val PAGE_ID_HOME_PAGE  ="homepage"
    /**
     * Same string as PAGE_REAL_TIME_COMMS below.
     */
    const val PAGE_ID_REAL_TIME_PAGE = "realTimeComms"
    const val PAGE_ID_MEETING_PAGE  ="conferenceArtifact"
    const val PAGE_ID_INTELLIGENT_NAVIGATION_PAGE = "intelligentNavigation"
    const val PAGE_ID_REAL_TIME_DIALOGUE_PAGE = "realTimeDialogue"
    const val PAGE_ID_MEETING_REAL_TIME_RECORD_PAGE = "realTimeRecording"
    const val PAGE_ID_MEETING_SUMMARY_PAGE = "documentSummary"
    const val PAGE_ID_ICON_IC_LITERACY = "iconicLiteracy"
    const val PAGE_ID_AI_IDENTIFY_OBJECT_ANSWER_PAGE = "aiIdentifyObjects"
    const val PAGE_ID_SHORT_PLAY = "shortPlayPage"
    const val PAGE_ID_SHORT_PLAY_COLLECT = "shortPlayCollectPage"
    const val PAGE_ID_VIDEO_SHORT_AD = "videoShortAd"
    const val PAGE_ID_SHORT_PLAY_DETAIL = "shortPlayDetailPage"

    /**
     * These equal the values of ACTION_TYPE_REQUEST and ACTION_TYPE_RESPONSE in
     * BuryPointEventType.
     */
    const val PAGE_ID_REQUEST  ="request"
    const val PAGE_ID_RESPONSE  ="response"

    const val PAGE_ID_AGENT_PUSH="agent_push"

    // 关键字
    const val PAGE_ID_HOT_NEWS_LIST = "hotnews_list"
    /**
     * The keyword group uses snake_case, unlike the camelCase pages above.
     */
    const val PAGE_ID_SPORT_LIST = "sport_list"
    const val PAGE_ID_USER_DETAIL = "user_detail"
    const val PAGE_ID_SPORT_DETAIL = "sport_detail"
    const val PAGE_ID_HOT_NEWS_DETAIL = "hotnews_detail"


    /**
     * This and the next two constants hold the same strings as PAGE_ID_WEARFIT_AI,
     * PAGE_ID_SIM_TRANS_PAGE and PAGE_ID_REAL_TIME_PAGE. Events tagged through either name cannot
     * be told apart.
     */
    const val PAGE_WEARFIT_AI  ="wearfitAi"

    const val PAGE_SIMULTRANS  ="simulTrans"
    const val PAGE_REAL_TIME_COMMS = "realTimeComms"
    /**
     * Only the whiteNoise value here has no other constant sharing it within this group.
     */
    const val PAGE_WHITE_NOISE            = "whiteNoise"  //白噪音页面
}
