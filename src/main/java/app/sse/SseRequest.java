/*
 * Value object naming the URL of a server-sent-events endpoint; two requests are equal exactly
 * when their URLs are equal by URL.equals.
 */
package app.sse;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

public final class SseRequest {
    public final URL connectUrl;

    public SseRequest(URL url) {
        this.connectUrl = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SseRequest) && Intrinsics.areEqual(this.connectUrl,
                    ((SseRequest) obj).connectUrl);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null URL is allowed and hashes to 0, which matches equals treating two null URLs as
        // equal.
        URL url = this.connectUrl;
        if (url != null) {
            return url.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "SseRequest(connectUrl=" + this.connectUrl + ")";
    }
}
