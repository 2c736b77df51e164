/*
 * A FlowState that carries no data and exposes a shared INSTANCE.
 */
package app.viewmodel;

public final class ResetState extends FlowState {
    public static final ResetState INSTANCE = new ResetState();
}
