/*
 * Stores and reads Request records in a Room database, running each database call on the I/O
 * executor so callers never block. init must run first to build the database; until it succeeds,
 * every operation logs and returns without doing anything. Insert, update and the two deletes are
 * fire-and-forget. Queries load a list, reformat any json field that JsonCheck rejects, then post
 * the list to the main thread through the callback. Exceptions in database work are printed and
 * swallowed, so a failed query never calls its callback.
 */
package database;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

import com.didichuxing.tracklib.cache.database.Request;
import com.didichuxing.tracklib.cache.database.SecurityDatabase;

import java.util.List;
import java.util.concurrent.Executor;

import app.util.AppExecutors;
import nav.utils.AppLog;
import app.util.MainThread;
import json.JsonCheck;
import json.JsonFormatter;

public class DatabaseManager implements RequestStore {

	/**
	 * The single instance is created on first access to this holder class, so getInstance needs no
	 * locking.
	 */
	public static final class InstanceHolder {
		public static final DatabaseManager INSTANCE = new DatabaseManager();
		public static DatabaseManager io() { return INSTANCE; }
	}

	/**
	 * Callers see only the RequestStore interface, not the database field or executor.
	 */
	public static RequestStore getInstance() {
		return InstanceHolder.io();
	}

	/**
	 * Null until init builds it, and stays null if the build throws; each method checks it before
	 * queueing and again inside the task.
	 */
	public SecurityDatabase database;
	public static final String TAG = "DatabaseManager";

	public final Executor executor = AppExecutors.io();

	@Override
	public void init(Context context) {
		try {
			// The application context is used so the database does not keep a shorter-lived
			// context such as an Activity alive.
			database = Room.databaseBuilder(context.getApplicationContext(),
					SecurityDatabase.class, "security_tracker_database").build();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void insert(final Request request) {
		if (request == null || database == null) {
			AppLog.log(TAG, "request is null");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Checked again because the task runs later on the executor thread.
				if (database == null) {
					return;
				}
				try {
					database.requestDao().insert(request);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void update(final Request request) {
		if (request == null || database == null) {
			AppLog.log(TAG, "request is null");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (database == null) {
					return;
				}
				try {
					database.requestDao().update(request);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void delete(final Request request) {
		if (request == null || database == null) {
			AppLog.log(TAG, "request is null");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (database == null) {
					return;
				}
				try {
					database.requestDao().delete(request);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void deleteById(final String requestId) {
		// Null and empty ids are both rejected by TextUtils.isEmpty.
		if (TextUtils.isEmpty(requestId) || database == null) {
			AppLog.log(TAG, "requestId is empty");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (database == null) {
					return;
				}
				try {
					database.requestDao().deleteById(requestId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void queryRecent(final int maxCount, final ListCallback listCallback) {
		// A maxCount of zero or less is rejected here, so the DAO always gets a positive limit;
		// for example, maxCount 0 only logs and returns.
		if (maxCount <= 0 || listCallback == null || database == null) {
			AppLog.log(TAG, "num is <= 0 or callback is null");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (database == null) {
					return;
				}
				try {
					final List<Request> list = database.requestDao().
							queryRecent(maxCount);
					// Each record's json that fails JsonCheck is replaced in place by
					// JsonFormatter's output before the list is handed out.
					for (Request request : list) {
						if (!JsonCheck.isJson(request.json)) {
							request.json = JsonFormatter.format(request.json);
						}
					}
					// Posting to the main thread lets the callback touch UI; the list is built
					// fully before it is posted.
					MainThread.post(new Runnable() {
						@Override
						public void run() {
							listCallback.onSuccess(list);
						}
					});
				} catch (Exception e) {
					// Any failure in the query or formatting ends here, and the callback is not
					// called.
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void queryAll(final ListCallback listCallback) {
		if (listCallback == null || database == null) {
			AppLog.log(TAG, "callback is null");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (database == null) {
					return;
				}
				try {
					final List<Request> list = database.requestDao().queryAll();
					for (Request request : list) {
						if (!JsonCheck.isJson(request.json)) {
							request.json = JsonFormatter.format(request.json);
						}
					}
					MainThread.post(new Runnable() {
						@Override
						public void run() {
							listCallback.onSuccess(list);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void queryById(final String requestId, final ListCallback listCallback) {
		if (TextUtils.isEmpty(requestId) || listCallback == null || database == null) {
			AppLog.log(TAG, "requestId is empty or callback is null");
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (database == null) {
					return;
				}
				try {
					final List<Request> list = database.requestDao().queryById(requestId);
					for (Request request : list) {
						if (!JsonCheck.isJson(request.json)) {
							request.json = JsonFormatter.format(request.json);
						}
					}
					MainThread.post(new Runnable() {
						@Override
						public void run() {
							listCallback.onSuccess(list);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
