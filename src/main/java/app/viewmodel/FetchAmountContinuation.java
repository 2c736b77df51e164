package app.viewmodel;

/**
 * Continuation of ChargeTabViewModel.fetchAmount.
 */
public final class FetchAmountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  /** The result. */
  public Object result;

  /** The label. */
  public int label;

  /** The saved owner. */
  public ChargeTabViewModel savedOwner;

  /** The owner. */
  public final ChargeTabViewModel owner;

  /**
   * Instantiates a new continuation.
   *
   * @param _owner the owner
   * @param completion the completion
   */
  public FetchAmountContinuation(ChargeTabViewModel _owner, kotlin.coroutines.Continuation completion) {

    super(completion);

    this.owner = _owner;
  }

  @Override
  public final Object invokeSuspend(Object arg) {

    this.result = arg;
    // Sets the sign bit of label on every resume, keeps its lower bits, then passes this same
    // object back to fetchAmount.
    this.label |= Integer.MIN_VALUE;

    return this.owner.fetchAmount(this);
  }
}
