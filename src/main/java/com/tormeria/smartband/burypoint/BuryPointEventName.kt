/*
 * Holds every tracking event name as a compile-time String constant in one singleton object,
 * grouped by module: app lifecycle, channels, translation and meeting tools, device pages, video,
 * mine, search, AI functions, ads, connection stages, permission prompts and home-page items.
 * There is no logic here; the object only supplies names. Each value is a const val, so it is
 * inlined into every Kotlin or Java call site at compile time, and a changed value only takes
 * effect in callers that are recompiled. Most values are a stem plus a suffix such as _exposure,
 * _click, _enter or _exit, but several are not, and a constant's name does not always spell its
 * value.
 */
package com.tormeria.smartband.burypoint

/**
 * 埋点事件名字
 * */
object BuryPointEventName {

    //启动相关
    const val ACTION_NAME_COMPONENT_EXPOSURE = "component_exposure"
    /**
     * Pairs with the exposure name above it. Both values are lower-case snake_case, while the two
     * start entries below use camelCase, so copy each value exactly rather than inferring its
     * style from its neighbours.
     */
    const val ACTION_NAME_COMPONENT_CLICK = "component_click"
    /**
     * START_APP and START_APP_DELAY carry the same trailing note, yet their values differ
     * ("startApp" versus "startAppDelay"), so they are two separate event names and cannot be
     * swapped.
     */
    const val ACTION_NAME_START_APP = "startApp" //Splash页面 冷启动到展示开屏页面
    const val ACTION_NAME_START_APP_DELAY = "startAppDelay" //Splash页面 冷启动到展示开屏页面
    /**
     * The constant is named LAUNCH_APP but its value is "performLaunchApp". Values are not derived
     * from constant names, so search by the value string when tracing an event back to its
     * constant.
     */
    const val ACTION_NAME_LAUNCH_APP = "performLaunchApp" //Module启动时间（客户端自己记录埋点）
    /**
     * The four lifecycle names form two pairs: app_launch with app_exit, and app_foreground with
     * app_background.
     */
    const val ACTION_NAME_APP_LAUNCH = "app_launch" //App启动
    const val ACTION_NAME_APP_EXIT = "app_exit" //App退出
    const val ACTION_NAME_APP_FOREGROUND = "app_foreground" //App切换前台
    const val ACTION_NAME_APP_BACKGROUND = "app_background" //App切换后台

    //频道
    const val ACTION_NAME_CHANNEL_ENTER = "channel_enter"
    /**
     * Pairs with channel_enter above it; channel_exposure below is a third, separate name for the
     * same channel area.
     */
    const val ACTION_NAME_CHANNEL_EXIT = "channel_exit"
    const val ACTION_NAME_CHANNEL_EXPOSURE = "channel_exposure"

    /**
     * In this translation block a constant ending in PAGE maps to an "_exposure" value,
     * START_CLICK to a "Start_click" value and END_CLICK to an "Over_click" value. For example,
     * PHOTO_TRANS_END_CLICK holds "photoRecognitionOver_click".
     */
    const val ACTION_NAME_PHOTO_TRANS_PAGE = "photoRecognition_exposure"
    const val ACTION_NAME_PHOTO_TRANS_START_CLICK = "photoRecognitionStart_click"
    const val ACTION_NAME_PHOTO_TRANS_END_CLICK = "photoRecognitionOver_click"
    const val ACTION_NAME_REAL_TIME_COMM_PAGE = "realTimeComms_exposure"
    const val ACTION_NAME_REAL_TIME_COMM_START_CLICK = "realTimeCommsStart_click"
    /**
     * The start counterpart uses the stem "realTimeComms", while this end value uses
     * "realTimeDialogue", so one shared stem will not find both halves of the pair.
     */
    const val ACTION_NAME_REAL_TIME_COMM_END_CLICK = "realTimeDialogueOver_click"
    const val ACTION_NAME_SIM_TRANS_PAGE = "simulTrans_exposure"
    const val ACTION_NAME_SIM_TRANS_START_CLICK = "simulTransStart_click"
    const val ACTION_NAME_SIM_TRANS_END_CLICK = "simulTransOver_click"
    const val ACTION_NAME_FACE_TRANS_PAGE = "faceTranslation_exposure" //面对面翻译页曝光
    /**
     * Page exposure and click share the stem "faceTranslation" and differ only in suffix.
     */
    const val ACTION_NAME_FACE_TRANS_PAGE_CLICK = "faceTranslation_click" //面对面翻译页点击
    //会议神器
    const val ACTION_NAME_MEETING_PAGE = "conferenceArtifact_exposure"
    /**
     * The meeting block reuses the START/END to Start_click/Over_click mapping from the
     * translation block for two tools: real-time recording and document summary.
     */
    const val ACTION_NAME_MEETING_PAGE_CLICK = "conferenceArtifact_click"
    const val ACTION_NAME_MEETING_REAL_TIME_RECORD_START_CLICK = "realTimeRecordingStart_click"
    const val ACTION_NAME_MEETING_REAL_TIME_RECORD_END_CLICK = "realTimeRecordingOver_click"
    const val ACTION_NAME_MEETING_SUMMARY_START_CLICK = "documentSummaryStart_click"
    const val ACTION_NAME_MEETING_SUMMARY_END_CLICK = "documentSummaryOver_click"
    const val ACTION_NAME_HEADSET_PAGE = "deviceModuleEarphone_exposure" //设备模块--故事耳机--耳机页
    /**
     * Shares its trailing note with HEADSET_PAGE, but its value starts with "oneTranslation", not
     * "deviceModuleEarphone".
     */
    const val ACTION_NAME_HEADSET_PAGE_ONE_TRANS_CLICK = "oneTranslationEarphone_click" //设备模块--故事耳机--耳机页

