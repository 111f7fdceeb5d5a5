/*
 * Pair of callbacks that receive a Context on detach and on attach events.
 */
package app.lifecycle;

import android.content.Context;

public interface LifecycleListener {

	public void onDetach(Context activity);
	public void onAttach(Context activity);
}
