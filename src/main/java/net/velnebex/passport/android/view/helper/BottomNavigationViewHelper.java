package net.velnebex.passport.android.view.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.velnebex.passport.android.R;

/**
 * Forces every menu item to draw unshifted and unchecked after each measure pass, so the items
 * never show the shifting or selected look.
 */
public class BottomNavigationViewHelper extends BottomNavigationView {
    public BottomNavigationViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read the first styled attribute again and apply it as the horizontal translation setting
        Context viewContext = this.getContext();
        int[] styleable = com.google.android.material.R.styleable.BottomNavigationView;
        TypedArray array = viewContext.obtainStyledAttributes(attrs, styleable, com.google.android.material.R.attr.bottomNavigationStyle,
                com.google.android.material.R.style.Widget_Design_BottomNavigationView);
        // The attribute defaults to true when it is not set in the layout or style.
        this.setItemHorizontalTranslationEnabled(array.getBoolean(com.google.android.material.R.styleable.BottomNavigationView_itemHorizontalTranslationEnabled, true));
        array.recycle();
    }

    /**
     * Returns null when view bottom_nav_view is absent or its first child is not a menu view;
     * callers must accept null.
     */
    private BottomNavigationMenuView getBottomMenuView() {
        BottomNavigationMenuView menuView = null;
        try {
            menuView = (BottomNavigationMenuView) ((BottomNavigationView) this.findViewById(R.id.bottom_nav_view)).getChildAt(0);
        } catch (Exception e) {
            // Menu view not available
        }
        return menuView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup menuView = this.getBottomMenuView();
        // Turn off shifting and the checked state on every item
        try {
            // A null menu view throws here and is swallowed, so measuring itself never fails.
            for (int index = 0; index < menuView.getChildCount(); ++index) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(index);
                itemView.setShifting(false);
                itemView.setChecked(false);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
