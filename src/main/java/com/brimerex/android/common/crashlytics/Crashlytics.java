/*
 * Lazily built singleton around FirebaseCrashlytics. initInstance must run first: it gets the
 * Firebase instance and tags it with the account UUID stored in shared preferences. The static log
 * and recordException calls do nothing until that has happened, or if no Firebase instance could
 * be obtained.
 */
package com.brimerex.android.common.crashlytics;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

public class Crashlytics {

	private static final String TAG = "Crashlytics";

	private static Crashlytics instance;
	private FirebaseCrashlytics firebaseCrashlytics;

	private Crashlytics(final SharedPreferencesRepository sharedPreferencesRepository, final Context context) {
		setFirebaseInstance(context);
		// The user ID is set only when an instance was obtained; otherwise the object exists with
		// a null delegate.
		if (firebaseCrashlytics != null) {
			final String createAccountUuid = sharedPreferencesRepository.getString(SharedPreferencesKey.CREATE_ACCOUNT_UUID);
			firebaseCrashlytics.setUserId(createAccountUuid);
		}
	}

	private void setFirebaseInstance(final Context context) {
		// If the first lookup throws, Firebase is initialised explicitly with the context and the
		// lookup is tried once more. A second failure is logged and leaves the field null.
		try {
			firebaseCrashlytics = FirebaseCrashlytics.getInstance();
		} catch (final Exception ex) {
			Log.e(TAG, "Unable to get crashlytics instance. Retrying.", ex);

			try {
				FirebaseApp.initializeApp(context);
				firebaseCrashlytics = FirebaseCrashlytics.getInstance();
				firebaseCrashlytics.log("Manged to get get crashlytics on 2nd try.");
			} catch (final Exception errorEx) {
				Log.e(TAG, "Not able to make and get crashlytics instance, abort.", ex);
			}
		}
	}

	public static void log(final String msg) {
		if (instance != null && instance.firebaseCrashlytics != null) {
			instance.firebaseCrashlytics.log(msg);
		}
	}

	public static void recordException(final Throwable ex) {
		if (instance != null && instance().firebaseCrashlytics != null) {
			instance.firebaseCrashlytics.recordException(ex);
		}
	}

	public static Crashlytics initInstance(SharedPreferencesRepository sharedPreferencesRepository, final Context context) {
		// Only the first call builds the instance; later calls return it and ignore their
		// arguments.
		if (instance == null) {
			instance = new Crashlytics(sharedPreferencesRepository, context);
		}

		return instance;
	}

	/**
	 * Returns null before initInstance has been called.
	 */
	public static Crashlytics instance() {
		return instance;
	}

}
