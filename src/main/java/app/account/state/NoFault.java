/*
 * FaultResult with no reasons; the shared empty instance holds an immutable empty list.
 */
package app.account.state;

import java.util.List;

public final class NoFault extends FaultResult {

    public static final NoFault empty = new NoFault(java.util.Collections.emptyList());

    public NoFault(List list) {
        super(list);
    }
}
