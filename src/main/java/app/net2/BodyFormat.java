/*
 * Turns RequestParams into an HTTP request body: FORM writes URL-encoded form fields and JSON
 * writes a single JSON object, both from the params' sorted map. FORM is the default.
 * toRequestBody picks its branch by the constant's ordinal, so reordering the constants would swap
 * the encodings.
 */
package app.net2;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.Charsets;

import app.concurrent.NetUtilsKt;
import app.util2.CommonUtilsKt;

public enum BodyFormat {
    FORM,
    JSON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final BodyFormat DEFAULT = BodyFormat.FORM;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final RequestBody toRequestBody(RequestParams requestParams) {
        int ordinal = ordinal();
        TreeMap<String, String> treeMap = requestParams.params;
        // Ordinal 0 is FORM and 1 is JSON; with only two constants, no other ordinal can reach the
        // exception.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Gson writes the TreeMap as a flat object of string fields, so a=1 and b=2 become
                // {"a":"1","b":"2"}.
                String json = GsonInstrumentation.toJson(new Gson(), (Object) treeMap);
                MediaType mediaType = CommonUtilsKt.parseMediaType("application/json; charset=utf-8");
                Charset charset = Charsets.UTF_8;
                Charset declaredCharset = mediaType.charset(null);
                // The type string above already declares utf-8, so this branch normally takes its
                // charset. The no-charset path matters only if that string changes, and if
                // re-parsing then fails, the body goes out with a null media type.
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
                byte[] bytes = json.getBytes(charset);
                int length = bytes.length;
                return RequestBody.create(bytes, mediaType);
            }
            throw new NoWhenBranchMatchedException();
        } else {
            // Fields are added in the TreeMap's key order, and FormBody percent-encodes names and
            // values.
            FormBody.Builder form = new FormBody.Builder();
            NetUtilsKt.logCallerTrace();
            Iterator<Map.Entry<String, String>> it = treeMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String name = entry.getKey();
                String value = entry.getValue();
                form.add(name, value);
            }
            return form.build();
        }
    }
}
