/*
 * Immutable menu entry for the profile settings, holding a ProfileField code, a title, the entered
 * data and a not-registered flag. Equality compares all four fields, and hashCode folds the same
 * four in order, so two entries built from equal values are interchangeable.
 */
package app.handler4;

import kotlin.jvm.internal.Intrinsics;

/**
 * プロフィール設定用の設定メニュー項目
 */
public final class ProfileMenuItem {
    /**
     * プロフィールフィールド種別（コード）
     */
    public final ProfileField menuCode;

    /**
     * タイトル
     */
    public final String title;

    /**
     * データ（入力値）
     */
    public final String data;

    /**
     * 未登録フラグ
     */
    public final boolean notRegistered;

    /**
     * コンストラクタ
     *
     * @param menuCode 種別（項目コード）
     * @param title タイトル
     * @param data データ
     * @param notRegistered 未登録フラグ
     */
    public ProfileMenuItem(ProfileField menuCode, String title, String data, boolean notRegistered) {
        this.menuCode = menuCode;
        this.title = title;
        this.data = data;
        this.notRegistered = notRegistered;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProfileMenuItem) {
                ProfileMenuItem other = (ProfileMenuItem)o;
                // Through Intrinsics.areEqual, a null title or null data equals only null.
                if (Intrinsics.areEqual(this.menuCode, other.menuCode) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.data, other.data) && this.notRegistered == other.notRegistered) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ProfileField menuCode = this.menuCode;
        // The fields fold in the order menuCode, title, data, flag, with each running sum
        // multiplied by 31 and null counted as 0; for example, a null menuCode, title "a" (hash
        // 97), null data and true give ((0 + 97) * 31 + 0) * 31 + 1 = 93218.
        int result = (menuCode != null ? menuCode.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String data = this.data;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        int flag = this.notRegistered ? 1 : 0;
        return result + (flag != 0 ? 1 : flag);
    }

    /**
     * 文字列表現の取得
     *
     * @return String
     */
    @Override
    public String toString() {
        return "MenuItem(menuCode=" + this.menuCode + ", title=" + this.title + ", data=" + this.data + ", notRegistered=" + this.notRegistered + ")";
    }
}
