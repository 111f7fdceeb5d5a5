/*
 * Declares the asynchronous contract for storing and reading Request records; init takes a
 * Context.
 */
package database;

import android.content.Context;

import com.didichuxing.tracklib.cache.database.Request;

import java.util.List;

public interface RequestStore {

	/**
	 * Queries deliver results only through this callback, never as a return value.
	 */
	interface ListCallback {
		void onSuccess(List<Request> requests);
	}

	void init(Context context);

	void queryAll(ListCallback listCallback);

	void queryById(String requestId, ListCallback listCallback);

	void queryRecent(int maxCount, ListCallback listCallback);

	void insert(Request request);

	void update(Request request);

	void delete(Request request);

	void deleteById(String requestId);
}
