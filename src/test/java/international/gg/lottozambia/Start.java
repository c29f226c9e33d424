package international.gg.lottozambia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the backend stand-in and one screen, waits for its
 * requests, prints the texts it shows and saves a picture of it to target/screen-NAME.png.
 * -Dscreen names the screen (default MainActivity; "world" is the Flutter host) and -Duser
 * (login:password) signs in first. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {

  @Test
  public void start() throws Exception {
    Backend.start();
    String user = System.getProperty("user", "");
    if (!user.isEmpty()) {
      Backend.signIn(user.substring(0, user.lastIndexOf(':')), user.substring(user.lastIndexOf(':') + 1));
    }
    String screen = System.getProperty("screen", "");
    String name = screen.isEmpty() ? "MainActivity" : screen;
    Class<?> type = Class.forName(name.equals("world") ? "international.gg.world.MainActivity"
        : name.contains(".") ? name : "international.gg.lottozambia." + name);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    @SuppressWarnings("unchecked")
    ActivityController<? extends Activity> controller =
        Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
    Backend.settle();
    Activity activity = controller.get();
    View root = activity.getWindow().getDecorView();
    finishPages(root);
    Thread.sleep(600);
    Backend.settle();
    System.out.println("== " + type.getName());
    print(root);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(System.getProperty("user.dir"), "../target/screen-" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== saved " + file.getCanonicalPath());
  }

  /**
   * Robolectric's WebView renders nothing, so it never reports a page as finished: tell each
   * page's client that its page has finished, as a real WebView does once it has drawn it.
   */
  private static void finishPages(View view) {
    if (view instanceof WebView && shadowOf((WebView) view).getWebViewClient() != null) {
      shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, ((WebView) view).getUrl());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        finishPages(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  /** Prints the text of every view shown on the screen, in layout order. */
  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0
        && view.getGlobalVisibleRect(new Rect())) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
