/*
 * Holds a customer's gender code, date of birth, prefecture, nationality code and job code as one
 * immutable value with field-wise equality. Any field may be null. equals compares all five with a
 * null-safe check, and hashCode counts a null field as 0, so equal objects always produce equal
 * hashes.
 */
package app.logging.screen;

import kotlin.jvm.internal.Intrinsics;
import jp.caldato.core.android.model.Customer;

public final class StatisticsAccountInfo {
    public final Customer.CustomerGenderCode genderCode;
    public final String dateOfBirth;
    public final String prefecture;
    public final Customer.CustomerNationalityCode nationalityCode;
    public final Customer.CustomerJobCode jobCode;

    public StatisticsAccountInfo(Customer.CustomerGenderCode customerGenderCode,
                                 String dateOfBirth, String prefecture,
                                 Customer.CustomerNationalityCode customerNationalityCode, Customer.CustomerJobCode customerJobCode) {
        this.genderCode = customerGenderCode;
        this.dateOfBirth = dateOfBirth;
        this.prefecture = prefecture;
        this.nationalityCode = customerNationalityCode;
        this.jobCode = customerJobCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares the five fields in declaration order and stops at the first mismatch. Any
            // object that is not a StatisticsAccountInfo is unequal.
            return (obj instanceof StatisticsAccountInfo) && Intrinsics.areEqual(this.genderCode, ((StatisticsAccountInfo) obj).genderCode) && Intrinsics.areEqual(this.dateOfBirth, ((StatisticsAccountInfo) obj).dateOfBirth) && Intrinsics.areEqual(this.prefecture, ((StatisticsAccountInfo) obj).prefecture) && Intrinsics.areEqual(this.nationalityCode, ((StatisticsAccountInfo) obj).nationalityCode) && Intrinsics.areEqual(this.jobCode, ((StatisticsAccountInfo) obj).jobCode);
        }
        // The same reference is equal without checking any field.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes in declaration order as ((((g*31 + d)*31 + p)*31 + n)*31 +
        // j), where each term is the field's hashCode or 0 for null. For example, with only
        // genderCode set, hashing to 2, the result is 2*31^4 = 1847042. Large hashes wrap around
        // under int arithmetic.
        int hashCode;
        int hashCode2;
        Customer.CustomerGenderCode customerGenderCode = this.genderCode;
        int hashCode3 = customerGenderCode != null ? customerGenderCode.hashCode() : 0;
        String str = this.dateOfBirth;
        int hashCode4 = hashCode3 * 31;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        String str2 = this.prefecture;
        int hashCode5 = (hashCode4 + hashCode) * 31;
        // Starts at 0 so that a null nationality code adds nothing before the final multiply by
        // 31.
        int nationalityHash = 0;
        if (str2 != null) {
            hashCode2 = str2.hashCode();
        } else {
            hashCode2 = 0;
        }
        Customer.CustomerNationalityCode customerNationalityCode = this.nationalityCode;
        int hashCode6 = (hashCode5 + hashCode2) * 31;
        if (customerNationalityCode != null) {
            nationalityHash = customerNationalityCode.hashCode();
        }
        Customer.CustomerJobCode customerJobCode = this.jobCode;
        return (hashCode6 + nationalityHash) * 31 + (customerJobCode != null ? customerJobCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so absent values still appear
        // by name.
        return "StatisticsAccountInfo(genderCode=" + this.genderCode + ", dateOfBirth=" + this.dateOfBirth + ", prefecture=" + this.prefecture + ", nationalityCode=" + this.nationalityCode + ", jobCode=" + this.jobCode + ")";
    }
}