    const val ACTION_NAME_GLASSES_PAGE = "deviceModuleGlasses_exposure" //设备模块--故事眼镜--眼镜页
    /**
     * The glasses page and the glasses music page are separate exposure names; their click
     * counterparts sit under the next heading.
     */
    const val ACTION_NAME_GLASSES_MUSIC_PAGE = "deviceMusicGlasses_exposure" //设备模块--故事眼镜--音乐页


    //故事耳机相关
    const val ACTION_NAME_HEADSET_PAGE_CLICK = "deviceModuleEarphone_click" //设备模块--故事耳机--耳机页
    /**
     * Despite the earphone heading above, the click names in this group also cover the glasses
     * page, the glasses music page and the JACKET pair. The JACKET values use the stem
     * "deviceModuleBackSticker".
     */
    const val ACTION_NAME_GLASSES_PAGE_CLICK = "deviceModuleGlasses_click" //设备模块--故事眼镜--眼镜页
    const val ACTION_NAME_GLASSES_MUSIC_PAGE_CLICK = "deviceMusicGlasses_click" //设备模块--故事眼镜--音乐页
    const val ACTION_NAME_JACKET_PAGE = "deviceModuleBackSticker_exposure" //背贴
    const val ACTION_NAME_JACKET_PAGE_CLICK = "deviceModuleBackSticker_click" //背贴


    /**
     * 发版后关键指标日志
     */
    const val ACTION_NAME_APPSTART_STABILITY = "appStart_stability" //启动稳定性

    /**
     * The stability and failure names use a stem_category form, for example
     * "serverRequest_timeOut", rather than the _exposure/_click suffixes.
     */
    const val ACTION_NAME_VIEWRENDER_STABILITY = "viewRender_stability" //页面渲染稳定性

    const val ACTION_NAME_NETWORK_STABILITY = "network_stability" //网络稳定性

    const val ACTION_NAME_SERVER_FAILURE = "serverRequest_failure" //服务接口请求失败事件

    const val ACTION_NAME_SERVER_TIMEOUT = "serverRequest_timeOut" //服务接口请求超时事件

    /**
     * 设备模块
     */
    const val ACTION_NAME_DEVICE_MODULE_ENTER = "deviceModule_enter"

    /**
     * Closes the enter/exit pair for the device module. The entries after it extend the same
     * "deviceModule_" prefix with member and watch sub-areas.
     */
    const val ACTION_NAME_DEVICE_MODULE_EXIT = "deviceModule_exit"

    /**
     * The old pay dialog names add snake_case segments after "deviceModule_", unlike the camelCase
     * stems in earlier sections.
     */
    const val ACTION_NAME_DEVICE_MODULE_MEMBER_OLD_PAY_DIALOG_EXPOSURE = "deviceModule_member_old_pay_dialog_exposure"

    const val ACTION_NAME_DEVICE_MODULE_WATCH_MORE_CLICK = "deviceModule_watch_more_click"

    const val ACTION_NAME_DEVICE_MODULE_WATCH_OLD_PAY_DIALOG_EXPOSURE = "deviceModule_watch_old_pay_dialog_exposure"

    const val ACTION_NAME_DEVICE_MODULE_WATCH_EXPOSURE = "deviceModule_watch_exposure"

    /**
     * 视频模块
     */

    //视频模块页面进入
    const val ACTION_NAME_VIDEO_MODULE_ENTER = "videoModule_enter"

    /**
     * Closes the pair opened by "videoModule_enter" just above.
     */
    const val ACTION_NAME_VIDEO_MODULE_EXIT = "videoModule_exit"

    //视频模块标签类型曝光

    const val VIDEO_MODULE_LABEL_EXPOSURE = "videoModuleLabel_exposure"

    //视频模块标签类型点击

    const val VIDEO_MODULE_LABEL_CLICK = "videoModuleLabel_click"

    //视频模块焦点图曝光

    const val VIDEO_MODULE_FOCUS_EXPOSURE = "videoModuleFocus_exposure"

    //视频模块焦点图点击

    const val VIDEO_MODULE_FOCUS_CLICK = "videoModuleFocus_click"

    // 视频模块分享点击

    const val ACTION_NAME_VIDEO_SHARE_ITEM_CLICK = "videoModule_share_item_click"

    // 视频模块分享 进入

    const val ACTION_NAME_VIDEO_SHARE_ITEM_EXPOSURE = "videoModule_share_item_exposure"

    //视频模块,剧场,点击
    const val ACTION_NAME_CLICK = "click"

    //视频模块弹窗曝光
    const val VIDEO_MODULE_POP_EXPOSURE = "videoModulePop_exposure"

    //视频模块弹窗点击
    const val VIDEO_MODULE_POP_CLICK = "videoModulePop_click"


