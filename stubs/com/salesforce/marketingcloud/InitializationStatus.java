/* Stand-in for the Salesforce Marketing Cloud SDK's init result (not served by any registry). */
package com.salesforce.marketingcloud;

public final class InitializationStatus {

    private final Throwable unrecoverableException;

    InitializationStatus(Throwable unrecoverableException) {
        this.unrecoverableException = unrecoverableException;
    }

    public boolean isUsable() {
        return unrecoverableException == null;
    }

    public Throwable unrecoverableException() {
        return unrecoverableException;
    }
}
