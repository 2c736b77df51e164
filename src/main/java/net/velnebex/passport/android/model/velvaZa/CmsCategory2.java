/*
 * Models one "cms_category_2" group: a category string plus child entries parsed from its
 * "childList" array. It can travel between Android components as a Parcelable or through Java
 * serialization. In both forms the JSON object goes as text, and the write and read steps must
 * keep the same order.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

public class CmsCategory2 extends ServerItem implements Parcelable, Serializable {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) throws JSONException {

        mJsonObject = jsonObject;

        category = getStringOrEmpty(jsonObject, "category");

        final JSONArray dataJsonArray = getArrayOrEmpty(jsonObject, "childList");

        // Replaced on every call. An element that is not a JSON object makes getJSONObject throw,
        // leaving only the children parsed before it.
        cmsCategory2ChildList = new ArrayList<CmsCategory2Child>();
        if (!(dataJsonArray == null || dataJsonArray.length() <= 0)) {
            for (int i = 0; i < dataJsonArray.length(); i++) {
                CmsCategory2Child cmsCategory2ChildItem = new CmsCategory2Child();
                cmsCategory2ChildItem.updateFromJson(dataJsonArray.getJSONObject(i));
                cmsCategory2ChildList.add(cmsCategory2ChildItem);
            }
        }

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    private transient JSONObject mJsonObject;

    // JSONObject is not Serializable, so it is written as its JSON text
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Non-transient fields go first and the JSON text (or null) last, and readObject reads
        // them back in that same order.
        out.defaultWriteObject();
        out.writeObject(mJsonObject == null ? null : mJsonObject.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        final String json = (String) in.readObject();
        try {
            // A null string restores a null object, while malformed text becomes
            // InvalidObjectException, which aborts deserialization.
            mJsonObject = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }

    @Getter
    private String category;

    @Getter
    private List<CmsCategory2Child> cmsCategory2ChildList;

    @Override
    public final int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mJsonObject.toString());
        dest.writeString(category);
        // writeList stores each child through its own writeToParcel, since CmsCategory2Child is
        // Parcelable.
        dest.writeList(cmsCategory2ChildList);

    }

    public CmsCategory2(Parcel in) {
        try{
            // readString moves the parcel on before parsing, so a parse failure is only logged,
            // mJsonObject stays null and the later reads stay aligned.
            mJsonObject = new JSONObject(in.readString());
        }catch (JSONException e){
            NetUtilsKt.logException(e);
        }
        category = in.readString();
        cmsCategory2ChildList = new ArrayList<>();
        // The child's class loader lets readList find CmsCategory2Child.CREATOR to rebuild each
        // child.
        in.readList(cmsCategory2ChildList,CmsCategory2Child.class.getClassLoader());
    }

    public CmsCategory2() {}

    public static final Creator<CmsCategory2> CREATOR = new Creator<CmsCategory2>() {
        public CmsCategory2 createFromParcel(Parcel in) {
            return new CmsCategory2(in);
        }
        public CmsCategory2[] newArray(int size) {
            return new CmsCategory2[size];
        }
    };

}
