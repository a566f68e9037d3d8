package com.lornelix.core.component.bridge_configurator.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Guideline
import app.inputdialog.InputDialog
import app.inputdialog.log.LogPanel
import com.lornelix.mobotix.android.R

/**
 * The local bridge configurator, opened when a bridge answers on localhost:33000. It hosts the
 * menu and its sub-screens in fragmentContainerView, and keeps the console that logs the socket
 * traffic.
 */
class BridgeConfiguratorActivity : AppCompatActivity() {

    /** Console the BridgeManager of each screen writes its requests and responses to. */
    lateinit var consoleManager: LogPanel
        private set

    /** The open input dialog overlay, if any; Back closes it first. */
    var inputDialogView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bridge_configurator)
        consoleManager = LogPanel(
            this,
            findViewById<TextView>(R.id.consoleTextView),
            findViewById<Button>(R.id.consoleClearButton),
            findViewById<Guideline>(R.id.consoleGuideline)
        )
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, MenuBridgeConfiguratorFragment())
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val dialogView = inputDialogView
        if (dialogView != null) {
            InputDialog.dismiss(this, dialogView)
            inputDialogView = null
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
