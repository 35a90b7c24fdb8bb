/*
 * Runs the launch sequence before the main screen: it records a URI from a VIEW intent, checks
 * storage access, fetches remote config and may show an urgent notice, then opens MainActivity and
 * finishes itself. Each step calls the next one itself, and any failure in the config steps falls
 * through to gotoMain(). Separately, onResume queries the Play update service on every resume and
 * hands the result, with updateFlowLauncher, to UpdateInfoListener.
 */
package com.veltebex.readbook.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.Display;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.BaseDialog;
import common.UiUtils;
import app.ads.RemoteConfig;
import app.ui.controls.OrientationDialogClickListener;
import intro.DialogClickListener;
import intro.PermissionResultCallback;
import intro.UpdateCheckCallback;
import app.services.ForwardingListener;
import update.UpdateInfoListener;
import app.util.AppLogger;

import com.veltebex.readbook.R;
import com.veltebex.readbook.data.UrgentNotice;
import com.veltebex.readbook.mgr.setting.ETCSettingMgr;
import com.veltebex.readbook.ui.base.BaseActivity;
import com.veltebex.readbook.ui.main.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class IntroActivity extends BaseActivity {
    /**
     * Set only when the launching intent has the VIEW action; otherwise it stays null and is
     * passed to MainActivity as is.
     */
    public Uri actionUri;
    public final static int defaultFlag;
    /**
     * Links the legacy storage permission request in onCreate to its result in
     * onRequestPermissionsResult; the constructor sets it to 10010.
     */
    public final int requestCode;
    public final ActivityResultLauncher updateFlowLauncher;
    public final ActivityResultLauncher permissionLauncher;

    public final void checkRemoteConfig() {

        AppLogger.logDebug("IntroActivity.step2RemoteConfig");
        final Ref.ObjectRef<FirebaseRemoteConfig> conf = new Ref.ObjectRef<>();
        FirebaseRemoteConfig config;
        // Any failure while reaching the shared remote config skips the notice step and goes
        // straight to the main screen.
        try {
            config = RemoteConfig.config;
            conf.element = config;
        } catch (Throwable e) {
            this.gotoMain();
            return;
        }
        // The listener is bound to this activity, so it is dropped when the activity stops.
        config.fetchAndActivate().addOnCompleteListener(this, task -> this.handleRemoteConfig(conf.element));
    }

    public final void handleRemoteConfig(@NotNull FirebaseRemoteConfig config) {
        AppLogger.logDebug("IntroActivity.step3RemoteConfigNotice");

        try {
            String rawJson = config.getString("urgent_notice");
            AppLogger.logInfo("remote urgentNotice : ".concat(rawJson));
            UrgentNotice urgentNotice = new Gson().fromJson(rawJson, UrgentNotice.class);

            // A notice is shown only when the JSON parses to an object with a positive appVersion
            // and a non-empty comment; anything else, including an exception caught below,
            // continues to the main screen.
            if (urgentNotice != null && urgentNotice.getAppVersion() > 0) {
                String urgentComment = urgentNotice.getComment();
                boolean isBlankComment =  (urgentComment == null || urgentComment.length() == 0);
                if (!isBlankComment) {
                    this.showUrgentNotice(urgentNotice.getAppVersion(), urgentNotice.getComment());
                    return;
                }
            }

            this.gotoMain();
        } catch (Throwable e) {
            AppLogger.logError("Error occurred when urgentNotice. e: " + e);
            this.gotoMain();
        }
    }

    public final void showUrgentNotice(int appVersion, String comment) {
        ETCSettingMgr mgr = ETCSettingMgr.INSTANCE;
        // Example: with 5 stored, a notice of version 5 goes straight to main. A notice of version
        // 6 records 6 before showing the non-cancelable dialog, whose only button is OK.
        if (mgr.getData().getUrgentNotice() >= appVersion) {
            this.gotoMain();
        } else {
            mgr.getData().setUrgentNotice(appVersion);
            AlertDialog.Builder dialog = (new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog)))
                    .setTitle(R.string.alertDialogNoticeTitle)
                    .setMessage(comment)
                    .setPositiveButton(android.R.string.ok, new OrientationDialogClickListener(2, this))
                    .setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Queries the Play update service and passes the update info, on the main thread, through
     * ForwardingListener to UpdateInfoListener along with a callback that wraps onResult.
     */
    public final void checkAppUpdate(Function1 onResult) {
        UpdateCheckCallback callback = new UpdateCheckCallback(this, onResult);
        AppLogger.logDebug("AppUpdateMgr.checkAppUpdate");
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        Task infoTask = updateManager.getAppUpdateInfo();
        UpdateInfoListener infoListener = new UpdateInfoListener(callback, 3, updateManager);
        ForwardingListener successListener = new ForwardingListener(1, infoListener);
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    }

    public final void gotoMain() {
        AppLogger.logDebug("IntroActivity.step4GotoMain");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward by removing activities above it, and
        // finish() drops this screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("BUNDLE_ACTION_URI", actionUri);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display size is read only for the debug log; when no display is available the log
        // shows 0,0.
        Point pt = null;
        Display display = this.getWindowManager().getDefaultDisplay();
        if (display != null) {
            pt = new Point();
            display.getSize(pt);
        } else {
            pt = new Point(0, 0);
        }

        boolean taskRoot = this.isTaskRoot();
        AppLogger.logDebug("IntroActivity.onCreate " + pt + ", Bundle: " + savedInstanceState + ", isTaskRoot " + taskRoot);

        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Only the VIEW action is handled; the equals check confirms the match after the
                // hash switch, and every other action leaves actionUri null.
                switch (action.hashCode()) {
                    case -1173171990:
                        if (action.equals("android.intent.action.VIEW")) {
                            AppLogger.logDebug("nmj mUriFromActionView : " + intent.getData());
                            this.actionUri = intent.getData();
                        }
                        break;
                    default:
                }
            }
        }

        AppLogger.logDebug("IntroActivity.step1CheckFileAccess");
        // On Android 11 and later, a missing all-files access shows a request dialog whose
        // listeners decide what follows. Older versions request the write-storage runtime
        // permission instead. Either way, existing access continues directly to the remote config
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                BaseDialog dialog = UiUtils.newMessageDialog(R.string.strFileAccessRequestMsg, R.string.strFileAccessRequestTitle);
                dialog.prepare();
                dialog.confirmListener = new DialogClickListener(this, 2);
                dialog.cancelListener = new DialogClickListener(this, 3);
                dialog.show(this);

            } else {
                this.checkRemoteConfig();
            }
        } else {
            int checkPermissionResult = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (checkPermissionResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this
                        , new String[] {"android.permission.WRITE_EXTERNAL_STORAGE" }
                        , this.requestCode);
            } else {
                this.checkRemoteConfig();
            }

        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // closes this screen.
            boolean valid = grantResults.length != 0;
            if (valid && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.checkRemoteConfig();
            } else {
                this.finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the update flow; each call creates a new
        // AppUpdateManager and queries again.
        ActivityResultLauncher launcher = this.updateFlowLauncher;
        AppLogger.logDebug("AppUpdateMgr.resumeProcess call");
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        Task infoTask = updateManager.getAppUpdateInfo();
        UpdateInfoListener infoListener = new UpdateInfoListener(updateManager, 4, launcher);
        ForwardingListener successListener = new ForwardingListener(0, infoListener);
        infoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    }

    /**
     * The launchers are registered in the constructor because AndroidX allows
     * registerForActivityResult only before the activity reaches STARTED.
     */
    public IntroActivity() {
        ActivityResultContracts.StartIntentSenderForResult updateFlowContract = new ActivityResultContracts.StartIntentSenderForResult();
        this.updateFlowLauncher = this.registerForActivityResult(updateFlowContract, new PermissionResultCallback(this, 0));
        ActivityResultContracts.StartActivityForResult permissionContract = new ActivityResultContracts.StartActivityForResult();
        this.permissionLauncher = this.registerForActivityResult(permissionContract, new PermissionResultCallback(this, 1));
        this.requestCode = 10010;
    }

    static {
        defaultFlag = 0;
    }
}
