/*
 * Listening contract: check or stop listening and register a nullable callback for results, start
 * and stop.
 */
package app.serving;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ServingListener {

	interface ListenerCallback {

		void onResult(@NonNull String message);

		void onStart();

		void onStop();
	}

	boolean isListening();

	void stopListening();

	void setCallback(@Nullable ListenerCallback callback);
}
