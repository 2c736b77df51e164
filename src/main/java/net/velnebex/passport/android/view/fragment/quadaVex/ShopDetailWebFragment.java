/*
 * Shows a web page for one shop, building on WebFragment, with the shop id taken from the fragment
 * arguments. onCreate reads the id, and onCreateView looks up the header views. getStartUrl
 * formats the shop path with that id and joins it to the configured domain. loadData picks a
 * header style from the page type resolved for that start URL, and page navigation is handled by
 * FragmentWebViewClient.
 */
package net.velnebex.passport.android.view.fragment.quadaVex;

import app.quadavex.nav.FragmentWebViewClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.url.UrlBuilder;

import links.UrlTypeResolver;

import web.PageType;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class ShopDetailWebFragment extends WebFragment {

  public View headerView;
  public TextView headerText;

  public String shopId;

  @Override
  public final void loadData() {
    // The header style follows the page type resolved from the start URL. Only the fallback branch
    // calls updateHeader here.
    int pageType = UrlTypeResolver.resolveType(this.getContext(), this.getStartUrl());
    if (PageType.ProductDetail.getType() == pageType) {
      this.showFullHeader(null, this.getStartUrl());
    } else if (PageType.ProductList.getType() == pageType) {
      this.showBasicHeader();
    } else if (PageType.OtherDetail.getType() == pageType) {
      this.showShareHeader(null, this.getStartUrl());
    } else {
      this.hideHeaderViews();
      this.showBackButton();
      this.updateHeader();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read here so shopId is set before getStartUrl formats the path; getArguments must be
    // non-null at this point.
    shopId = getArguments().getString("SHOP_ID");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    headerView = view.findViewById(R.id.upper_layout);
    // The title is searched for inside the header view, so the layout must nest header_text_title
    // within upper_layout.
    headerText = headerView.findViewById(R.id.header_text_title);
    return view;
  }

  @Override
  public final String getStartUrl() {
    String tokenizedPath = getString(R.string.web_path_shop_detail, shopId);
    return UrlBuilder.build(getString(R.string.url_domain), tokenizedPath, true);
  }

  @Override
  public final WebViewClient createWebViewClient() {
    return new FragmentWebViewClient(this, 0);
  }
}
