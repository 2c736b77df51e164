/* Stand-in for the Adobe UserProfile extension (not served by any registry). */
package com.adobe.marketing.mobile;

public final class UserProfile {

    private UserProfile() {
    }

    public static void registerExtension() {
    }
}