    //视频页面进入

    const val ACTION_NAME_VIDEO_WELFARE_ENTER = "videoWelfare_enter"

    /**
     * Each video sub-page has an enter value here and a matching exit value below built from the
     * same stem, for example "videoGame_enter" and "videoGame_exit". Adding a sub-page means
     * adding both.
     */
    const val ACTION_NAME_VIDEO_SHORT_PLAY_ENTER = "videoShortPlay_enter"

    const val ACTION_NAME_VIDEO_RECOMMEND_ENTER = "videoRecommend_enter"

    const val ACTION_NAME_VIDEO_GAME_ENTER = "videoGame_enter"

    const val ACTION_NAME_VIDEO_SPORT_ENTER = "videoSport_enter"

    const val ACTION_NAME_VIDEO_THEATRE_ENTER = "videoTheatre_enter"

    const val ACTION_NAME_VIDEO_XIMALAYA_ENTER = "videoXimalaya_enter"


    //视频页面退出

    const val ACTION_NAME_VIDEO_WELFARE_EXIT = "videoWelfare_exit"

    /**
     * The exit names mirror the enter list above one for one: seven stems in the same order.
     */
    const val ACTION_NAME_VIDEO_SHORT_PLAY_EXIT = "videoShortPlay_exit"

    const val ACTION_NAME_VIDEO_RECOMMEND_EXIT = "videoRecommend_exit"

    const val ACTION_NAME_VIDEO_GAME_EXIT = "videoGame_exit"

    const val ACTION_NAME_VIDEO_SPORT_EXIT = "videoSport_exit"

    const val ACTION_NAME_VIDEO_THEATRE_EXIT = "videoTheatre_exit"

    const val ACTION_NAME_VIDEO_XIMALAYA_EXIT = "videoXimalaya_exit"


    //视频剧场曝光
    const val ACTION_NAME_VIDEO_THEATRE_EXPOSURE = "videoTheatre_exposure"

    //视频短剧曝光
    const val ACTION_NAME_VIDEO_SHORT_PLAY_EXPOSURE = "videoShortPlay_exposure"


    // 黑卡视频详情页推荐条目点击
    const val ACTION_NAME_BLACK_VIDEO_AD_CLICK = "videoModule_ad_click"

    // 黑卡视频详情页推荐条目曝光
    const val ACTION_NAME_BLACK_VIDEO_AD_EXPOSURE = "videoModule_ad_exposure"

    /**
     * 我的模块
     */
    //我的-进入
    const val ACTION_NAME_MINE_MODULE_ENTER = "mineModule_enter"

    //我的-退出
    const val ACTION_NAME_MINE_MODULE_EXIT = "mineModule_exit"

    //我的-点击
    const val ACTION_NAME_MINE_MODULE_CLICK = "mineModule_click"

    //我的-AI会员-曝光
    const val ACTION_NAME_MINE_MEMBER_EXPOSURE = "mineModule_aiMember_exposure"

    //我的-AI会员-点击
    const val ACTION_NAME_MINE_MEMBER_CLICK = "mineModule_aiMember_click"

    //我的-用户能量-点击
    const val ACTION_NAME_MINE_USER_ENERGY_CLICK = "userEnergy_click"

    //我的-消息中心曝光
    const val ACTION_NAME_MESSAGE_CENTER_EXPOSURE = "messageCenter_exposure"

    //我的-消息中心点击
    const val ACTION_NAME_MESSAGE_CENTER_CLICK = "messageCenter_click"


    //我的-日程提醒点击
    const val ACTION_NAME_SCHEDULE_CLICK = "scheduleReminder_click"

    //我的-我的司令部曝光
    const val ACTION_NAME_MYAPP_EXPOSURE = "myApp_exposure"

    //我的-我的司令部点击
    const val ACTION_NAME_MYAPP_CLICK = "myApp_click"

    //我的-我的司令部-编辑点击
    const val ACTION_NAME_MYCOMPONENT_EDIT_CLICK = "myComponentEdit_click"

    //我的-我的司令部-保存点击
    const val ACTION_NAME_MYCOMPONENT_SAVE_CLICK = "myComponentSave_click"

    //我的-我的勋章曝光
    const val ACTION_NAME_MY_MEDAL_EXPOSURE = "myMedal_exposure"

    //我的-我的勋章点击
    const val ACTION_NAME_MY_MEDAL_CLICK = "myMedal_click"

    //我的-我的活动曝光
    const val ACTION_NAME_MY_CAMPAIGN_EXPOSURE = "myCampaign_exposure"

    //我的-我的活动点击
    const val ACTION_NAME_MY_CAMPAIGN_CLICK = "myCampaign_click"

    //出行助手-推送
    const val ACTION_NAME_TRAVEL_AGENT_PUSH = "travel_assistantAgent_push"

    /**
     * 搜索模块
     */
    //搜索入口日志
    const val ACTION_NAME_SEARCH_INPUT_ENTER = "searchInput_enter"

    //搜索入口退出时日志
    const val ACTION_NAME_SEARCH_INPUT_EXIT = "searchInput_exit"

    //搜索结果日志
    const val ACTION_NAME_SEARCH_RESULT_ENTER = "searchResult_enter"

    //搜索结果退出时日志
    const val ACTION_NAME_SEARCH_RESULT_EXIT = "searchResult_exit"

