/*
 * Two account link modes, RESTORE and LINK, with no behavior.
 */
package net.velnebex.passport.android;

public enum AccountLinkMode {
    RESTORE,
    LINK
}
