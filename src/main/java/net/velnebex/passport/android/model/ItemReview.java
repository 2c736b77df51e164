/*
 * A review being written: item details, a rating, local image Uris and free-form tag text, passed
 * between components through a Parcel. Tags are separated by spaces in tagsText. getTagsCsv and
 * getTags split that text the same way and drop empty pieces.
 */
package net.velnebex.passport.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 投稿。
 */
public class ItemReview extends JsonModel implements Parcelable {
  public static final Parcelable.Creator<ItemReview> CREATOR =
      new Parcelable.Creator<ItemReview>() {
    @Override
    public ItemReview createFromParcel(Parcel source) {
      return new ItemReview(source);
    }

    @Override
    public ItemReview[] newArray(int size) {
      return new ItemReview[size];
    }
  };

  public String itemId;

  public String name;

  public int rating;

  public String imageUrl;

  public String price;

  public List<Uri> imageUris;

  public ItemReview() {
    // Starts with an empty list so images can be added without a null check.
    imageUris = new ArrayList<Uri>();
  }

  /**
   * Reads in writeToParcel's order. tagsText comes last even though it is declared below.
   */
  protected ItemReview(Parcel in) {
    itemId = in.readString();
    name = in.readString();
    rating = in.readInt();
    imageUrl = in.readString();
    price = in.readString();
    // createTypedArrayList builds a new list, so the unparceled object has its own list.
    imageUris = in.createTypedArrayList(Uri.CREATOR);
    tagsText = in.readString();
  }

  public String tagsText;

  /**
   * タグを、カンマ区切りの文字列リストとして扱う。
   * 
   * @return カンマ区切りに整形済みのタグ文字列。nullになることはない。
   */
  public final String getTagsCsv() {
    if (TextUtils.isEmpty(tagsText)) {
      return "";
    }
    String[] splitted = tagsText.split(" |　");
    StringBuilder sb = new StringBuilder();

    for (String str : splitted) {
      if (TextUtils.isEmpty(str)) {
        continue;
      }

      if (sb.length() > 0) {
        sb.append(",");
      }
      sb.append(str);
    }

    return sb.toString();
  }

  /**
   * Uses the same splitting as getTagsCsv and makes one Tag for each non-empty piece. Empty or
   * null text gives an empty list, never null.
   */
  public final List<Tag> getTags() {
    if (TextUtils.isEmpty(tagsText)) {
      return new ArrayList<Tag>();
    }

    String[] splitted = tagsText.split(" |　");
    List<Tag> ret = new ArrayList<Tag>();
    for (String str : splitted) {
      if (TextUtils.isEmpty(str)) {
        continue;
      }

      ret.add(new Tag(str));
    }
    return ret;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(itemId);
    dest.writeString(name);
    dest.writeInt(rating);
    dest.writeString(imageUrl);
    dest.writeString(price);
    dest.writeTypedList(imageUris);
    dest.writeString(tagsText);
  }

  @Override
  public final void parse(JSONObject json) {

  }

  @Override
  public final JSONObject getJson() {
    return null;
  }
}
