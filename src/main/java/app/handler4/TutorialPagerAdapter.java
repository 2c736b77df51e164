/*
 * Fragment pager adapter for the tutorial pages. It reports a fixed page count and asks
 * TutorialFragment for the fragment at each position.
 */
package app.handler4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import jp.caldato.sdk.android.ui.view.TutorialFragment;

/**
 * チュートリアル用ページャーアダプタ
 */
public final class TutorialPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * ページ数（固定値）
     */
    public final int count;

    /**
     * コンストラクタ
     *
     * @param fragmentManager fragmentManager
     */
    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // The count is fixed at 3, so the pager only asks getItem for positions 0 to 2.
        count = 3;
    }

    /**
     * ページ数取得
     *
     * @return int 3固定
     */
    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * フラグメントの取得
     *
     * @param position ページ位置
     * @return Fragment
     */
    @Override
    public Fragment getItem(int position) {
        return TutorialFragment.Companion.getInstance(position);
    }

}
