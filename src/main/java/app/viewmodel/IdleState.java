/*
 * A data-free FlowState, reachable through its shared INSTANCE.
 */
package app.viewmodel;

public final class IdleState extends FlowState {
    public static final IdleState INSTANCE = new IdleState();
}
