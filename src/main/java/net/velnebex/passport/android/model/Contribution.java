/*
 * A shop post parsed from JSON: id, nickname, content and the "created" value as a long. It is
 * carried through a Parcel together with its source JSON.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店舗投稿。
 */
public class Contribution extends JsonModel implements Parcelable {
  public static final Creator<Contribution> CREATOR = new Creator<Contribution>() {
    @Override
    public Contribution createFromParcel(Parcel in) {
      return new Contribution(in);
    }

    @Override
    public Contribution[] newArray(int size) {
      return new Contribution[size];
    }
  };

  public String id;

  public String nickname;

  public String content;

  public long created;

  /**
   * Both parse and the Parcel constructor reset this to false, and it is not written to the
   * Parcel, so a value set on it does not survive parceling.
   */
  public boolean hidden;

  private JSONObject json;

  @Override
  public final void parse(JSONObject json) {
    this.json = json;

    id = getString(json, "id");
    nickname = getString(json, "nickname");
    content = getString(json, "content");
    created = getLong(json, "created");
    hidden = false;
  }

  @Override
  public final JSONObject getJson() {
    return json;
  }

  public Contribution() {
  }

  /**
   * Reads in writeToParcel's order: three strings, then the long, then the JSON text. A JSON parse
   * failure leaves json null.
   */
  private Contribution(Parcel in) {
    id = in.readString();
    nickname = in.readString();
    content = in.readString();
    created = in.readLong();
    hidden = false;

    try {
      json = new JSONObject(in.readString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(id);
    parcel.writeString(nickname);
    parcel.writeString(content);
    parcel.writeLong(created);

    parcel.writeString(json.toString());
  }
}
