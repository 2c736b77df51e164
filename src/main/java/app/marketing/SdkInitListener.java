/*
 * Receives the Marketing Cloud SDK's initialization result. A usable status needs no action, while
 * an unusable one has its unrecoverable exception turned to a string and a caller trace logged.
 */
package app.marketing;

import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.Objects;

import app.concurrent.NetUtilsKt;

public final class SdkInitListener implements MarketingCloudSdk.InitializationListener {
    @Override
    public final void complete(InitializationStatus initializationStatus) {
        if (!initializationStatus.isUsable()) {
            Objects.toString(initializationStatus.unrecoverableException());
            NetUtilsKt.logCallerTrace();
        }
    }
}
