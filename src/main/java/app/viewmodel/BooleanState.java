/*
 * A FlowState carrying one boolean, fixed when it is constructed.
 */
package app.viewmodel;

public final class BooleanState extends FlowState {
    public final boolean flag;

    public BooleanState(boolean flag) {
        this.flag = flag;
    }
}