    /**
     * 搜索结果子类型
     */
    //搜索结果分组 曝光
    const val ACTION_NAME_SEARCH_RESULT_EXPOSURE = "searchResult_exposure"

    //搜索结果item 点击
    const val ACTION_NAME_SEARCH_RESULT_CLICK = "searchResult_click"

    /**
     * AI功能模块
     */
    //AI功能--进入
    const val ACTION_NAME_AI_FUNCTION_ENTER = "aiFunction_enter"

    //AI功能--点击
    const val ACTION_NAME_AI_FUNCTION_CLICK = "aiFunction_click"

    //AI搜索模块--点击
    const val ACTION_NAME_AISEARCH_MODULE_CLICK = "aiSearchModule_click"

    // 穿戴-进入
    const val ACTION_NAME_WEARFIT_AI_ENTER = "aiFunction_wearfitAi_enter"

    // 穿戴-退出
    const val ACTION_NAME_WEARFIT_AI_EXIT = "aiFunction_wearfitAi_exit"

    // 穿戴-点击
    const val ACTION_NAME_WEARFIT_AI_CLICK = "aiFunction_wearfitAi_click"

    /**
     * Enter/click pair for the "iconicLiteracy" stem. Unlike the AI entries around it, these
     * values have no "aiFunction_" prefix.
     */
    const val ACTION_NAME_ICON_IC_LITERACY_ENTER = "iconicLiteracy_enter"

    const val ACTION_NAME_ICON_IC_LITERACY_CLICK = "iconicLiteracy_click"

    // 白噪音-进入
    const val ACTION_NAME_AI_NOISE_ENTER = "aiFunction_whiteNoise_enter"

    // 白噪音-退出
    const val ACTION_NAME_AI_NOISE_EXIT = "aiFunction_whitenoisepage_exit"


    // 即时交流-进入
    const val ACTION_NAME_AI_REALTIME_ENTER = "aiFunction_realTimeComms_enter"

    // 即时交流-退出
    const val ACTION_NAME_AI_REALTIME_EXIT = "aiFunction_realTimeComms_exit"

    // 即时交流-开始交流
    const val ACTION_NAME_AI_REALTIME_CLICK = "aiFunction_realTimeComms_click"


    // 同传-进入
    const val ACTION_NAME_AI_SIMULTRANS_ENTER = "aiFunction_simulTrans_enter"

    // 同传-退出
    const val ACTION_NAME_AI_SIMULTRANS_EXIT = "aiFunction_simulTrans_exit"

    // 同传-开始同传
    const val ACTION_NAME_AI_SIMULTRANS_CLICK = "aiFunction_simulTran_click"


    //AI会员-进入
    const val ACTION_NAME_AI_MEMBER_ENTER = "aiMember_enter"

    //AI会员-底部按钮点击
    const val ACTION_NAME_AI_MEMBER_CLICK = "aiMember_bottomButton_click"

    //AI会员-底部按钮曝光
    const val ACTION_NAME_AI_MEMBER_EXPOSE = "aiMember_bottomButton_exposure"

    //AI功能-识物-答案点击
    const val ACTION_NAME_AI_IDENTIFY_OBJECT_ANSWER_CLICK = "aiIdentifyObjectsAnswer_click"

    //AI功能-识物-发送点击
    const val ACTION_NAME_AI_IDENTIFY_OBJECT_SEND_CLICK = "aiIdentifyObjectsSend_click"

    //AI功能-识物-按钮点击
    const val ACTION_NAME_AI_IDENTIFY_OBJECT_BTN_CLICK = "aiIdentifyObjectsButton_click"

    //出门一译-答案点击
    const val ACTION_NAME_ONE_TRANS_ANSWER_CLICK = "oneTranslationAnswer_click"

    //出门一译-发送点击
    const val ACTION_NAME_ONE_TRANS_SEND_CLICK = "oneTranslationSend_click"

    //出门一译页面曝光
    const val ACTION_NAME_ONE_TRANS_PAGE = "oneTranslation_exposure"

    //穿戴-答案点击
    const val ACTION_NAME_WEARFIT_AI_ANSWER = "wearfitAiAnswer_click"

    //穿戴-发送点击
    const val ACTION_NAME_WEARFIT_AI_SEND_CLICK = "wearfitAiSend_click"

    //穿戴-按钮点击
    const val ACTION_NAME_WEARFIT_AI_ANSWER_BUTTON = "wearfitAiAnswerButton_click"

    //穿戴页面曝光
    const val ACTION_NAME_WEARFIT_AI_PAGE = "wearfitAi_exposure"

    //AI会员-AI贴纸-开通弹窗-曝光
    const val ACTION_NAME_AI_POP_EXPOSURE = "subAiPop_exposure"

    //AI会员-AI贴纸-开通弹窗-点击
    const val ACTION_NAME_AI_POP_CLICK = "subAiPop_click"

    //首页-页面曝光
    const val ACTION_NAME_HOME_PAGE_FEED_MENU_SHOW = "homPage_experiment_exposure"

    //首页-页面点击
    const val ACTION_NAME_HOME_PAGE_FEED_MENU_CLICK = "homePage_experiment_click"

