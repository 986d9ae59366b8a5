/*
 * Plain holder for a response that carries a numeric code, a message, an error string and one
 * nested DataBean record about a firmware build for a band type. Every accessor only reads or
 * writes its field without checks, so unset numbers stay 0 and unset references stay null.
 */
package com.tormeria.smartband.bean;

public class FjwFirmwareBean {

    private int code;
    private String msg;
    private String errors;
    /**
     * Null until set, so callers must handle a null from getData before reading DataBean fields.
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
        // Prints errors without quotes, and prints data through DataBean.toString, or as "null"
        // when unset.
        return "FjwFirmwareBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", errors=" + errors +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested record, so it can be created without an outer FjwFirmwareBean. Its fields hold
     * one firmware entry: a version, a download location, update messages in two languages, and
     * timestamps kept as strings.
     */
    public static class DataBean {

        private int id;
        private String bandType;
        private String firmwareVersion;
        /**
         * Stored as a plain string; this class does not check or parse it.
         */
        private String firmwareDownloadUrl;
        private String firmeareUpdateMsgZh;
        private String firmeareUpdateMsgEn;
        /**
         * Creation and update times are strings, and this class enforces no format on them.
         */
        private String createTime;
        private String updateTime;
        private String bluetoothName;
        /**
         * isNeed and forced are plain ints that default to 0; this class gives no meaning to any
         * value.
         */
        private int isNeed;
        private int forced;

        /**
         * Separate from firmwareVersion; the two fields are stored and returned independently.
         */
        private String version;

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

        public String getFirmwareDownloadUrl() {
            return firmwareDownloadUrl;
        }

        public void setFirmwareDownloadUrl(String firmwareDownloadUrl) {
            this.firmwareDownloadUrl = firmwareDownloadUrl;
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

        public String getBluetoothName() {
            return bluetoothName;
        }

        public void setBluetoothName(String bluetoothName) {
            this.bluetoothName = bluetoothName;
        }

        public int getIsNeed() {
            return isNeed;
        }

        public void setIsNeed(int isNeed) {
            this.isNeed = isNeed;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Lists every field except forced.
            return "DataBean{" +
                    "id=" + id +
                    ", bandType='" + bandType + '\'' +
                    ", firmwareVersion='" + firmwareVersion + '\'' +
                    ", firmwareDownloadUrl='" + firmwareDownloadUrl + '\'' +
                    ", firmeareUpdateMsgZh='" + firmeareUpdateMsgZh + '\'' +
                    ", firmeareUpdateMsgEn='" + firmeareUpdateMsgEn + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", bluetoothName='" + bluetoothName + '\'' +
                    ", isNeed=" + isNeed +
                    ", version='" + version + '\'' +
                    '}';
        }
    }


}
