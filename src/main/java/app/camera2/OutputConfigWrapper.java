/*
 * Holds an OutputConfigHolder and delegates equality and hashing to it, so two wrappers are equal
 * when their wrapped output configurations are equal. A wrapper is built either from a Surface,
 * which gets a new OutputConfiguration, or from an existing holder.
 */
package app.camera2;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class OutputConfigWrapper {
    public final OutputConfigHolder holder;

    public OutputConfigWrapper(Surface surface) {
        Object config = new OutputConfigHolder(new OutputConfiguration(surface));
        this.holder = (OutputConfigHolder) config;
    }

    public OutputConfigWrapper(OutputConfigHolder config) {
        this.holder = config;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof OutputConfigWrapper)) {
            return false;
        }

        Object other = ((OutputConfigWrapper) o).holder;
        return this.holder.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }
}
