/*
 * Writes JSON bodies to servlet responses and converts objects to and from JSON with fastjson.
 * Each output method gets the response writer, prints, flushes and closes it. If that throws, most
 * of them hand the writer to the writer-taking outError, which prints a fixed error body when a
 * writer was obtained.
 */
package com.cyvedex.bbs.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public class JsonUtil {
    /**
     * Used by encode: dates are written in formatted form, and class names are embedded in the
     * output.
     */
    private static SerializerFeature[] serializer = {SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteClassName};
    private static SerializerFeature[] outstream = {SerializerFeature.WriteDateUseDateFormat, SerializerFeature.WriteMapNullValue};

    private JsonUtil() {
    }

    public static void outSuccessJson(PrintWriter pw) {
    }

    public static void outSuccess(HttpServletResponse response) {
        String temp = "{\"errCode\": 0, \"errMsg\": \"\",\"rights\": true, \"session\": true, \"state\": true}";
        PrintWriter pw = null;
        try {
            pw = response.getWriter();
            pw.print(temp);
            pw.flush();
            pw.close();
        } catch (Exception e) {
            // pw is still null when getWriter itself threw, so outError then writes nothing.
            outError(pw);
        }
    }

    public static void outError(HttpServletResponse response, String msg) {
        String temp = "{\"errCode\": 1, \"errMsg\": \"%s\", \"rights\": true, \"session\": true, \"state\": false, \"msg\": \"%s\"}";
        // escape the message so it cannot break out of the JSON string literal
        String quoted = JSON.toJSONString(String.valueOf(msg));
        // Serializing the message as a JSON string escapes it, then the outer quotes are cut off.
        // For example, a"b becomes "a\"b" and then a\"b. A null message becomes the text null.
        String escaped = quoted.substring(1, quoted.length() - 1);
        PrintWriter pw = null;
        try {
            pw = response.getWriter();
            // The same escaped text fills both errMsg and msg. An exception here is only printed,
            // with no fallback body.
            pw.print(String.format(temp, escaped, escaped));
            pw.flush();
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void outError(PrintWriter pw) {
        // When getWriter itself failed there is no writer to write the error to.
        if (pw == null) {
            return;
        }
        // errMsg comes from the format call below, while msg is already fixed inside the template.
        String temp = "{\"errCode\": 1, \"errMsg\": \"%s\",\"rights\": true, \"session\": true, \"state\": false, \"msg\": \"发生错误，请联系管理员。\"}";
        pw.print(String.format(temp, "发生错误，请联系管理员。"));
        pw.flush();
        pw.close();
    }

    public static void out(HttpServletResponse response, String json) {
        PrintWriter pw = null;
        try {
            pw = response.getWriter();
            // The string is printed as given, with no validation that it is JSON.
            pw.print(json);
            pw.flush();
            pw.close();
        } catch (Exception e) {
            outError(pw);
        }
    }

    /**
     * 返回json
     *
     * @param response
     * @param obj
     */
    public static void out(HttpServletResponse response, Object obj) {
        // Null-valued fields and map entries are kept in the output rather than omitted.
        String json = JSON.toJSONString(obj, SerializerFeature.WriteMapNullValue);
        PrintWriter pw = null;
        try {
            pw = response.getWriter();
            pw.print(json);
            pw.flush();
            pw.close();
        } catch (Exception e) {
            outError(pw);
        }
    }

    /**
     * 将对象转换为字符串
     *
     * @param object
     * @return
     */
    public static String encode(Object object) {
        return JSON.toJSONString(object, serializer);
    }

    /**
     * 将字符串转换为对象
     *
     * @param <T>
     * @param json
     * @param clazz
     * @return
     */
    public static <T> T decode(String json, Class<T> clazz) {
        // Returns an instance of clazz built from the parsed text.
        return JSON.parseObject(json, clazz);
    }
}
