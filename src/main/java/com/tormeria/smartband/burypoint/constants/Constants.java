/*
 * Groups shared constant values into static nested classes by use: string keys for passing extras,
 * integer codes for shared content types, keys for stored preferences, a switch identifier, and
 * encoding, algorithm and credential strings. Nothing here holds mutable state. Each member is a
 * compile-time constant, so javac inlines the value into the classes that use it, and a changed
 * value takes effect there only after those classes are recompiled.
 */
package com.tormeria.smartband.burypoint.constants;

public class Constants {

    /**
     * String keys for key-value extras; the writer and the reader of an entry must use the same
     * constant, or the lookup finds nothing.
     */
    public static class BundleKey {
        public static final String PATH = "path";
        public static final String KCAL = "kcal";
        public static final String MINUTE = "minute";
        public static final String TITLE = "title";
        public static final String URL = "url";
        public static final String ID = "id";
        public static final String NUM = "num";
        public static final String NICKNAME = "nickName";
        public static final String HEIGHT = "height";
        public static final String WEIGHT = "weight";
        public static final String MUSICLIST = "musicList";
        public static final String THUMBTYPE = "thumbType";
        public static final String RESULT = "result";
        public static final String MAC = "mac";
        public static final String CODE = "code";
        public static final String ACCOUNT = "account";
        public static final String CUSTOMHEIGHT = "customHeight";
        public static final String CUSTOMWIDTH = "customWidth";
        /**
         * Two int constants sit among the string keys, so they are plain values rather than key
         * names: BURDENONE is -1 and ZERO is 0.
         */
        public static final int BURDENONE = -1;
        public static final int ZERO = 0;
        public static final String TYPE = "type";
        public static final String FROM_OTHER_SETTING = "from_other_setting";
        public static final String HEALTH_REPORT = "health_report";
        /**
         * PARAM_1 through PARAM_6 are numbered generic keys, each a distinct string, so up to six
         * unnamed values can travel side by side.
         */
        public static final String PARAM_1 = "param_1";
        public static final String PARAM_2 = "param_2";
        public static final String PARAM_3 = "param_3";
        public static final String PARAM_4 = "param_4";
        public static final String PARAM_5 = "param_5";
        public static final String PARAM_6 = "param_6";
        public static final String TIMESTAMP = "timeStamp";
        public static final String FROM = "from";
        public static final String BEAN = "bean";
        public static final String GENDER = "gender";
        public static final String BIRTHDAY = "birthday";
        public static final String EMPTY = "";
        public static final String TEXT = "text";
        public static final String GRADE = "grade";
    }

    /**
     * Integer codes 1 to 5 for shareable content kinds; each value is distinct, so a switch on
     * them can tell text, bitmap, audio, video and URL content apart.
     */
    public static class ShareTypeKey {
        public static final int CONTENT_TYPE_TEXT = 1;
        public static final int CONTENT_TYPE_BITMAP = 2;
        public static final int CONTENT_TYPE_MP3 = 3;
        public static final int CONTENT_TYPE_MP4 = 4;
        public static final int CONTENT_TYPE_URL = 5;
    }

    /**
     * Keys for stored preference entries; the spellings mix upper and lower case and lookup is
     * case-sensitive, so each constant must be used as is to reach the same entry.
     */
    public static class SPKey {
        public static final String SELECT_ENERGY_UNIT = "select_energy_unit";
        public static final String LOCAL_RING_FILE = "local_ring_file";
        public static final String CACHE_SPORT_DATA = "CACHE_SPORT_DATA";
        public static final String WEATHER_REFRESH_DURATION = "WEATHER_REFRESH_DURATION";
        public static final String LOGIN_USER_FIRST = "LOGIN_USER_FIRST";
        public static final String MET_DATA_GOAL = "met_data_goal";
        public static final String WEATHER_INFO = "WEATHER_INFO";
        public static final String CITY_NAME = "CITY_NAME";
        public static final String DEVICE_MTU = "device_mtu";
        public static final String DEVICE_COURSE_VERSION = "device_course_version";
        public static final String DEVICE_SN = "device_sn";
        public static final String DEVICE_GPT_SN = "device_gpt_sn";
        public static final String RUN_COURSE_BROADCAST_LIST = "run_course_broadcast_list";
        public static final String RUN_COURSE_ACTION_LIST = "run_course_action_list";
        public static final String WSH_SWITCH = "wsh_switch";
        public static final String GAME_ENTRY_SWITCH = "game_entry_switch";
        public static final String BAIDU_MAP_KEY = "baidu_map_key";
        public static final String NETWORK_SHARE_SWITCH = "network_share_switch";
        public static final String ANNUAL_REPORTS_URL = "annual_reports_url";
        public static final String ANNUAL_REPORT_SWITCH = "annual_report_switch";
        /**
         * A format template rather than a literal key: String.format with "rain" gives
         * "background_sound_rain", so each sound name gets its own entry.
         */
        public static final String BREATH_BACKGROUND_SOUND = "background_sound_%s";
        public static final String BREATH_SHARE_COVER_URL = "breath_share_cover_url";
        public static final String CHAT_GPT_NOTIFY_SWITCH = "chat_gpt_notify_switch";
        public static final String CHAT_GPT_SWITCH = "chat_gpt_switch";
        /**
         * Ends in an underscore, so appending a suffix such as "1" gives "temperature_unit_key_1",
         * a separate key per suffix.
         */
        public static final String TEMPERATURE_UNIT_KEY = "temperature_unit_key_";
        public static final String SHORT_VIDEO_LIKE_NUM_KEY = "short_video_num_like_key";
        public static final String ANDROID_FIND_SWITCHES = "android_find_switches";
        public static final String ANDROID_TRACKING_NUMBER = "android_tracking_number";
        public static final String NUCLEIC_ACID_CODE = "NucleicAcidCode";
        public static final String PAGE_EVENT_CACHE = "PAGE_EVENT_CACHE";
        public static final String BAIDU_NAVI_SEARCH_HISTORY = "BaiduNavi_search_history";
    }

    /**
     * Distinct from SPKey.ANDROID_TRACKING_NUMBER, which is a string key; this one is an int, so
     * the two cannot be swapped.
     */
    public static class SwitchesInfo {
        //记录安卓设备跟踪号
        public static final int ANDROID_TRACKING_NUMBER = 10;
    }

    /**
     * UTF8 is a standard charset name that String.getBytes and Charset.forName accept.
     */
    public static class ObjectKey {
        public static final String UTF8 = "UTF-8";
        public static final String TTS_API_KEY_OVERSEAS = "YOUR_TTS_API_KEY_OVERSEAS";
        public static final String TTS_API_SECRET_OVERSEAS = "YOUR_TTS_API_SECRET_OVERSEAS";
        public static final String TTS_API_KEY_NO_OVERSEAS = "YOUR_TTS_API_KEY_NO_OVERSEAS";
        public static final String TTS_API_SECRET_NO_OVERSEAS = "YOUR_TTS_API_SECRET_NO_OVERSEAS";
        /**
         * Lower-case spelling works because JCA lookups such as Mac.getInstance match algorithm
         * names without regard to case.
         */
        public static final String SHA256 = "hmacsha256";
        public static final String ws = "YOUR_TTS_API_KEY_OVERSEAS";
        public static final int MAX_COUNT = 30000;
    }
}
