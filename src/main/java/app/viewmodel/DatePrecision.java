/*
 * Tells validateInputs which date part counts as present regardless of input; ALL covers all
 * three.
 */
package app.viewmodel;

public enum DatePrecision {
    ALL,
    YEAR,
    MONTH,
    DAY
}
