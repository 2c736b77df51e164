/*
 * Abstract base holding the reason list that each subclass passes to super.
 */
package app.account.state;

import java.util.List;

public abstract class FaultResult {
    public final List reasons;

    public FaultResult(List list) {
        this.reasons = list;
    }
}
