/*
 * Seeds the signed-in member's backend account with two reviews, one followed member and five
 * followers, opens the review list in a ModalActivity, and checks the request and the counts on
 * screen.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The member's review list: the counts the server answers (getReviewList) are shown. */
@RunWith(AppTestRunner.class)
public class ReviewListTest {

    @Test
    public void theMembersReviewCountsAreShown() throws Exception {
        AppDriver driver = new AppDriver();
        // Helpful counts 3 and 1 add up to the 4 shown; the array lengths give 2 reviews, 1
        // following and 5 followers.
        Member.signIn(driver.backend)
                .put("reviews", new JSONArray().put(new JSONObject().put("helpful", 3)).put(new JSONObject().put("helpful", 1)))
                .put("following", new JSONArray().put("M1")).put("followers", new JSONArray().put("M2").put("M3").put("M4").put("M5").put("M6"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class).putExtra("fragmentClass", ReviewListFragment.class);
        Activity top = driver.run(intent, Duration.ofSeconds(3));
        // The review list request carries country JPN.
        assertEquals("JPN", driver.backend.last("/app/api/mpl/v4/getReviewList").param("country"));
        // Joins every text on screen with | so labels and counts match in their on-screen order;
        // the joined text is the failure message.
        String texts = String.join("|", AppDriver.texts(top.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Reviews|2|Found helpful|4|Following|1|Followers|5"));
    }
}
