/*
 * One function class whose fixed type number selects among unrelated one-argument behaviours: c
 * dispatches on type, and the named constants are shared instances for particular numbers. Types 9
 * and 10 log a data store corruption together with the current process name. Types 11 to 14, 16
 * and 17 are view callbacks, of which 16 alone shows an alert. Type 15 fills custom keys with the
 * version, installer and locale. The remaining types convert, format or cast their argument.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import alert.Alerts;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.r0_2;

import appinfo.InstallerInfo;

import bc.k_2;

import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.R;

import config.LogConfig;

import java.util.Locale;
import java.util.Map;

import pd.l_2;

import util.AppUtils;

import yd.m0_2;
import yd.t;

public final class SessionsDataStoreLambda extends qd.h_2 implements l_2 {

    /**
     * Each constant fixes one type number. Types 3 to 8 have no constant here and exist only when
     * built through the constructor.
     */
    public static final SessionsDataStoreLambda EMPTY_MIGRATIONS = new SessionsDataStoreLambda(0);
    public static final SessionsDataStoreLambda ENTRY_TO_STRING = new SessionsDataStoreLambda(1);
    public static final SessionsDataStoreLambda INITIALIZER = new SessionsDataStoreLambda(2);
    public static final SessionsDataStoreLambda SESSIONS_CORRUPTION_HANDLER = new SessionsDataStoreLambda(9);
    public static final SessionsDataStoreLambda SETTINGS_CORRUPTION_HANDLER = new SessionsDataStoreLambda(10);
    public static final SessionsDataStoreLambda NO_OP_VIEW_11 = new SessionsDataStoreLambda(11);
    public static final SessionsDataStoreLambda NO_OP_VIEW_12 = new SessionsDataStoreLambda(12);
    public static final SessionsDataStoreLambda NO_OP_VIEW_13 = new SessionsDataStoreLambda(13);
    public static final SessionsDataStoreLambda NO_OP_VIEW_14 = new SessionsDataStoreLambda(14);
    public static final SessionsDataStoreLambda CRASHLYTICS_KEYS = new SessionsDataStoreLambda(15);
    public static final SessionsDataStoreLambda ALREADY_OPENED_ALERT = new SessionsDataStoreLambda(16);
    public static final SessionsDataStoreLambda NO_OP_VIEW_17 = new SessionsDataStoreLambda(17);
    public static final SessionsDataStoreLambda LINE_IDENTITY = new SessionsDataStoreLambda(18);
    public static final SessionsDataStoreLambda CONTEXT_ELEMENT_CAST = new SessionsDataStoreLambda(19);
    public static final SessionsDataStoreLambda CONTEXT_ELEMENT_CAST_OTHER = new SessionsDataStoreLambda(20);

    /**
     * Fixed at construction; chooses the branch taken in c, handleCorruption and checkViewState.
     */
    public final int type;

    public SessionsDataStoreLambda(int id) {
        super(1);
        this.type = id;
    }

    /**
     * Type 9 logs under the sessions tag, and any other type falls to the settings branch. The
     * process name comes from myProcessName on API 33 and above. From API 28 to 32 it comes from
     * Application.getProcessName, with k_2.f() used when that returns null or when the API is
     * below 28. If k_2.f() also returns null, the name stays empty: for example, on API 30 with
     * both calls returning null, the message ends "in .".
     */
    public final y0.a_2 handleCorruption(v0.a_2 ex) {
        switch (type) {
            case 9: {
                Intrinsics.checkNotNullParameter(ex, "");
                StringBuilder sb = new StringBuilder("CorruptionException in sessions DataStore in ");
                String processName = "";
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    processName = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
                } else {
                    String appProcessName;
                    if (sdkInt < 28 || (appProcessName = Application.getProcessName()) == null) {
                        appProcessName = k_2.f();
                        if (appProcessName != null) {
                            processName = appProcessName;
                        }
                    } else {
                        processName = appProcessName;
                    }
                }
                String message = sb.append(processName).append('.').toString();
                Log.w("FirebaseSessionsRepo", message, ex);
                // Both branches return a new y0.a_2 built with true, which c then returns
                // unchanged.
                return new y0.a_2(true);
            }
            // Reached for type 10 and for any other type except 9.
            default: {
                Intrinsics.checkNotNullParameter(ex, "");
                StringBuilder sb = new StringBuilder("CorruptionException in settings DataStore in ");
                String processName = "";
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    processName = android.os.Process.myProcessName();
                    Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
                } else {
                    String appProcessName;
                    if (sdkInt < 28 || (appProcessName = Application.getProcessName()) == null) {
                        appProcessName = k_2.f();
                        if (appProcessName != null) {
                            processName = appProcessName;
                        }
                    } else {
                        processName = appProcessName;
                    }
                }
                String message = sb.append(processName).append('.').toString();
                Log.w("SessionsSettings", message, ex);
                return new y0.a_2(true);
            }
        }
    }


    /**
     * Every type null-checks the view; only type 16 does anything more, showing the already-opened
     * alert.
     */
    public final void checkViewState(View readStateView) {
        switch (type) {
            case 11:
            case 12:
            case 13:
            case 14:
                Intrinsics.checkNotNullParameter(readStateView, "");
                return;
            case 16:
                Intrinsics.checkNotNullParameter(readStateView, "");
                Alerts.show(R.string.strAlertAlreadyOpened);
                return;
            default:
                Intrinsics.checkNotNullParameter(readStateView, "");
                return;
        }
    }

    /**
     * Side-effect cases return the shared unit value, while type 6 and any unlisted type return
     * null.
     */
    @Override
    public final Object c(Object obj) {
        gd.h_2 unit = gd.h_2.a;
        switch (type) {
            case 0:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "");
                // The result does not depend on the context, which is only null-checked.
                return hd.k_2.t;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Formats as two spaces, the key's a field, " = " and the value; a key whose a is
                // "theme" with value "dark" gives "  theme = dark".
                return "  " + ((y0.d_2) entry.getKey()).a + " = " + entry.getValue();
            case 2:
                h1.c_2 initializer = (h1.c_2) obj;
                Intrinsics.checkNotNullParameter(initializer, "$this$initializer");
                // Builds a new r0_2 on every call.
                return new r0_2();
            case 3: {
                x1.a_2 holder = (x1.a_2) obj;
                Intrinsics.checkNotNullParameter(holder, "obj");
                return holder.l();
            }
            case 4: {
                x1.a_2 holder = (x1.a_2) obj;
                Intrinsics.checkNotNullParameter(holder, "");
                return holder.N();
            }
            case 5: {
                x1.a_2 holder = (x1.a_2) obj;
                Intrinsics.checkNotNullParameter(holder, "obj");
                return holder.g();
            }
            case 6: {
                x1.a_2 holder = (x1.a_2) obj;
                Intrinsics.checkNotNullParameter(holder, "");
                // Type 6 checks its argument and yields null.
                return null;
            }
            case 7: {
                x1.h_2 linkBox = (x1.h_2) obj;
                Intrinsics.checkNotNullParameter(linkBox, "obj");
                return linkBox.c0();
            }
            case 8: {
                x1.h_2 linkBox = (x1.h_2) obj;
                Intrinsics.checkNotNullParameter(linkBox, "obj");
                return linkBox.w();
            }
            case 9:
                return handleCorruption((v0.a_2) obj);
            case 10:
                return handleCorruption((v0.a_2) obj);
            case 11:
                checkViewState((View) obj);
                return unit;
            case 12:
                checkViewState((View) obj);
                return unit;
            case 13:
                checkViewState((View) obj);
                return unit;
            case 14:
                checkViewState((View) obj);
                return unit;
            case 15: {
                w8.b_2 keys = (w8.b_2) obj;
                Intrinsics.checkNotNullParameter(keys, "$this$setCustomKeys");
                keys.a("ck_app_version", "1.6.5");
                // The installer name is cached in a static field and computed only while that
                // field is null. It becomes the installer package, "none" when the package manager
                // returns null, or "error" when any Throwable is thrown.
                if (InstallerInfo.installerName == null) {
                    try {
                        Context appContext = MainApp.appContext;
                        if ((InstallerInfo.installerName = AppUtils.getContext().getPackageManager()
                                .getInstallerPackageName(AppUtils.getContext().getPackageName())) == null) {
                            InstallerInfo.installerName = "none";
                        }
                    } catch (Throwable e) {
                        boolean logEnabled = LogConfig.enabled;
                        AppUtils.log("getInstallerName fail : " + e);
                        InstallerInfo.installerName = "error";
                    }
                }
                String installer = InstallerInfo.installerName;
                keys.a("ck_installer", installer == null ? "none2" : installer);
                // The default locale's toString form, such as "en_US".
                String locale = Locale.getDefault().toString();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault().toString()");
                keys.a("ck_locale", locale);
                return unit;
            }
            case 16:
                checkViewState((View) obj);
                return unit;
            case 17:
                checkViewState((View) obj);
                return unit;
            case 18: {
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Identity: returns the line unchanged after the null check.
                return line;
            }
            case 19: {
                jd.f_2 element = (jd.f_2) obj;
                // Cast or null: types 19 and 20 return the element only if it is an instance of t
                // or m0_2 respectively, and null otherwise.
                return element instanceof t ? (t) element : null;
            }
            case 20: {
                jd.f_2 element = (jd.f_2) obj;
                return element instanceof m0_2 ? (m0_2) element : null;
            }
            default:
                return null;
        }
    }
}
