package com.lornelix.core.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * The home-screen widget that shows the first-responder state of the signed-in account.
 */
class ResponderWidget : android.appwidget.AppWidgetProvider() {

    companion object {
        /**
         * Asks every placed responder widget to redraw, e.g. after login or logout changed
         * the session it shows.
         */
        @JvmStatic
        fun update(context: Context) {
            val manager = AppWidgetManager.getInstance(context) ?: return
            val ids = manager.getAppWidgetIds(ComponentName(context, ResponderWidget::class.java))
            if (ids.isEmpty()) return
            val intent = Intent(context, ResponderWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }

        /**
         * At logout: the widgets redraw from the session just cleared, so they no longer show the
         * account's responder state.
         */
        @JvmStatic
        fun hide(context: Context) {
            update(context)
        }
    }
}
