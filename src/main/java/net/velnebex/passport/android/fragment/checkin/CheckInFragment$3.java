package net.velnebex.passport.android.fragment.checkin;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.web.WebPageFragment;

class CheckInFragment$3 extends URLSpan {
    final CheckInFragmentHost host;

    CheckInFragment$3(CheckInFragmentHost host, String url) {
        super(url);
        this.host=host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.host.getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", WebPageFragment.class);
        intent.putExtra("url", this.host.getString(R.string.passport_checkin_msg_url));
        intent.putExtra("noTitle", true);
        this.host.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
