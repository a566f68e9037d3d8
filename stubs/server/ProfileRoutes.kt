// Stand-in for the cloud VMS server's profile endpoints: the brand's support
// contacts, the session user's own profile fields (POST /g/user), first responders, two-factor
// update and verify (also the login e-mail change), change password, and camera shares (kept on the
// account, POST /g/account), all answered from and written to ServerState.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.VmsServer.Companion.ok
import kotlin.random.Random

/** The fields a user changes on their own profile (POST /g/user). */
val PROFILE_FIELDS = setOf("first_name", "last_name", "alternate_email", "timezone", "support_pin", "notify_rule",
    "is_show_time_in_format_ampm", "is_show_time_in_milliseconds", "json", "notify_period")

fun VmsServer.profileRoutes() {
    val s = state
    /** User id -> the two-factor change waiting for its security code. */
    val pending = HashMap<String, JsonObject>()

    // Camera shares live on their account, so GET /g/account shows them and a reload sees changes.
    s.seed.getAsJsonObject("camera_shares")?.entrySet()?.forEach { (id, shares) -> s.accounts[id]?.add("camera_shares", shares) }

    fun me(c: Call): JsonObject = s.users[c.requireSession().userId] ?: throw HttpError(401, "Authentication required")

    // The app takes a 401 outside the sign-in and two-factor paths for an ended session: change password answers 403.
    fun checkPassword(user: JsonObject, password: String?, status: Int = 401) {
        if (password == null || password != user.str("password")) throw HttpError(status, "Wrong password")
    }

    on("GET", "/g/brand") { c ->
        c.requireSession()
        ok(s.seed.getAsJsonObject("brands")?.getAsJsonObject(c.need("subdomain")) ?: throw HttpError(404, "No brand ${c.param("subdomain")}"))
    }

    // The session user's own fields; a request naming another user is left to the users' routes.
    on("POST", "/g/user") { c ->
        val user = me(c)
        val body = c.json()
        val id = body.str("id")
        if (id != null && id != user.str("id")) return@on null
        body.entrySet().filter { it.key in PROFILE_FIELDS }.forEach { (key, value) -> user.add(key, value) }
        ok()
    }

    on("POST", "/g/responder") { c ->
        val session = c.requireSession()
        val body = c.json()
        val account = s.accounts[body.str("id") ?: session.accountId] ?: throw HttpError(404, "No account")
        if (account.str("id") != session.accountId) throw HttpError(403, "No access to account ${account.str("id")}")
        account.addProperty("responder_active", body.get("responder").asBoolean)
        ok()
    }

    // Turning two-factor on and changing the login e-mail wait for the code sent; turning it off is at once.
    on("POST", "/g/aaa/two_factor_authenticate/update") { c ->
        val user = me(c)
        val body = c.json()
        checkPassword(user, body.str("password"))
        val update = body.getAsJsonObject("update_json") ?: JsonObject()
        val email = update.str("email")
        if (email != null && s.userByEmail(email)?.let { it !== user } == true) throw HttpError(409, "E-mail already in use")
        if (email == null && update.int("two_factor_authentication_enabled") != 1) {
            user.addProperty("two_factor_authentication_enabled", 0)
            return@on ok()
        }
        pending[user.str("id")!!] = body
        val channel = if (email == null && body.str("two_factor_authentication_type") == "sms") "sms" else "email"
        s.twoFactorCodes[email ?: user.str("email")!!] = SentCode(channel, Random.nextInt(100000, 1000000).toString())
        ok()
    }

    on("POST", "/g/aaa/two_factor_authenticate/verify") { c ->
        val user = me(c)
        val change = pending[user.str("id")] ?: throw HttpError(400, "Nothing to verify")
        val update = change.getAsJsonObject("update_json") ?: JsonObject()
        val sentTo = update.str("email") ?: user.str("email")!!
        if (s.twoFactorCodes[sentTo]?.code != c.json().str("security_code")?.trim()) throw HttpError(400, "Wrong security code")
        s.twoFactorCodes.remove(sentTo)
        pending.remove(user.str("id"))
        if (update.str("email") != null) user.addProperty("email", update.str("email"))
        else {
            user.addProperty("two_factor_authentication_enabled", 1)
            user.addProperty("two_factor_authentication_type", change.str("two_factor_authentication_type") ?: "email")
            update.str("sms_phone")?.let { user.addProperty("sms_phone", it) }
        }
        ok()
    }

    on("POST", "/g/aaa/change_password") { c ->
        val user = me(c)
        val body = c.json()
        checkPassword(user, body.str("current_password"), 403)
        val password = body.str("new_password") ?: ""
        val minLength = s.accounts[user.str("account_id")]?.getAsJsonObject("password_rules")?.int("min_length") ?: 0
        if (password.length < minLength) {
            val rule = mapOf("description" to "The password must be at least $minLength characters long")
            throw HttpError(400, "Password does not meet the requirements", mapOf("failed_requirements" to mapOf("min_length" to rule)))
        }
        user.addProperty("password", password)
        ok()
    }

    // Camera shares of the session's account: [camera id, e-mail...] lists, a changed one marked "M" first.
    on("POST", "/g/account") { c ->
        val session = c.requireSession()
        val body = c.json()
        val shares = body.getAsJsonArray("camera_shares") ?: return@on null
        if ((body.str("id") ?: session.accountId) != session.accountId) throw HttpError(403, "No access to account ${body.str("id")}")
        s.accounts[session.accountId]!!.add("camera_shares", JsonArray().apply {
            shares.map { it.asJsonArray }.forEach { list -> add(JsonArray().apply { list.filterIndexed { i, e -> !(i == 0 && e.asString == "M") }.forEach(::add) }) }
        })
        ok()
    }
}
