/*
 * Feeds hand-built FCM messages straight to MyFirebaseMessagingService.onMessageReceived and
 * checks what reaches NotificationManager through its Robolectric shadow. A push with both a title
 * and a body posts one notification on a channel named after the app, with a custom content view
 * and a tap intent for IntroActivity. A later push replaces it, and pushes lacking a title or
 * body, or with a blank title, post nothing.
 */
package com.veltebex.readbook.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.veltebex.readbook.R
import com.veltebex.readbook.mgr.MyFirebaseMessagingService
import com.veltebex.readbook.ui.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /** A push as FCM hands it to the service: the notification part in the data bundle. */
    private fun push(title: String?, body: String?): RemoteMessage {
        val data = Bundle()
        // "gcm.n.e" = "1" marks a message that has a notification part.
        data.putString("gcm.n.e", "1")
        // A null title or body leaves its key out of the bundle entirely.
        title?.let { data.putString("gcm.n.title", it) }
        body?.let { data.putString("gcm.n.body", it) }
        return RemoteMessage(data)
    }

    @Test
    fun aPushWithTitleAndBodyPostsOneNotificationAndOthersNone() {
        // create() runs the service's onCreate before any message arrives.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(push("New books", "Three titles were added"))
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        val notification = posted[0]
        assertEquals(service.getString(R.string.app_name), notification.channelId)
        assertEquals(service.getString(R.string.pushChannelName), manager.getNotificationChannel(notification.channelId).name)
        // apply inflates the notification's RemoteViews into a real view tree so its text can be
        // read.
        val content = notification.contentView.apply(service, FrameLayout(service))
        assertEquals("New books", content.findViewById<TextView>(R.id.tvPushTitle).text.toString())
        assertEquals("Three titles were added", content.findViewById<TextView>(R.id.tvPushBody).text.toString())
        // A tap opens the app as its launcher does.
        assertEquals(IntroActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // A second push replaces the first.
        service.onMessageReceived(push("Update", "Version 1.7 is out"))
        assertEquals(1, shadowOf(manager).allNotifications.size)

        // Clears the first notification so the count below reflects only the pushes that follow.
        manager.cancelAll()
        service.onMessageReceived(push("Only a title", null))
        service.onMessageReceived(push(null, "Only a body"))
        // A title of only a space counts as blank.
        service.onMessageReceived(push(" ", "A blank title"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
