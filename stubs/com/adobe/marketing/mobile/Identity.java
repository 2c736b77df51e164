/* Stand-in for the Adobe Identity extension (not served by any registry): keeps the synced identifier. */
package com.adobe.marketing.mobile;

public final class Identity {

    private static boolean registered;
    private static String identifier;
    private static VisitorID.AuthenticationState authenticationState;

    private Identity() {
    }

    public static void registerExtension() {
        registered = true;
    }

    public static void syncIdentifier(String id, VisitorID.AuthenticationState state) {
        identifier = id;
        authenticationState = state;
    }
}
