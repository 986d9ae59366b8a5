/*
 * Holds everything needed to send one HTTP request: URL, method, body bytes, headers, query
 * parameters, timeouts, priority and an auto-close flag, while each subclass supplies initResponse
 * to build the matching response from the connection. The body is set once by a constructor,
 * either form-encoded from a map for POST or taken as raw bytes. Headers and queries can be added
 * later and are read back through read-only views, and getUrlWithParas merges the query map into
 * the URL each time it is called.
 */
package com.qq.e.comm.net.rr;

import android.net.Uri;

import com.qq.e.comm.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRequest implements Request {
    private int      priority;
    private int          socketTimeOut;
    private int          connectionTimeOut;
    /**
     * Timeouts and priority start at 0; only autoClose starts true.
     */
    private boolean      autoClose     = true;
    private String       url;
    private RequestMethod      method;
    private byte[]             postData;
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> querys  = new HashMap<String, String>();

    /**
     * Both views are made once over the live maps, so they show later additions but throw on any
     * write through them.
     */
    private Map<String, String> unmodifiableHeaders = Collections.unmodifiableMap(headers);
    private Map<String, String> unmodifiableQuerys  = Collections.unmodifiableMap(querys);

    /**
     * For POST, each key and value is URL-encoded as UTF-8 and pairs are joined with & in map
     * iteration order, so {"a": "1 2"} gives a=1+2. An empty map leaves postData null and adds no
     * Content-Type; for other methods postParas is ignored.
     */
    public AbstractRequest(String url, Map<String, String> postParas, RequestMethod method){
        this.url = url;
        this.method = method;
        if (RequestMethod.POST == method) {
            StringBuilder sb = new StringBuilder();
            try {
                for(Map.Entry<String, String> entry : postParas.entrySet()) {
                    String key = URLEncoder.encode(entry.getKey(), "utf-8");
                    String value = URLEncoder.encode(entry.getValue(), "utf-8");
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(key).append("=").append(value);
                }
                if (sb.length() > 0) {
                    postData = sb.toString().getBytes("utf-8");
                    addHeader("Content-Type", "application/x-www-form-urlencoded");
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public AbstractRequest(String url, RequestMethod method, byte[] postData){
        this.url = url;
        this.method = method;
        if (postData == null) {
            this.postData = null;
        } else {
            // Cloned so later changes to the caller's array do not alter the stored body.
            this.postData = postData.clone();
        }
    }

    @Override
    public void addHeader(String field, String value) {
        // Pairs that StringUtil.isEmpty reports empty are dropped silently; a repeated field
        // overwrites the earlier value.
        if (!StringUtil.isEmpty(field) && !StringUtil.isEmpty(value)) {
            headers.put(field, value);
        }
    }

    @Override
    public void addQuery(String field, String value) {
        querys.put(field, value);
    }

    @Override
    public int getConnectionTimeOut() {
        return connectionTimeOut;
    }

    @Override
    public Map<String, String> getHeaders() {
        return unmodifiableHeaders;
    }

    @Override
    public RequestMethod getMethod() {
        return method;
    }

    @Override
    public byte[] getPostData() throws CodecException {
        return postData;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Map<String, String> getQuerys() {
        return unmodifiableQuerys;
    }

    @Override
    public int getSocketTimeOut() {
        return socketTimeOut;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getUrlWithParas() {
        if (getQuerys().isEmpty()) {
            return getUrl();
        }
        Uri.Builder urlBuilder = Uri.parse(getUrl()).buildUpon();
        for(Map.Entry<String, String> entry : getQuerys().entrySet()) {
            urlBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return urlBuilder.build().toString();
    }

    @Override
    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    @Override
    public void setConnectionTimeOut(int timeout) {
        this.connectionTimeOut = timeout;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setSocketTimeOut(int timeout) {
        this.socketTimeOut = timeout;
    }
}
