/* Stand-in for the Salesforce Marketing Cloud SDK's registration manager (not served by any registry): keeps the committed contact. */
package com.salesforce.marketingcloud.registration;

import java.util.HashMap;
import java.util.Map;

public final class RegistrationManager {

    private String contactKey;
    private final Map<String, String> attributes = new HashMap<>();

    public Editor edit() {
        return new Editor();
    }

    public synchronized String getContactKey() {
        return contactKey;
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public final class Editor {
        private String pendingContactKey;
        private final Map<String, String> pendingAttributes = new HashMap<>();

        public Editor setContactKey(String key) {
            pendingContactKey = key;
            return this;
        }

        public Editor setAttribute(String key, String value) {
            pendingAttributes.put(key, value);
            return this;
        }

        /**
         * Commit here only keeps the values in memory and always returns true; the Marketing Cloud
         * SDK also sends the registration to its servers.
         */
        public boolean commit() {
            synchronized (RegistrationManager.this) {
                if (pendingContactKey != null) {
                    contactKey = pendingContactKey;
                }
                attributes.putAll(pendingAttributes);
            }
            return true;
        }
    }
}
