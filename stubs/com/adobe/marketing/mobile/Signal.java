/* Stand-in for the Adobe Signal extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class Signal {

    private Signal() {
    }

    public static void registerExtension() {
    }
}
