package app.handler3;

import android.os.Build;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import app.callback2.MultiCallback;
import app.concurrent.NetUtilsKt;
import app.form.FormBuilder;
import app.net2.BodyFormat;
import app.net2.HeaderName;
import app.net2.RequestParams;
import g7.Call;
import g7.FormBody;
import g7.OkHttpClient;
import g7.Request;
import g7.RequestBody;
import g7.p_2;
import g7.u_2;
import g7.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

// HTTPリクエストのCall生成
public abstract class HttpRequests {

    /**
     * Read once at class load and appended to the User-Agent of POST requests.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    // ===============================================================
    // GET
    public static Call newGetCall(int timeout, String url) {
        NetUtilsKt.logCallerTrace();

        y_2 rb = new y_2();
        rb.d(url);
        rb.c("GET", null);
        Request request =  OkHttp3Instrumentation.build(rb);


        // Each call builds a new client from the shared client's builder with its own timeouts.
        u_2 ob = ((OkHttpClient) TaggedHandler.instance.target).a();
        // The timeout is in seconds, and the same value goes to all three timeout setters.
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        ob.a(to, tu);
        ob.b(to, tu);
        ob.c(to, tu);
        ob.f = false;
        OkHttpClient clients = new OkHttpClient(ob);
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);

        return httpCall;
    }

    // ===============================================================
    // GET（ヘッダー指定）
    public static Call newGetCallWithCache(String url, int timeout, p_2 headerProvider) {
        NetUtilsKt.logCallerTrace();

        y_2 rb = new y_2();
        rb.d(url);
        rb.c("GET", null);
        rb.c = (headerProvider.e());
        Request request =  OkHttp3Instrumentation.build(rb);

        u_2 ob = ((OkHttpClient) TaggedHandler.instance.target).a();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        ob.a(to, tu);
        ob.b(to, tu);
        ob.c(to, tu);
        ob.f = false;
        OkHttpClient clients = new OkHttpClient(ob);
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);
        return httpCall;
    }

    // ===============================================================
    // POST（FormBodyの場合）
    public static Call newPostFormCall(String url, MultiCallback params, int timeout) {
        NetUtilsKt.logCallerTrace();

        FormBuilder ob = new FormBuilder(9);

        // params.target must be a TreeMap. Fields are added in key order.
        Iterator itr = ((TreeMap)params.target).entrySet().iterator();
        while(itr.hasNext()) {
            Map.Entry obj = (Map.Entry)itr.next();

            String key = (String)obj.getKey();

            Object value = obj.getValue();
            if(value != null) {
                // Dispatches on the exact runtime class name, so subclasses and other list or map
                // types fall to default.
                String valueType = value.getClass().getTypeName();
                switch (valueType) {
                    // Arrays and lists add one field per element under the same key. An empty one
                    // adds nothing.
                    case "java.lang.String[]": {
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
                    // Only the HashMap's values are sent, each under the outer key. Its keys are
                    // ignored, and order follows the HashMap.
                    case "java.util.HashMap": {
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
                        // Integers are sent as decimal text, for example 42 becomes "42".
                        ob.add(key, "" + ((Integer)(obj.getValue())).intValue());
                        break;
                    }
                    case "java.lang.String": {
                        ob.add(key, value.toString());
                        break;
                    }
                    // Unknown value types are only logged, and the key is left out of the form.
                    default: {
                        NetUtilsKt.logCallerTrace();
                    }
                }
            } else {
                // A null value still passes the key, with null as its value.
                ob.add(key, null);
            }
        }
        NetUtilsKt.logCallerTrace();


        FormBody fb = new FormBody((ArrayList) ob.names, (ArrayList) ob.values);

        y_2 rb = new y_2();
        rb.d(url);
        rb.c("POST", fb);
        // The version in the User-Agent is fixed text. Only the SDK level varies per device.
        rb.b("User-Agent", "MUJIpassport/4.2.11 (Android; " + HttpRequests.sdkVersion + ")");
        Request request =  OkHttp3Instrumentation.build(rb);

        u_2 cb = ((OkHttpClient) TaggedHandler.instance.target).a();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        cb.a(to, tu);
        cb.b(to, tu);
        cb.c(to, tu);
        cb.f = false;
        OkHttpClient clients = new OkHttpClient(cb);
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);
        return httpCall;
    }

    // ===============================================================
    // POST（RequestBodyの場合）
    public static Call newPostBodyCall(String url, RequestParams requestParam
            , int timeout, BodyFormat toRequestBody, MultiCallback test) {
        NetUtilsKt.logCallerTrace();

        RequestBody fb =  toRequestBody.toRequestBody(requestParam);


        y_2 rb = new y_2();
        rb.d(url);
        rb.c("POST", fb);
        //ヘッダーの封入
        rb.b("User-Agent", "MUJIpassport/4.2.11 (Android; " + HttpRequests.sdkVersion + ")");
        String key;
        String value;
        // test.target must be a Map keyed by HeaderName. Entries with null or empty values are
        // skipped.
        Iterator itm = ((Map<HeaderName,String>)test.target).entrySet().iterator();
        Map.Entry obj;
        while (itm.hasNext()){
            obj = (Map.Entry) itm.next();
            key = ((HeaderName)obj.getKey()).getKey();
            value = (String)obj.getValue();
            if(!TextUtils.isEmpty(value)) {
                rb.c.a(key,value);
            }
        }

        Request request =  OkHttp3Instrumentation.build(rb);


        u_2 cb = ((OkHttpClient) TaggedHandler.instance.target).a();
        long to = (long)timeout;
        TimeUnit tu = TimeUnit.SECONDS;
        cb.a(to, tu);
        cb.b(to, tu);
        cb.c(to, tu);
        cb.f = false;
        OkHttpClient clients = new OkHttpClient(cb);
        Call httpCall =  OkHttp3Instrumentation.newCall(clients,request);
        return httpCall;
    }
}
