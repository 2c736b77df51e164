/*
 * One promotion entry at the top of a category. parse copies three string values from their
 * "promotions_" keys and keeps the JSON. The Parcel methods carry the three strings followed by
 * the JSON text.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * "promotions_type":"sns",
 * "promotions_linkText":"XXX",
 * "promotions_sectionCode":"XXX"
 * }
 */
public class CategoryTopPromotion extends JsonModel implements Parcelable {
  public static final Creator<CategoryTopPromotion> CREATOR =
      new Creator<CategoryTopPromotion>() {
        @Override
        public CategoryTopPromotion createFromParcel(Parcel in) {
          return new CategoryTopPromotion(in);
        }

        @Override
        public CategoryTopPromotion[] newArray(int size) {
          return new CategoryTopPromotion[size];
        }
      };

  public String type;

  public String linkText;

  public String sectionCode;

  private JSONObject json;

  /**
   * Package-private, so only code in this package creates promotions, as Category.parse does.
   */
  CategoryTopPromotion() {
  }

  /**
   * Reads in writeToParcel's order: type, linkText, sectionCode, then the JSON text. A parse
   * failure prints the stack trace and leaves json null.
   */
  private CategoryTopPromotion(Parcel in) {
    type = in.readString();
    linkText = in.readString();
    sectionCode = in.readString();

    try {
      json = new JSONObject(in.readString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void parse(JSONObject json) {
    this.json = json;

    type = getString(json, "promotions_type");
    linkText = getString(json, "promotions_linkText");
    sectionCode = getString(json, "promotions_sectionCode");


  }

  @Override
  public final JSONObject getJson() {
    return json;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Category.writeToParcel calls this through writeTypedList for each promotion, so the field
   * order here must match the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(type);
    parcel.writeString(linkText);
    parcel.writeString(sectionCode);

    parcel.writeString(json.toString());
  }
}
