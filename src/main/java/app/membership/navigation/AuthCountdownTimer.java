/*
 * Drives the membership card pay button while an authentication lock lasts. Each second it
 * rewrites the button label with the remaining time. When the time runs out it re-enables the
 * button, shows a retry label and picks a click listener by authentication type. The timer only
 * writes to views and listeners of the fragment passed in.
 */
package app.membership.navigation;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;

import app.handler3.PassportUtils;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;

public final class AuthCountdownTimer extends CountDownTimer {
    public final MembershipCardFragment fragment;
    public final AuthType mAuthType;

    public AuthCountdownTimer(long millisInFuture, AuthType authType, MembershipCardFragment membershipCardFragment) {
        // The tick interval is fixed at 1000 ms, so onTick runs about once a second until
        // millisInFuture has elapsed.
        super(millisInFuture, 1000L);
        this.fragment = membershipCardFragment;
        this.mAuthType = authType;
    }

    @Override
    public final void onFinish() {
        // Hides the status text (8 is View.GONE) and shows the action button (0 is View.VISIBLE),
        // then builds a two-part retry label.
        this.fragment.payStatusText.setVisibility(8);
        this.fragment.payActionButton.setVisibility(0);
        this.fragment.payActionButton.setEnabled(true);
        String titleText = this.fragment.getString(R.string.passport_pay_retry_to_connect);
        String subText = this.fragment.getString(R.string.passport_pay_retry_to_connect_detail);
        int titleSize = (int) this.fragment.getResources().getDimension(R.dimen.passport_pay_membership_card_status_title_text_size);
        int subSize = (int) this.fragment.getResources().getDimension(R.dimen.passport_pay_membership_card_status_title_text_size);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        PassportUtils.appendSizedText(spannableStringBuilder, titleText, titleSize, true);
        PassportUtils.appendSizedText(spannableStringBuilder, subText, subSize, true);
        this.fragment.payActionButton.setText(spannableStringBuilder);
        // Compares the AuthType codes rather than the enum constants. SMS gets the fragment's
        // store listener, and every other type gets the coupon listener.
        if (this.mAuthType.getAuthType() == AuthType.SMS.getAuthType()) {
            this.fragment.payActionButton.setOnClickListener(this.fragment.storeClickListener);
        } else {
            this.fragment.payActionButton.setOnClickListener(this.fragment.couponClickListener);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // rounded up to the next minute
        long totalSeconds = (millisUntilFinished + 60000) / 1000;
        // Example: with 5,400,000 ms left, (5,400,000 + 60,000) / 1000 gives 5,460 s, so hours is
        // 1 and minutes is 1,860 / 60 = 31.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        Object[] formatArgs = new Object[1];
        StringBuilder remainText = new StringBuilder();
        // The hour count and its label are added only when hours is positive. Minutes are always
        // written, even when zero.
        remainText.append(hours > 0 ? hours + this.fragment.getString(R.string.usersect_time_hour) : "");
        remainText.append(minutes);
        remainText.append(this.fragment.getString(R.string.usersect_time_min));
        formatArgs[0] = remainText.toString();
        String titleText = this.fragment.getString(R.string.passport_pay_retry_later);
        String subText = this.fragment.getString(R.string.passport_pay_passcode_remain_time, formatArgs);
        int titleSize = (int) this.fragment.getResources().getDimension(R.dimen.passport_pay_modal_auth_subtitle_text_size);
        int subSize = (int) this.fragment.getResources().getDimension(R.dimen.passport_pay_modal_auth_subtitle_text_size);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        PassportUtils.appendSizedText(spannableStringBuilder, titleText, titleSize, true);
        // Unlike in onFinish, the second part is appended with false as the last flag.
        PassportUtils.appendSizedText(spannableStringBuilder, subText, subSize, false);
        this.fragment.payActionButton.setText(spannableStringBuilder);
    }
}
