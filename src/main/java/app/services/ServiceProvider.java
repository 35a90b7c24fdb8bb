package app.services;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.mgr.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.room.Room;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppLogger;

/**
 * Each constant is a fixed factory, and invoke() picks what to build from kind. GLOBAL and EMPTY
 * build nothing and return the unit value.
 */
public final class ServiceProvider extends Lambda implements Function0 {
    public static final ServiceProvider FIREBASE;
    public static final ServiceProvider DATABASE;
    public static final ServiceProvider CRASHLYTICS;
    public static final ServiceProvider GLOBAL;
    public static final ServiceProvider EMPTY;

    public final int kind;
    static {
        FIREBASE = new ServiceProvider(0);
        DATABASE = new ServiceProvider(1);
        CRASHLYTICS = new ServiceProvider(2);
        GLOBAL = new ServiceProvider(3);
        EMPTY = new ServiceProvider(4);
    }

    public ServiceProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		Object obj;

		// Kinds 3, 4 and any value not listed fall through to the unit object. This branch never
		// returns null.
		switch(kind){
        case 0:
            Context mCtx = MainApp.appContext;
            // The instance is taken from the application context, not from the MainApp.appContext read
            // just above.
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(AppLogger.getAppContext());
            Intrinsics.checkNotNullExpressionValue(firebase, "getInstance(MainApp.appContext)");
            return firebase;
        case 1:

            mCtx = MainApp.appContext;
		    obj=Room.databaseBuilder(AppLogger.getAppContext(), AppDatabase.class, "readbook_db").build();
		    return obj;
        case 2:
		    obj= FirebaseCrashlytics.getInstance();
		    
		    return obj;
        case 3:
        case 4:
        }

		return unit;
	}
}
