/*
 * Getter-only holder for the firmware check: the top level carries status and error text, and data
 * holds any number of firmware entries, each read through the nested DataBean; choosing an entry
 * is left to the caller.
 */
package com.tormeria.smartband.bean;

import java.util.List;

/**
 * Reply of the Nordic firmware check (/sys/upNordic/{bandType}): a code, message, errors and the
 * firmware entries; the field names are the reply keys (firmeareUpdateMsgEn is spelled so).
 */
public class NordicBean {

    private int code;
    private String msg;
    /**
     * A single string, not a list of messages.
     */
    private String errors;
    /**
     * May be null or empty when the reply has no entries, so a caller checks it before taking the
     * first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NordicBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", errors=" + errors +
                ", data=" + data +
                '}';
    }

    /**
     * One firmware entry: version, whether the update is forced, download address and release note.
     */
    public static class DataBean {
        private String firmwareVersion;
        /**
         * An int, unlike the string isForce in CheckupBean, so the force flags of the two replies
         * are read in different ways.
         */
        private int forced;
        private String firmwareDownloadUrl;
        /**
         * The field name is the key matched in the reply, so changing its spelling would leave the
         * note null.
         */
        private String firmeareUpdateMsgEn;

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public int getForced() {
            return forced;
        }

        public String getFirmwareDownloadUrl() {
            return firmwareDownloadUrl;
        }

        public String getFirmeareUpdateMsgEn() {
            return firmeareUpdateMsgEn;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "firmwareVersion='" + firmwareVersion + '\'' +
                    ", forced=" + forced +
                    ", firmwareDownloadUrl='" + firmwareDownloadUrl + '\'' +
                    ", firmeareUpdateMsgEn='" + firmeareUpdateMsgEn + '\'' +
                    '}';
        }
    }
}
