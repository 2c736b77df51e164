/*
 * Builds a SessionConfigWrapper from output wrappers, an executor and a state callback, and
 * compares by that wrapper. Equality goes through the wrapper and hashCode uses its
 * SessionConfiguration directly, so both follow the same value.
 */
package app.camera2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import camera.SessionStateCallback;

public final class SessionConfigHolder {
    public final SessionConfigWrapper config;

    public SessionConfigHolder(ArrayList outputConfigs, Executor executor, SessionStateCallback callback) {
        this.config = new SessionConfigWrapper(outputConfigs, executor, callback);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SessionConfigHolder)) {
            return false;
        }

        Object other = ((SessionConfigHolder) o).config;
        return this.config.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.config.session.hashCode();
    }
}
