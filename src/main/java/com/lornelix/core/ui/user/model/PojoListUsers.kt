package com.lornelix.core.ui.user.model

import org.json.JSONArray
import org.json.JSONException

/**
 * The account's users (GET g/list/users): one user per element of the outer array, each element
 * an array read by position in PojoListUser (id, first name, last name, e-mail, permissions).
 */
class PojoListUsers : Pojo_Base_JsonArray {
    var users: ArrayList<PojoListUser>? = arrayListOf()

    constructor(jsonArray: JSONArray) : super(jsonArray) {
        for (i in 0 until jsonArray.length()) {
            var childJson: JSONArray? = null
            try {
                childJson = jsonArray.getJSONArray(i)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            users?.add(PojoListUser(childJson))
        }
    }

    /** Keeps the given list itself (e.g. a filtered one), not a copy. */
    constructor(users: ArrayList<PojoListUser>?) : super() {
        this.users = users
    }

    class PojoListUser(jsonArray: JSONArray?) : Pojo_Base_JsonArray(jsonArray) {
        val id: String = getString(0)
        val first_name: String = getString(1)
        val last_name: String = getString(2)
        val email: String = getString(3)
        val permissions: List<String> = jsonArray?.optJSONArray(4)?.let { array ->
            (0 until array.length()).map { array.optString(it) }
        } ?: emptyList()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PojoListUser) return false
            return id == other.id && first_name == other.first_name &&
                last_name == other.last_name && email == other.email &&
                permissions == other.permissions
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + first_name.hashCode()
            result = 31 * result + last_name.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + permissions.hashCode()
            return result
        }
    }
}
