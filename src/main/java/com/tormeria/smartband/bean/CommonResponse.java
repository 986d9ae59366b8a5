/*
 * One getter-only holder shared by several requests; data is filled only by replies that carry a
 * payload, so getData can be null and must be checked before the QR text is read.
 */
package com.tormeria.smartband.bean;

/**
 * Common reply of the account requests (register, password reset) and the WeChat QR request: a
 * code (200 on success), a message and, for the QR request, data.qrcodeString.
 */
public class CommonResponse {

    /**
     * A primitive, so a reply without a code reads as 0 and never as success.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /** The text to encode in the WeChat QR code. */
    public static class DataBean {
        private String qrcodeString;

        public String getQrcodeString() {
            return qrcodeString;
        }

        @Override
        public String toString() {
            return "DataBean{qrcodeString='" + qrcodeString + "'}";
        }
    }
}