    /**
     * The home-page ad names cover exposure, click and a separate dislike click, all under an
     * "_ad_" segment.
     */
    const val ACTION_NAME_HOME_PAGE_VIDEO_AD_EXPOSURE = "homPage_ad_exposure"

    const val ACTION_NAME_HOME_PAGE_VIDEO_AD_CLICK = "homePage_ad_click"

    /**
     * The dislike click is its own event name, distinct from the plain ad click above.
     */
    const val ACTION_NAME_HOME_PAGE_VIDEO_AD_DISLIKE_CLICK = "homePage_ad_dislike_click"

    //出行助手
    const val ACTION_NAME_HOME_PAGE_TRAVEL_AGENT_EXPOSURE = "travel_assistantAgent_exposure"

    /**
     * Together with TRAVEL_AGENT_PUSH in the mine section, three constants share the
     * "travel_assistantAgent" stem, with push, exposure and click suffixes.
     */
    const val ACTION_NAME_HOME_PAGE_TRAVEL_AGENT_CLICK = "travel_assistantAgent_click"

    //小说Agent

    const val ACTION_NAME_HOME_PAGE_NOVEL_AGENT_EXPOSURE = "xiaoshuo_homepage_exposure"

    /**
     * The NOVEL_AGENT constants map to values with the stem "xiaoshuo_homepage". The novel pop
     * constants below drop the ACTION_NAME_ prefix from their names.
     */
    const val ACTION_NAME_HOME_PAGE_NOVEL_AGENT_CLICK = "xiaoshuo_homepage_click"

    //弹窗曝光
    const val NOVEL_POP_EXPOSURE = "novelPop_exposure"

    //弹窗点击
    const val NOVEL_POP_CLICK = "novelPop_click"

    //弹窗请求
    const val NOVEL_POP_REQUEST = "novelPop_request"

    /**
     * 启动页面
     */
    //开屏页-广告请求
    const val ACTION_NAME_SPLASHAD_REQUEST = "splashAd_request"

    /**
     * Request, success and failure are three separate names. The last two add a second suffix,
     * "_succeed" or "_failed", after "request".
     */
    const val ACTION_NAME_SPLASHAD_REQUEST_SUCCESS = "splashAd_request_succeed"

    const val ACTION_NAME_SPLASHAD_REQUEST_FAILED = "splashAd_request_failed"

    //开屏页-广告申请
    const val ACTION_NAME_SPLASHAD_APPLY = "splashAd_apply"

    //开屏页-广告曝光
    const val ACTION_NAME_SPLASHAD_EXPOSURE = "splashAd_exposure"

    //开屏页-广告点击
    const val ACTION_NAME_SPLASHAD_CLICK = "splashAd_click"

    //开屏页-广告竞价失败
    const val ACTION_NAME_SPLASHAD_LOSE = "splashAd_lose"

    /**
     * The splash ad stages form a set: request, apply, exposure, click, lose, reback and close.
     * Each value keeps the "splashAd_" stem.
     */
    const val ACTION_NAME_SPLASHAD_REBACK = "splashAd_reback"

    //开屏页-广告关闭
    const val ACTION_NAME_SPLASHAD_CLOSE = "splashAd_close"

    //信息流-广告申请
    const val ACTION_NAME_FEED_APPLY = "feedAd_apply"

    //信息流-广告竞价失败
    const val ACTION_NAME_FEED_LOSE = "feedAd_lose"

    /**
     * The feed ad set reuses the apply, lose and reback stages of the splash set under a "feedAd"
     * stem.
     */
    const val ACTION_NAME_FEED_REBACK = "feedAd_reback"

    //应用下载
    const val ACTION_NAME_DOWNLOAD_OPEN = "app_downloadopen"

    /**
     * Like "click" in the video section, this value carries no module stem and no suffix.
     */
    const val ACTION_NAME_SHOW = "show"


    /**
     * Both values here end in "But" and have no _click suffix.
     */
    const val ACTION_NAME_COMMENTBUT = "commentBut"
    const val ACTION_NAME_DETAIL_BUT = "detailBut"

    /**
     * 获取到心率数据
     */
    const val ACTION_HEART_RATE_DATA = "heart_rate_data"

    /**
     * 获取到多睡眠状态数据
     */
    const val ACTION_SLEEP_STATE_DATA = "sleep_state_data"

    /**
     *  高频垂直打点
     * */

    //添加设备按钮 曝光
    const val ACTION_NAME_ADD_DEVICE_BUTTON_EXPOSURE = "addDeviceButton_exposure"

    //添加设备按钮 点击
    const val ACTION_NAME_ADD_DEVICE_BUTTON_CLICK = "addDeviceButton_click"

    //顶部添加设备加号 曝光
    const val ACTION_NAME_ADD_DEVICE_PLUS_EXPOSURE = "addDevicePlus_exposure"

    //顶部添加设备加号 点击
    const val ACTION_NAME_ADD_DEVICE_PLUS_CLICK = "addDevicePlus_click"

    //视频模块-创意工具顶部
    const val ACTION_CREATIVE_TOOLS_TOP_EXPOSURE = "creativeToolsTop_exposure"
    /**
     * The creative tools top pair and the button pair below are separate exposure/click pairs,
     * told apart only by "Top" in the stem.
     */
    const val ACTION_CREATIVE_TOOLS_TOP_CLICK = "creativeToolsTop_click"

