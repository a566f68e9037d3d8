/*
 * Tests the rules behind the user screens without the server: who may open a user's row in
 * UsersAdapter, how ScheduleHours writes and reads access schedules, and how
 * PermissionsDetailViewModel checks a permission together with the rows under it. The adapter is
 * exercised by building, binding and clicking one real view holder. The schedule rules are checked
 * as the arrays of "day-HHmm-HHmm" strings that the builders return. The permission rules are
 * checked on the view model's item list before and after each change.
 */
package com.lornelix.core.ui.user

import android.widget.FrameLayout
import app.user.helpers.PermissionHelper
import app.user.helpers.ScheduleHours
import app.users.diff.UsersAdapter
import com.lornelix.core.model.profile.Profile
import com.lornelix.core.ui.user.model.AccessItem
import com.lornelix.core.ui.user.model.PojoListUsers
import com.lornelix.core.ui.user.viewmodel.PermissionsDetailViewModel
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under the users jobs: the viewer's rights over the list, access schedules, permission hierarchy. */
@RunWith(RobolectricTestRunner::class)
class UsersRulesTest {

    /** Whether the row of a user with [permissions] opens on tap, for a viewer with those rights. */
    private fun opens(canEditUsers: Boolean, viewerIsSuperUser: Boolean, permissions: String): Boolean {
        // A new adapter for each case, so each case's rights are set before the list is submitted
        // and bound.
        val adapter = UsersAdapter()
        adapter.setUserPermissions(canEditUsers, viewerIsSuperUser)
        // One user row in list form: id, first name, last name, email, then the permissions array
        // spliced in as JSON.
        adapter.submitList(PojoListUsers(JSONArray("""[["u-1", "Ann", "Lee", "ann@x.example", $permissions]]""")).users)
        // A bare FrameLayout serves as the parent, and view type 0 is the only type used.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        var opened = false
        adapter.setOnItemClickListener { opened = true }
        // Clicks the row's root view, the same view a user taps in the list.
        holder.itemBinding.item.binding.root.performClick()
        return opened
    }

    @Test
    fun onlyAViewerWhoMayEditUsersOpensThemAndOnlyASuperUserOpensASuperUser() {
        // Cases: a viewer who may edit users opens a plain user, while the super-user flag alone
        // opens nobody. A user holding account_superuser opens only for a viewer who is both an
        // editor and a super user.
        assertEquals(true, opens(canEditUsers = true, viewerIsSuperUser = false, permissions = "[]"))
        assertEquals(false, opens(canEditUsers = false, viewerIsSuperUser = true, permissions = "[]"))
        assertEquals(false, opens(canEditUsers = true, viewerIsSuperUser = false, permissions = """["account_superuser"]"""))
        assertEquals(true, opens(canEditUsers = true, viewerIsSuperUser = true, permissions = """["account_superuser"]"""))
    }

    @Test
    fun accessSchedulesNumberTheirDaysAndWriteNoonAndMidnightAsHHmm() {
        // With work hours 0700–1730 and day flags "1111100", each working day 0–4 gets the off
        // hours 1730-0700. Days 5 and 6 are off all day and are written 0000-2359.
        val offHours = ScheduleHours.buildSchedule(ScheduleHours.notWorkingHours, arrayOf("0700", "1730"), "1111100", "")
        assertArrayEquals(arrayOf("0-1730-0700", "1-1730-0700", "2-1730-0700", "3-1730-0700", "4-1730-0700",
            "5-0000-2359", "6-0000-2359"), offHours)
        // Custom hours keep only the given items, each keyed by its day number; the account's
        // hours and days do not appear in the result.
        val custom = ScheduleHours.buildAccessSchedule(ScheduleHours.customHours, arrayOf("0700", "1730"), "1111100",
            listOf(AccessItem("12:15 AM", "12:45 PM", 2), AccessItem("9:00 AM", "5:30 PM", 3)))
        // 12:15 AM becomes 0015 and 12:45 PM becomes 1245, so midnight and noon are both written
        // on a 24-hour clock.
        assertArrayEquals(arrayOf("2-0015-1245", "3-0900-1730"), custom)
    }

    @Test
    fun workHoursFallOnTheAccountsWorkDaysAndReadBackAsWorkHours() {
        // The flags "0111110" give entries for days 1–5 only; days 0 and 6 get none.
        val workHours = ScheduleHours.buildSchedule(ScheduleHours.workHours, arrayOf("0800", "1700"), "0111110", "")
        assertArrayEquals(arrayOf("1-0800-1700", "2-0800-1700", "3-0800-1700", "4-0800-1700", "5-0800-1700"), workHours)
        val profile = Profile(notifyPeriod = workHours, accountWorkHours = arrayOf("0800", "1700"), accountWorkDays = "0111110")
        // A profile whose notify period equals the account's work-hours schedule is read back as
        // the work-hours type.
        assertEquals(ScheduleHours.workHours, ScheduleHours.resolveScheduleType(profile))
    }

    @Test
    fun checkingAPermissionChecksItAndTheRowsUnderItAndUncheckingClearsThem() {
        // The list is filled with the camera permission rows, eight in all, as the later checks
        // show.
        val viewModel = PermissionsDetailViewModel()
        viewModel.permissionsItemList.addAll(PermissionHelper.companion.getCameraPermissions())
        val editCameras = viewModel.permissionsItemList[1] // row 1, over rows 2-4 until "Edit Map" (row 1)
        // The view model takes the row as it should become, so a copy with the flag flipped is
        // passed in.
        viewModel.filterPermissionsCheckBoxesState(editCameras.copy(isChecked = true))
        // Checking row 1 checks rows 1 through 6; rows 0 and 7 stay unchecked.
        assertEquals(listOf(false, true, true, true, true, true, true, false), viewModel.permissionsItemList.map { it.isChecked })
        // Rows 2 through 6 are then marked as children of row 1.
        assertEquals(listOf(false, false, true, true, true, true, true, false), viewModel.permissionsItemList.map { it.isChild })

        viewModel.filterPermissionsCheckBoxesState(viewModel.permissionsItemList[1].copy(isChecked = false))
        // Unchecking row 1 clears all eight rows.
        assertEquals(List(8) { false }, viewModel.permissionsItemList.map { it.isChecked })
    }
}
