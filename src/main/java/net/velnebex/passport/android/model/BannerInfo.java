/*
 * Holds a banner word read from the "bannerWord" JSON key and keeps the source JSON. Both go
 * through a Parcel as two strings.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerInfo extends JsonModel implements Parcelable {
  public String bannerWord;

  private JSONObject json;

  public BannerInfo() {
  }

  /**
   * Reads in the same order that writeToParcel writes: the word first, then the JSON text. If the
   * text fails to parse, json stays null and the stack trace is printed.
   */
  private BannerInfo(Parcel in) {
    bannerWord = in.readString();

    try {
      json = new JSONObject(in.readString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void parse(JSONObject json) {
    this.json = json;

    bannerWord = getString(json, "bannerWord");
  }

  @Override
  public final JSONObject getJson() {
    return json;
  }

  public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
    @Override
    public BannerInfo createFromParcel(Parcel in) {
      return new BannerInfo(in);
    }

    @Override
    public BannerInfo[] newArray(int size) {
      return new BannerInfo[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(bannerWord);
    dest.writeString(json.toString());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
