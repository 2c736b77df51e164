/* Stand-in for the Adobe Identity extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class Identity {

    private Identity() {
    }

    public static void registerExtension() {
    }

    public static void syncIdentifier(String id, VisitorID.AuthenticationState state) {
    }
}
