/*
 * Single shared FlowState instance that adds no members of its own.
 */
package app.viewmodel;

public final class ViewModelDefaults extends FlowState {
    public static final ViewModelDefaults INSTANCE = new ViewModelDefaults();
}
