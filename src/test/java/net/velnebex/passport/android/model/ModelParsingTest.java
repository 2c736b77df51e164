/*
 * Feeds literal server JSON into Account, GeneralList and the static getters of JsonModel, then
 * checks what the models give back. Both full answers and answers with missing keys, null values
 * or wrongly typed values are covered. It runs under Robolectric with the plain Application, so
 * the app's own Application class is not started.
 */
package net.velnebex.passport.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server JSON read into the models: complete answers, and answers with keys missing or of the wrong type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelParsingTest {

    @Test
    public void accountReadsTheAccountInfoAnswer() throws JSONException {
        // facebookId is present and no Twitter key is given, so only the Facebook link is
        // reported.
        Account account = new Account(new JSONObject("{\"nickName\":\"むじ\",\"birthday\":\"19900415\","
                + "\"gender\":\"2\",\"stageCode\":\"030\",\"totalMile\":1800,\"targetMile\":3000,\"baseMile\":1000,"
                + "\"shoppingPoint\":1234,\"velvaZaLinked\":true,\"facebookId\":\"fb1\",\"cards\":[{\"no\":\"1\"}]}"));
        assertEquals("むじ", account.getNickname());
        assertEquals("19900415", account.getBirthday());
        // totalMile comes back as a long and shoppingPoint as an int.
        assertEquals(1800L, account.getTotalMile());
        assertEquals(1234, account.getShoppingPoint());
        assertTrue(account.isVelvaZaLinked());
        assertTrue(account.isFacebookLinked());
        assertFalse(account.isTwitterLinked());
        assertEquals(1, account.getCards().size());
    }

    @Test
    public void accountFallsBackOnMissingOrWrongValues() throws JSONException {
        // A string where a number is expected gives 0. A string where the cards array is expected
        // gives an empty list. A null nickName, like the missing birthday, gives the empty string.
        Account account = new Account(new JSONObject("{\"totalMile\":\"many\",\"cards\":\"none\",\"nickName\":null}"));
        assertEquals(0L, account.getTotalMile());
        assertEquals("", account.getNickname());
        assertEquals("", account.getBirthday());
        assertFalse(account.isVelvaZaLinked());
        // With no icon key in the answer, no user icon is reported.
        assertFalse(account.hasUserIcon());
        assertTrue(account.getCards().isEmpty());
    }

    @Test
    public void generalListFindsTheServiceItems() throws JSONException {
        GeneralList list = new GeneralList();
        // The "List" key and each entry's Name and Code are capitalised. The first entry is the
        // one getMujiPassportItem picks, shown by its option1 "1.0" coming back.
        list.updateFromJson(new JSONObject("{\"masterCategory\":\"config\",\"List\":["
                + "{\"Name\":\"p\",\"Code\":\"mujipassport\",\"option1\":\"1.0\"},{\"Name\":\"x\",\"Code\":\"other\"}]}"));
        assertEquals("config", list.getMasterCategory());
        assertEquals(2, list.getList().size());
        assertEquals("1.0", list.getMujiPassportItem().getOption1());
        // No entry carries the code that getMujiVeldaVelItem looks for, so it gives null.
        assertNull(list.getMujiVeldaVelItem());
    }

    @Test(expected = JSONException.class)
    public void generalListRejectsAnEntryThatIsNotAnObject() throws JSONException {
        // A string entry inside List is not skipped: the JSONException escapes updateFromJson.
        new GeneralList().updateFromJson(new JSONObject("{\"List\":[\"text\"]}"));
    }

    @Test
    public void jsonModelGettersTreatMissingAndNullAlike() throws JSONException {
        JSONObject json = new JSONObject("{\"a\":\"x\",\"b\":null,\"n\":\"7\"}");
        assertEquals("x", JsonModel.getString(json, "a"));
        // A JSON null and a missing key both give null from getString.
        assertNull(JsonModel.getString(json, "b"));
        assertNull(JsonModel.getString(json, "c"));
        // getInt turns the string "7" into 7, and a non-numeric string gives 0 instead of
        // throwing.
        assertEquals(7, JsonModel.getInt(json, "n"));
        assertEquals(0, JsonModel.getInt(json, "a"));
    }
}
