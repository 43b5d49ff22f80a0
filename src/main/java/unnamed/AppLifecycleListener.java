package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** The app-open manager's process lifecycle observer type, so ProcessLifecycleOwner can take it. */
public interface AppLifecycleListener extends LifecycleObserver {
}
