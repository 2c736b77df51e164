/*
 * Tests the feed tab against the fake backend: the article list, favourite toggling and its
 * rollback, paging to the end, filtering by category, and opening an article from a modal and from
 * the main screen. The adapter puts header rows before the articles. View helpers therefore add
 * getHeaderCount to an article index, while data helpers index the adapter's items list directly.
 * setUp signs in a member and keeps the account JSON, where the backend records favourites.
 */
package net.velnebex.passport.android.view.fragment.quadaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.adapter.quadaVex.ArticleItem;
import net.velnebex.passport.android.view.adapter.quadaVex.MujiNewsFeedAdapter;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The feed tab: the MUJI banner row, the article filters, the articles and their favourite marks. */
@RunWith(AppTestRunner.class)
public class QuadaVexFragmentTest {

    private AppDriver driver;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        account = Member.signIn(driver.backend);
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", QuadaVexFragment.class);
        return driver.run(intent, Duration.ofSeconds(3));
    }

    /** The n-th article row (after the banner and filter rows). */
    private static View row(Activity activity, int article) {
        RecyclerView recycler = activity.findViewById(R.id.quadavex_recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        int position = ((MujiNewsFeedAdapter) recycler.getAdapter()).getHeaderCount() + article;
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View favorite(Activity activity, int article) {
        return row(activity, article).findViewById(R.id.quadavex_article_favorite);
    }

    /**
     * Reads article data from the adapter's items, which are indexed without the header rows.
     */
    private static ArticleItem item(Activity activity, int article) {
        RecyclerView recycler = activity.findViewById(R.id.quadavex_recycler);
        return (ArticleItem) ((MujiNewsFeedAdapter) recycler.getAdapter()).items.get(article);
    }

    @Test
    public void articlesAreShownAndKeptAsFavourites() throws Exception {
        Activity top = open();
        // The first load asks for delivery_type all.
        assertEquals("all", driver.backend.last("/passport/api/getNewsList").param("delivery_type"));
        String texts = String.join("|", AppDriver.texts(top.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("All|Products|Useful list|Events|Information|Stores|food|Curry of the season"));
        assertEquals("How to fold a shirt", item(top, 1).article.getTitle());

        // The first tap makes article N0002 a favourite; after the answer the button is enabled
        // again, so the second tap removes it.
        favorite(top, 0).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertEquals("N0002", driver.backend.last("/app/api/mpl/v4/addFavoriteArticle").param("newsid"));
        assertEquals("[\"N0002\"]", account.getJSONArray("favoriteNews").toString());
        assertTrue(item(top, 0).article.isFavorite());
        assertTrue(favorite(top, 0).isEnabled());

        favorite(top, 0).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertEquals("N0002", driver.backend.last("/app/api/mpl/v4/deleteFavoriteArticle").param("newsid"));
        assertEquals(0, account.getJSONArray("favoriteNews").length());
        assertFalse(item(top, 0).article.isFavorite());
    }

    @Test
    public void scrollingToTheBottomShowsEveryArticleOnce() throws Exception {
        JSONArray news = driver.backend.state.getJSONObject("account").getJSONArray("news");
        // Copies the first article, each copy with its own newsid and title, until there are 45;
        // with n articles already there it adds 45 minus n.
        for (int i = news.length() + 1; i <= 45; i++) {
            news.put(new JSONObject(news.getJSONObject(0).toString()).put("newsid", "N1" + i).put("title", "Article " + i));
        }
        Activity top = open();
        RecyclerView recycler = top.findViewById(R.id.quadavex_recycler);
        // Scrolls to the end, loading further pages from getNewsList.
        driver.scrollToTheEnd(recycler, "/passport/api/getNewsList");
        // A set of titles catches repeats: 45 distinct titles in 45 rows means each article
        // appears once.
        Set<String> titles = new HashSet<>();
        int rows = ((MujiNewsFeedAdapter) recycler.getAdapter()).items.size();
        for (int i = 0; i < rows; i++) {
            titles.add(item(top, i).article.getTitle());
        }
        assertEquals(45, titles.size());
        assertEquals(45, rows);
    }

    @Test
    public void anArticleOpensItsPage() throws Exception {
        Activity top = open();
        row(top, 0).performClick();
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertTrue(page instanceof WebViewActivity);
        // In the modal an article opens a WebViewActivity whose URL points at the fake backend's
        // local address.
        assertEquals("http://127.0.0.1:18080/app/web/notice/all", page.getIntent().getExtras().getString("web_view_url"));
    }

    @Test
    public void anArticleOfTheMainScreensFeedTabOpensItsPage() throws Exception {
        MainActivity main = driver.startAsMember();
        // On the main screen an article opens in a WebFragment inside MainActivity, with barcodeNo
        // added to the URL and the back button shown.
        main.bottomNav.findViewById(R.id.quadaVexFragment).performClick();
        driver.follow(Duration.ofSeconds(3));
        row(main, 0).performClick();
        driver.follow(Duration.ofSeconds(3));
        WebFragment page = (WebFragment) AppDriver.screen(main);
        assertEquals("http://127.0.0.1:18080/app/web/notice/all?barcodeNo=" + Member.BARCODE_NO, shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(main.findViewById(R.id.header_back_button).isShown());
    }

    @Test
    public void aFilterShowsOnlyItsArticles() throws Exception {
        driver.backend.state.getJSONObject("account").getJSONArray("news").put(new JSONObject().put("newsid", "N0003")
                .put("category", "product").put("title", "Linen shirt").put("add_date", "2024/05/04"));
        Activity top = open();
        // Fetching a row first lays out the recycler, so the filter labels are among the
        // touchables.
        favorite(top, 0);
        View label = null;
        // Picks the touchable container whose texts include Products; if several match, the last
        // one wins.
        for (View view : top.getWindow().getDecorView().getTouchables()) {
            if (view.getId() == R.id.container && AppDriver.texts(view).contains("Products")) {
                label = view;
            }
        }
        label.performClick();
        driver.follow(Duration.ofSeconds(2));
        // The filter sends its category to getNewsFeedList, and only the one product article added
        // above comes back.
        assertEquals("product", driver.backend.last("/passport/api/getNewsFeedList").param("category"));
        RecyclerView recycler = top.findViewById(R.id.quadavex_recycler);
        assertEquals(1, ((MujiNewsFeedAdapter) recycler.getAdapter()).items.size());
        assertEquals("Linen shirt", item(top, 0).article.getTitle());
    }

    @Test
    public void refusedFavouriteIsTakenBack() throws Exception {
        Activity top = open();
        // The article is removed from the backend after the screen has loaded, and the test
        // expects the next favourite call to be refused.
        driver.backend.state.getJSONObject("account").getJSONArray("news").remove(1);
        favorite(top, 0).performClick();
        driver.follow(Duration.ofSeconds(2));
        // After the refusal nothing is stored, the mark is off and the button can be used again.
        assertEquals(0, account.getJSONArray("favoriteNews").length());
        assertFalse(item(top, 0).article.isFavorite());
        assertTrue(favorite(top, 0).isEnabled());
    }
}
