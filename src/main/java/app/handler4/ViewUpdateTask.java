/*
 * Runnable that makes one UI change to a view, chosen by mode. Modes 0 and 2 and any unlisted
 * value enable the view. Mode 1 sets an opaque white foreground and schedules a
 * ForegroundClearTask for 50 ms later.
 */
package app.handler4;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import login.ForegroundClearTask;

/**
 * UI操作用ハンドラー用クラス
 */
public final class ViewUpdateTask implements Runnable {
    /**
     * スイッチ用
     */
    public final int mode;

    /**
     * ビュー
     */
    public final View view;

    /**
     * コンストラクタ
     *
     * @param mode 処理区分
     * @param view ビュー
     */
    public ViewUpdateTask(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * UI操作
     *
     */
    @Override
    public void run() {
        switch (this.mode) {
            // ビューを有効化
            case 0:
                View it = this.view;
                it.setEnabled(true);
                break;
            // フォアグランド指定
            case 1:
                // ColorDrawable(-1) is the ARGB value 0xFFFFFFFF, which is fully opaque white.
                ColorDrawable colorDrawable = new ColorDrawable(-1);
                this.view.setForeground(colorDrawable);
                // The follow-up task is built from this task with the value 4, and it runs on the
                // view's message queue after 50 ms.
                this.view.postDelayed(new ForegroundClearTask(this, 4), 50L);
                break;
            // ビューを有効化
            case 2:
                View it2 = this.view;
                it2.setEnabled(true);
                break;
            // デフォルト
            default:
                this.view.setEnabled(true);
                break;
        }
    }
}
