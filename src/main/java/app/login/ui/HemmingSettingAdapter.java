/*
 * Supplies the rows of the hemming settings list, one per entry of a list given at construction.
 * The list view asks getCount for the row total and calls getView per position, which reuses a
 * recycled row when one is passed and fills its text fields from the HemmingSetting at that
 * position, with the left and right lengths formatted through a string resource.
 */
package app.login.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.HemmingSettingListFragment;
import net.velnebex.passport.android.model.HemmingSetting;

/**
 * Rows of the hemming settings list: date, item, material, work and the left/right lengths.
 */
public final class HemmingSettingAdapter extends BaseAdapter {

    public final HemmingSettingListFragment fragment;
    public final Context context;
    /**
     * Raw list; getView casts each entry it shows to HemmingSetting, so any other element type
     * fails there.
     */
    public final List items;

    public HemmingSettingAdapter(HemmingSettingListFragment fragment, Context context, List items) {
        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow an entry that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent without attaching keeps its layout params; the list view
        // adds the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.hem_ming_row, parent, false);
        HemmingSetting setting = (HemmingSetting) items.get(position);
        ((TextView) row.findViewById(R.id.hem_ming_date)).setText(setting.getTradeDate());
        ((TextView) row.findViewById(R.id.hem_ming_item)).setText(setting.getItemName());
        ((TextView) row.findViewById(R.id.hem_ming_material)).setText(setting.getMaterialName());
        ((TextView) row.findViewById(R.id.hem_ming_work)).setText(setting.getWorkName());
        ((TextView) row.findViewById(R.id.hem_ming_measurement)).setText(
                context.getString(R.string.hem_ming_measurement, setting.getMeasurementLeft(), setting.getMeasurementRight()));
        return row;
    }
}
