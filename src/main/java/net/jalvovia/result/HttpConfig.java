/*
 * Holds two timeout values, fixed at 10 and 128 by the only constructor, so every instance equals
 * every other. hashCode uses the 31-multiplier pattern: 10 * 31 + 128 = 438. toString prints the
 * two fields in the same order.
 */
package net.jalvovia.result;

import app.favorite.ui.CommonUtils;

public final class HttpConfig {
    public final int connectionTimeoutSec;
    public final int readTimeoutSec;

    public HttpConfig() {
        this.connectionTimeoutSec = 10;
        this.readTimeoutSec = 128;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HttpConfig)) {
                return false;
            }
            HttpConfig httpConfig = (HttpConfig) obj;
            if (this.connectionTimeoutSec != httpConfig.connectionTimeoutSec || this.readTimeoutSec != httpConfig.readTimeoutSec) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.readTimeoutSec) + (Integer.hashCode(this.connectionTimeoutSec) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HttpConfig(connectionTimeoutSec=");
        builder.append(this.connectionTimeoutSec);
        builder.append(", readTimeoutSec=");
        return CommonUtils.appendLong(builder, this.readTimeoutSec, ")");
    }
}
