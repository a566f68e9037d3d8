/*
 * Hosts the profile screen: it inflates the binding, attaches a side menu and offers two support
 * actions, a phone call and an email. Calling is gated by the CALL_PHONE runtime permission. When
 * the permission is missing, the method only requests it, and the call is placed later in
 * onRequestPermissionsResult once request code 101 comes back granted. The email action builds a
 * plain-text report from SessionManager's current user and device build fields, then hands it to a
 * chooser. initView must run after the binding is inflated, because the side menu needs the drawer
 * layout from it.
 */
package com.lornelix.core.ui.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lornelix.core.SideMenuController
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.ProfileActivityBinding
import com.lornelix.core.ui.profile.view.home.ProfileViewModel
import com.lornelix.mobotix.android.R

class ProfileActivity : AppCompatActivity() {

    private val viewModel: ProfileViewModel by viewModels()
    lateinit var binding: ProfileActivityBinding

    private lateinit var sideMenuController: SideMenuController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Created in onCreate; openDrawer throws an uninitialized lateinit error if it is called
        // before this assignment.
        sideMenuController = SideMenuController(
            this,
            viewModel.disposables,
            SideMenuController.ButtonSelected.PROFILE,
            binding.drawerLayout
        )
    }

    fun checkPhoneCallPermission() {
        // When the check fails, nothing is dialed here; the dial is retried asynchronously by
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PERMISSION)
        else {
            val phone = StringBuilder().append(viewModel.supportPhone).toString()
            // The number goes into the URI as is, so a supportPhone of 5551234 gives tel:5551234.
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$phone")))
        }
    }

    fun openDrawer() {
        sideMenuController.openDrawer()
    }

    fun sendEmailSupport() {
        val appName = getString(R.string.app_name)
        // If SessionManager.user is null, each of these fields is interpolated as the text null.
        val name = "${SessionManager.user?.firstName} ${SessionManager.user?.lastName}"
        val email = "${SessionManager.user?.email}"
        val accountNumber = "${SessionManager.user?.userId}"
        val osVersion: String? = System.getProperty("os.version")
        val apiVer: Int = Build.VERSION.SDK_INT
        val backString = "$appName 8.1.4 issue(s) report from $name"
        // trimIndent removes the shared leading indentation so each field starts its own line, and
        // the body ends at Description: for the user to fill in.
        val body = """
            Name: $name
            Email: $email
            Account Number: $accountNumber
            Device: ${Build.DEVICE} $apiVer $osVersion ${Build.MODEL} ${Build.PRODUCT}
            APP Version: $appName 8.1.4
            Description:
        """.trimIndent()

        /*Create the intent of the chooser window*/
        val to = arrayOf(viewModel.supportEmail)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, backString)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val emailChooser = Intent.createChooser(emailIntent, getString(R.string.Send))
        startActivity(emailChooser)

    }

    companion object {
        const val TAG = "ProfileActivity"
        const val REQUEST_CALL_PERMISSION = 101
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A different request code, an empty result array from a cancelled request, or a denial
        // all fall through to the toast.
        if (requestCode == REQUEST_CALL_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val phone = StringBuilder().append(viewModel.supportPhone).toString()
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$phone")))
        } else {
            Toast.makeText(this, R.string.NoPermissionsGranted, Toast.LENGTH_SHORT).show()
        }
    }
}
