/*
 * Keeps a most-recent-first list of viewed categories (name, description, code, image URL) in the
 * default SharedPreferences as Gson JSON under the key recentCategoryList, and can also parcel
 * single entries. The shared instance from getInstance gives access to loadRecentCategories and
 * addRecentCategory. Stored entries are new RecentCategories objects whose package-private fields
 * Gson fills by reflection. addRecentCategory first calls loadRecentCategories, which drops
 * entries without a code and writes the cleaned list back, and then it puts the new entry first
 * and saves again.
 */
package net.velnebex.passport.android.model.search;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import ui.bankaccount.PrefsUtil;

import app.concurrent.NetUtilsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

@Instrumented
public class RecentCategories implements Parcelable {
    String categoryCode;
    String description;
    String imageUrl;
    String name;
    /**
     * Shared object returned by getInstance; its own fields start null.
     */
    private static final RecentCategories instance = new RecentCategories();
    public static final Parcelable.Creator<RecentCategories> CREATOR = new Parcelable.Creator<RecentCategories>() {
        @Override // android.os.Parcelable.Creator
        public RecentCategories createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes: name, description, categoryCode,
            // imageUrl.
            RecentCategories recentCategories = new RecentCategories();
            recentCategories.name = parcel.readString();
            recentCategories.description = parcel.readString();
            recentCategories.categoryCode = parcel.readString();
            recentCategories.imageUrl = parcel.readString();
            return recentCategories;
        }

        @Override // android.os.Parcelable.Creator
        public RecentCategories[] newArray(int i) {
            return new RecentCategories[i];
        }
    };

    public static RecentCategories getInstance() {
        return instance;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return this.name;
    }

    public final List loadRecentCategories(Context context) {
        // Without an app context nothing is read or written, and an empty list is returned.
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            Gson gson = new Gson();
            String string = defaultSharedPreferences.getString("recentCategoryList", "");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // RecentCategories objects instead of maps.
            Type type = new TypeToken<List<RecentCategories>>() {
            }.getType();
            // May be null, for example when the stored text holds no JSON value; the return below
            // then substitutes an empty list.
            List<RecentCategories> list = (List) GsonInstrumentation.fromJson(gson, string, type);
            NetUtilsKt.logCallerTrace();
            Objects.toString(list);
            NetUtilsKt.logCallerTrace();
            // Drop entries saved without a category code
            if (list != null && list.size() > 0) {
                ListIterator<RecentCategories> it = list.listIterator();
                while (it.hasNext()) {
                    if (it.next().categoryCode == null) {
                        it.remove();
                    }
                }
            }
            Objects.toString(list);
            NetUtilsKt.logCallerTrace();
            // The filtered list is written back, so entries without a code are purged from storage
            // as well as from this result; this happens on every load.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            String json = GsonInstrumentation.toJson(new Gson(), list);
            NetUtilsKt.logCallerTrace();
            editor.putString("recentCategoryList", json);
            editor.apply();
            return list == null ? new ArrayList() : list;
        }
        return new ArrayList();
    }

    /**
     * Example: with saved codes [B, A, C], a call for A stores [A, B, C], because the old A is
     * removed and the new A goes first.
     */
    public void addRecentCategory(Context context, String name, String description, String categoryCode, String imageUrl) {
        RecentCategories recentCategories = new RecentCategories();
        recentCategories.name = name;
        recentCategories.description = description;
        recentCategories.categoryCode = categoryCode;
        recentCategories.imageUrl = imageUrl;
        // The new entry is added first so the stored order stays most recent first.
        List<RecentCategories> arrayList = new ArrayList<>();
        arrayList.add(recentCategories);
        NetUtilsKt.logCallerTrace();
        List<RecentCategories> savedCategories = loadRecentCategories(context);
        ListIterator<RecentCategories> it = savedCategories.listIterator();
        if (savedCategories.size() > 0) {
            while (it.hasNext()) {
                RecentCategories next = it.next();
                // The isEmpty check keeps entries whose code is null or empty out of the equals
                // call, so they are never matched for removal.
                if (!TextUtils.isEmpty(next.categoryCode) && next.categoryCode.equals(categoryCode)) {
                    it.remove();
                }
            }
            // When nothing was saved, the stored list holds only the new entry.
            arrayList.addAll(savedCategories);
        }
        Context appContext = PassportUtils.getAppContext(context);
        // loadRecentCategories has already returned an empty list in this case, and nothing is
        // saved.
        if (appContext == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.putString("recentCategoryList", GsonInstrumentation.toJson(new Gson(), arrayList));
        editor.apply();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{categoryCode:");
        sb.append(this.categoryCode);
        sb.append(", imageUrl:");
        sb.append(this.imageUrl);
        sb.append(", name:");
        sb.append(this.name);
        sb.append(", description:");
        return PrefsUtil.appendSuffix(sb, this.description, "}");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the reads in CREATOR.createFromParcel.
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.categoryCode);
        parcel.writeString(this.imageUrl);
    }
}
