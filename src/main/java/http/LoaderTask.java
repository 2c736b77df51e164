package http;

import android.os.Handler;

import app.barcode.DispatchRunnable;

/**
 * Runs on a background executor and hands a loaded result back to the owner's thread; kind names
 * the owner: 2 the net store top (VelvaZaFragment), 3 the category keywords (CategoryListFragment),
 * 4 the search keywords (SearchFragment). The handler's thread then runs the matching
 * DispatchRunnable step (11, 18 and 19).
 */
public final class LoaderTask implements Runnable {
    public Object owner;
    public Object handler;
    public int kind;
    public Object result;

    public LoaderTask(Object owner, Object handler, int kind, Object result) {
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                ((Handler) this.handler).post(new DispatchRunnable(this, 11));
                return;
            case 3:
                ((Handler) this.handler).post(new DispatchRunnable(this, 18));
                return;
            case 4:
                ((Handler) this.handler).post(new DispatchRunnable(this, 19));
                return;
            default:
                return;
        }
    }
}
