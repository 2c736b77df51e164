package net.velnebex.passport.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start command (README): mvn -q test -Dtest=StartApp [-Dentry=<deep-link URI | activity class>] [-Dseconds=N].
 * Starts the backend stand-in and the app's entry under Robolectric with the app's own Application, lets the app
 * open the screens it opens by itself, then prints the screen and writes target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        AppDriver driver = new AppDriver();
        Duration time = Duration.ofSeconds(Long.getLong("seconds", 8));
        Activity top = driver.run(AppDriver.intentFor(System.getProperty("entry")), time);
        System.out.println(AppDriver.describe(top));
        System.out.println("screenshot: " + AppDriver.png(top, new File(System.getProperty("screen", "target/screen.png"))).getAbsolutePath());
    }
}
