/* Stand-in for the Adobe Analytics extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class Analytics {

    private static boolean registered;
    private static String visitorIdentifier;

    private Analytics() {
    }

    public static void registerExtension() {
        registered = true;
    }

    public static void setVisitorIdentifier(String identifier) {
        visitorIdentifier = identifier;
    }
}
