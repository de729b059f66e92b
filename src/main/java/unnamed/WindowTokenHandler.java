/*
 * A single callback that takes a window token together with its activity.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;

/**
 * Receives an activity's window token once its view is attached.
 */
public interface WindowTokenHandler {
    void onWindowTokenReady(IBinder token, Activity activity);
}
