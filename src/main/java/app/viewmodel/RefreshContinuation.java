package app.viewmodel;

/**
 * Continuation of QrCodeViewModel.fetchQrCode.
 */
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  /** The saved owner. */
  public QrCodeViewModel savedOwner;

  /** The result. */
  public Object result;

  /** The label. */
  public int label;

  /** The owner. */
  public final QrCodeViewModel owner;

  /**
   * Instantiates a new continuation.
   *
   * @param _owner the owner
   * @param completion the completion
   */
  public RefreshContinuation(QrCodeViewModel _owner, kotlin.coroutines.Continuation completion) {

    super(completion);

    this.owner = _owner;
  }

  @Override
  public final Object invokeSuspend(Object arg) {

    this.result = arg;

    // Sets the sign bit of label on every resume, keeps its lower bits, then passes this same
    // object back to fetchQrCode.
    this.label |= Integer.MIN_VALUE;

    return this.owner.fetchQrCode(this);
  }
}
