/*
 * Drives the favourites tab of MainActivity for a signed-in member whose net-store favourites are
 * two products. open() starts the app, selects the favourites tab through the bottom navigation,
 * and keeps the products page fragment found among the tab's children. Tests check the shown rows,
 * deleting in edit mode, the articles tab's request, paging through 30 favourites, and adding one
 * to the cart. Outcomes are read from the backend state: the favourites kept per barcode number
 * and the account's cart.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.FavoriteProduct;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.favorite.ui.FavoriteAdapter;
import app.favorite.ui.ItemViewHolder;

/** The favourites tab, products page: the member's favourites (all, as the list scrolls), deleting in edit mode, adding one to the cart. */
@RunWith(AppTestRunner.class)
public class FavoriteFragmentTest {

    private AppDriver driver;
    private JSONObject account;
    private MainActivity main;
    private FavoriteTabProductFragment products;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        account = Member.signIn(driver.backend);
        // Favourites are kept per barcode number; this member starts with two jans in this order.
        driver.backend.state.getJSONObject("netStore").put("favorites", new JSONObject()
                .put(Member.BARCODE_NO, new JSONArray().put("4550182000115").put("4550182000214")));
    }

    /** The member opens the app and the favourites tab, whose products page shows first. */
    private void open() throws Exception {
        main = (MainActivity) driver.run(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), Duration.ofSeconds(3));
        // Selecting the item through the bottom navigation switches tabs the same way a user tap
        // does; follow then lets the tab's requests finish.
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.FAVORITE));
        driver.follow(Duration.ofSeconds(3));
        Fragment favorites = AppDriver.screen(main);
        // If no FavoriteTabProductFragment is among the tab's children, products stays null and
        // row() fails.
        for (Fragment tab : favorites.getChildFragmentManager().getFragments()) {
            if (tab instanceof FavoriteTabProductFragment) {
                products = (FavoriteTabProductFragment) tab;
            }
        }
    }

    /**
     * Returns null for a position that has no bound row.
     */
    private ItemViewHolder row(int position) {
        return (ItemViewHolder) products.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void favouritesShowAndACheckedOneIsDeletedInEditMode() throws Exception {
        open();
        String texts = String.join("|", AppDriver.texts(main.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Organic cotton oxford shirt|White M|¥2,990(tax incl.)|Add to cart|Linen short sleeve shirt"));

        // Turns on edit mode; idling lets the rows show their select boxes before one is clicked.
        products.editToggle.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        row(0).selectBox.performClick();
        // editLayout acts as the delete action; only the checked jan, 4550182000115, is expected
        // in jan_list.
        products.editLayout.performClick();
        driver.follow(Duration.ofSeconds(3));

        assertEquals("4550182000115", driver.backend.last("/app/api/mpl/v4/deleteFavoriteProductList").param("jan_list"));
        JSONArray left = driver.backend.state.getJSONObject("netStore").getJSONObject("favorites").getJSONArray(Member.BARCODE_NO);
        assertEquals(1, left.length());
        assertEquals("4550182000214", left.getString(0));
        assertEquals(1, products.recyclerView.getAdapter().getItemCount());
        // After the delete the list holds one row and edit mode is off again.
        assertTrue(!products.editToggle.isChecked());
    }

    @Test
    public void theTabsOpenTheArticlesPage() throws Exception {
        open();
        FavoriteFragment favorites = (FavoriteFragment) AppDriver.screen(main);
        assertEquals(3, favorites.tabLayout.getTabCount());
        // Clicks the tab's own view; the pager is then expected on that tab, with the article list
        // requested for this member.
        favorites.tabLayout.getTabAt(FavoriteTab.ARTICLE.getTabIndex()).view.performClick();
        driver.follow(Duration.ofSeconds(2));
        assertEquals(FavoriteTab.ARTICLE.getTabIndex(), favorites.viewPager.getCurrentItem());
        assertEquals(Member.BARCODE_NO, driver.backend.last("/app/api/mpl/v4/getFavoriteNewsList").param("barcodeNo"));
    }

    @Test
    public void thirtyFavouritesAllShowAsTheListIsScrolledToTheBottom() throws Exception {
        JSONArray skus = new JSONArray(), jans = new JSONArray();
        // i runs from 10 to 39, giving 30 jans from "4900000000010" to "4900000000039", all 13
        // digits long.
        for (int i = 10; i < 40; i++) {
            skus.put(new JSONObject().put("janCode", "49000000000" + i).put("colorLabel", "Black").put("sizeLabel", "No." + i));
            jans.put("49000000000" + i);
        }
        JSONObject store = driver.backend.state.getJSONObject("netStore");
        store.getJSONArray("products").put(new JSONObject().put("itemName", "Gel ink refill").put("basicPrice", 100).put("skus", skus));
        store.getJSONObject("favorites").put(Member.BARCODE_NO, jans);
        open();
        // Scrolls until the item-list request stops bringing more pages, so every favourite gets
        // loaded.
        driver.scrollToTheEnd(products.recyclerView, "/app/api/mpl/v4/getFavoriteItemList");

        JSONArray shown = new JSONArray();
        for (FavoriteProduct product : ((FavoriteAdapter) products.recyclerView.getAdapter()).products) {
            shown.put(product.getJanCode());
        }
        // The adapter must hold all 30 jans in the backend's order, with none repeated or missing.
        assertEquals(jans.toString(), shown.toString());
    }

    @Test
    public void addToCartPutsTheFavouriteInTheCart() throws Exception {
        open();
        // Row 1 is jan 4550182000214; its action button adds that product to the account's cart.
        row(1).actionButton.performClick();
        driver.follow(Duration.ofSeconds(3));
        JSONArray cart = account.getJSONArray("cart");
        assertEquals(1, cart.length());
        assertEquals("4550182000214", cart.getJSONObject(0).getString("jan"));
    }
}
