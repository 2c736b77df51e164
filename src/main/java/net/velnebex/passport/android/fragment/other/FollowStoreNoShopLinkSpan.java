/*
 * A link span that, when clicked, opens GeneralWebFragment in ModalActivity on the
 * favorite_no_shop_url string resource with no title, and draws its text without an underline. The
 * host fragment supplies the activity and starts the intent, so it must be attached when the link
 * is clicked.
 */
package net.velnebex.passport.android.fragment.other;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.fragment.web.GeneralWebFragment;

class FollowStoreNoShopLinkSpan extends URLSpan {
    final Fragment host;

    FollowStoreNoShopLinkSpan(Fragment host,  String url) {
        super(url);
    	this.host=host;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.host.getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", GeneralWebFragment.class);
        intent.putExtra("url", this.host.getString(R.string.favorite_no_shop_url));
        intent.putExtra("noTitle", true);
        this.host.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
