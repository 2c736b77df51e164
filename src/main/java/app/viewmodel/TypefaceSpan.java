package app.viewmodel;

/**
 * Which name field a check covers (CustomerRegistrationViewModel): ITALIC the last name, REGULAR
 * the first name, BOLD both. The constants differ only by identity.
 */
public final class TypefaceSpan {
    public static final TypefaceSpan REGULAR = new TypefaceSpan();
    public static final TypefaceSpan BOLD = new TypefaceSpan();
    public static final TypefaceSpan ITALIC = new TypefaceSpan();
}
