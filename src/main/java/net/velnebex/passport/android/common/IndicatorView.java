package net.velnebex.passport.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnebex.passport.android.AttrIds;

/**
 * インジケータview
 */
public class IndicatorView extends LinearLayout {

  /**
   * 数字用モード
   */
  public static int MODE_TEXT = 1;

  /**
   * 画像用モード
   */
  public static int MODE_IMAGE = 2;

  /**
   * 表示数
   */
  private int displayCount;

  /**
   * モード
   */
  private int mode;

  /**
   * 先頭アイテム用リソースID
   */
  private int firstItem;

  /**
   * 汎用アイテムのリソースID
   */
  private int otherItem;

  /**
   * アイテム数
   */
  private int itemCount;

  /**
   * コンテキスト
   */
  private Context context;

  /**
   * 汎用アイテムのパラメータ
   */
  private LayoutParams itemParams = null;

  /**
   * アイテムのサイズ
   */
  int itemSize = LayoutParams.WRAP_CONTENT;

  /**
   * テキストサイズ
   */
  float textSize = 0;

  /**
   * 選択箇所
   */
  private int selectedIndex;

  /**
   * コンストラクタ
   * 
   * @param context 親Activity
   * @param displayCount 最大表示数
   * @param mode 表示モード
   * @param firstItem 先頭アイテムのリソースID
   * @param otherItem それ以外のアイテムのリソースID
   * @param itemCount アイテムの数
   */
  public IndicatorView(Context context, int displayCount, int mode, int firstItem, int otherItem,
      int itemCount) {
    super(context);
    this.context = context;
    this.displayCount = displayCount;
    this.mode = mode;
    this.firstItem = firstItem;
    this.otherItem = otherItem;
    this.itemCount = itemCount;
    // Builds the items right away. If any setting is zero or itemCount is 1 or less, no item is
    // added.
    rebuildIndicators();
  }

  /**
   * コンストラクタ
   * 
   * @param context 親Activity
   * @param attrs 属性値
   */
  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    // This constructor reads only item size and text size. Count, mode and resources stay zero, so
    // nothing is shown until setIndicator is called.
    TypedArray a =
        context.obtainStyledAttributes(attrs, AttrIds.Styleable.IndicatorView);
    // 0: アイテムのサイズ
    if (a.hasValue(0)) {
      itemSize = a.getDimensionPixelSize(0, 0);
    }
    // 1: テキストサイズ
    if (a.hasValue(1)) {
      textSize = a.getDimensionPixelSize(1, 0);
    }
    a.recycle();
  }

  /**
   * インジケータの生成
   */
  private void rebuildIndicators() {
    // With any setting at zero or fewer than two items, items already shown are removed and this
    // returns. selectedIndex is left as it was.
    if (displayCount == 0 || mode == 0 || firstItem == 0 || otherItem == 0 || itemCount <= 1) {
      removeAllViews();
      return;
    }
    // One params object is created on the first build and shared by every item. The itemSize is
    // taken at that moment, so later size changes do not apply.
    if (itemParams == null) {
      // アイテムサイズ
      itemParams = new LayoutParams(itemSize, itemSize);

      // margin (left, top, right, bottom)
      // TODO dp→pxに変換
      itemParams.setMargins(10, 0, 10, 0);
      itemParams.gravity = Gravity.CENTER;
    }

    // Old items are removed so that repeated setIndicator calls replace items instead of adding
    // more.
    removeAllViews();

    if (mode == MODE_TEXT) {
      // At most min(itemCount, displayCount) items are added, e.g. itemCount 8 and displayCount 5
      // give 5 items.
      for (int i = 0; i < itemCount && i <= (displayCount - 1); i++) {
        TextView text = new TextView(context.getApplicationContext());

        // Item 0 gets firstItem to match selectedIndex being reset to 0 below. firstItem and
        // otherItem are string IDs here and drawable IDs in image mode.
        if (i == 0) {
          text.setText(firstItem);
        } else {
          text.setText(otherItem);
        }
        text.setPadding(0, 0, 0, 0);
        text.setLayoutParams(itemParams);
        // The text size is in pixels. It is 0 unless the layout attribute set it; then the default
        // size is kept.
        if (textSize > 0) {
          text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        text.setTag(i);
        this.addView(text);
      }
    } else if (mode == MODE_IMAGE) {
      for (int i = 0; i < itemCount && i <= (displayCount - 1); i++) {
        ImageView image = new ImageView(context.getApplicationContext());
        if (i == 0) {
          image.setImageResource(firstItem);
        } else {
          image.setImageResource(otherItem);
        }
        image.setLayoutParams(itemParams);
        image.setTag(i);

        this.addView(image);
      }
    }
    selectedIndex = 0;
  }

  /**
   * インデックスの選択
   * 
   * @param selectedIndex 0から開始
   */
  public final void setSelectedIndex(int selectedIndex) {
    // An index with no child is ignored. So are -1 and the index that is already selected.
    if (selectedIndex >= getChildCount()) {
      return;
    }

    if (selectedIndex == -1 || this.selectedIndex == selectedIndex) {
      return;
    }

    // Marks the new item with firstItem and the old one with otherItem, but only when both
    // children exist.
    if (getChildAt(selectedIndex) != null && getChildAt(this.selectedIndex) != null) {

      if (mode == MODE_TEXT) {

        ((TextView) (getChildAt(selectedIndex))).setText(firstItem);
        ((TextView) (getChildAt(this.selectedIndex))).setText(otherItem);

      } else if (mode == MODE_IMAGE) {

        ((ImageView) (getChildAt(selectedIndex))).setImageResource(firstItem);
        ((ImageView) (getChildAt(this.selectedIndex))).setImageResource(otherItem);
      }
    }
    // The index is stored even when no child was changed, so the next call swaps from this index.
    this.selectedIndex = selectedIndex;
  }

  /**
   * インジケータの設定
   * 
   * @see IndicatorView#IndicatorView(Context, int, int, int, int, int)
   */
  public final void setIndicator(int displayCount, int mode, int firstItem, int otherItem,
      int itemCount) {
    this.displayCount = displayCount;
    this.mode = mode;
    this.firstItem = firstItem;
    this.otherItem = otherItem;
    this.itemCount = itemCount;
    rebuildIndicators();
  }

  /**
   * Stores the params given to each item on the next rebuild. Items already added keep their old
   * params.
   */
  public void setLayoutParams(LayoutParams params) {
    itemParams = params;
  }

}
