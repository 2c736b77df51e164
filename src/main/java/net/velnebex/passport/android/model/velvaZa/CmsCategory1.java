/*
 * Fills three getter-exposed strings from same-named JSON keys and keeps the source object, which
 * toJson returns as is rather than rebuilding.
 */
package net.velnebex.passport.android.model.velvaZa;

import lombok.Getter;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONObject;

/**
 * One "cms_category_1" entry of VelvaZaTop, holding src, href and title.
 */
public class CmsCategory1 extends ServerItem {

    //----- JSONオブジェクトからServerItemオブジェクトの内部フィールドを設定する -----//

    @Override
    public final void updateFromJson(final JSONObject jsonObject) {

        // ジェイソンオブジェクトは取っておいてあとで使えるようにする
        mJsonObject = jsonObject;

        src         = getStringOrEmpty(jsonObject, "src");
        href        = getStringOrEmpty(jsonObject, "href");
        title       = getStringOrEmpty(jsonObject, "title");

    }

    // JSONオブジェクトを返す
    @Override
    public final JSONObject toJson() {
        // Null until updateFromJson has run, since no constructor sets it.
        return mJsonObject;
    }

    private JSONObject mJsonObject;

    @Getter
    private String src;

    @Getter
    private String href;

    @Getter    
    private String title;

}
