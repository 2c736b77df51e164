/*
 * Provides one shared, field-less ResultHelpers instance, reachable as INSTANCE.
 */
package app.caldato;

import result.ResultHelpers;

public final class EmptyState extends ResultHelpers {
    public static final EmptyState INSTANCE = new EmptyState();
}
