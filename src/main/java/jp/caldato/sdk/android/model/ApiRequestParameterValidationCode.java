/*
 * Enumerates parameter validation rules, each holding a fixed upper-camel-case string code that
 * getCode returns.
 */
package jp.caldato.sdk.android.model;

public enum ApiRequestParameterValidationCode {
    NOT_NULL("NotNull"),
    NOT_EMPTY("NotEmpty"),
    NOT_BLANK("NotBlank"),
    NULL("Null"),
    PATTERN("Pattern"),
    MIN("Min"),
    MAX("Max"),
    DECIMAL_MIN("DecimalMin"),
    DECIMAL_MAX("DecimalMax"),
    POSITIVE("Positive"),
    POSITIVE_OR_ZERO("PositiveOrZero"),
    NEGATIVE("Negative"),
    NEGATIVE_OR_ZERO("NegativeOrZero"),
    SIZE("Size"),
    DIGITS("Digits"),
    ASSERT_TRUE("AssertTrue"),
    ASSERT_FALSE("AssertFalse"),
    FUTURE("Future"),
    FUTURE_OR_PRESENT("FutureOrPresent"),
    PAST("Past"),
    PAST_OR_PRESENT("PastOrPresent"),
    EMAIL("Email"),
    PHONE_NUMBER("PhoneNumber"),
    KANA("Kana"),
    CONSIST_OF("ConsistOf"),
    POSTAL_CODE("PostalCode"),
    NUMBER_SIZE("NumberSize");
    
    /**
     * Enum.valueOf matches constant names, not these codes, so finding a constant by its code
     * needs a scan of values().
     */
    private final String code;

    private ApiRequestParameterValidationCode(String code2) {
        this.code = code2;
    }

    public final String getCode() {
        return this.code;
    }
}
