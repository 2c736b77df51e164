/*
 * Holds the validation outcome of an input form as fifteen nullable message strings, one per
 * input, and eleven booleans: one overall flag plus flags for parts of the name, birth date and
 * address. Every field is public and mutable. equals and hashCode compare by value, so two
 * instances with the same messages and flags are interchangeable in change checks and as keys.
 * Mutating an instance after storing it in a hash-based collection changes its hash, so it can no
 * longer be found there.
 */
package app.viewmodel;

import app.favorite.ui.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FormErrorState {

    /**
     * Each message field may be null. equals treats two nulls as equal, and hashCode counts a null
     * as 0.
     */
    public String nameErrorTextView;

    public String katakanaErrorTextView;

    public String dateOfBirthErrorTextView;

    public String genderErrorTextView;

    public String postalCodeErrorTextView;

    public String prefectureErrorTextView;

    public String cityErrorTextView;

    public String streetNumberErrorTextView;

    public String apartmentAndSuiteErrorTextView;

    public String nationalityErrorTextView;

    public String jobErrorTextView;

    public String utilizationPurposeErrorTextView;

    public String domesticResidentErrorTextView;

    public String foreignPepsErrorTextView;

    public String phoneErrorTextView;
    /**
     * isError is stored on its own: nothing here derives it from the messages or the other flags,
     * so it can disagree with them.
     */
    public boolean isError;
    /**
     * The name and birth date flags split an input into parts (last and first name; year, month
     * and day), while each of their message fields above is a single string.
     */
    public boolean isKanjiLastNameError;
    public boolean isKanjiFirstNameError;
    public boolean isKatakanaLastNameError;
    public boolean isKatakanaFirstNameError;
    public boolean isDateOfBirthYearError;
    public boolean isDateOfBirthMonthError;
    public boolean isDateOfBirthDateError;
    /**
     * City, street number and apartment each have a flag beside their message string, while other
     * address inputs such as postal code and prefecture have a message but no flag.
     */
    public boolean isCityError;
    public boolean isStreetNumberError;
    public boolean isApartmentAndSuiteError;

    /**
     * Compares all fifteen messages and all eleven flags. A new field must be added here, in
     * hashCode and in toString together, or equal states can hash differently or print
     * incompletely.
     */
    @Override
    public final boolean equals(Object obj) {
        // A same-reference check returns true before any field is read.
        if (this != obj) {
            // A null or an object of another type fails instanceof and falls through to false.
            if (obj instanceof FormErrorState) {
                FormErrorState formErrorState = (FormErrorState) obj;
                // Strings are compared with Intrinsics.areEqual, where null equals null, and flags
                // with ==. Evaluation runs strings first and stops at the first difference.
                if (Intrinsics.areEqual(this.nameErrorTextView, formErrorState.nameErrorTextView) && Intrinsics.areEqual(this.katakanaErrorTextView, formErrorState.katakanaErrorTextView) && Intrinsics.areEqual(this.dateOfBirthErrorTextView, formErrorState.dateOfBirthErrorTextView) && Intrinsics.areEqual(this.genderErrorTextView, formErrorState.genderErrorTextView) && Intrinsics.areEqual(this.postalCodeErrorTextView, formErrorState.postalCodeErrorTextView) && Intrinsics.areEqual(this.prefectureErrorTextView, formErrorState.prefectureErrorTextView) && Intrinsics.areEqual(this.cityErrorTextView, formErrorState.cityErrorTextView) && Intrinsics.areEqual(this.streetNumberErrorTextView, formErrorState.streetNumberErrorTextView) && Intrinsics.areEqual(this.apartmentAndSuiteErrorTextView, formErrorState.apartmentAndSuiteErrorTextView) && Intrinsics.areEqual(this.nationalityErrorTextView, formErrorState.nationalityErrorTextView) && Intrinsics.areEqual(this.jobErrorTextView, formErrorState.jobErrorTextView) && Intrinsics.areEqual(this.utilizationPurposeErrorTextView, formErrorState.utilizationPurposeErrorTextView) && Intrinsics.areEqual(this.domesticResidentErrorTextView, formErrorState.domesticResidentErrorTextView) && Intrinsics.areEqual(this.foreignPepsErrorTextView, formErrorState.foreignPepsErrorTextView) && Intrinsics.areEqual(this.phoneErrorTextView, formErrorState.phoneErrorTextView) && this.isError == formErrorState.isError && this.isKanjiLastNameError == formErrorState.isKanjiLastNameError && this.isKanjiFirstNameError == formErrorState.isKanjiFirstNameError && this.isKatakanaLastNameError == formErrorState.isKatakanaLastNameError && this.isKatakanaFirstNameError == formErrorState.isKatakanaFirstNameError && this.isDateOfBirthYearError == formErrorState.isDateOfBirthYearError && this.isDateOfBirthMonthError == formErrorState.isDateOfBirthMonthError && this.isDateOfBirthDateError == formErrorState.isDateOfBirthDateError && this.isCityError == formErrorState.isCityError && this.isStreetNumberError == formErrorState.isStreetNumberError && this.isApartmentAndSuiteError == formErrorState.isApartmentAndSuiteError) {
                    return true;
                }
            }
            // This is reached when obj is null, of another type, or differs in at least one field.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String nameError = this.nameErrorTextView;
        // The fields are folded in declaration order as result = (result + h) * 31, where h is 0
        // for a null string and 1 or 0 for a flag. The last flag is added without a final
        // multiply.
        int result = (nameError != null ? nameError.hashCode() : 0) * 31;
        String katakanaError = this.katakanaErrorTextView;
        // Because each field's contribution is multiplied by a different power of 31, swapping two
        // message strings between fields usually changes the hash even though the same values are
        // present.
        result = (result + (katakanaError != null ? katakanaError.hashCode() : 0)) * 31;
        String dateOfBirthError = this.dateOfBirthErrorTextView;
        result = (result + (dateOfBirthError != null ? dateOfBirthError.hashCode() : 0)) * 31;
        String genderError = this.genderErrorTextView;
        result = (result + (genderError != null ? genderError.hashCode() : 0)) * 31;
        String postalCodeError = this.postalCodeErrorTextView;
        result = (result + (postalCodeError != null ? postalCodeError.hashCode() : 0)) * 31;
        String prefectureError = this.prefectureErrorTextView;
        result = (result + (prefectureError != null ? prefectureError.hashCode() : 0)) * 31;
        String cityError = this.cityErrorTextView;
        result = (result + (cityError != null ? cityError.hashCode() : 0)) * 31;
        String streetNumberError = this.streetNumberErrorTextView;
        result = (result + (streetNumberError != null ? streetNumberError.hashCode() : 0)) * 31;
        String apartmentAndSuiteError = this.apartmentAndSuiteErrorTextView;
        result = (result + (apartmentAndSuiteError != null ? apartmentAndSuiteError.hashCode() : 0)) * 31;
        String nationalityError = this.nationalityErrorTextView;
        result = (result + (nationalityError != null ? nationalityError.hashCode() : 0)) * 31;
        String jobError = this.jobErrorTextView;
        result = (result + (jobError != null ? jobError.hashCode() : 0)) * 31;
        String utilizationPurposeError = this.utilizationPurposeErrorTextView;
        result = (result + (utilizationPurposeError != null ? utilizationPurposeError.hashCode() : 0)) * 31;
        String domesticResidentError = this.domesticResidentErrorTextView;
        result = (result + (domesticResidentError != null ? domesticResidentError.hashCode() : 0)) * 31;
        String foreignPepsError = this.foreignPepsErrorTextView;
        result = (result + (foreignPepsError != null ? foreignPepsError.hashCode() : 0)) * 31;
        String phoneError = this.phoneErrorTextView;
        result = (result + (phoneError != null ? phoneError.hashCode() : 0)) * 31;
        // Worked values: with every string null and every flag false the hash is 0. With only
        // isApartmentAndSuiteError true it is 1, with only isStreetNumberError true it is 31, and
        // with only isCityError true it is 961 (31 * 31). Earlier fields are multiplied by higher
        // powers of 31, and the int arithmetic wraps silently on overflow.
        result = (result + (this.isError ? 1 : 0)) * 31;
        result = (result + (this.isKanjiLastNameError ? 1 : 0)) * 31;
        result = (result + (this.isKanjiFirstNameError ? 1 : 0)) * 31;
        result = (result + (this.isKatakanaLastNameError ? 1 : 0)) * 31;
        result = (result + (this.isKatakanaFirstNameError ? 1 : 0)) * 31;
        result = (result + (this.isDateOfBirthYearError ? 1 : 0)) * 31;
        result = (result + (this.isDateOfBirthMonthError ? 1 : 0)) * 31;
        result = (result + (this.isDateOfBirthDateError ? 1 : 0)) * 31;
        result = (result + (this.isCityError ? 1 : 0)) * 31;
        result = (result + (this.isStreetNumberError ? 1 : 0)) * 31;
        return result + (this.isApartmentAndSuiteError ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed text opens with the label ValidateMessageData rather than the class name, so
        // log searches must use that label. Fields follow in declaration order as name=value
        // pairs.
        StringBuilder sb = new StringBuilder("ValidateMessageData(nameErrorTextView=");
        // StringBuilder.append of a null String writes the four letters null, so an unset message
        // prints the same as the text null.
        sb.append(this.nameErrorTextView);
        sb.append(", katakanaErrorTextView=");
        sb.append(this.katakanaErrorTextView);
        sb.append(", dateOfBirthErrorTextView=");
        sb.append(this.dateOfBirthErrorTextView);
        sb.append(", genderErrorTextView=");
        sb.append(this.genderErrorTextView);
        sb.append(", postalCodeErrorTextView=");
        sb.append(this.postalCodeErrorTextView);
        sb.append(", prefectureErrorTextView=");
        sb.append(this.prefectureErrorTextView);
        sb.append(", cityErrorTextView=");
        sb.append(this.cityErrorTextView);
        sb.append(", streetNumberErrorTextView=");
        sb.append(this.streetNumberErrorTextView);
        sb.append(", apartmentAndSuiteErrorTextView=");
        sb.append(this.apartmentAndSuiteErrorTextView);
        sb.append(", nationalityErrorTextView=");
        sb.append(this.nationalityErrorTextView);
        sb.append(", jobErrorTextView=");
        sb.append(this.jobErrorTextView);
        sb.append(", utilizationPurposeErrorTextView=");
        sb.append(this.utilizationPurposeErrorTextView);
        sb.append(", domesticResidentErrorTextView=");
        sb.append(this.domesticResidentErrorTextView);
        sb.append(", foreignPepsErrorTextView=");
        sb.append(this.foreignPepsErrorTextView);
        sb.append(", phoneErrorTextView=");
        sb.append(this.phoneErrorTextView);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", isKanjiLastNameError=");
        sb.append(this.isKanjiLastNameError);
        sb.append(", isKanjiFirstNameError=");
        sb.append(this.isKanjiFirstNameError);
        sb.append(", isKatakanaLastNameError=");
        sb.append(this.isKatakanaLastNameError);
        sb.append(", isKatakanaFirstNameError=");
        sb.append(this.isKatakanaFirstNameError);
        sb.append(", isDateOfBirthYearError=");
        sb.append(this.isDateOfBirthYearError);
        sb.append(", isDateOfBirthMonthError=");
        sb.append(this.isDateOfBirthMonthError);
        sb.append(", isDateOfBirthDateError=");
        sb.append(this.isDateOfBirthDateError);
        sb.append(", isCityError=");
        sb.append(this.isCityError);
        sb.append(", isStreetNumberError=");
        sb.append(this.isStreetNumberError);
        sb.append(", isApartmentAndSuiteError=");
        // The last flag and the closing parenthesis go to CommonUtils.appendBoolean, whose return
        // value is the method's result.
        return CommonUtils.appendBoolean(sb, this.isApartmentAndSuiteError, ")");
    }
}
