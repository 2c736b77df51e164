/* Stand-in for the Adobe UserProfile extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class UserProfile {

    private static boolean registered;

    private UserProfile() {
    }

    public static void registerExtension() {
        registered = true;
    }
}
