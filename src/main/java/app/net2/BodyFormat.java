package app.net2;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import g7.A_2;
import g7.B_2;
import g7.t;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

import app.concurrent.NetUtilsKt;
import app.util2.CommonUtilsKt;

public enum BodyFormat {
    FORM,
    JSON;

    private static final E5.a_2 $ENTRIES = NetUtilsKt.enumEntries(values());
    public static final BodyFormatCompanion Companion = new BodyFormatCompanion();
    /**
     * Callers that pick no format get form encoding.
     */
    public static final BodyFormat DEFAULT = BodyFormat.FORM;

    public static E5.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Ordinal 0 is FORM and 1 is JSON; any other ordinal throws NoWhenBranchMatchedException.
     */
    public final B_2 toRequestBody(RequestParams requestParams) {
        int ordinal = ordinal();
        TreeMap<String, String> treeMap = requestParams.params;
        if (ordinal != 0) {
            if (ordinal == 1) {
                // The sorted TreeMap serializes to one flat JSON object with keys in key order.
                String json = GsonInstrumentation.toJson(new Gson(), (Object) treeMap);
                Pattern pattern = t.c;
                t mediaType = CommonUtilsKt.parseMediaType("application/json; charset=utf-8");
                Charset charset = T5.a_2.a;
                Charset declaredCharset = mediaType.a(null);
                if (declaredCharset == null) {
                    // Media type has no charset: append one and encode with the default
                    String withCharset = mediaType + "; charset=utf-8";
                    mediaType = null;
                    try {
                        mediaType = CommonUtilsKt.parseMediaType(withCharset);
                    } catch (IllegalArgumentException e) {}
                } else {
                    charset = declaredCharset;
                }
                // The encoded byte count becomes the body length, and the whole array is sent from
                // offset 0.
                byte[] bytes = json.getBytes(charset);
                int length = bytes.length;
                h7.c_2.c(bytes.length, 0, length);
                return new A_2(mediaType, length, bytes, 0);
            }
            throw new NoWhenBranchMatchedException();
        } else {
            // Names and values are filled in the same iteration, so index i in each list is the
            // same pair.
            ArrayList names = new ArrayList<>();
            ArrayList values = new ArrayList<>();
            String valueOf = String.valueOf(treeMap);
            NetUtilsKt.logCallerTrace();
            Iterator<Map.Entry<String, String>> it = treeMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String str = entry.getKey();
                String str2 = entry.getValue();
                // Keys and values are percent-encoded against the same character set.
                names.add(g7.b_2.b(str, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, (Charset) null, 91));
                values.add(g7.b_2.b(str2, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, (Charset) null, 91));
            }
            return new g7.m_2(names, values);
        }
    }
}
