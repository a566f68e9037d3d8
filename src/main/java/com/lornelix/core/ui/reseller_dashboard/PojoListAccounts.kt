/*
 * Turns a JSON array of rows into a list of Account objects, where each row is itself a JSON array
 * read by position. The JSONArray constructor walks the outer array in order and adds one Account
 * per element, so the list keeps the input order and length. The second constructor takes a list
 * that is already built. Each Account fills its fields from the inherited positional getters as it
 * is constructed, and equals and hashCode cover the same twenty fields, so equal accounts also
 * hash alike.
 */
package com.lornelix.core.ui.reseller_dashboard

import com.lornelix.core.ui.user.model.Pojo_Base_JsonArray
import org.json.JSONArray
import org.json.JSONException

class PojoListAccounts : Pojo_Base_JsonArray {
    /**
     * Both the list and the property are mutable, so callers can add entries or replace the whole
     * list after construction.
     */
    var accounts = mutableListOf<Account>()

    constructor(jsonArray: JSONArray) : super(jsonArray) {
        val length = jsonArray.length()
        for (i in 0 until length) {
            // Reset to null for each element, so a failed read never reuses the previous row.
            var childJson: JSONArray? = null
            try {
                childJson = jsonArray.getJSONArray(i)
            } catch (e: JSONException) {
                // A bad element is not skipped: the stack trace is printed and an Account is still
                // added with a null array, so list positions stay aligned with the input.
                e.printStackTrace()
            }
            accounts.add(Account(childJson))
        }
    }

    constructor(accounts: MutableList<Account>) : super() {
        // Stores the caller's list by reference, so later changes made through either handle are
        // seen by both.
        this.accounts = accounts
    }

    /**
     * As an inner class, each Account holds a reference to its enclosing PojoListAccounts. Its
     * properties are set in declaration order after the base constructor has received the array.
     * For example, the row ["a1","Main",2,...] gives accountId "a1", accountName "Main" and
     * accountType 2.
     */
    inner class Account(jsonArray: JSONArray?) : Pojo_Base_JsonArray(jsonArray) {
        var accountId: String = getString(0)
        var accountName: String = getString(1)
        var accountType: Int = getInt(2)
        var level: Int = getInt(3)
        var status: Int = getInt(4)
        var maxDevices: Int = getInt(5)
        var maxUsers: Int = getInt(6)
        var maxStorage = getInt(7)
        var email: String = getString(8)
        var retentionDays: Int = getInt(9)
        var usedDevices: Int = getInt(10)
        var usedUsers: Int = getInt(11)
        var billingCycle: Int = getInt(12)
        var trialDays: Int = getInt(13)
        var planId: Int = getInt(14)
        var region: String = getString(15)
        var usageCount: Int = getInt(16)
        var domain: String = getString(17)
        var expiryDay: Int = getInt(18)
        // index 19 is not read
        var notes: String = getString(20)


        /**
         * Two accounts are equal only when they have the exact same runtime class and every field
         * read from the row matches. The enclosing PojoListAccounts instance is not compared.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false

            val account = o as Account
            if (accountId != account.accountId) return false
            if (accountName != account.accountName) return false
            if (accountType != account.accountType) return false
            if (level != account.level) return false
            if (status != account.status) return false
            if (maxDevices != account.maxDevices) return false
            if (maxUsers != account.maxUsers) return false
            if (maxStorage != account.maxStorage) return false
            if (email != account.email) return false
            if (retentionDays != account.retentionDays) return false
            if (usedDevices != account.usedDevices) return false
            if (usedUsers != account.usedUsers) return false
            if (billingCycle != account.billingCycle) return false
            if (trialDays != account.trialDays) return false
            if (planId != account.planId) return false
            if (region != account.region) return false
            if (usageCount != account.usageCount) return false
            if (domain != account.domain) return false
            if (expiryDay != account.expiryDay) return false
            return if (notes != account.notes) false else true
        }

        /**
         * Folds the fields in the same order as equals, multiplying by 31 at each step: strings
         * add their hashCode and ints are added as they are. For the first three fields this gives
         * (31*h(accountId) + h(accountName))*31 + accountType. Int overflow wraps around, so the
         * result stays defined.
         */
        override fun hashCode(): Int {
            var result = accountId.hashCode()
            result = 31 * result + accountName.hashCode()
            result = 31 * result + accountType
            result = 31 * result + level
            result = 31 * result + status
            result = 31 * result + maxDevices
            result = 31 * result + maxUsers
            result = 31 * result + maxStorage
            result = 31 * result + email.hashCode()
            result = 31 * result + retentionDays
            result = 31 * result + usedDevices
            result = 31 * result + usedUsers
            result = 31 * result + billingCycle
            result = 31 * result + trialDays
            result = 31 * result + planId
            result = 31 * result + region.hashCode()
            result = 31 * result + usageCount
            result = 31 * result + domain.hashCode()
            result = 31 * result + expiryDay
            result = 31 * result + notes.hashCode()
            return result
        }
    }
}
