/*
 * Routes one network request's outcome into the VelvaZa fragment. On success, it parses the JSON
 * into the model for the chosen request and passes that model to the matching fragment show
 * method. On error or failure, it passes the model held by that request object instead, so a
 * section is drawn in every case. It also forwards item navigation values straight to the
 * fragment.
 */
package app.velvaza.nav;

import net.velnebex.passport.android.model.velvaZa.VelvaZaTop;
import net.velnebex.passport.android.model.velvaZa.VelvazaFavoriteProductList;
import net.velnebex.passport.android.model.velvaZa.PageHistory;
import net.velnebex.passport.android.model.velvaZa.TopRanking;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

import org.json.JSONObject;

import app.api.LoadListener;
import app.barcode.ItemNavigationCallback;

import app.concurrent.NetUtilsKt;

// index picks the request this handles: 2 top, 3 page history, 4 favorites, anything else ranking.
// On error or failure the section is shown from the request's cached data instead.
public final class VelvaZaCallback implements ItemNavigationCallback, LoadListener {
    /**
     * Fixed at construction; 0, 1 and every value outside 2 to 4 fall through to the ranking
     * branch.
     */
    public final int index;
    public final VelvaZaFragment fragment;

    public VelvaZaCallback(VelvaZaFragment velvaZaFragment, int index) {
        this.index = index;
        this.fragment = velvaZaFragment;
    }

    @Override
    public void onValues(String str, String str2, String str3) {
        // Passes the three strings through unchanged and in the same order to navigateToItem,
        // whatever the index is.
        this.fragment.navigateToItem(str, str2, str3);
    }

    @Override
    public void onError2(int i) {
        // The int code plays no part in choosing a branch; only index decides which section falls
        // back.
        switch (this.index) {
            case 2:
                // The caller trace is logged first in every branch, before any section is shown.
                NetUtilsKt.logCallerTrace();
                VelvaZaFragment velvaZaFragment = this.fragment;
                // The top section is drawn through a static helper that takes the fragment as its
                // first argument. Only the index 2 branches stop apiTrace, and they do so after
                // the content call returns.
                VelvaZaFragment.showTopContentAsync(velvaZaFragment, velvaZaFragment.mainRequest.getVelvaZaTop());
                velvaZaFragment.apiTrace.stop();
                return;
            case 3:
                NetUtilsKt.logCallerTrace();
                this.fragment.showPageHistorySection(this.fragment.pageHistoryRequest.getPageHistory());
                return;
            case 4:
                NetUtilsKt.logCallerTrace();
                this.fragment.showFavoriteSection(this.fragment.favoriteRequest.getVelvazaFavoriteProductList());
                return;
            default:
                NetUtilsKt.logCallerTrace();
                this.fragment.showRankingSection(this.fragment.rankingRequest.getTopRanking());
                return;
        }
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        switch (this.index) {
            case 2:
                NetUtilsKt.logCallerTrace();
                // Each success branch builds a fresh model from the JSONObject it receives and
                // does not read the request objects that the error paths use.
                VelvaZaTop velvaZaTop = new VelvaZaTop(jSONObject);
                VelvaZaFragment velvaZaFragment = this.fragment;
                VelvaZaFragment.showTopContentAsync(velvaZaFragment, velvaZaTop);
                velvaZaFragment.apiTrace.stop();
                return;
            case 3:
                NetUtilsKt.logCallerTrace();
                this.fragment.showPageHistorySection(new PageHistory(jSONObject));
                return;
            case 4:
                NetUtilsKt.logCallerTrace();
                this.fragment.showFavoriteSection(new VelvazaFavoriteProductList(jSONObject));
                return;
            default:
                NetUtilsKt.logCallerTrace();
                this.fragment.showRankingSection(new TopRanking(jSONObject));
                return;
        }
    }

    @Override
    public void onFailure2(String str) {
        // Mirrors onError2 branch for branch, so any change to one fallback has to be made in both
        // methods.
        switch (this.index) {
            case 2:
                NetUtilsKt.logCallerTrace();
                VelvaZaFragment velvaZaFragment = this.fragment;
                VelvaZaFragment.showTopContentAsync(velvaZaFragment, velvaZaFragment.mainRequest.getVelvaZaTop());
                velvaZaFragment.apiTrace.stop();
                return;
            case 3:
                NetUtilsKt.logCallerTrace();
                this.fragment.showPageHistorySection(this.fragment.pageHistoryRequest.getPageHistory());
                return;
            case 4:
                NetUtilsKt.logCallerTrace();
                this.fragment.showFavoriteSection(this.fragment.favoriteRequest.getVelvazaFavoriteProductList());
                return;
            default:
                NetUtilsKt.logCallerTrace();
                this.fragment.showRankingSection(this.fragment.rankingRequest.getTopRanking());
                return;
        }
    }
}
