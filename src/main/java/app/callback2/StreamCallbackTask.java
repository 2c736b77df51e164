/*
 * Delivers one stream callback to a request's listener on behalf of a call: either a headers
 * object or a series of messages pulled from a producer. run picks the path by mode and wraps each
 * path between TaskTracer.startTask and stopTask. The request's errorStatus field is the state
 * shared between tasks. The first failure stores an ERROR status there and cancels the call's
 * stream. Any later task for the same request then finds it set and skips delivery, draining
 * pending messages instead.
 */
package app.callback2;

import app.client.AppHelper;
import app.client.TaskTracer;
import app.request.ListChoiceRequest;
import app.rpc.Headers;
import app.rpc.ResponseListener;
import app.rpc.Status;
import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamCallbackTask extends AbstractStreamTask {
    // 0 delivers headers, 1 delivers messages
    public final int mode;
    public final ListChoiceRequest connection;
    public final Object source;

    /**
     * Builds a header task: the headers are kept in source and cast back to Headers in run.
     */
    public StreamCallbackTask(ListChoiceRequest request, Headers source) {
        super(((Call) request.call).context, 0);
        this.mode = 0;
        this.connection = request;
        this.source = source;
    }

    /**
     * Builds a message task: readStream casts source back to MessageProducer, so mode and source
     * type must stay paired exactly as these two constructors set them.
     */
    public StreamCallbackTask(ListChoiceRequest request, MessageProducer source) {
        super(((Call) request.call).context, 0);
        this.mode = 1;
        this.connection = request;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ListChoiceRequest ListChoiceRequest = this.connection;
                Call call = (Call) ListChoiceRequest.call;
                Call call2 = (Call) ListChoiceRequest.call;
                AppHelper AppHelper = call.appHelper;
                TaskTracer.startTask();
                TaskTracer.impl.getClass();
                try {
                    // Headers are skipped once an earlier task for this request has recorded a
                    // failure.
                    if (((Status) ListChoiceRequest.errorStatus) == null) {
                        try {
                            ((ResponseListener) ListChoiceRequest.listener).onHeaders((Headers) this.source);
                        } catch (Throwable th) {
                            // Any throwable from onHeaders, errors included, becomes an ERROR
                            // status that keeps it as the cause. Storing the status before
                            // cancelling makes later message tasks drain rather than deliver.
                            Status h = Status.ERROR.withCause(th).withDescription("Failed to read headers");
                            ListChoiceRequest.errorStatus = h;
                            call2.stream.cancel(h);
                        }
                    }
                    return;
                } finally {
                    AppHelper AppHelper2 = call2.appHelper;
                    // stopTask sits in finally, so the trace is closed on the normal return and
                    // also when something escapes the try.
                    TaskTracer.stopTask();
                }
            // Any mode other than 0 lands here, though the constructors set only 0 or 1.
            default:
                ListChoiceRequest ListChoiceRequest2 = this.connection;
                Call call3 = (Call) ListChoiceRequest2.call;
                Call call4 = (Call) ListChoiceRequest2.call;
                AppHelper AppHelper3 = call3.appHelper;
                TaskTracer.startTask();
                TaskTracer.impl.getClass();
                try {
                    readStream();
                    return;
                } finally {
                    AppHelper AppHelper4 = call4.appHelper;
                    TaskTracer.stopTask();
                }
        }
    }

    /**
     * Pulls streams from the producer until next returns null, parses each with the call's parser
     * and hands the result to onMessage.
     */
    public void readStream() {
        ListChoiceRequest ListChoiceRequest = this.connection;
        Status status = (Status) ListChoiceRequest.errorStatus;
        Call call = (Call) ListChoiceRequest.call;
        MessageProducer producer = (MessageProducer) this.source;

        // after an earlier failure the remaining messages are only drained
        if (status != null) {
            Logger logger = StreamUtil.logger;
            while (true) {
                InputStream next = producer.next();
                if (next == null) {
                    return;
                }
                StreamUtil.closeQuietly(next);
            }
        }
        try {
            while (true) {
                InputStream next2 = producer.next();
                if (next2 == null) {
                    return;
                }
                // If parsing or onMessage throws, the current stream is passed to closeQuietly
                // before rethrowing, because the normal close below is then skipped. The rethrow
                // reaches the outer catch.
                try {
                    ((ResponseListener) ListChoiceRequest.listener).onMessage(call.parser.parse(next2));
                } catch (Throwable th) {
                    StreamUtil.closeQuietly(next2);
                    throw th;
                }
                // The stream stays open until both parse and onMessage have returned. An
                // IOException from this close also lands in the outer catch.
                next2.close();
            }
        } catch (Throwable th2) {
            Logger logger2 = StreamUtil.logger;
            // The remaining streams are pulled and handed to closeQuietly before the failure is
            // recorded, so the producer is emptied even though nothing more is delivered.
            while (true) {
                InputStream next3 = producer.next();
                if (next3 == null) {
                    break;
                }
                StreamUtil.closeQuietly(next3);
            }
            Status h = Status.ERROR.withCause(th2).withDescription("Failed to read message.");
            // Once stored, this status makes later tasks for the request drain instead of deliver.
            // The cancel then ends the call's stream with the same status.
            ListChoiceRequest.errorStatus = h;
            call.stream.cancel(h);
        }
    }
}
