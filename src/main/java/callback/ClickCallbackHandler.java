package callback;

import android.view.View;

/**
 * A data-bound layout whose click listeners report back by source id (ItemClickListener kind 7
 * calls it with the id it was created with).
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View view);
}
