// Stand-in for the cloud VMS server's data: users, accounts, sessions and tokens held
// in memory, seeded from stubs/server/seed.json. Requests change it; tests read it to check a job's result.
package stubs.server

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A signed-in browser: its user and the account it acts in (switch_account changes that). */
data class Session(val userId: String, var accountId: String)

/** A two-factor code "sent" over a channel ("sms" or "email"). */
data class SentCode(val channel: String, val code: String)

data class PushToken(val userId: String, val language: String?, val version: String?, val platform: String?)

class ServerState(val seed: JsonObject) {
    // seed: the whole seed.json; an area's routes read their own top-level key from it.
    /** User id -> the user's record as seed.json gives it, including "password" and "tfa_code". */
    val users: MutableMap<String, JsonObject> = byId(seed, "users")
    /** Account id -> account record; "owner_account_id" names the reseller (master) account above it. */
    val accounts: MutableMap<String, JsonObject> = byId(seed, "accounts")
    /** Device id -> bridge, camera or viewport; "account_id" owns it, "shared_with" lists accounts it is shared with. */
    val devices: MutableMap<String, JsonObject> = byId(seed, "devices")
    /** Layout id -> layout as GET /g/layout shows it, plus the owning "account_id". */
    val layouts: MutableMap<String, JsonObject> = byId(seed, "layouts")
    /** Managed switch guid -> switch as GET /g/managed_switch shows it, plus the owning "account_id". */
    val managedSwitches: MutableMap<String, JsonObject> = byId(seed, "managed_switches")
    /** Download id -> a video download or download request of an account ("account_id"), as the downloads list shows it. */
    val downloads: MutableMap<String, JsonObject> = byId(seed, "downloads")
    /** Support requests sent with POST /g/feedback, by the sending user's id. */
    val feedback = java.util.concurrent.CopyOnWriteArrayList<Pair<String, JsonObject>>()
    /** auth_key cookie value -> session. */
    val sessions = ConcurrentHashMap<String, Session>()
    /** Token given by authenticate -> user id, until authorize uses it. */
    val authTokens = ConcurrentHashMap<String, String>()
    /** User e-mail -> the last two-factor code sent to that user. */
    val twoFactorCodes = ConcurrentHashMap<String, SentCode>()
    /** User e-mail -> the password-reset token "e-mailed" by forgot_password. */
    val resetTokens = ConcurrentHashMap<String, String>()
    /** Push token -> its registration. */
    val pushTokens = ConcurrentHashMap<String, PushToken>()
    /** Talkdown session id -> its "camera_id", the app's "offer" and the "candidates" it sent. */
    val talkdowns = ConcurrentHashMap<String, JsonObject>()
    /** The apps' open live-update websockets. */
    val liveSockets = java.util.concurrent.CopyOnWriteArrayList<LiveSocket>()

    fun userByEmail(email: String): JsonObject? =
        users.values.firstOrNull { it.str("email").equals(email.trim(), ignoreCase = true) }

    fun sessionsOf(email: String): List<Session> {
        val id = userByEmail(email)?.str("id") ?: return emptyList()
        return sessions.values.filter { it.userId == id }
    }

    /** The accounts a user may read or switch into: its own and, for a master user, those its account owns. */
    fun visibleAccounts(user: JsonObject): Set<String> {
        val own = user.str("account_id")!!
        val owned = if (user.int("is_master") > 0) accounts.values.filter { it.str("owner_account_id") == own }
            .mapNotNull { it.str("id") } else emptyList()
        return setOf(own) + owned
    }

    /** The devices an account sees: its own and those shared with it. */
    fun devicesOf(accountId: String): List<JsonObject> = devices.values.filter {
        it.str("account_id") == accountId || it.getAsJsonArray("shared_with")?.any { a -> a.asString == accountId } == true
    }

    fun newKey(): String = UUID.randomUUID().toString().replace("-", "")

    private fun byId(seed: JsonObject, name: String): MutableMap<String, JsonObject> =
        seed.getAsJsonArray(name).map { it.asJsonObject }.associateByTo(LinkedHashMap()) { it.str("id")!! }
}

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
