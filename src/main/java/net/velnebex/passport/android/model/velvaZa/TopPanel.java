/*
 * Holds the top panel model: a carousel flag and a list of VelvaZaTopPanelImages parsed from
 * "images". It also holds UI state that views attach to it: the carousel view pager, the selected
 * page, a timer flag and a java.util.Timer for cycling images. Only the flag and the image list
 * come from JSON. The rest is set through setters and survives a reparse.
 */
package net.velnebex.passport.android.model.velvaZa;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.velnebex.passport.android.model.ServerItem;
import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopPanel extends ServerItem {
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
    private boolean carouselFlag;

    // carousel Images
    private List<VelvaZaTopPanelImages> velvaZaTopPanelImagesList;
    private VelvaZaTopPanelCarouselViewPager carouselViewPager;

    // Timer update image
    private Timer timer = new Timer();
    private int selectPage;
    private boolean timerFlg;

    /***************************************************************************************
     *
     * Constructor
     *
     ***************************************************************************************/
    public TopPanel() {
    }

    /***************************************************************************************
     *
     * Overrides
     *
     ***************************************************************************************/
    @Override
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        mJsonObject = jsonObject;
        try {
            // A missing or non-boolean carouselFlag makes getBoolean throw. The exception is
            // ignored, keeping the previous value, which is false on a new instance.
            carouselFlag = mJsonObject.getBoolean("carouselFlag");
        } catch (JSONException e) {
            // do nothing;
        }
        JSONArray jsonArrayImages = getArrayOrEmpty(jsonObject, "images");
        velvaZaTopPanelImagesList = new ArrayList<>();
        // The image list is replaced on every call. An element that is not an object throws and
        // leaves the list partly filled.
        for (int i = 0; i < jsonArrayImages.length(); i++) {
            VelvaZaTopPanelImages velvaZaTopPanelImages = new VelvaZaTopPanelImages();
            velvaZaTopPanelImages.updateFromJson(jsonArrayImages.getJSONObject(i));
            velvaZaTopPanelImagesList.add(velvaZaTopPanelImages);
        }
    }

    @Override
    public JSONObject toJson() {
        return mJsonObject;
    }

    /**
     * Cancels the current Timer. A cancelled java.util.Timer rejects new tasks, so restartTimer
     * must be called before scheduling again.
     */
    public void stopTimer() {
        timer.cancel();
    }

    public VelvaZaTopPanelCarouselViewPager getCarouselViewPager() {
        return carouselViewPager;
    }

    public List getVelvaZaTopPanelImagesList() {
        return velvaZaTopPanelImagesList;
    }

    /**
     * Replaces the reference without cancelling the old Timer, so call stopTimer first. Once it is
     * replaced, the old Timer can no longer be cancelled through this object.
     */
    public Timer restartTimer() {
        timer = new Timer();
        return timer;
    }

    public int getSelectPage() {
        return selectPage;
    }

    public boolean isCarouselFlag() {
        return carouselFlag;
    }

    public boolean isTimerFlg() {
        return timerFlg;
    }

    public void setCarouselViewPager(VelvaZaTopPanelCarouselViewPager carouselViewPager) {
        this.carouselViewPager = carouselViewPager;
    }

    public void setSelectPage(int selectPage) {
        this.selectPage = selectPage;
    }

    public void setTimerFlg(boolean timerFlg) {
        this.timerFlg = timerFlg;
    }


}
