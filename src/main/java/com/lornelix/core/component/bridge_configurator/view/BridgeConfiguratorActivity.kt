package com.lornelix.core.component.bridge_configurator.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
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

    /** Back closes the open input dialog first. */
    private val closeInputDialog = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            inputDialogView = null
        }
    }

    /** The open input dialog overlay, if any; set to null, it leaves the screen. */
    var inputDialogView: View? = null
        set(value) {
            field?.takeIf { value == null }?.let { InputDialog.dismiss(this, it) }
            field = value
            closeInputDialog.isEnabled = value != null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bridge_configurator)
        consoleManager = LogPanel(
            this,
            findViewById<TextView>(R.id.consoleTextView),
            findViewById<Button>(R.id.consoleClearButton),
            findViewById<Guideline>(R.id.consoleGuideline)
        )
        onBackPressedDispatcher.addCallback(this, closeInputDialog)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, MenuBridgeConfiguratorFragment())
                .commit()
        }
    }
}
