/*
 * Handler whose T callback accepts a context and a throwable and discards the throwable without
 * acting on it.
 */
package app.handler;

import B5.i_2;
import B5.k_2;

import kotlinx.coroutines.x_2;

public final class CoroutineErrorHandler extends B5.a_2 implements i_2 {
    private volatile Object _preHandler = this;

    public CoroutineErrorHandler() {
        super(x_2.d);
    }

    @Override // B5.i_2
    public void T(k_2 context, Throwable exception) {
    }
}
