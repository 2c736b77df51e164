/*
 * Holds the suspended state of SessionRepository.uploadIdCards and, on resume, calls uploadIdCards
 * on the same repository with a null list and itself.
 */
package app.payment;

import java.util.List;

public final class UploadIdCardsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    /**
     * A list is kept across resumes; nothing in this class assigns it.
     */
    public List savedList;
    public final SessionRepository this$0;

    public UploadIdCardsContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadIdCards(null, this);
    }
}
