/* Stand-in for Adobe Identity's visitor id type (not served by any registry). */
package com.adobe.marketing.mobile;

public final class VisitorID {

    private VisitorID() {
    }

    public enum AuthenticationState {
        UNKNOWN, AUTHENTICATED, LOGGED_OUT
    }
}
