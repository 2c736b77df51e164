/*
 * Builds a microphone button with a tips label below it inside an inflated layout. The button
 * shares a frame with two overlay layers, six animated bars and three animated dots, which both
 * start invisible. The constructor sizes everything for a 50dp button, and onLayout rebuilds the
 * button size and both overlays whenever the laid-out height is not 50dp. The hosting context must
 * be an AuthenticatedActivity. resetView, resetToIdle and resetIdleLayout return to the plain icon
 * with both overlays hidden, and showTipsBalloon opens a tips dialog while a stored preference
 * flag allows it.
 */
package net.velnebex.passport.android.view.viewutil;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import callback.VoiceButtonClickListener;
import app.handler3.PassportUtils;
import app.passport.GiftRepository;
import app.concurrent.NetUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.BaseBalloonDialogFragment;

public class VoiceUIView extends LinearLayout {
    public static final int defaultMode;
    /**
     * Read from the layout in the constructor; compact draws a stroked white circle behind the
     * button, hides the tips text and makes onLayout size the button to the full height instead of
     * a third.
     */
    public Boolean compact = Boolean.FALSE;
    public final FrameLayout animationContainer;
    public final TextView tipsText;
    public final AuthenticatedActivity hostActivity;
    public final Fragment hostFragment;
    /**
     * One params instance is shared by the button and both overlay layers, so onLayout changes it
     * once and reapplies it to all three.
     */
    public final FrameLayout.LayoutParams buttonParams;
    /**
     * The circle background is the bottom layer under an empty gradient; onLayout later updates
     * the circle's corner radius through the kept reference.
     */
    public final LayerDrawable backgroundLayer;
    public final GradientDrawable circleBackground;
    public final AppCompatImageButton micButton;
    public final FrameLayout listeningLayer;
    public final FrameLayout loadingLayer;
    /**
     * Raw lists of AnimatorSet, cast on read: six per build here, one per bar, and three in
     * loadingAnimators, one per dot; onLayout ends and clears them before each rebuild.
     */
    public final ArrayList listeningAnimators = new ArrayList();
    public final ArrayList loadingAnimators = new ArrayList();
    /**
     * Converts dp to pixels in both animation builders, so it must be set before they run;
     * onLayout reads it again on each changed layout.
     */
    public float density;
    /**
     * Set to Ready here, changed to Disable by getAuthorizeStatus and back to Ready by resetView.
     */
    public VoiceUIState state;
    public SpeechRecognizer speechRecognizer;
    public final GiftRepository voiceRequest;
    public VoiceUITipsBalloonFragment tipsFragment;

    static {
        defaultMode = 0;
    }

