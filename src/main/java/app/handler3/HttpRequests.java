/*
 * Builds OkHttp Call objects for GET and POST requests but does not run them; the caller executes
 * or enqueues the returned Call. Every factory copies the shared OkHttpClient held in
 * TaggedHandler.instance.target, applies the given timeout in seconds to connect, read and write,
 * and turns off retry on connection failure. It then creates the request and the call through the
 * OkHttp3Instrumentation wrappers. The POST factories add a User-Agent carrying the device's SDK
 * level. The form variant encodes a sorted parameter map, and the body variant takes a prepared
 * body plus extra headers.
 */
package app.handler3;

import android.os.Build;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.callback2.MultiCallback;
import app.concurrent.NetUtilsKt;
import app.net2.BodyFormat;
import app.net2.HeaderName;
import app.net2.RequestParams;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

// HTTPリクエストのCall生成
public abstract class HttpRequests {

    /**
     * Read once when the class loads and used in the User-Agent of both POST factories.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    // ===============================================================
    // GET
    public static Call newGetCall(int timeout, String url) {
        // Mind the argument order: timeout comes before url here but after url in the other
        // factories.
        NetUtilsKt.logCallerTrace();

        Request.Builder rb = new Request.Builder();
        rb.url(url);
        rb.method("GET", null);
        Request request =  OkHttp3Instrumentation.build(rb);


        // newBuilder keeps the base client's connection pool and other settings, so only these
        // timeouts and the retry flag differ per call.
        OkHttpClient.Builder ob = ((OkHttpClient) TaggedHandler.instance.target).newBuilder();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        ob.connectTimeout(to, tu);
        ob.readTimeout(to, tu);
        ob.writeTimeout(to, tu);
        // With retry off, a failed connection fails the call instead of being tried again.
        ob.retryOnConnectionFailure(false);
        OkHttpClient clients = ob.build();
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);

        return httpCall;
    }

    // ===============================================================
    // GET（ヘッダー指定）
    public static Call newGetCallWithCache(String url, int timeout, Headers headerProvider) {
        NetUtilsKt.logCallerTrace();

        Request.Builder rb = new Request.Builder();
        rb.url(url);
        rb.method("GET", null);
        // headers replaces the whole header set with headerProvider, and no User-Agent is added;
        // this is the only difference from newGetCall.
        rb.headers(headerProvider);
        Request request =  OkHttp3Instrumentation.build(rb);

        OkHttpClient.Builder ob = ((OkHttpClient) TaggedHandler.instance.target).newBuilder();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        ob.connectTimeout(to, tu);
        ob.readTimeout(to, tu);
        ob.writeTimeout(to, tu);
        ob.retryOnConnectionFailure(false);
        OkHttpClient clients = ob.build();
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);
        return httpCall;
    }

    // ===============================================================
    // POST（FormBodyの場合）
    public static Call newPostFormCall(String url, MultiCallback params, int timeout) {
        NetUtilsKt.logCallerTrace();

        FormBody.Builder ob = new FormBody.Builder();

        // The map must be a TreeMap, so fields are added in sorted key order. Example: {"b": null,
        // "a": ["1","2"]} becomes a=1&a=2&b=.
        Iterator itr = ((TreeMap)params.target).entrySet().iterator();
        while(itr.hasNext()) {
            Map.Entry obj = (Map.Entry)itr.next();

            String key = (String)obj.getKey();

            Object value = obj.getValue();
            if(value != null) {
                // The type name must match exactly, so a LinkedHashMap, a LinkedList or a Long
                // goes to the default case and is left out of the body.
                String valueType = value.getClass().getTypeName();
                switch (valueType) {
                    case "java.lang.String[]": {
                        // Arrays and lists each add one repeated field per element under the same
                        // key.
                        String[] values = (String[])value;
                        for (int i = 0; i < values.length; i++) {
                            ob.add(key, values[i]);
                        }
                        break;
                    }
                    case "java.util.ArrayList": {
                        ArrayList<String> values = (ArrayList<String>)value;
                        for (int i = 0; i < values.size(); i++) {
                            ob.add(key, values.get(i));
                        }
                        break;
                    }
                    case "java.util.HashMap": {
                        // Only the inner values are sent, each under the outer key; the inner keys
                        // are dropped.
                        HashMap<String,String> values = (HashMap<String,String>)value;
                        Iterator itm = values.entrySet().iterator();
                        Map.Entry value_obj;
                        while (itm.hasNext()) {
                            value_obj = (Map.Entry) itm.next();
                            ob.add(key, (String)value_obj.getValue());
                        }
                        break;
                    }
                    case "java.lang.Integer": {
                        ob.add(key, "" + ((Integer)(obj.getValue())).intValue());
                        break;
                    }
                    case "java.lang.String": {
                        ob.add(key, value.toString());
                        break;
                    }
                    default: {
                        NetUtilsKt.logCallerTrace();
                    }
                }
            } else {
                // A null value still passes the key, with an empty value.
                ob.add(key, "");
            }
        }
        NetUtilsKt.logCallerTrace();


        FormBody fb = ob.build();

        Request.Builder rb = new Request.Builder();
        rb.url(url);
        rb.method("POST", fb);
        rb.addHeader("User-Agent", "MUJIpassport/4.2.11 (Android; " + HttpRequests.sdkVersion + ")");
        Request request =  OkHttp3Instrumentation.build(rb);

        OkHttpClient.Builder cb = ((OkHttpClient) TaggedHandler.instance.target).newBuilder();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        cb.connectTimeout(to, tu);
        cb.readTimeout(to, tu);
        cb.writeTimeout(to, tu);
        cb.retryOnConnectionFailure(false);
        OkHttpClient clients = cb.build();
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);
        return httpCall;
    }

    // ===============================================================
    // POST（RequestBodyの場合）
    public static Call newPostBodyCall(String url, RequestParams requestParam
            , int timeout, BodyFormat toRequestBody, MultiCallback test) {
        NetUtilsKt.logCallerTrace();

        // The BodyFormat decides how requestParam is encoded into the body.
        RequestBody fb =  toRequestBody.toRequestBody(requestParam);


        Request.Builder rb = new Request.Builder();
        rb.url(url);
        rb.method("POST", fb);
        //ヘッダーの封入
        rb.addHeader("User-Agent", "MUJIpassport/4.2.11 (Android; " + HttpRequests.sdkVersion + ")");
        String key;
        String value;
        // test.target must be a Map keyed by HeaderName, and each key's getKey gives the header
        // name.
        Iterator itm = ((Map<HeaderName,String>)test.target).entrySet().iterator();
        Map.Entry obj;
        while (itm.hasNext()){
            obj = (Map.Entry) itm.next();
            key = ((HeaderName)obj.getKey()).getKey();
            value = (String)obj.getValue();
            // Null or empty values are skipped. addHeader appends, so a User-Agent in the map is
            // sent alongside the one above rather than replacing it.
            if(!TextUtils.isEmpty(value)) {
                rb.addHeader(key,value);
            }
        }

        Request request =  OkHttp3Instrumentation.build(rb);


        OkHttpClient.Builder cb = ((OkHttpClient) TaggedHandler.instance.target).newBuilder();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        cb.connectTimeout(to, tu);
        cb.readTimeout(to, tu);
        cb.writeTimeout(to, tu);
        cb.retryOnConnectionFailure(false);
        OkHttpClient clients = cb.build();
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);
        return httpCall;
    }
}
