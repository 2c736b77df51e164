package app.viewmodel;

/**
 * Continuation of CustomerStatusViewModel.loadNotifications.
 */
public final class LoadNotificationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  /** The saved owner. */
  public CustomerStatusViewModel savedOwner;

  /** The result. */
  public Object result;

  /** The label. */
  public int label;

  /** The owner. */
  public final CustomerStatusViewModel owner;

  /**
   * Instantiates a new continuation.
   *
   * @param _owner the owner
   * @param completion the completion
   */
  public LoadNotificationsContinuation(CustomerStatusViewModel _owner, kotlin.coroutines.Continuation completion) {

    super(completion);

    this.owner = _owner;
  }

  @Override
  public final Object invokeSuspend(Object arg) {

    this.result = arg;

    // Sets the sign bit of label on every resume, keeps its lower bits, then hands this same
    // object back to loadNotifications.
    this.label |= Integer.MIN_VALUE;

    return this.owner.loadNotifications(this);
  }
}
