package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Flutter embedding's FlutterActivity (io.flutter is not served by any registry).
 * It does not run a Flutter engine: it opens as a plain activity that shows one line of text, so
 * that international.gg.world.MainActivity compiles and starts.
 */
public class FlutterActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText("Flutter UI stand-in");
    setContentView(view);
  }
}
