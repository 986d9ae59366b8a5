/*
 * Getter-only holder filled from the version-check reply by matching field names, with DataBean as
 * the nested data object; nothing here parses or compares the values, which callers read as given.
 */
package com.tormeria.smartband.bean;

/**
 * Reply of the app version check (sys/v2/version); the field names are the reply keys.
 */
public class CheckupBean {

    /**
     * A primitive, so a reply without a code reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CheckupBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * The newest app version: its code, whether the update is forced, the message and the download
     * address.
     */
    public static class DataBean {
        /**
         * isForce and versionCode are text, so versionCode must be parsed before a numeric
         * comparison; as strings, "10" sorts before "9".
         */
        private String isForce;
        private String msg;
        private String url;
        private String versionCode;

        public String getIsForce() {
            return isForce;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }

        public String getVersionCode() {
            return versionCode;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "isForce='" + isForce + '\'' +
                    ", msg='" + msg + '\'' +
                    ", url='" + url + '\'' +
                    ", versionCode='" + versionCode + '\'' +
                    '}';
        }
    }
}
