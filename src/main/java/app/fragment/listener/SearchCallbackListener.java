package app.fragment.listener;

import app.search.handlers.SearchQueryListener;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

/**
 * A search listener of a screen: picks up keywords tapped in its keyword history list and runs
 * the search for its fragment.
 */
public abstract class SearchCallbackListener implements SearchQueryListener {
    public MujiBaseFragment fragment;
}
