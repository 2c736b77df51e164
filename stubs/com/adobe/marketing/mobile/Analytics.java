/* Stand-in for the Adobe Analytics extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class Analytics {

    private Analytics() {
    }

    public static void registerExtension() {
    }

    public static void setVisitorIdentifier(String identifier) {
    }
}
