// Stand-in for the cloud VMS server's user and account-list endpoints: the users
// of the session's account (g/list/users), adding (PUT g/user), changing another user (POST g/user:
// names, level, access schedule, groups, camera access, permission flags) and deleting users
// (DELETE g/user), and a master account's sub-accounts (g/account/list), all on ServerState.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.VmsServer.Companion.ok

fun VmsServer.userRoutes() {
    val s = state
    // The seed's further users of the accounts (seed.json "account_users").
    s.seed.getAsJsonArray("account_users")?.forEach { s.users[it.asJsonObject.str("id")!!] = it.asJsonObject }

    fun me(c: Call): Pair<Session, JsonObject> {
        val session = c.requireSession()
        return session to (s.users[session.userId] ?: throw HttpError(401, "Authentication required"))
    }

    /** Another user of an account the session may see, for a session user who may edit users. */
    fun otherUser(c: Call, id: String): JsonObject {
        val (_, me) = me(c)
        val user = s.users[id] ?: throw HttpError(404, "No user $id")
        if (user.str("account_id") !in s.visibleAccounts(me)) throw HttpError(403, "No access to user $id")
        if (me.int("is_edit_users") == 0) throw HttpError(403, "No permission to edit users")
        return user
    }

    on("GET", "/g/list/users") { c ->
        val (session, _) = me(c)
        ok(JsonArray().apply {
            s.users.values.filter { it.str("account_id") == session.accountId }.forEach { u ->
                add(JsonArray().apply {
                    listOf("id", "first_name", "last_name", "email").forEach { add(u.str(it)) }
                    add(u.getAsJsonArray("permissions") ?: JsonArray())
                })
            }
        })
    }

    on("PUT", "/g/user") { c ->
        val (session, me) = me(c)
        if (me.int("is_edit_users") == 0) throw HttpError(403, "No permission to edit users")
        val body = c.json()
        val email = body.str("email")?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing email")
        if (s.userByEmail(email) != null) throw HttpError(409, "A user with that e-mail exists")
        val user = JsonObject().apply {
            addProperty("id", "u-" + s.newKey().take(8))
            addProperty("email", email)
            addProperty("first_name", body.str("first_name"))
            addProperty("last_name", body.str("last_name"))
            addProperty("account_id", session.accountId)
            addProperty("is_master", 0)
            addProperty("is_account_superuser", 0)
            add("permissions", JsonArray())
        }
        s.users[user.str("id")!!] = user
        ok(user)
    }

    on("POST", "/g/user") { c ->
        val body = c.json()
        val id = body.str("id")
        if (id == null || id == c.session?.userId) return@on null // the session's own profile
        val user = otherUser(c, id)
        val permissions = user.getAsJsonArray("permissions") ?: JsonArray().also { user.add("permissions", it) }
        fun grant(name: String, on: Boolean) {
            user.addProperty("is_$name", if (on) 1 else 0)
            permissions.remove(com.google.gson.JsonPrimitive(name))
            if (on) permissions.add(name)
        }
        for ((key, value) in body.entrySet()) when {
            key == "id" || value.isJsonNull -> {}
            key == "level" -> grant("account_superuser", value.asInt > 0)
            // ["M", id, rights] grants a camera (or sub-account), ["D", id] revokes it; held as [id, rights].
            key == "camera_access" -> {
                val changes = value.asJsonArray.map { it.asJsonArray }
                val held = JsonArray()
                user.getAsJsonArray(key)?.filter { h -> changes.none { it[1] == h.asJsonArray[0] } }?.forEach(held::add)
                changes.filter { it[0].asString == "M" }.forEach { held.add(JsonArray().apply { add(it[1]); add(it[2]) }) }
                user.add(key, held)
            }
            // A permission flag is held as 0/1 (as the seed and the user model hold it); the profile's
            // clock settings (PROFILE_FIELDS) are booleans and are kept as posted.
            key.startsWith("is_") && value.isJsonPrimitive && key !in PROFILE_FIELDS -> grant(key.removePrefix("is_"),
                if (value.asJsonPrimitive.isBoolean) value.asBoolean else value.asInt > 0)
            else -> user.add(key, value)
        }
        ok()
    }

    // A layout shared with a user ("user_access": ["M", user, "R"] grants, ["D", user] revokes):
    // kept in the user's "layouts". Other layout changes are the layouts screen's.
    on("POST", "/g/layout") { c ->
        val body = c.json()
        val access = body.getAsJsonArray("user_access") ?: return@on null
        val layoutId = body.str("id")?.takeIf { it in s.layouts } ?: return@on null
        for (entry in access.map { it.asJsonArray }) {
            val user = otherUser(c, entry[1].asString)
            val layouts = user.getAsJsonArray("layouts") ?: JsonArray().also { user.add("layouts", it) }
            val id = com.google.gson.JsonPrimitive(layoutId)
            if (entry[0].asString == "D") layouts.remove(id) else if (id !in layouts) layouts.add(id)
        }
        ok()
    }

    on("DELETE", "/g/user") { c ->
        val id = c.need("id")
        if (id == c.session?.userId) throw HttpError(400, "A user cannot delete itself")
        otherUser(c, id)
        s.users.remove(id)
        ok()
    }

    on("GET", "/g/account/list") { c ->
        val (_, me) = me(c)
        // Each account as the list's array, read by position (PojoListAccounts.Account): id, name,
        // type, level, status, max devices, max users, max storage, e-mail, retention days, used
        // devices, used users.
        ok(JsonArray().apply {
            s.visibleAccounts(me).mapNotNull { s.accounts[it] }.forEach { a ->
                val id = a.str("id")
                val users = s.users.values.filter { u -> u.str("account_id") == id }
                add(JsonArray().apply {
                    add(id); add(a.str("name")); add(a.int("is_master")); add(0); add(1); add(0); add(0); add(0)
                    add(users.firstOrNull()?.str("email") ?: ""); add(0)
                    add(s.devices.values.count { d -> d.str("account_id") == id }); add(users.size)
                })
            }
        })
    }
}
