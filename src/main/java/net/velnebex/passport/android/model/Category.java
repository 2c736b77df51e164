/*
 * A category tree node built from JSON. parse copies the string fields, builds
 * CategoryTopPromotion objects from "categoryTop_promotions", and calls itself on each "child"
 * entry, so one call parses the whole subtree. The Parcel constructor and writeToParcel mirror
 * each other field by field and write nested promotions and children as typed lists, so the two
 * must always change together.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category extends JsonModel implements Parcelable {

  public static final Creator<Category> CREATOR = new Creator<Category>() {
    @Override
    public Category createFromParcel(Parcel in) {
      return new Category(in);
    }

    @Override
    public Category[] newArray(int size) {
      return new Category[size];
    }

  };

  /**
   * カテゴリID
   */
  public String categoryId;

  /**
   * カテゴリ名
   */
  public String categoryName;

  /**
   * カテゴリ画面[TOPタグ情報】画像1
   */
  public String iconImageUrl1;

  /**
   * カテゴリ画面[TOPタグ情報】画像2
   */
  private String iconImageUrl2;

  /**
   * カテゴリ画面【バナータグ情報】外部サイトURL
   */
  public String topUrl;

  /**
   * カテゴリ画面【バナータグ情報】メッセージ
   */
  public String topMessage;

  /**
   * カテゴリ画面【バナータグ情報】リンク文字列
   */
  private String topLinkText;

  /**
   * カテゴリ画面【バナータグ情報】セクションコード
   */
  private String topSectionCode;

  /**
   * カテゴリ画面【バナータグ情報】フリーワード
   */
  private String topFreeWord;

  /**
   * カテゴリ画面【解説タグ情報】解説メッセージ
   */
  public String topDescription;

  /**
   * カテゴリ画面【画像PROMOTIONSタグ情報】複数指定可能
   */
  public List<CategoryTopPromotion> topPromotions;

  /**
   * 子カテゴリ
   */
  public List<Category> children;

  /**
   * WEBVIEWフラグ（WEBVIEWで表示フラグ true:表示を行う
   */
  private String webview;

  /**
   * WEBVIEWのURL
   */
  public String webviewUrl;

  /**
   * The JSON this object was parsed from; it is written last to the Parcel.
   */
  private JSONObject json;

  @Override
  public final void parse(JSONObject json) throws JSONException {
    this.json = json;

    categoryId = getString(json, "id");
    categoryName = getString(json, "name");
    iconImageUrl1 = getString(json, "iconImg1_url");
    iconImageUrl2 = getString(json, "iconImg2_url");
    topUrl = getString(json, "categoryTop_url");
    topMessage = getString(json, "categoryTop_message");
    topLinkText = getString(json, "categoryTop_linkText");
    topSectionCode = getString(json, "categoryTop_sectionCode");
    topFreeWord = getString(json, "categoryTop_freeWord");
    topDescription = getString(json, "categoryTop_description");

    // Both lists are replaced on each parse, so parsing again does not add to earlier results.
    topPromotions = new ArrayList<CategoryTopPromotion>();
    JSONArray promotionsJsonArray = getArray(json, "categoryTop_promotions");
    for (int i = 0; i < promotionsJsonArray.length(); i++) {
      CategoryTopPromotion promotions = new CategoryTopPromotion();
      promotions.parse(promotionsJsonArray.getJSONObject(i));
      topPromotions.add(promotions);
    }

    children = new ArrayList<Category>();
    JSONArray childrenJsonArray = getArray(json, "child");
    // The recursion goes as deep as the "child" arrays are nested in the JSON.
    for (int i = 0; i < childrenJsonArray.length(); i++) {
      Category category = new Category();
      category.parse(childrenJsonArray.getJSONObject(i));
      children.add(category);
    }

    webview = getString(json, "webview");
    webviewUrl = getString(json, "webviewUrl");
  }

  @Override
  public final JSONObject getJson() {
    return json;
  }

  /**
   * Only the exact string "true" counts. "TRUE", "1" or a missing value all give false.
   */
  public final boolean isWebview() {
    return !TextUtils.isEmpty(webview) && webview.equals("true");
  }

  public Category() {
  }

  /**
   * Reads in exactly the order writeToParcel writes. readTypedList with Category.CREATOR rebuilds
   * the children recursively.
   */
  private Category(Parcel in) {
    categoryId = in.readString();
    categoryName = in.readString();
    iconImageUrl1 = in.readString();
    iconImageUrl2 = in.readString();
    topUrl = in.readString();
    topMessage = in.readString();
    topLinkText = in.readString();
    topSectionCode = in.readString();
    topFreeWord = in.readString();
    topDescription = in.readString();

    topPromotions = new ArrayList<CategoryTopPromotion>();
    in.readTypedList(topPromotions, CategoryTopPromotion.CREATOR);

    children = new ArrayList<Category>();
    in.readTypedList(children, Category.CREATOR);

    webview = in.readString();
    webviewUrl = in.readString();

    // If the JSON fails to parse, the stack trace is printed and json stays null.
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(categoryId);
    dest.writeString(categoryName);
    dest.writeString(iconImageUrl1);
    dest.writeString(iconImageUrl2);
    dest.writeString(topUrl);
    dest.writeString(topMessage);
    dest.writeString(topLinkText);
    dest.writeString(topSectionCode);
    dest.writeString(topFreeWord);
    dest.writeString(topDescription);

    // Each promotion and child is written through its own writeToParcel, so each one also writes
    // its own JSON text.
    dest.writeTypedList(topPromotions);
    dest.writeTypedList(children);

    dest.writeString(webview);
    dest.writeString(webviewUrl);

    dest.writeString(json.toString());
  }
}
