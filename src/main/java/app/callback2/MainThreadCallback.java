package app.callback2;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import app.net2.ResultCallback;
import app.task.TaskRunner;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback of an API request: reads the body off the network thread and hands it to the
 * result callback on the handler's thread. Failures go through TaskRunner (23: the I/O error, 24:
 * an unsuccessful HTTP answer). A cancelled call reports nothing.
 */
public final class MainThreadCallback implements Callback {

    /** Holds the call (its target). */
    public MultiCallback owner;
    public Handler handler;
    public ResultCallback resultCallback;
    public Context context;

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            return;
        }
        handler.post(new TaskRunner(23, e, this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            if (!call.isCanceled()) {
                handler.post(new TaskRunner(23, e, this));
            }
            return;
        }
        if (call.isCanceled()) {
            return;
        }
        if (!response.isSuccessful()) {
            handler.post(new TaskRunner(this, 24, body));
            return;
        }
        handler.post(() -> resultCallback.onSuccess(body));
    }
}
