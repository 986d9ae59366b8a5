/*
 * Defines the action-type strings for tracking events, grouped by comments into content actions,
 * basic app-lifecycle and request/navigation actions, and video and ad actions. Every entry is a
 * compile-time constant, so its value is inlined where it is used. Callers in other modules
 * therefore pick up a changed value only after they are recompiled.
 */
package com.tormeria.smartband.burypoint

/**
 * 埋点事件类型
 */
object BuryPointEventType {

    /**
     * Content-interaction values use camelCase, while the basic-capability group below uses
     * snake_case. Matching is on the exact, case-sensitive string, so a new value should follow
     * its group's style.
     */
    const val ACTION_TYPE_COMMENT_DISLIKE                    = "commentDislike"
    const val ACTION_TYPE_COMMENT_LIKE                       = "commentLike"
    const val ACTION_TYPE_COMMENT_WRITE                       = "commentWrite"
    const val ACTION_TYPE_COMMENT_CLICK                       = "commentClick"
    const val ACTION_TYPE_COMMENT_REPORT                      = "commentReport"
    const val ACTION_TYPE_SHOW                      = "show"
    /**
     * The value here is commentPageShow, not an exposure-style string; consumers see only the
     * value.
     */
    const val ACTION_TYPE_COMMENT_EXPOSURE                    = "commentPageShow"
    const val ACTION_TYPE_CLICK_SEARCH_BUTTON         = "clickSearchButton"

    /******基础能力 */
    const val ACTION_TYPE_APP_LAUNCH = "app_launch"//应用启动
    const val ACTION_TYPE_APP_STABILITY = "app_stability"//稳定性埋点
    const val ACTION_TYPE_APP_BACKGROUND = "app_background"//应用切入后台
    const val ACTION_TYPE_APP_FOREGROUND = "app_foreground"//应用切入前台
    const val ACTION_TYPE_APP_EXIT = "app_exit"//应用退出
    const val ACTION_TYPE_DATA_LOAD = "data_load"//数据加载

    /**
     * The strings "request" and "response" also appear as page ids in BuryPointPageId. Which
     * meaning they carry depends on the event field they fill.
     */
    const val ACTION_TYPE_RESPONSE = "response"//响应
    const val ACTION_TYPE_REQUEST = "request"//请求
    const val ACTION_TYPE_ENTER = "enter"//进入
    const val ACTION_TYPE_EXIT = "exit"//退出
    const val ACTION_TYPE_CLOSE = "close"//关闭
    const val ACTION_TYPE_CLICK = "click"//点击
    const val ACTION_TYPE_STAY = "stay"//停留

    /****视频相关 */
    const val ACTION_TYPE_ANTER_SEARCH_PAGE = "enterSearchPage"//进入搜索框
    const val ACTION_TYPE_BACK = "back"//退回不感兴趣
    const val ACTION_TYPE_LOSE = "lose"//视频播放失败
    const val ACTION_TYPE_PLAY_OVER = "playOver"//视频播放完成
    const val ACTION_TYPE_AD = "adVisit"//点击广告链接
    const val ACTION_TYPE_AD_BID = "adBid"//广告竞价
    const val ACTION_TYPE_AD_CLICK = "adClick"//广告点击
    const val ACTION_TYPE_AD_FAIL = "adFail"//广告加载失败
    const val ACTION_TYPE_AD_SHOW = "adShow"//广告曝光
    /**
     * Kept separate from ACTION_TYPE_BACK, whose comment also mentions not-interested; the two
     * values stay distinct strings.
     */
    const val ACTION_TYPE_DISGUST = "disgust"//不感兴趣
    const val ACTION_TYPE_EXPOSURE = "exposure"//曝光
    const val ACTION_TYPE_INAPP_REPORT = "inappReport"//举报
    const val ACTION_TYPE_PLAY_ERROR = "playError"//播放报错
    const val ACTION_TYPE_PLAY_START = "playStart"//视频开始播放
    const val ACTION_TYPE_SPEED_CLICK = "speedClick"//进入倍速面板
    const val ACTION_TYPE_FULL_SCREEN_CLICK = "fullScreenClick"//全屏
    const val ACTION_TYPE_AB_Test = "abTest"//实验分组
    const val ACTION_TYPE_DETAILPAGE_SHOW = "detailPageShow"//详情页曝光
    const val ACTION_TYPE_SHOW_PART = "showPart"//分阶段曝光
}
