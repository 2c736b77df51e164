/*
 * Names three card images: licence front, licence back, and My Number card.
 */
package jp.caldato.sdk.android.model;

public enum ImageId {
    DrivingLicenseFront,
    DrivingLicenseBack,
    MyNumberCard
}
