package com.lornelix.core.ui.login.webview_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.network.ServerSettings
import app.ui.binding.FragmentWebviewLoginBinding
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.Cookie
import com.lornelix.core.model.Cookies

/**
 * Sign-in through the VMS web page (R.bool.webview_login_enabled). Once the page has signed the
 * user in, the user is loaded with the session the page made and the app moves on.
 */
class WebViewLoginFragment : Fragment() {

    private val viewModel: WebViewLoginViewModel by viewModels()
    private lateinit var binding: FragmentWebviewLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebviewLoginBinding.inflate(inflater, container, false)
        viewModel.initClient()
        viewModel.user.observe(viewLifecycleOwner) { user ->
            SessionManager.updateSessionUser(user)
            // The activity stays until the login's navigation has left it (finishing it earlier
            // clears the view model and its pending calls).
            viewModel.afterLogin(requireActivity())
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.overlayLoadingView.visibility = View.GONE
                binding.loadingImageView.visibility = View.GONE
                // The page sets the session cookie when the user has signed in; try to load the user.
                val pageCookies = CookieManager.getInstance().getCookie(ServerSettings.baseUrl)
                if (!pageCookies.isNullOrEmpty()) {
                    // The API calls carry the page's session from now on
                    val map = LinkedHashMap<String, Cookie>()
                    pageCookies.split(';').map { it.trim() }.filter { it.contains('=') }.forEach {
                        val name = it.substringBefore('=')
                        map[name] = Cookie(name, it.substringAfter('='))
                    }
                    SessionManager.setCookies(Cookies(map))
                    viewModel.fetchUser()
                }
            }
        }
        binding.webView.loadUrl(ServerSettings.baseUrl)
        return binding.root
    }
}
