/*
 * Sends form-encoded POST requests over HttpURLConnection and parses JSON replies with Gson.
 * doPost builds the body, sends it, accepts only 2xx and returns the body as a UTF-8 string.
 * dataSwitch maps that string onto a class. Every failure from either method surfaces as
 * PuddingException.
 */
package com.lanritra.basicprj.utils.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 表单POST请求与json解析
 */
public class HttpToolkit {

    /**
     * POSTs the pairs form-encoded in UTF-8 and returns the body. A failed connection or a reply
     * other than 2xx throws PuddingException.
     */
    public static String doPost(String url, List<NameValuePair> params) throws PuddingException {
        HttpURLConnection conn = null;
        try {
            StringBuilder sb = new StringBuilder();
            for (NameValuePair p : params) {
                // Pairs are joined by '&', with none before the first, e.g. a=1&b=2.
                if (sb.length() > 0) sb.append('&');
                // URLEncoder encodes spaces as '+' and reserved characters as %XX, e.g. "a b&c"
                // becomes a+b%26c; a null name or value throws, and RequestArrayList.checkAndAdd
                // keeps null values out.
                sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
            // Bytes are computed first, so the request body is exactly these UTF-8 bytes.
            byte[] body = sb.toString().getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Each limit is 15 s, so a stalled request can take up to about 30 s before failing.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            // Closing the output finishes the body before getResponseCode sends the request and
            // reads the reply.
            out.close();
            int code = conn.getResponseCode();
            // Any final status outside 200..299 fails, e.g. 404 or 500; HttpURLConnection follows
            // same-protocol redirects first, so only the last status counts.
            if (code < 200 || code >= 300) {
                throw new PuddingException("请求失败：" + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) buf.write(b, 0, n);
            in.close();
            // The reply is decoded as UTF-8 whatever charset the server declares.
            return buf.toString("UTF-8");
        } catch (IOException e) {
            // PuddingException is not an IOException, so the status failure above passes through
            // without being wrapped again.
            throw new PuddingException("网络连接失败：" + e.getMessage(), e);
        } finally {
            // Runs on every path, releasing the connection after success or failure.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Parses the json into the given class; a body that does not parse throws PuddingException.
     */
    public static Object dataSwitch(String json, Class<?> classes) throws PuddingException {
        Object result;
        try {
            // Gson's JsonSyntaxException is a JsonParseException, so malformed JSON is caught
            // here.
            result = new Gson().fromJson(json, classes);
        } catch (JsonParseException e) {
            throw new PuddingException("数据解析失败", e);
        }
        // Gson returns null for empty input or a literal null, which is reported the same as a
        // parse error.
        if (result == null) {
            throw new PuddingException("数据解析失败");
        }
        return result;
    }
}
