/*
 * Turns incoming push messages into system notifications, and uploads refreshed push tokens to the
 * server. onMessageReceived ignores messages while SessionManager reports no accounts. On API 26+
 * it creates the notification channel once per service instance, then passes the data map to
 * sendNotification. That method reads esn, timestamp, title and body, loads a preview image when
 * esn is present, and calls publishNotification. publishNotification builds a tap intent into
 * RootActivity, with a camera deep link when there is a camera id. onNewToken clears the stored
 * token and saves the new one only after the server accepts it.
 */
package com.lornelix.core.util.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.notifications.NotificationsClient
import app.notifications.PendingIntentHelper
import app.util2.ServiceLocator
import com.lornelix.core.data_manager.AccountHandler
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.login.screen.RootActivity
import com.lornelix.core.util.GlideTool
import com.lornelix.mobotix.android.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Cached so the channel is built and registered only on the first message this instance
     * handles; it stays null below API 26.
     */
    private var channel: NotificationChannel? = null
    val compositeDisposable = CompositeDisposable()
    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        Log.d(TAG, "From: ${msg.from} Msg: ${msg.data} Body: ${msg.notification?.body}")

        // With no accounts the message is dropped before any channel or notification work.
        if (SessionManager.getAccounts() == null) {
            return
        }

        val service = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationChannel(CHANNEL_ID, "Harborview", NotificationManager.IMPORTANCE_HIGH).apply {
                enableLights(true)
                lightColor = Color.RED
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                service.createNotificationChannel(this)
            }
        }

        sendNotification(msg.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token")

        // Tokens are not uploaded when the current account has no email.
        if (AccountHandler.getAccount().email == null) {
            return
        }

        // Cleared first so the stored token stays null until the upload below succeeds; a failed
        // upload leaves it null.
        SessionManager.setFcmToken(null)
        sendRegistrationToServer(token)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops any pending subscriptions held here; the token upload is not held here and runs to completion.
        compositeDisposable.clear()
    }

    private fun sendRegistrationToServer(token: String) {
        val notificationsClient = NotificationsClient(ServiceLocator.apiComponentProvider.apiClient())

        // Built as language_country from the default locale, for example "en_US".
        val lang = "${Locale.getDefault().language}_${Locale.getDefault().country}"

        notificationsClient.registerFcmToken(token, lang, "8.1.4")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The stored token is set only in this success callback, on the main thread;
                // errors are only logged.
                SessionManager.setFcmToken(token)
                Log.d(TAG, "FCM Token sent to server successfully")
            }, {
                Log.d(TAG, "FCM Token sending error")
            })
    }

    private fun sendNotification(data: Map<String, String>) {
        val esn = data["esn"]
        // A missing timestamp or body drops the message with no notification; a missing title
        // falls back to the company name string.
        val timestamp = data["timestamp"] ?: return
        val cameraName = data["title"] ?: getString(R.string.company_name)
        val body = data["body"] ?: return
        val notificationsClient = NotificationsClient(ServiceLocator.apiComponentProvider.apiClient())

        // Without esn there is no preview to fetch and no deep link, so the notification shows the
        // body and opens RootActivity with no data.
        if (esn == null) {
            publishNotification(title = body, cameraId = esn, timestamp = timestamp, cameraName = cameraName)
            return
        }

        // The preview URL comes from esn and timestamp; the bitmap below is loaded inside this
        // call, before anything is posted.
        val imageUrl = notificationsClient.getPrevUrl(esn, timestamp)

        try {
            val bitmap = GlideTool.loadBitmapByUrl(applicationContext, imageUrl)
            publishNotification(body, esn, timestamp, cameraName, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            publishNotification(body, esn, timestamp, cameraName)
        }
    }

    private fun publishNotification(
        title: String?,
        cameraId: String?,
        timestamp: String?,
        cameraName: String?,
        bigImage: Bitmap? = null
    ) {
        val myIntent = Intent(this, RootActivity::class.java).apply {
            if (cameraId != null) {
                data = getDeepLinkURL(cameraId, timestamp)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            action = Intent.ACTION_VIEW
        }
        // Gives 0 to 999, for example random 0.1234567 gives 1234567, then 567; the same value is
        // both the PendingIntent request code and the notify id.
        val notificationId = (Math.random() * 10000000).toInt() % 1000
        val pendingIntent = PendingIntentHelper.INSTANCE.getActivityIntent(this, notificationId, myIntent, PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Before API 26 the builder is made without a channel id.
        val notificationBuilder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationCompat.Builder(this, CHANNEL_ID)
            else NotificationCompat.Builder(this)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(cameraName)
            .setContentText(title)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // The big picture style is added only when a bitmap loaded; otherwise the notification has
        // just a title and text.
        if (bigImage != null) {
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().setSummaryText(cameraName).bigPicture(bigImage))
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, notificationBuilder.build())
    }

    private fun getDeepLinkURL(id: String, timestamp: String?): Uri {
        // Camera id and timestamp fill the two path segments; a null timestamp is formatted as the
        // text "null".
        val dynamicLinkPrefix = String.format("een://demo.vendor.example/#/camera_history/%s/%s", id, timestamp)
        return Uri.parse(dynamicLinkPrefix)
    }

    companion object {
        const val TAG = "FirebaseMessaging"
        private const val CHANNEL_ID = "channel_01"
    }


}
