/*
 * The start's host runner (not a test: outside the default test run). Robolectric stands in for
 * the device: the app runs from its launcher activity on a phone that is online, the splash hands
 * over, and the runner prints the activity on screen and saves a PNG of its window, drawn by
 * Robolectric's native graphics.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ellabex.nfcreadwrite.SplashScreenActivity;
import com.ellabex.nfcreadwrite.TestHostKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStart {

  @Test
  public void start() throws Exception {
    TestHostKt.setOnline(true);

    Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    Intent next = shadowOf(splash).getNextStartedActivity();
    Class<? extends Activity> screen =
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    Activity shown = Robolectric.buildActivity(screen, next).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    System.out.println("Activity on screen: " + screen.getName());

    View window = shown.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
        Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    File png = new File("target/start/screen.png").getAbsoluteFile();
    png.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png);
  }

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(HostStart.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
