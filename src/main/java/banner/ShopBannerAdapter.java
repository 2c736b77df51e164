/*
 * Shows a RecyclerView row of shop icon images. The constructor copies the drawable ids of the
 * group_shop_icons array resource into an int array once. Each row then inflates item_group_icon
 * and shows the id at its position.
 */
package banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;

/**
 * The row of the group's shop icons on the onboarding pages (kind names the page: 0 miles,
 * 1 benefits, 2 store follow, 3 net store).
 */
public final class ShopBannerAdapter extends RecyclerView.Adapter<ShopBannerAdapter.IconHolder> {

    public final Context context;
    public final int kind;
    private final int[] icons;

    public ShopBannerAdapter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        TypedArray array = context.getResources().obtainTypedArray(R.array.group_shop_icons);
        icons = new int[array.length()];
        for (int i = 0; i < icons.length; i++) {
            // getResourceId gives 0 for an entry that has no resource id.
            icons[i] = array.getResourceId(i, 0);
        }
        // The ids are copied out first because a recycled TypedArray must not be read again.
        array.recycle();
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new IconHolder(LayoutInflater.from(context).inflate(R.layout.item_group_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so every bound position indexes inside icons.
        return icons.length;
    }

    static final class IconHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        IconHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding only has to set the image.
            icon = view.findViewById(R.id.group_icon);
        }
    }
}
