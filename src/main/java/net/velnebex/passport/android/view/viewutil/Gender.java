/*
 * Three genders, each holding a name string identical to its constant name, read via
 * getGenderName.
 */
package net.velnebex.passport.android.view.viewutil;

public enum Gender {
    Male("Male"),
    Female("Female"),
    Unknown("Unknown");

    public String genderName;

    Gender(String genderName) {
        this.genderName = genderName;
    }

    public String getGenderName() {
        return this.genderName;
    }
}
