/* Stand-in for the Adobe Lifecycle extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class Lifecycle {

    private Lifecycle() {
    }

    public static void registerExtension() {
    }
}
