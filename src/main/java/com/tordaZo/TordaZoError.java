/*
 * Immutable code and message pair, built once and read through getters; toString prints both for
 * logs.
 */
package com.tordaZo;

/**
 * Error passed to the listeners: the ad SDK's code and message, or 100001-100003 for the checks
 * made here.
 */
public class TordaZoError {

    private int code;
    private String msg;

    public TordaZoError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "TordaZoError{code=" + code + ", msg=" + msg + "}";
    }
}