    public VoiceUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = this.getResources().getDisplayMetrics().density;
        // Assigned before getAuthorizeStatus runs below, so a Disable set there is not
        // overwritten.
        this.state = VoiceUIState.Ready;
        this.voiceRequest = new GiftRepository(this.getContext(), 5);
        this.tipsFragment = null;
        // Inflating with this view as root and attachToRoot true returns this view, so the lookups
        // below search its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_voiceui_view, this, true);
        this.animationContainer = (FrameLayout) rootView.findViewById(R.id.voiceui_button_group);
        this.tipsText = (TextView) rootView.findViewById(R.id.voiceui_tips);
        // The context must itself be an AuthenticatedActivity; any other context makes this cast
        // fail.
        this.hostActivity = (AuthenticatedActivity) this.getContext();
        // Null when no fragment is attached under nav_host_fragment at construction time.
        this.hostFragment = this.hostActivity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VoiceUIView);
        // Index 0 is the first attribute of the VoiceUIView styleable; when it is absent, compact
        // is false.
        this.compact = array.getBoolean(0, false);
        array.recycle();
        NetUtilsKt.logCallerTrace();
        float screenDensity = this.getResources().getDisplayMetrics().density;
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        // Example: at density 2 both the bottom and right margins become 10 pixels.
        layoutParams.bottomMargin = layoutParams.rightMargin = (int) (5.0F * screenDensity);
        this.setLayoutParams(layoutParams);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // 50dp, so 150 pixels at density 3.
        int buttonSize = (int) (50.0F * screenDensity);
        this.buttonParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        this.circleBackground = new GradientDrawable();
        if (this.compact) {
            // A radius of 25dp is half the 50dp side, which makes the square background a circle;
            // -1 is opaque white.
            this.circleBackground.setCornerRadius((int) (25.0F * screenDensity));
            this.circleBackground.setColor(-1);
            this.circleBackground.setStroke((int) (1.0F * screenDensity), ContextCompat.getColor(this.getContext(), R.color.muji_g_30));
        }

        Drawable[] layers = new Drawable[]{this.circleBackground, new GradientDrawable()};
        this.backgroundLayer = new LayerDrawable(layers);
        this.micButton = new AppCompatImageButton(this.getContext(), null);
        this.micButton.setLayoutParams(this.buttonParams);
        this.micButton.setBackgroundDrawable(this.backgroundLayer);
        this.micButton.setImageResource(R.drawable.sp_microphone_icon);
        // Without permission the icon is tinted muji_g_20 and the button disabled; otherwise it is
        // tinted muji_g_30 and enabled. mutate keeps the tint off other users of the same icon
        // drawable.
        if (!this.getAuthorizeStatus()) {
            this.micButton.getDrawable().mutate().setColorFilter(this.getResources().getColor(R.color.muji_g_20), PorterDuff.Mode.SRC_ATOP);
            this.micButton.setEnabled(false);
        } else {
            this.micButton.getDrawable().mutate().setColorFilter(this.getResources().getColor(R.color.muji_g_30), PorterDuff.Mode.SRC_ATOP);
            this.micButton.setEnabled(true);
        }

        this.micButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.micButton.setAdjustViewBounds(true);
        this.micButton.setOnClickListener(new VoiceButtonClickListener(this, 7));
        this.listeningLayer = new FrameLayout(this.getContext());
        this.listeningLayer.setLayoutParams(this.buttonParams);
        // 36 is what onLayout computes for a compact 50dp height (50 - 14), so the first build
        // matches a later rebuild at the default size.
        this.setListeningAnimation(36);
        this.loadingLayer = new FrameLayout(this.getContext());
        this.loadingLayer.setLayoutParams(this.buttonParams);
        this.setLoadingAnimation(36);
        this.loadingLayer.setVisibility(View.INVISIBLE);
        this.listeningLayer.setVisibility(View.INVISIBLE);
        // Added in this order, so the listening layer draws above the loading layer and both draw
        // above the button.
        this.animationContainer.addView(this.micButton);
        this.animationContainer.addView(this.loadingLayer);
        this.animationContainer.addView(this.listeningLayer);
        // Full width, with the same 50dp height as the button.
        this.tipsText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonSize));
        GradientDrawable tipsBackground = new GradientDrawable();
        tipsBackground.setCornerRadius((int) (16.0F * screenDensity));
        tipsBackground.setColor(-1);
        tipsBackground.setStroke((int) (1.0F * screenDensity), ContextCompat.getColor(this.getContext(), R.color.voice_tips_border));
        this.tipsText.setBackground(tipsBackground);
        // GONE rather than INVISIBLE, so the hidden tips take no space in the compact layout.
        if (this.compact) {
            this.tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike resetToIdle alone, this also puts state back to Ready, which clears a Disable state
     * too.
     */
    public static void resetView(VoiceUIView view) {
        NetUtilsKt.logCallerTrace();
        view.resetToIdle();
        view.state = VoiceUIState.Ready;
    }

    // Maps each fragment's root view to the fragment, including nested child fragments
    public static void collectFragmentViews(List fragments, ArrayMap viewMap) {
        // A null list adds nothing; fragments without a view are skipped together with all their
        // children, and a repeated view keeps the last fragment put for it.
        if (fragments == null) return;
        for (Object obj : fragments) {
            Fragment fragment = (Fragment) obj;
            if (fragment != null && fragment.getView() != null) {
                viewMap.put(fragment.getView(), fragment);
                collectFragmentViews((List) fragment.getChildFragmentManager().getFragments(), viewMap);
            }
        }
    }

    /**
     * Returns false and sets Disable only when RECORD_AUDIO is not granted and a rationale should
     * be shown; in every other case it returns true and leaves state unchanged.
     */
    private boolean getAuthorizeStatus() {
        boolean authorized;
        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this.hostActivity, Manifest.permission.RECORD_AUDIO)) {
            this.state = VoiceUIState.Disable;
            authorized = false;
        } else {
            authorized = true;
        }

        return authorized;
    }

    /**
     * Example with size 36: bar width 3, barTop 12, gap (36 - 18) / 7 = 2. Bar i sits at 5i + 9 dp
     * from the left, 9 to 34, and 19dp from the top, sized 3 by 12 dp. Each bar's height scales
     * toward 0.3 over 300ms, with a start delay of 100ms per bar.
     */
    private void setListeningAnimation(int size) {
        int barWidth = size / 12;
        int barTop = size / 3;
        int gap = (size - 6 * barWidth) / 7;

        for (int index = 0; index < 6; ++index) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((float) barWidth * this.density), (int) ((float) barWidth * 4.0F * this.density));
            params.leftMargin = (int) ((float) (barWidth * index + (7 + gap) + index * gap) * this.density);
            params.topMargin = (int) ((float) (barTop + 7) * this.density);
            View bar = new View(this.getContext());
            bar.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.muji_g_30));
            bar.setLayoutParams(params);
            ObjectAnimator animator = ObjectAnimator.ofFloat(bar, "scaleY", new float[]{0.3F});
            animator.setDuration(300L);
            // Repeat mode 2 is REVERSE and a repeat count of -1 is INFINITE, so the bars pulse
            // back and forth until ended.
            animator.setRepeatMode(2);
            animator.setRepeatCount(-1);
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.setStartDelay(index * 100);
            set.end();
            this.listeningAnimators.add(set);
            this.listeningLayer.addView(bar);
        }

    }

    /**
     * Example with size 36: dot size 7, gap (36 - 21) / 4 = 3. Dot i sits at 10i + 10 dp from the
     * left, 10 to 30, and 21dp from the top. All three dots share one background drawable, and
     * their animations start right away, so the layer's visibility decides whether they are seen.
     */
    private void setLoadingAnimation(int size) {
        int dotSize = size / 5;
        int gap = (size - dotSize * 3) / 4;
        GradientDrawable dotBackground = new GradientDrawable();
        // Half the dot size, using integer division (7 / 2 = 3), rounds the dots.
        dotBackground.setCornerRadius((int) ((float) (dotSize / 2) * this.density));
        dotBackground.setColor(ContextCompat.getColor(this.getContext(), R.color.muji_g_30));

        for (int index = 0; index < 3; ++index) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((float) dotSize * this.density), (int) ((float) dotSize * this.density));
            params.leftMargin = (int) ((float) (dotSize * index + (7 + gap) + index * gap) * this.density);
            params.topMargin = (int) ((float) (dotSize * 2 + 7) * this.density);
            View dot = new View(this.getContext());
            dot.setBackground(dotBackground);
            dot.setLayoutParams(params);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(dot, "scaleX", new float[]{0.3F});
            scaleXAnimator.setDuration(300L);
            scaleXAnimator.setRepeatMode(2);
            scaleXAnimator.setRepeatCount(-1);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(dot, "scaleY", new float[]{0.3F});
            scaleYAnimator.setDuration(300L);
            scaleYAnimator.setRepeatMode(2);
            scaleYAnimator.setRepeatCount(-1);
            AnimatorSet set = new AnimatorSet();
            // Width and height shrink toward 0.3 together, so each dot pulses evenly.
            set.play(scaleXAnimator).with(scaleYAnimator);
            set.setStartDelay(index * 100);
            set.start();
            this.loadingAnimators.add(set);
            this.loadingLayer.addView(dot);
        }

    }

    /**
     * Ends only the listening animators; the loading animators keep running while their layer is
     * hidden, and state is left unchanged.
     */
    public final void resetToIdle() {
        this.micButton.setImageResource(R.drawable.sp_microphone_icon);
        this.listeningLayer.setVisibility(INVISIBLE);
        this.loadingLayer.setVisibility(INVISIBLE);
        Iterator iterator = this.listeningAnimators.iterator();

        while (iterator.hasNext()) {
            AnimatorSet set = (AnimatorSet) iterator.next();
            set.end();
        }

    }

    /**
     * Shows the dialog when the app context is unavailable or the voiceUiIsFirstShow preference is
     * true, which is also its value when unset; this method never writes that flag.
     */
    public final void showTipsBalloon(Fragment fragment) {
        Context context = PassportUtils.getAppContext(this.getContext());
        boolean shouldShow = context == null || PreferenceManager.getDefaultSharedPreferences(context).getBoolean("voiceUiIsFirstShow", true);
        if (shouldShow) {
            Bundle args = new Bundle();
            args.putString("text", this.getResources().getString(R.string.voice_tips_content));
            this.tipsFragment = new VoiceUITipsBalloonFragment(true);
            this.tipsFragment.setCancelable(false);
            this.tipsFragment.setArguments(args);
            // The calling fragment becomes the dialog's target, and the dialog is shown through
            // that fragment's manager and kept in tipsFragment.
            this.tipsFragment.setTargetFragment(fragment, 0);
            this.tipsFragment.show(fragment.getFragmentManager(), "BaseBalloonDialogFragment");
        }
    }

    /**
     * Performs the same steps as resetToIdle and leaves state unchanged.
     */
    public final void resetIdleLayout() {
        this.micButton.setImageResource(R.drawable.sp_microphone_icon);
        this.listeningLayer.setVisibility(INVISIBLE);
        this.loadingLayer.setVisibility(INVISIBLE);
        Iterator iterator = this.listeningAnimators.iterator();

        while (iterator.hasNext()) {
            AnimatorSet set = (AnimatorSet) iterator.next();
            set.end();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.density = this.getResources().getDisplayMetrics().density;
            // Truncated to whole dp, so a height of 151 pixels at density 3 still gives 50 and
            // skips the rebuild.
            int heightDp = (int) ((float) (bottom - top) / this.density);
            float ratio = (float) heightDp / 50.0F;
            // Rebuild the button and animations when the height differs from the default 50dp
            if (ratio != 1.0F) {
                int size = (int) ((float) heightDp * this.density);
                if (this.compact) {
                    this.buttonParams.width = size;
                    this.buttonParams.height = size;
                } else {
                    // Not compact: the button takes a third of the height, the tips a third minus
                    // 10dp, and the tips top margin a quarter of the height.
                    this.buttonParams.width = this.buttonParams.height = size / 3;
                    LinearLayout.LayoutParams tipsParams = (LinearLayout.LayoutParams) this.tipsText.getLayoutParams();
                    tipsParams.height = (int) ((float) (heightDp / 3 - 10) * this.density);
                    this.tipsText.setLayoutParams(tipsParams);
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.tipsText.getLayoutParams();
                    marginParams.topMargin = (int) ((float) (heightDp / 4) * this.density);
                    this.tipsText.setLayoutParams(marginParams);
                }

                this.micButton.setLayoutParams(this.buttonParams);
                this.listeningLayer.setLayoutParams(this.buttonParams);
                this.loadingLayer.setLayoutParams(this.buttonParams);
                this.circleBackground.setCornerRadius(size / 2);
                // The 14dp taken off matches the 7dp left and top offsets the animation builders
                // add.
                int animationSize = heightDp - 14;
                if (!this.compact) {
                    animationSize = heightDp / 3 - 14;
                }

                // Old children are dropped and old animators ended and dropped first, so the counts
                // stay at six bars and three dots after each rebuild.
                this.listeningLayer.removeAllViews();
                for (Object obj : this.listeningAnimators) {
                    ((AnimatorSet) obj).end();
                }
                this.listeningAnimators.clear();
                this.setListeningAnimation(animationSize);
                this.loadingLayer.removeAllViews();
                for (Object obj : this.loadingAnimators) {
                    ((AnimatorSet) obj).end();
                }
                this.loadingAnimators.clear();
                this.setLoadingAnimation(animationSize);
            }
        }

    }

    /**
     * Tips dialog with no title, a transparent background and no dimming, stretched to full width
     * and wrapped to its content's height. A click on the content goes to
     * TipsBalloonDismissListener. The no-argument constructor lets the framework recreate the
     * fragment.
     */
    public static class VoiceUITipsBalloonFragment extends BaseBalloonDialogFragment {
        public final TipsBalloonDismissListener tipsClickListener = new TipsBalloonDismissListener(this);
        public final Boolean tipsEnabled;
        public View tipsView;

        public VoiceUITipsBalloonFragment() {
            this(Boolean.TRUE);
        }

        public VoiceUITipsBalloonFragment(Boolean tipsEnabled) {
            this.tipsEnabled = tipsEnabled;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(this.getActivity());
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent because the dialog supplies one when setContentView runs.
            this.tipsView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_voice_tips_balloon, (ViewGroup) null);
            ((TextView) this.tipsView.findViewById(R.id.textview_content)).setText(R.string.voice_tips_content);
            this.tipsView.setOnClickListener(tipsClickListener);
            dialog.setContentView(this.tipsView);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Clears FLAG_DIM_BEHIND so the screen behind the balloon stays undimmed.
            dialog.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            dialog.getWindow().setLayout(-1, -2);
            return dialog;
        }

        @Override
        public final View getContentView() {
            return this.tipsView;
        }
    }


}
