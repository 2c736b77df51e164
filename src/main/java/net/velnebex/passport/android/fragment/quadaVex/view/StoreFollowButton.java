/*
 * Shows a shop's name and a follow button for a news item. setData looks up the news item's shop
 * in StoreRepository and hides the follow area if there is none; otherwise it asks StoreApi for
 * the follow state. The callback calls bindFollowButton, which marks the button as selected when
 * the shop is followed and connects clicks to the FollowListener with that shop.
 */
package net.velnebex.passport.android.fragment.quadaVex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.ApiCallback;
import net.velnebex.passport.android.api.StoreApi;
import net.velnebex.passport.android.model.FollowParser;
import net.velnebex.passport.android.model.News;
import net.velnebex.passport.android.model.Shop;
import net.velnebex.passport.android.model.StoreRepository;

import org.json.JSONObject;

public class StoreFollowButton extends FrameLayout {
  private TextView titleView;
  private View followButton;
  private FollowListener listener;
  
  public StoreFollowButton(Context context) {
    super(context);
    // In the layout editor the child views are not inflated, so titleView and followButton stay
    // null.
    if (isInEditMode())
      return;
    initView(context);
  }

  public StoreFollowButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (isInEditMode())
      return;
    initView(context);
  }

  public StoreFollowButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (isInEditMode())
      return;
    initView(context);
  }

  private void initView(Context context) {
    // Inflates the layout into this FrameLayout. The two fields below can only be looked up after
    // this call.
    inflate(context, R.layout.view_store_follow_button, this);

    titleView = (TextView) findViewById(R.id.followTitle);
    followButton = findViewById(R.id.followButton);
  }

  public final void bindFollowButton(final Shop shop, boolean isFollowed) {
    followButton.setSelected(isFollowed);

    // The listener is read on each click, so setListener can be called before or after binding.
    // The click does not change the button's selected state.
    followButton.setOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View v) {
        if (listener != null) {
          listener.onFollow(shop);
        }
      }
    });
  }

  public View getFollowButton() {
    return followButton;
  }

  public void setData(final News news) {
    View followArea = findViewById(R.id.followArea);
    // With no shop code the method returns before changing the visibility or the title, so the
    // area keeps whatever it showed last.
    if (news.shopCode == null || news.shopCode.isEmpty())
      return;

    final Shop shop = StoreRepository.getInstance(getContext()).findShop(news.shopCode);
    // An unknown shop code hides the whole follow area, and the method stops here without a
    // network call.
    followArea.setVisibility(shop != null ? View.VISIBLE : View.GONE);
    if (shop == null) {
      return;
    }
    titleView.setText(shop.name);
    
    // The button is bound only when the response arrives. onError and onErrorCode bind it as not
    // followed.
    new StoreApi(getContext()).fetchFollowState(shop.code, new ApiCallback() {
      @Override
      public final void onError(String message) {
        bindFollowButton(shop, false);
      }

      @Override
      public final void onErrorCode(int code) {
        bindFollowButton(shop, false);
      }

      @Override
      public final void onSuccess(JSONObject data) {
        FollowParser parser = new FollowParser();
        boolean isFollowed = parser.isFollowing(data);
        bindFollowButton(shop, isFollowed);
      }
    });
  }

  public void setListener(StoreFollowButton.FollowListener listener) {
    this.listener = listener;
  }
  
  /**
   * Receives the shop bound to the button each time the button is clicked.
   */
  public static interface FollowListener {
    void onFollow(Shop shop);
  }
}
