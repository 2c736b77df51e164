/*
 * Voice button states; VoiceUIView starts at Ready and may switch to Disable.
 */
package net.velnebex.passport.android.view.viewutil;

public enum VoiceUIState {
    Ready,
    Listening,
    Loading,
    Disable;
}
