// Stand-in for the cloud VMS server's sign-in endpoints: authenticate, two-factor,
// authorize (sets the auth_key cookie), password reset, logout, switch_account, /g/user, /g/account
// and /g/push_token, all answered from ServerState.
package stubs.server

import com.google.gson.JsonObject
import stubs.server.VmsServer.Companion.AUTH_COOKIE
import stubs.server.VmsServer.Companion.ok
import kotlin.random.Random

/** The value the app's TFAMethodFragment reads as "this user has no SMS phone". */
const val NO_SMS_PHONE = "No sms phone found."

fun VmsServer.loginRoutes() {
    val s = state

    fun tokenUser(token: String): JsonObject =
        s.authTokens[token]?.let { s.users[it] } ?: throw HttpError(401, "Invalid or expired token")

    /** Method name -> where the code goes (masked), or null when the user has no two-factor sign-in. */
    fun tfaMethods(user: JsonObject): JsonObject? {
        if (user.int("two_factor_authentication_enabled") == 0) return null
        val phone = user.str("sms_phone")
        val email = user.str("email")!!
        return JsonObject().apply {
            addProperty("sms", phone?.let { it.takeLast(4).padStart(it.length, '*') } ?: NO_SMS_PHONE)
            addProperty("email", email.take(1) + "***" + email.substring(email.indexOf('@').coerceAtLeast(1)))
        }
    }

    /** The user as /g/user shows it, acting in accountId: no password or code, plus the derived ids. */
    fun userJson(user: JsonObject, accountId: String): JsonObject = user.deepCopy().apply {
        remove("password"); remove("tfa_code")
        val brand = s.accounts[accountId]?.str("brand_subdomain")
        addProperty("owner_account_id", user.str("account_id"))
        addProperty("active_account_id", accountId)
        addProperty("brand_subdomain", brand)
        addProperty("active_brand_subdomain", brand)
    }

    /** Opens a session for the user and answers with the user and the auth_key cookie. */
    fun signIn(user: JsonObject): okhttp3.mockwebserver.MockResponse {
        val key = s.newKey()
        val session = Session(user.str("id")!!, user.str("account_id")!!)
        s.sessions[key] = session
        return ok(userJson(user, session.accountId)).addHeader("Set-Cookie", "$AUTH_COOKIE=$key; Path=/; HttpOnly")
    }

    fun sessionUser(c: Call): Pair<Session, JsonObject> {
        val session = c.requireSession()
        return session to (s.users[session.userId] ?: throw HttpError(401, "Authentication required"))
    }

    on("POST", "/g/aaa/authenticate") { c ->
        val user = s.userByEmail(c.need("username"))
        if (user == null || user.str("password") != c.need("password")) throw HttpError(401, "Invalid credentials")
        val token = s.newKey()
        s.authTokens[token] = user.str("id")!!
        ok(JsonObject().apply {
            addProperty("token", token)
            tfaMethods(user)?.let { add("two_factor_authentication_code", it) }
        })
    }

    on("POST", "/g/aaa/two_factor_authenticate") { c ->
        val user = tokenUser(c.need("token"))
        val type = c.need("two_factor_authentication_type")
        val methods = tfaMethods(user) ?: throw HttpError(400, "Two-factor authentication is not enabled")
        if (methods.str(type) == null || methods.str(type) == NO_SMS_PHONE) throw HttpError(400, "Cannot send a code by $type")
        // A seeded "tfa_code" makes the code fixed and known to tests; without one, a random
        // six-digit code is stored, and the stub only records it in twoFactorCodes and sends
        // nothing by SMS or e-mail.
        val code = user.str("tfa_code") ?: Random.nextInt(100000, 1000000).toString()
        s.twoFactorCodes[user.str("email")!!] = SentCode(type, code)
        ok()
    }

    on("POST", "/g/aaa/authorize") { c ->
        val token = c.need("token")
        val user = tokenUser(token)
        if (tfaMethods(user) != null) {
            val email = user.str("email")!!
            val sent = s.twoFactorCodes[email]
            if (sent == null || sent.code != c.param("two_factor_authentication_code")?.trim()) {
                throw HttpError(401, "Invalid two-factor authentication code")
            }
            s.twoFactorCodes.remove(email)
        }
        s.authTokens.remove(token)
        signIn(user)
    }

    on("POST", "/g/aaa/forgot_password") { c ->
        val user = s.userByEmail(c.need("email")) ?: throw HttpError(404, "No user with that e-mail")
        s.resetTokens[user.str("email")!!] = s.newKey()
        ok()
    }

    on("POST", "/g/aaa/check_pw_reset_token") { c ->
        if (c.need("token") !in s.resetTokens.values) throw HttpError(404, "Reset token not found or expired")
        ok()
    }

    on("POST", "/g/aaa/reset_password") { c ->
        val token = c.need("token")
        val email = s.resetTokens.entries.firstOrNull { it.value == token }?.key
            ?: throw HttpError(404, "Reset token not found or expired")
        val user = s.userByEmail(email)!!
        val password = c.need("password")
        val minLength = s.accounts[user.str("account_id")]?.getAsJsonObject("password_rules")?.int("min_length") ?: 0
        if (password.length < minLength) {
            val rule = mapOf("description" to "The password must be at least $minLength characters long")
            throw HttpError(400, "Password does not meet the requirements", mapOf("failed_requirements" to mapOf("min_length" to rule)))
        }
        user.addProperty("password", password)
        s.resetTokens.remove(email)
        signIn(user)
    }

    on("POST", "/g/aaa/logout") { c ->
        c.requireSession()
        s.sessions.entries.removeIf { it.value === c.session }
        ok().addHeader("Set-Cookie", "$AUTH_COOKIE=; Path=/; Max-Age=0")
    }

    on("POST", "/g/aaa/switch_account") { c ->
        val (session, user) = sessionUser(c)
        val target = c.param("account_id")?.takeIf { it.isNotBlank() } ?: user.str("account_id")!!
        if (target !in s.visibleAccounts(user)) throw HttpError(403, "No access to account $target")
        session.accountId = target
        ok()
    }

    on("GET", "/g/user") { c ->
        val (session, me) = sessionUser(c)
        val id = c.param("id")?.takeIf { it.isNotBlank() } ?: session.userId
        if (id == session.userId) return@on ok(userJson(me, session.accountId))
        val other = s.users[id] ?: throw HttpError(404, "No user $id")
        if (other.str("account_id") !in s.visibleAccounts(me)) throw HttpError(403, "No access to user $id")
        ok(userJson(other, other.str("account_id")!!))
    }

    on("GET", "/g/account") { c ->
        val (session, me) = sessionUser(c)
        val id = c.param("id")?.takeIf { it.isNotBlank() } ?: session.accountId
        val account = s.accounts[id] ?: throw HttpError(404, "No account $id")
        if (id != session.accountId && id !in s.visibleAccounts(me)) throw HttpError(403, "No access to account $id")
        ok(account)
    }

    on("PUT", "/g/push_token") { c ->
        val session = c.requireSession()
        val token = c.need("token")
        s.pushTokens[token] = PushToken(session.userId, c.param("language"), c.param("version"), c.param("platform"))
        ok()
    }

    // The app sends this beside POST /g/aaa/logout, so its session may have ended a moment before:
    // the named token is removed either way.
    on("DELETE", "/g/push_token") { c ->
        val token = c.need("token")
        val owner = s.pushTokens[token]?.userId
        if (owner == null || c.session?.let { it.userId != owner } == true) throw HttpError(404, "Push token not registered")
        s.pushTokens.remove(token)
        ok()
    }
}
