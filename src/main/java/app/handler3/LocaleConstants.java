/*
 * Holds one fixed locale, Japan, for code that needs a constant locale.
 */
package app.handler3;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final Locale LOCALE = Locale.JAPAN;
}
