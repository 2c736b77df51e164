package app.viewmodel;

/**
 * Continuation of CustomerStatusViewModel.loadCustomerStatus.
 */
public final class WorkflowRContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  /** The saved owner. */
  public CustomerStatusViewModel savedOwner;

  /** The result. */
  public Object result;

  /** The label. */
  public int label;

  /** The force load. */
  public boolean forceLoad;

  /** The refresh. */
  public boolean refresh;

  /** The owner. */
  public final CustomerStatusViewModel owner;

  /**
   * Instantiates a new continuation.
   *
   * @param _owner the owner
   * @param completion the completion
   */
  public WorkflowRContinuation(CustomerStatusViewModel _owner, kotlin.coroutines.Continuation completion) {

    super(completion);

    this.owner = _owner;
  }

  @Override
  public final Object invokeSuspend(Object arg) {

    this.result = arg;

    // Sets the sign bit of label on every resume and keeps its lower bits.
    this.label |= Integer.MIN_VALUE;

    // Re-enters with both flags false on every resume, whatever forceLoad and refresh hold.
    return this.owner.loadCustomerStatus(false, false, this);
  }
}
