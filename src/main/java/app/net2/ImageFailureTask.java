/*
 * Runnable that reports a failed image request to the owner's ImageCallback. The constructor used
 * sets kind, which decides how run behaves.
 */
package app.net2;

import android.content.Context;

import requests.ImageRequest;

public final class ImageFailureTask implements Runnable {
    public final int kind;
    public final ImageRequest owner;

    public ImageFailureTask(ImageRequest owner) {
        this.kind = 0;
        this.owner = owner;
    }

    /**
     * The exception is accepted but not stored; only kind 1 records that this constructor was
     * used.
     */
    public ImageFailureTask(ImageRequest owner, Exception exception) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 calls onError only when the owner has a callback; any other kind casts the
        // callback and calls it directly.
        switch (this.kind) {
            case 0:
                ImageRequest request = this.owner;
                ImageCallback imgCallback = (ImageCallback) request.callback;
                if (imgCallback != null) {
                    new Exception(((Context) request.context).getString(2131953150));
                    imgCallback.onError();
                }
                return;
            default:
                ((ImageCallback) this.owner.callback).onError();
                return;
        }
    }
}
