/* Stand-in for Adobe Experience Platform Mobile Core's callback type (not served by any registry). */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
