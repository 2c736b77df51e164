/*
 * A clickable link span that opens IDInfoFragment inside ModalActivity, started from the host's
 * activity, whatever URL the span holds. It draws its link text without an underline.
 */
package net.velnebex.passport.android.fragment.other;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import net.velnebex.passport.android.ModalActivity;

class IDInfoFragment$1 extends URLSpan {
    final IDInfoFragmentHost host;

    IDInfoFragment$1(IDInfoFragmentHost host, String url ) {
        super(url);
    	this.host=host;
    }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent(this.host.getActivity(), ModalActivity.class);
            intent.putExtra("fragmentClass", IDInfoFragment.class);
            // The target fragment is IDInfoFragment itself, so a link inside it opens another copy
            // modally.
            this.host.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
