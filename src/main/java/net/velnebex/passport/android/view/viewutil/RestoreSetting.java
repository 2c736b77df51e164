package net.velnebex.passport.android.view.viewutil;

/**
 * Names match the constants except VelvaZa, whose name is "Velvaza" with a lowercase s.
 */
public enum RestoreSetting {
    VelvaZa("Velvaza"),
    MUJICard("MUJICard"),
    Line("Line"),
    Facebook("Facebook"),
    Twitter("Twitter"),
    Apple("Apple"),
    Google("Google");

    public String restoreSettingName;

    RestoreSetting(String restoreSettingName) {
        this.restoreSettingName = restoreSettingName;
    }

    public String getRestoreSettingName() {
        return this.restoreSettingName;
    }
}
