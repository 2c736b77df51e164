package app.session;

import com.google.firebase.perf.session.PerfSession;

/**
 * Receives perf session updates.
 */
public interface PerfSessionListener {

    /**
     * @param session the current session.
     */
    void onPerfSession(PerfSession session);
}
