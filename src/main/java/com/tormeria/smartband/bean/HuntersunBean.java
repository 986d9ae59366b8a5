/*
 * Plain holder for a response that carries a numeric code, a message, an error string and one
 * nested DataBean. That DataBean describes a firmware build for a band type as several file
 * locations plus update messages and timestamps. Accessors only read or write fields, so unset
 * ints stay 0 and unset strings and the data reference stay null.
 */
package com.tormeria.smartband.bean;

public class HuntersunBean {

    private int code;
    private String msg;
    private String errors;
    /**
     * Null until set, so getData may return null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints errors without quotes, and prints data through DataBean.toString, or as "null" if
        // unset.
        return "HuntersunBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", errors=" + errors +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested record that can be built without an outer HuntersunBean. Unlike
     * FjwFirmwareBean's record, it holds separate app, config and patch file locations plus two
     * user data fields, rather than one download location.
     */
    public static class DataBean {

        private int id;
        private String bandType;
        private String firmwareVersion;
        /**
         * Each location field is a plain string stored as given; this class does not check or
         * fetch it.
         */
        private String appFileUrl;
        private String confgFileUrl;
        private String patchFileUrl;
        private String userDataUrl;
        /**
         * Stored next to userDataUrl, and this class treats it as an opaque string.
         */
        private String userDataAddress;
        private String firmeareUpdateMsgZh;
        private String firmeareUpdateMsgEn;
        /**
         * Times are kept as strings with no format imposed here.
         */
        private String createTime;
        private String updateTime;
        /**
         * Defaults to 0, and this class interprets no value of it.
         */
        private int forced;

        public int getForced() {
            return forced;
        }

        public void setForced(int forced) {
            this.forced = forced;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBandType() {
            return bandType;
        }

        public void setBandType(String bandType) {
            this.bandType = bandType;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getAppFileUrl() {
            return appFileUrl;
        }

        public void setAppFileUrl(String appFileUrl) {
            this.appFileUrl = appFileUrl;
        }

        public String getConfgFileUrl() {
            return confgFileUrl;
        }

        public void setConfgFileUrl(String confgFileUrl) {
            this.confgFileUrl = confgFileUrl;
        }

        public String getPatchFileUrl() {
            return patchFileUrl;
        }

        public void setPatchFileUrl(String patchFileUrl) {
            this.patchFileUrl = patchFileUrl;
        }

        public String getUserDataUrl() {
            return userDataUrl;
        }

        public void setUserDataUrl(String userDataUrl) {
            this.userDataUrl = userDataUrl;
        }

        public String getUserDataAddress() {
            return userDataAddress;
        }

        public void setUserDataAddress(String userDataAddress) {
            this.userDataAddress = userDataAddress;
        }

        public String getFirmeareUpdateMsgZh() {
            return firmeareUpdateMsgZh;
        }

        public void setFirmeareUpdateMsgZh(String firmeareUpdateMsgZh) {
            this.firmeareUpdateMsgZh = firmeareUpdateMsgZh;
        }

        public String getFirmeareUpdateMsgEn() {
            return firmeareUpdateMsgEn;
        }

        public void setFirmeareUpdateMsgEn(String firmeareUpdateMsgEn) {
            this.firmeareUpdateMsgEn = firmeareUpdateMsgEn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            // Lists every field except forced.
            return "DataBean{" +
                    "id=" + id +
                    ", bandType='" + bandType + '\'' +
                    ", firmwareVersion='" + firmwareVersion + '\'' +
                    ", appFileUrl='" + appFileUrl + '\'' +
                    ", confgFileUrl='" + confgFileUrl + '\'' +
                    ", patchFileUrl='" + patchFileUrl + '\'' +
                    ", userDataUrl='" + userDataUrl + '\'' +
                    ", userDataAddress='" + userDataAddress + '\'' +
                    ", firmeareUpdateMsgZh='" + firmeareUpdateMsgZh + '\'' +
                    ", firmeareUpdateMsgEn='" + firmeareUpdateMsgEn + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }
}
