/* Stand-in for Adobe Experience Platform Mobile Core's log levels (not served by any registry). */
package com.adobe.marketing.mobile;

public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
