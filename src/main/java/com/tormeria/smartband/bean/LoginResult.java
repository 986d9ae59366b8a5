/*
 * Getter-only holder; data is the token as a raw string, null when the reply omits it, and a
 * missing code reads as 0.
 */
package com.tormeria.smartband.bean;

/**
 * Reply of /user/login: a code (200 on success) and, on success, the token in data.
 */
public class LoginResult {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "code=" + code +
                ", data='" + data + '\'' +
                '}';
    }
}
