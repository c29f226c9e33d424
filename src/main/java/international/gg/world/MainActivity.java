/*
 * Hosts the Flutter app by inheriting FlutterActivity with no added behavior.
 */
package international.gg.world;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity
{

}
