/*
 * Carries a list of shop names between components as a Parcelable, writing and reading it as a
 * string list.
 */
package net.velnebex.passport.android.model.myshop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopNearbyInfo implements Parcelable {

    public List<String> shopNames = new ArrayList<>();

    public ShopNearbyInfo() {

    }

    public ShopNearbyInfo(List<String> shopNames) {
        // The given list is kept by reference, so later changes the caller makes to it show up
        // here.
        this.shopNames = shopNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(shopNames);
    }

    public ShopNearbyInfo(Parcel parcel){
        // A fresh list is filled with the names in the order writeStringList wrote them.
        parcel.readStringList(shopNames = new ArrayList<>());
    }

    public static final Parcelable.Creator<ShopNearbyInfo> CREATOR = new Parcelable.Creator<ShopNearbyInfo>() {
        public ShopNearbyInfo createFromParcel(Parcel source) {
            return new ShopNearbyInfo(source);
        }

        public ShopNearbyInfo[] newArray(int size) {
            return new ShopNearbyInfo[size];
        }
    };
}
