/*
 * Hosts the Flutter engine in an activity. onCreate builds the DartExecutor, then a
 * RenderSurfaceView with its renderer, shows that view, and only then calls
 * configureFlutterEngine.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Host activity: starts the engine's Dart side, shows the Flutter view attached to a renderer,
 * then lets the subclass configure the engine.
 */
public class BaseActivity extends Activity {
    public DartExecutor dartExecutor;
    public RenderSurfaceView flutterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dartExecutor = new DartExecutor();
        flutterView = new RenderSurfaceView(this);
        // The renderer is set before the view is attached, so it is not null by the time
        // connectSurfaceToRenderer reads it.
        flutterView.renderer = new FlutterRenderer();
        setContentView(flutterView);
        configureFlutterEngine(dartExecutor);
    }

    /**
     * Does nothing here; a subclass overrides it, and both fields are already built when it runs.
     */
    public void configureFlutterEngine(DartExecutor dartExecutor) {
    }
}
