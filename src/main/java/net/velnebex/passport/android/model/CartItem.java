/*
 * One cart entry. parse copies the "jan" and "qty" JSON values as strings and keeps the JSON. The
 * Parcel methods write and read the same three strings in the same order.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.velnebex.passport.android.common.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * カートに入れるための商品一つ分の値。
 * 
 */
public class CartItem extends JsonModel implements Parcelable {
  public String jan;

  private String quantity;

  private JSONObject json;

  public CartItem() {
  }

  /**
   * The order must match writeToParcel: jan, quantity, then the JSON text. A JSON parse failure is
   * logged and json stays null.
   */
  private CartItem(Parcel in) {
    jan = in.readString();
    quantity = in.readString();
    try {
      json = new JSONObject(in.readString());
    } catch (JSONException e) {
      ErrorLogger.log(e);
    }
  }

  @Override
  public final void parse(JSONObject json) {
    this.json = json;

    jan = getString(json, "jan");
    quantity = getString(json, "qty");
  }

  @Override
  public final JSONObject getJson() {
    return json;
  }

  public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
    @Override
    public CartItem createFromParcel(Parcel in) {
      return new CartItem(in);
    }

    @Override
    public CartItem[] newArray(int size) {
      return new CartItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(jan);
    dest.writeString(quantity);
    dest.writeString(json.toString());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Converts the stored string on every call. "3" gives 3, while null, "" or a non-integer such as
   * "2.5" gives 0.
   */
  public final int getQuantity() {
    int ret = 0;
    if (!TextUtils.isEmpty(quantity)) {
      try {
        ret = Integer.parseInt(quantity);
      } catch (Exception e) {
      }
    }
    return ret;
  }
}