    //视频模块-创意工具按钮
    const val ACTION_CREATIVE_TOOLS_EXPOSURE = "creativeTools_exposure"
    /**
     * Button pair for creative tools; its stem lacks the "Top" of the pair above.
     */
    const val ACTION_CREATIVE_TOOLS_CLICK = "creativeTools_click"


    /**
     * 首页-底部tab 点击/曝光
     */
    const val ACTION_NAME_HOMEPAGE_VIDEO_TAB_CLICK = "bottomTab_click"

    /**
     * The HOMEPAGE_VIDEO_TAB constants hold "bottomTab_" values, so none of the words in the
     * constant names appear in the strings.
     */
    const val ACTION_NAME_HOMEPAGE_VIDEO_TAB_EXPOSURE = "bottomTab_exposure"


    /**
     * 首页-手表连接中相关
     */
    // 首页-连接手表点击
    const val ACTION_NAME_HOMEPAGE_WATCH_CLICK = "homePage_watch_click"

    // 视频模块-连接手表未连接中未连接提示（无连接提示）点击
    const val ACTION_NAME_VIDEO_WATCH_NEVER_CONNECTING_CLICK = "video_watch_neverConnected_click"

    // 视频模块-连接手表未连接中未连接提示（无连接提示）曝光
    const val ACTION_NAME_VIDEO_WATCH_NEVER_CONNECTING_EXPOSURE = "video_watch_neverConnected_exposure"

    //视频模块-连接手表连接中连接提示点击
    const val ACTION_NAME_VIDEO_WATCH_CONNECTING_CLICK = "video_watch_connecting_click"

    //视频模块-连接手表连接中连接提示曝光
    const val ACTION_NAME_VIDEO_WATCH_CONNECTING_EXPOSURE = "video_watch_connecting_exposure"

    /**
     * 视频播放报错
     */
    const val ACTION_NAME_EXOPLAY_ERROR = "exoPlay_error"

    //公告
    const val ACTION_NAME_BANNERPAGE_CLICK = "bannerPage_click"

    //连接流程各阶段打点
    const val ACTION_NAME_BLUETOOTH_BIND_STATUS = "delayTimeEventServicesBindStatus" // 服务是否绑定成功

    /**
     * Every connection stage value starts with "delayTimeEvent" followed by the stage name, except
     * the disconnect entry at the end. The stages are listed in this order: bind status, QR scan
     * start and result, Bluetooth scan start and discovery, connect start, attempt result, and
     * status.
     */
    const val ACTION_NAME_QR_CODE_SCAN_START = "delayTimeEventQRCodeScanStart" // 扫码事件告知

    /**
     * Counterpart of the scan start above; its value ends with "ResultStatus".
     */
    const val ACTION_NAME_QR_CODE_SCAN_RESULT = "delayTimeEventQRCodeScanResultStatus" // 扫码返回

    const val ACTION_NAME_BLUETOOTH_SCAN_START = "delayTimeEventBluetoothScanStart" // 蓝牙搜索开始

    const val ACTION_NAME_BLUETOOTH_SCAN_DISCOVERED = "delayTimeEventBluetoothDeviceDiscovered" // 蓝牙搜索完成（每发现一个）

    const val ACTION_NAME_BLUETOOTH_CONNECT_START = "delayTimeEventConnectStart" // 蓝牙连接开始

    const val ACTION_NAME_BLUETOOTH_CONNECT_ATTEMPT_RESULT = "delayTimeEventConnectionAttemptResult" // 设备连接逻辑执行结束

    const val ACTION_NAME_BLUETOOTH_CONNECT_STATUS = "delayTimeEventConnectStatus" // 设备连接后的状态

    /**
     * The only connection value whose prefix is "delayTimeStabilityEvent" instead of
     * "delayTimeEvent".
     */
    const val ACTION_NAME_BLUETOOTH_DISCONNECT = "delayTimeStabilityEventUnexpectedDisconnect" // 意外断开连接埋点

    //公告
    const val ACTION_NAME_HOMEPAGEBANNER_CLICK = "homepagebanner_click"

    /**
     * Pairs with "homepagebanner_click". This all-lowercase stem is distinct from
     * "bannerPage_click" under the earlier notice heading.
     */
    const val ACTION_NAME_HOMEPAGEBANNER_EXPOSURE = "homepagebanner_exposure"

    /**
     * 主页推送公告曝光点击
     * */
    const val ACTION_NAME_HOMEPAGE_PUSHER_BANNER_EXPOSURE = "homePagePusherBanner_exposure"

    /**
     * The push banner pair uses the stem "homePagePusherBanner", which differs from both other
     * banner stems.
     */
    const val ACTION_NAME_HOMEPAGE_PUSHER_BANNER_CLICK = "homePagePusherBanner_click"

    /**
     * 蓝牙权限相关 （底部弹框权限）
     * */

    const val ACTION_NAME_BOTTOM_ADD_DEVICE_POSITION_AUTHORIZATION_CLICK = "Bottom_Add_Device_Position_Authorization_click"

