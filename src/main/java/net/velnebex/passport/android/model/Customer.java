/*
 * Holds a customer code, read from the camelCase "customerCode" key of a JSON object that the
 * constructor parses at once, and returns that JSON unchanged from toJson.
 */
package net.velnebex.passport.android.model;

import org.json.JSONObject;

public class Customer extends ServerItem {

    private String customerCode;

    private JSONObject mJsonObject;

    //コンストラクタ
    public Customer(JSONObject json) {
        this.updateFromJson(json);
    }

    @Override
    public final void updateFromJson(JSONObject json) {
        mJsonObject = json;
        this.customerCode = ServerItem.getStringOrEmpty(json, "customerCode");
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final String getCustomerCode() {
        return customerCode;
    }
}
