package com.qq.e.comm.net.rr;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * A Request is an object represents client's request to server.<br>
 * An Request should indicate its url, send data and how to read send data, etc.
 */
public interface Request {
    /**
     * 将参数添加到header中
     */
    public void addHeader(String field, String value);
    /**
     * 添加一个query参数
     */
    void addQuery(String field, String value);
    /**
     * Timeouts and priority default to 0 until set.
     */
    public int getConnectionTimeOut();
    public Map<String, String> getHeaders();
    public RequestMethod getMethod();
    /**
     * Implementations may transform the body here, so it can throw when encoding fails.
     */
    public byte[] getPostData() throws CodecException;
    public int getPriority();
    public Map<String, String> getQuerys();
    public int getSocketTimeOut();
    public String getUrl();
    public String getUrlWithParas();
    /**
     * Each request type chooses the Response that will read its connection.
     */
    Response initResponse(HttpURLConnection connection);
    public boolean isAutoClose();
    public void setConnectionTimeOut(int timeout);
    public void setSocketTimeOut(int timeout);
}