    /**
     * The permission names come in AUTHORIZATION/REFUSE pairs per prompt location, six pairs in
     * all: Bottom add device, Home add device, Bottom reconnect, Home scan, Bottom scan and
     * Homepage watch reconnect. Each value starts with a capital letter and separates every word
     * with "_".
     */
    const val ACTION_NAME_BOTTOM_ADD_DEVICE_POSITION_REFUSE_CLICK = "Bottom_Add_Device_Position_Refuse_click"

    const val ACTION_NAME_HOMEPAGE_ADD_DEVICE_POSITION_AUTHORIZATION_CLICK = "Home_Add_Device_Position_Authorization_click"

    const val ACTION_NAME_HOMEPAGE_ADD_DEVICE_POSITION_REFUSE_CLICK = "Home_Add_Device_Position_Refuse_click"

    const val ACTION_NAME_BOTTOM_RECONNECT_POSITION_AUTHORIZATION_CLICK = "Bottom_Reconnect_Position_Authorization_click"

    const val ACTION_NAME_BOTTOM_RECONNECT_POSITION_REFUSE_CLICK = "Bottom_Reconnect_Position_Refuse_click"

    const val ACTION_NAME_HOMEPAGE_SCAN_POSITION_AUTHORIZATION_CLICK = "Home_Scan_Position_Authorization_click"

    const val ACTION_NAME_HOMEPAGE_SCAN_POSITION_REFUSE_CLICK = "Home_Scan_Position_Refuse_click"

    const val ACTION_NAME_BOTTOM_SCAN_POSITION_AUTHORIZATION_CLICK = "Bottom_Scan_Position_Authorization_click"

    const val ACTION_NAME_BOTTOM_SCAN_POSITION_REFUSE_CLICK = "Bottom_Scan_Position_Refuse_click"

    /**
     * The watch reconnect pair uses "Homepage_" where the earlier home entries use "Home_", so the
     * location prefix is not uniform across the set.
     */
    const val ACTION_NAME_HOMEPAGE_WATCH_RECONNECT_POSITION_AUTHORIZATION_CLICK = "Homepage_Watch_Reconnect_Position_Authorization_click"

    const val ACTION_NAME_HOMEPAGE_WATCH_RECONNECT_POSITION_REFUSE_CLICK = "Homepage_Watch_Reconnect_Position_Refuse_click"

    const val ACTION_NAME_INTELLIGENT_NAVIGATION_PAGE = "intelligentNavigation_exposure"

    /**
     * Follows the same START/END mapping as the translation block:
     * "intelligentNavigationStart_click" and "intelligentNavigationOver_click".
     */
    const val ACTION_NAME_INTELLIGENT_NAVIGATION_START_CLICK = "intelligentNavigationStart_click"

    const val ACTION_NAME_INTELLIGENT_NAVIGATION_END_CLICK = "intelligentNavigationOver_click"

    const val ACTION_NAME_HOMEPAGE_ENTER = "homePage_enter"

    /**
     * Closes the home page enter/exit pair.
     */
    const val ACTION_NAME_HOMEPAGE_EXIT = "homePage_exit"

    /**
     * The EQUIPMENTPAGE constants are not uniform. This value starts with "equipmentPage_", while
     * the ones that follow start with "deviceModule_watch_home_classify_".
     */
    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_CLASSIFY_DETAILS_CLICK = "equipmentPage_watch_home_classify_details_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_CLASSIFY_DETAIL_EXPOSURE = "deviceModule_watch_home_classify_detail_exposure"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_EXPOSURE = "deviceModule_watch_home_classify_watchdetail_exposure"

    /**
     * The detail page values add a segment after "watchdetail_": buy, h5buy, membernew, install,
     * like, buynew or freebuy. Each segment has an exposure name, a click name or both.
     */
    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_BUY_CLICK = "deviceModule_watch_home_classify_watchdetail_buy_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_H5_BUY_CLICK = "deviceModule_watch_home_classify_watchdetail_h5buy_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_MEMBER_CLICK = "deviceModule_watch_home_classify_watchdetail_membernew_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_MEMBER_EXPOSURE = "deviceModule_watch_home_classify_watchdetail_membernew_exposure"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_INSTALL_EXPOSURE = "deviceModule_watch_home_classify_watchdetail_install_exposure"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_LIKE_CLICK = "deviceModule_watch_home_classify_watchdetail_like_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_LIKE_EXPOSURE = "deviceModule_watch_home_classify_watchdetail_like_exposure"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_BUYNEW_EXPOSURE = "deviceModule_watch_home_classify_watchdetail_buynew_exposure"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_BUYNEW_CLICK = "deviceModule_watch_home_classify_watchdetail_buynew_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_WATCHDETAIL_FREE_BUY_CLICK = "deviceModule_watch_home_classify_watchdetail_freebuy_click"

    const val ACTION_NAME_EQUIPMENT_EXPOSURE = "equipment_exposure"

    /**
     * Generic equipment exposure/click pair, without the "Page" segment used by the neighbouring
     * watch entries.
     */
    const val ACTION_NAME_EQUIPMENT_CLICK = "equipment_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_EXPOSURE = "equipmentPage_watch_home_exposure"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_TITLE_CLICK = "equipmentPage_watch_home_title_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_CLASSIFY_CLICK = "equipmentPage_watch_home_classify_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_CLICK = "equipmentPage_watch_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_BANNER_CLICK = "equipmentPage_watch_home_banner_click"

    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_RECOMMENDED_MORE_CLICK = "equipmentPage_watch_home_Recommended_more_click"

