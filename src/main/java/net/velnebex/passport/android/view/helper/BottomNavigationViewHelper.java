package net.velnebex.passport.android.view.helper;

import K1.a_2;

import Q1.b_2;
import Q1.e_2;

import a2.l_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Forces every menu item to draw unshifted and unchecked after each measure pass, so the items
 * never show the shifting or selected look.
 */
public class BottomNavigationViewHelper extends e_2 {
    public BottomNavigationViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read the first styled attribute again and apply it as the horizontal translation setting
        Context viewContext = this.getContext();
        int[] styleable = a_2.b;
        int[] textAppearanceIndices = new int[0];
        l_2.a(viewContext, attrs, 2130968679, 2132017833);
        l_2.b(viewContext, attrs, styleable, 2130968679, 2132017833, textAppearanceIndices);
        TypedArray array = viewContext.obtainStyledAttributes(attrs, styleable, 2130968679, 2132017833);
        // Index 0 defaults to true when the attribute is not set in the layout or style.
        this.setItemHorizontalTranslationEnabled(array.getBoolean(0, true));
        array.recycle();
    }

    /**
     * Returns null when view 2131362226 is absent or its first child is not a b_2; callers must
     * accept null.
     */
    private b_2 getBottomMenuView() {
        b_2 menuView = null;
        try {
            menuView = (b_2) ((e_2) this.findViewById(2131362226)).getChildAt(0);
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
                b2.a_2 itemView = (Q1.a_2) menuView.getChildAt(index);
                itemView.setShifting(false);
                itemView.setChecked(false);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
