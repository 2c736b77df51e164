/*
 * Shows the child categories of one CmsCategory2 as a grid of five columns. onCreate reads the
 * tab's category, position, title and type from the arguments, and onCreateView passes them to
 * CmsCategoryTabAdapter, so onCreate must run first. When a category is picked, itemListener
 * forwards the three category names to openCategory. reloadContent and the lifecycle overrides add
 * nothing beyond the superclass.
 */
package net.velnebex.passport.android.view.fragment.velvaZa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.velvaZa.CmsCategory2;
import net.velnebex.passport.app.ui.CategoryItemListener;
import net.velnebex.passport.app.ui.adapter.velvaza.CmsCategoryTabAdapter;
import net.velnebex.passport.app.util.recycler.ItemDecorationFactory;

public class CmsCategoryTabFragment extends MujiBaseFragment {

    public RecyclerView recyclerView;
    public CmsCategory2 tabCategory;
    public int tabPosition;//カテゴリの順番
    public String tabTitle;//カテゴリのタイトル
    public int tabType;//タブのタイプ

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required; getArguments returns null if none were set. A missing int reads
        // as 0, and a missing string or parcelable reads as null.
        Bundle args = getArguments();
        tabType = args.getInt("tabType");
        // The "tabList" key holds a single CmsCategory2, whose child list fills the grid.
        tabCategory = args.getParcelable("tabList");
        tabPosition = args.getInt("tabPosition");
        tabTitle = args.getString("tabTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cms_category_tab, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.cms_category_tab_recycler);
        // The same tiny margin dimension is passed for all four edges.
        recyclerView.addItemDecoration(ItemDecorationFactory.create(getContext(), ItemDecorationFactory.DecorationType.NET_STORE_CMS_CATEGORY_2_TAB.getType(),
                getResources().getDimensionPixelSize(R.dimen.net_store_recycler_margin_tiny),
                getResources().getDimensionPixelSize(R.dimen.net_store_recycler_margin_tiny),
                getResources().getDimensionPixelSize(R.dimen.net_store_recycler_margin_tiny),
                getResources().getDimensionPixelSize(R.dimen.net_store_recycler_margin_tiny)));
        recyclerView.setVisibility(View.VISIBLE);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout.
        recyclerView.setHasFixedSize(true);
        // Stops the list from taking part in nested scrolling with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // tabCategory must be non-null here. The tab's position, title and type are passed through
        // to the adapter unchanged.
        CmsCategoryTabAdapter cmsCategoryTabAdapter = new CmsCategoryTabAdapter(getContext(), tabCategory.cmsCategory2ChildList, itemListener, tabPosition, tabTitle, tabType);
        recyclerView.setAdapter(cmsCategoryTabAdapter);
        return view;
    }

    /**
     * Created as a field initializer, so it already exists when onCreateView hands it to the
     * adapter.
     */
    public CategoryItemListener itemListener = new CategoryItemListener() {
        @Override
        public void onCategorySelected(String firstCategoryName, String secondCategoryName, String thirdCategoryName) {
            openCategory(firstCategoryName, secondCategoryName, thirdCategoryName);
        }
    };

    /**
     * Left empty; this tab has nothing to reload.
     */
    @Override
    public void reloadContent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
