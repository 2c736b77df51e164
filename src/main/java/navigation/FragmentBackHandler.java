package navigation;

/**
 * A fragment that handles the back key itself. The hosting activity asks the visible fragment
 * first; true means the press was consumed.
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
