/*
 * Holds one product category read from a server JSON object, and lets it travel between Android
 * components as a Parcelable. updateFromJson keeps the source object and copies four string fields
 * out of it, and toJson hands that same object back. writeToParcel and the Parcel constructor must
 * agree on one fixed order: the JSON text first, then sectionName, sectionCode, src and href. Any
 * field added to one side has to be added at the same position on the other.
 */
package net.velnebex.passport.android.model.velvaZa;

import android.os.Parcel;
import android.os.Parcelable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

import app.concurrent.NetUtilsKt;

@Instrumented
public class ProductCategory extends ServerItem implements Serializable, Parcelable {
    /***************************************************************************************
     *
     * Creators
     *
     ***************************************************************************************/

    public static final Creator<ProductCategory> CREATOR =
            new Creator<ProductCategory>() {
                // Rebuilds an instance through the Parcel constructor below, which reads the
                // fields in the order writeToParcel wrote them.
                public ProductCategory createFromParcel(Parcel in) {
                    return new ProductCategory(in);
                }

                // Only allocates an array of nulls of the requested size, as Parcelable.Creator
                // expects.
                public ProductCategory[] newArray(int size) {
                    return new ProductCategory[size];
                }
            };

    /***************************************************************************************
     *
     * Properties
     *
     ***************************************************************************************/
    private JSONObject mJsonObject;



    /***************************************************************************************
     *
     * Private Properties
     *
     ***************************************************************************************/
    private String src;
    private String sectionName;
    private String sectionCode;
    private String href;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public ProductCategory() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If the first string fails to
     * parse, the error is logged and mJsonObject stays null. The four remaining reads still run,
     * so the parcel position stays aligned and the string fields are still restored.
     */
    public ProductCategory(Parcel in) {
        super();
        try {
            mJsonObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            NetUtilsKt.logException(e);
        }
        sectionName = in.readString();
        sectionCode = in.readString();
        src = in.readString();
        href = in.readString();

    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/

    @Override
    public void updateFromJson(JSONObject jsonObject) {
        // Keeps the very object passed in, so toJson returns that reference, not a copy.
        mJsonObject = jsonObject;
        sectionName = getStringOrEmpty(jsonObject, "sectionName");
        sectionCode = getStringOrEmpty(jsonObject, "sectionCode");
        src = getStringOrEmpty(jsonObject, "src");
        href = getStringOrEmpty(jsonObject, "href");
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    public String getHref() {
        return href;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSrc() {
        return src;
    }


    /***************************************************************************************
     *
     * Interfaces
     *
     ***************************************************************************************/

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the JSON as text through the New Relic instrumentation wrapper around JSONObject
        // toString; the Parcel constructor parses it back into an object.
        out.writeString(JSONObjectInstrumentation.toString(this.mJsonObject));
        out.writeString(this.sectionName);
        out.writeString(this.sectionCode);
        out.writeString(this.src);
        out.writeString(this.href);

    }
}
