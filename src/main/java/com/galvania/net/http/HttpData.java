package com.galvania.net.http;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request and, once sent, its result. A header added again under the same name replaces the
 * earlier value; files keep every entry, so one field name may carry several files.
 */
public class HttpData {

    private HttpMethod httpMethod = HttpMethod.GET;
    private String url;
    private final Map<String, String> requestHeaders = new LinkedHashMap<>();
    private final List<FileInfo> files = new ArrayList<>();
    private Object tag;
    /** Seconds; 0 keeps the client's timeouts. */
    private int httpTimeout;
    private String destFileDir;
    private String destFileName;
    private boolean returnOriginalData;
    private boolean sync;
    private Object requestObj;
    private String requestString;

    private String responseString;
    private int responseCode;
    private HttpError httpError = HttpError.NONE;
    private String exceptionMessage;

    public static class FileInfo {
        public final String name;
        public final String filename;
        public final File file;

        FileInfo(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void addRequestHeaders(String name, String value) {
        requestHeaders.put(name, value);
    }

    public List<FileInfo> getFiles() {
        return files;
    }

    public void addFile(String name, String filename, File file) {
        files.add(new FileInfo(name, filename, file));
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getHttpTimeout() {
        return httpTimeout;
    }

    public void setHttpTimeout(int httpTimeout) {
        this.httpTimeout = httpTimeout;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public void setDestFileDir(String destFileDir) {
        this.destFileDir = destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public void setDestFileName(String destFileName) {
        this.destFileName = destFileName;
    }

    /**
     * A download writes the body to destFileDir/destFileName; responseString is then the file's
     * path.
     */
    public boolean isDownloadFile() {
        return !TextUtils.isEmpty(destFileDir) && !TextUtils.isEmpty(destFileName);
    }

    public boolean isReturnOriginalData() {
        return returnOriginalData;
    }

    public void setReturnOriginalData(boolean returnOriginalData) {
        this.returnOriginalData = returnOriginalData;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public Object getRequestObj() {
        return requestObj;
    }

    public void setRequestObj(Object requestObj) {
        this.requestObj = requestObj;
    }

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }

    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public HttpError getHttpError() {
        return httpError;
    }

    public void setHttpError(HttpError httpError) {
        this.httpError = httpError;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}
