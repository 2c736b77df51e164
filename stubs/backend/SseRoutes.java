/*
 * Stand-in for the payment SDK's notification server (server-sent events, GET /v1/notifications/stream?serviceId=&clientId=).
 * Each connection is held until events are waiting (at most WAIT_MILLIS), gets them as one text/event-stream body,
 * then the stream ends (the backend here answers with whole bodies, so a stream cannot stay open for good). Only the
 * newest connection takes events: an older one was closed by the client, which keeps one session.
 *
 * Events waiting are:
 *  - for each payment token (sdk.paymentTokens, SdkRoutes) that a store has paid or failed since the last stream:
 *    "payment_start" and "payment_complete" with {"token": <paymentToken>, "time": ...};
 *  - for each cash register charge token (sdk.chargeTokens) no longer WAITING: "cash_register_charge_start" and
 *    "cash_register_charge_complete" with {"token": <chargeToken>, ...};
 *  - events queued by push(...) (state "sse" -> "queue": [{"event", "data"}]), e.g. from a test.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class SseRoutes {

    static final String PATH = "/v1/notifications/stream";

    /** How long a stream with nothing to send is held open. */
    static final long WAIT_MILLIS = 20_000;

    private SseRoutes() {
    }

    static void register(Backend backend) {
        backend.route(PATH, request -> {
            // like a held stream: the answer waits until an event is there (at most WAIT_MILLIS)
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            int connection;
            synchronized (backend.state) {
                connection = sse(backend).optInt("connections") + 1;
                sse(backend).put("connections", connection);
            }
            String stream = events(backend, connection);
            while ("".equals(stream) && System.currentTimeMillis() < end && Backend.get() == backend) {
                Thread.sleep(100);
                stream = events(backend, connection);
            }
            return new Backend.Response(200, "text/event-stream", stream == null ? "" : stream);
        });
    }

    /**
     * The events waiting now, as a text/event-stream body; they are taken out. Null when a newer stream is open (the
     * client's session opened again, which closes this one): that one takes the events.
     */
    private static String events(Backend backend, int connection) throws JSONException {
        StringBuilder stream = new StringBuilder();
        synchronized (backend.state) {
            if (connection != sse(backend).optInt("connections")) {
                return null;
            }
            JSONObject sdk = SdkRoutes.sdk(backend);
            settled(sdk.optJSONObject("paymentTokens"), "paymentStatus", "payment", stream);
            settled(sdk.optJSONObject("chargeTokens"), "depositStatus", "cash_register_charge", stream);
            JSONArray queue = sse(backend).getJSONArray("queue");
            for (int i = 0; i < queue.length(); i++) {
                JSONObject event = queue.getJSONObject(i);
                write(stream, event.getString("event"), event.get("data").toString());
            }
            sse(backend).put("queue", new JSONArray());
        }
        return stream.toString();
    }

    /** Queues one event for the next stream (data: the JSON payload, e.g. {"token": "..."}). */
    public static void push(Backend backend, String event, JSONObject data) throws JSONException {
        synchronized (backend.state) {
            sse(backend).getJSONArray("queue").put(new JSONObject().put("event", event).put("data", data));
        }
    }

    private static JSONObject sse(Backend backend) throws JSONException {
        JSONObject sse = backend.state.optJSONObject("sse");
        if (sse == null) {
            sse = new JSONObject().put("queue", new JSONArray()).put("connections", 0);
            backend.state.put("sse", sse);
        }
        return sse;
    }

    /** Start and complete events for each token that is no longer WAITING and was not streamed before. */
    private static void settled(JSONObject tokens, String statusKey, String prefix, StringBuilder stream) throws JSONException {
        if (tokens == null) {
            return;
        }
        for (Iterator<String> it = tokens.keys(); it.hasNext(); ) {
            String token = it.next();
            JSONObject entry = tokens.getJSONObject(token);
            if ("WAITING".equals(entry.optString(statusKey, "WAITING")) || entry.optBoolean("sseNotified")) {
                continue;
            }
            entry.put("sseNotified", true);
            JSONObject data = new JSONObject().put("token", token).put("time", now());
            write(stream, prefix + "_start", data.toString());
            write(stream, prefix + "_complete", data.toString());
        }
    }

    private static void write(StringBuilder stream, String event, String data) {
        stream.append("event: ").append(event).append('\n');
        stream.append("data: ").append(data).append('\n');
        stream.append('\n');
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN).format(new Date());
    }
}
