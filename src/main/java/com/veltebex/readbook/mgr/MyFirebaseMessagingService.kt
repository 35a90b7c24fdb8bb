/*
 * Shows a Firebase Cloud Messaging push as one custom notification that replaces any earlier one.
 * onMessageReceived reads the title and body of the notification payload. It builds a notification
 * only when both are non-blank. The notification goes on a channel whose id is the app name and
 * gets a tap action that opens the app's launch activity. The text is drawn through a custom
 * RemoteViews layout, and the notification is posted under a fixed tag and id. onNewToken only
 * logs.
 */
package com.veltebex.readbook.mgr

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import android.app.NotificationChannel
import com.google.firebase.messaging.FirebaseMessagingService
import com.veltebex.readbook.R
import app.util.AppLogger
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.logDebug("FCM.notification.title:" + remoteMessage.getNotification()?.title)
        AppLogger.logDebug("FCM.notification.body:" + remoteMessage.getNotification()?.body)

        val title = remoteMessage.getNotification()?.title
        val body = remoteMessage.getNotification()?.body

        // Messages with no notification payload, or with a blank title or body, are dropped
        // without any notification.
        if (title != null && !title.isNullOrBlank()
            && body != null && !body.isNullOrBlank()) {

            val channelId = getString(R.string.app_name)
            val pushChannelName = getString(R.string.pushChannelName)
            val builder = NotificationCompat.Builder(this, channelId)

            builder.apply {
                setSmallIcon(R.drawable.ic_push_small_24)
                setWhen(System.currentTimeMillis())
            }

            var contentIntent: PendingIntent? = null

            var intent = packageManager.getLaunchIntentForPackage(applicationContext.packageName)
            // SINGLE_TOP with CLEAR_TOP brings an existing launch activity to the front and clears
            // the activities above it, instead of stacking a new instance.
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Android 12 (API 31) and later need an explicit mutability flag on every
            // PendingIntent, so FLAG_IMMUTABLE is added only there. FLAG_UPDATE_CURRENT reuses the
            // one pending intent for request code 0.
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0))

            builder.setContentIntent(contentIntent)

            // With a fixed tag and id, each push replaces the previous one, and the cancel below
            // removes the old one first.
            val notificationTag = packageName
            val notificationId = 0

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationTag, notificationId)

            val notification = builder.build()

            // Channels exist only from API 26. The builder already names this channel id, and
            // creating a channel that already exists keeps its importance.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(NotificationChannel(channelId, pushChannelName, NotificationManager.IMPORTANCE_DEFAULT))
            }
            // The custom layout carries the title and body. The builder itself sets no content
            // text.
            val contentView = RemoteViews(packageName, R.layout.view_push_noti)
            contentView.setTextViewText(R.id.tvPushTitle, title)
            contentView.setTextViewText(R.id.tvPushBody, body)
            notification.contentView = contentView
            notificationManager.notify(notificationTag, notificationId, notification)
        }
    }

    override fun onNewToken(token: String) {
        AppLogger.logDebug("FCM.onNewToken")
    }
}
