/*
 * A clickable link span that ignores its URL when clicked and instead opens ModalActivity from the
 * host's activity, passing IDInfoFragment as the "fragmentClass" extra. It also draws its link
 * text without an underline.
 */
package net.velnebex.passport.android.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.fragment.other.IDInfoFragment;

class ImportantNoticeTypeADialogFragment$1 extends URLSpan {
    final ImportantNoticeDialogHost host;

    ImportantNoticeTypeADialogFragment$1(ImportantNoticeDialogHost  host, String url) {
        super(url);
        this.host=host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.host.getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", IDInfoFragment.class);
        this.host.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The parent call sets the link colour and turns the underline on, so the underline must
        // be switched off after it.
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
