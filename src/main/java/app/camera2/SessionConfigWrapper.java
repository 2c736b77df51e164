/*
 * Converts a list of OutputConfigWrapper objects into a framework SessionConfiguration, then
 * builds a read-only list of wrappers back from the configurations the session reports. Equality
 * and hashing depend on the SessionConfiguration alone, so outputs plays no part in them.
 */
package app.camera2;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import camera.SessionStateCallback;

public final class SessionConfigWrapper {
    public final List outputs;
    public final SessionConfiguration session;

    public SessionConfigWrapper(ArrayList outputConfigs, Executor executor, SessionStateCallback callback) {
        ArrayList<OutputConfiguration> configs = new ArrayList<>(outputConfigs.size());

        for (Object output : outputConfigs) {
            // Every element must be an OutputConfigWrapper holding an OutputConfiguration; any
            // other element fails the cast or the getConfig check.
            configs.add((OutputConfiguration) ((OutputConfigWrapper) output).holder.getConfig());
        }

        Object config = new SessionConfiguration(0, configs, executor, callback);
        this.session = (SessionConfiguration) config;
        List<OutputConfiguration> configList = this.session.getOutputConfigurations();

        ArrayList wrappers = new ArrayList<OutputConfigWrapper>(configList.size());

        for (OutputConfiguration outputConfig : configList) {
            // A null entry stays null in outputs, which keeps positions aligned with
            // getOutputConfigurations.
            OutputConfigWrapper wrapper = outputConfig == null
                    ? null
                    : new OutputConfigWrapper(new OutputConfigHolder(outputConfig));
            wrappers.add(wrapper);
        }

        this.outputs = Collections.unmodifiableList(wrappers);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SessionConfigWrapper)) {
            return false;
        }

        Object other = ((SessionConfigWrapper) o).session;
        return Objects.equals(this.session, other);
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }
}
