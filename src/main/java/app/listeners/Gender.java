/*
 * Pairs each gender choice with an integer code; NO_SELECT carries 0.
 */
package app.listeners;

public enum Gender {
    MALE(1),
    FEMALE(2),
    NO_SELECT(0);

    private int gender;

    Gender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return this.gender;
    }
}
