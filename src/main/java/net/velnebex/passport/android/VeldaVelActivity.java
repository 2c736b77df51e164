package net.velnebex.passport.android;

/**
 * Modal screen of the Passport Pay flow (agreement, settings), started with the same extras as
 * ModalActivity.
 */
public class VeldaVelActivity extends ModalActivity {
}
