package net.velnebex.passport.android.view.adapter.quadaVex;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One Runnable that serves many unrelated tasks. kind picks the branch, and target and argument
 * are cast to whatever that branch expects. A mismatched pair fails with ClassCastException only
 * when it runs.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Context context = ((MujiNewsFeedAdapter) target).context;
                if (context != null) {
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) argument;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) progressViewHolder.thumbnailImage.getLayoutParams();
                    // Subtitles over two lines get one bottom margin for the thumbnail, shorter
                    // ones the other. TextView reports 0 lines until it has been laid out, so
                    // before layout the second margin is always chosen.
                    if (progressViewHolder.subtitleText.getLineCount() > 2) {
                        // Only the bottom margin changes; left, top and right are copied from the
                        // current params.
                        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, context.getResources().getDimensionPixelSize(2131165535));
                        progressViewHolder.thumbnailImage.setLayoutParams(marginLayoutParams);
                        return;
                    }
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, context.getResources().getDimensionPixelSize(2131165536));
                    progressViewHolder.thumbnailImage.setLayoutParams(marginLayoutParams);
                    return;
                }
                return;
            // Kinds 1 to 16 and the default were library internals merged in here (CameraX
            // capture session and camera state, Firebase Performance gauges, the profile
            // installer); the libraries run their own, and only the feed posts kind 0.
            default:
                return;
        }
    }
}
