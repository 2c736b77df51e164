/*
 * A FlowState with no data, exposed through a shared INSTANCE.
 */
package app.viewmodel;

public final class DoneState extends FlowState {
    public static final DoneState INSTANCE = new DoneState();
}