    /**
     * "Recommended" keeps a capital R inside the value, unlike the lower-case segments elsewhere
     * in this stem.
     */
    const val ACTION_NAME_EQUIPMENTPAGE_WATCH_HOME_RECOMMENDED_CLICK = "equipmentPage_watch_home_Recommended_click"

    const val ACTION_NAME_ENERGY_CENTER_PAGE = "energyCenter_exposure"

    const val ACTION_NAME_ENERGY_CENTER_CLICK = "energyCenter_click"

    /**
     * The notification center has only this click name; this object defines no exposure name for
     * it.
     */
    const val ACTION_NAME_NOTIFICATION_CENTER_CLICK = "notificationCenter_click"

    const val ACTION_NAME_MEMBER_PAGE_EXPOSURE = "Memberpage_exposure"

    /**
     * The member page values begin with a capital "Memberpage" and add a "memberbuy" or
     * "membertype" segment before the click suffix.
     */
    const val ACTION_NAME_MEMBER_PAGE_MEMBER_BUY_CLICK = "Memberpage_memberbuy_click"

    const val ACTION_NAME_MEMBER_PAGE_MEMBER_TYPE_CLICK = "Memberpage_membertype_click"

    const val ACTION_NAME_HOTNEWS_DETAIL_CLICK = "hotNewsDetail_click"

    /**
     * Detail and list are separate click names under the same "hotNews" stem.
     */
    const val ACTION_NAME_HOTNEWS_LIST_CLICK = "hotNewsList_click"

    const val ACTION_NAME_YOUXI1_EXPOSURE = "youxi1_exposure"

    const val ACTION_NAME_YOUXI2_EXPOSURE = "youxi2_exposure"

    /**
     * The numbered stems "youxi1" and "youxi2" each have an exposure name and a click name; keep
     * the digit in the stem if another is added.
     */
    const val ACTION_NAME_YOUXI1_CLICK = "youxi1_click"

    const val ACTION_NAME_YOUXI2_CLICK = "youxi2_click"

    /**
     * The value "homePage_data_load" ends with a suffix outside the exposure/click/enter/exit set.
     */
    const val ACTION_NAME_DATA_LOAD = "homePage_data_load"

    const val ACTION_NAME_POP_PAGE_EXPOSURE = "popPage_exposure"

    const val ACTION_NAME_POP_PAGE_CLICK = "popPage_click"

    /**
     * Starts with a capital letter and has no suffix, like the bare values "startApp" and "show".
     */
    const val ACTION_NAME_USER_CLUSTERING = "UserClustering"

    const val ACTION_NAME_SHORT_PLAY_BLACK_DETAILS_CLICK = "shortPlayBlackDetails_click"

    /**
     * The episode click extends the details stem with "Episode" before the click suffix.
     */
    const val ACTION_NAME_SHORT_PLAY_BLACK_DETAILS_EPISODE_CLICK = "shortPlayBlackDetailsEpisode_click"

    const val ACTION_NAME_HIMALAYA_SPOP_EXPOSURE = "himalayasPop_exposure"

    /**
     * Pop pair built on the same exposure/click pattern as the other pop names in this object.
     */
    const val ACTION_NAME_HIMALAYA_SPOP_CLICK = "himalayasPop_click"

    /**
     * The short play ad names cover 13 stages: load succeed, load failed, fill failed, start,
     * pause, resume and stop play, stop end, skip, buffer, submit, exposure and click.
     */
    const val ACTION_NAME_SHORTPLAYAD_LOAD_SUCCEED = "shortPlayAd_load_succeed"

    const val ACTION_NAME_SHORTPLAYAD_LOAD_FAILED = "shortPlayAd_load_failed"

    const val ACTION_NAME_SHORTPLAYAD_FILL_FAILED = "shortPlayAd_fill_failed"

    const val ACTION_NAME_SHORTPLAYAD_STARTPLAY = "shortPlayAd_startPlay"

    const val ACTION_NAME_SHORTPLAYAD_PAUSEPLAY = "shortPlayAd_pausePlay"

    const val ACTION_NAME_SHORTPLAYAD_RESUMEPLAY = "shortPlayAd_resumePlay"

    /**
     * Stop play and stop end are two distinct names: "shortPlayAd_stopPlay" and
     * "shortPlayAd_stopEnd".
     */
    const val ACTION_NAME_SHORTPLAYAD_STOPPLAY = "shortPlayAd_stopPlay"

    const val ACTION_NAME_SHORTPLAYAD_STOPEND = "shortPlayAd_stopEnd"

    const val ACTION_NAME_SHORTPLAYAD_SKIP = "shortPlayAd_skip"

    const val ACTION_NAME_SHORTPLAYAD_BUFFER = "shortPlayAd_buffer"

    const val ACTION_NAME_SHORTPLAYAD_SUBMIT = "shortPlayAd_submit"

    const val ACTION_NAME_SHORTPLAYAD_EXPOSURE = "shortPlayAd_exposure"

    /**
     * The last constant. The order of declarations in this object affects no value, so a new name
     * can go here or in its matching section.
     */
    const val ACTION_NAME_SHORTPLAYAD_CLICK = "shortPlayAd_click"


}
