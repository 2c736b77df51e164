/*
 * Collects request parameters as string pairs in a TreeMap, which BodyFormat turns into a form or
 * JSON body.
 */
package app.net2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RequestParams {
    public final TreeMap<String, String> params = new TreeMap<>();

    public final void put(String key, String value) {
        // Keys stay sorted, and putting a key again replaces its earlier value.
        this.params.put(key, value);
    }

    @Override
    public final String toString() {
        TreeMap<String, String> treeMap = this.params;
        if (treeMap == null) {
            return null;
        }
        // Builds quoted pairs with no braces, each followed by a comma: a=1 and b=2 give
        // "a":"1","b":"2", and no params give an empty string.
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = treeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            sb.append("\"");
            sb.append(entry.getKey());
            sb.append("\":\"");
            sb.append(entry.getValue());
            sb.append("\",");
        }
        return sb.toString();
    }
}
