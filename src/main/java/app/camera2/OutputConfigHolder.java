/*
 * Wraps an untyped camera output configuration so it can be compared and hashed by the wrapped
 * value. getConfig passes an OutputConfiguration type test to Preconditions2.checkArgument before
 * returning it. equals uses Objects.equals on the values, and hashCode delegates to the value.
 */
package app.camera2;

import checks.Preconditions2;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigHolder {
    public final Object config;

    public OutputConfigHolder(Object config) {
        this.config = config;
    }

    public final Object getConfig() {
        Object o = this.config;
        Preconditions2.checkArgument(o instanceof OutputConfiguration);
        return o;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof OutputConfigHolder)) {
            return false;
        }

        Object other = ((OutputConfigHolder) o).config;
        return Objects.equals(this.config, other);
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }
}
