package login;

import app.handler4.ViewUpdateTask;

/**
 * Takes away the white foreground that ViewUpdateTask mode 1 lays over its view (the camera
 * shutter flash), a moment after it was set.
 */
public final class ForegroundClearTask implements Runnable {
    public final ViewUpdateTask task;

    public final int kind;

    public ForegroundClearTask(ViewUpdateTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.view.setForeground(null);
    }
}
