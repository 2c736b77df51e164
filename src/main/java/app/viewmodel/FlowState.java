package app.viewmodel;

/**
 * A step of a view model's screen flow, handed to the screen as an event: {@link IdleState},
 * {@link DoneState}, {@link ResetState}, {@link BooleanState} or {@link IdVerifyState}.
 */
public abstract class FlowState {
}
