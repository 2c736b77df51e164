package app.viewmodel;

import locator.PayServiceLocator;

/**
 * This class adds no fields, so the three constants differ only by identity.
 */
public final class TypefaceSpan extends PayServiceLocator {
    public static final TypefaceSpan REGULAR = new TypefaceSpan();
    public static final TypefaceSpan BOLD = new TypefaceSpan();
    public static final TypefaceSpan ITALIC = new TypefaceSpan();
}
