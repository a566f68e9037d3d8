/*
 * Wraps VmsApiService so callers get ready-to-subscribe RxJava calls for users, layouts, devices
 * and permissions. The constructor builds one Retrofit instance and one service proxy, and every
 * method then delegates to that proxy; nothing is cached or retried here. Some methods pass their
 * arguments straight through. Others first build a request body: a User started with
 * User.withUserId and given one chained setter, a FullLayout, or an AccessPermission built from UI
 * selections. Network work starts only when the caller subscribes.
 */
package app.vms.api;

import com.lornelix.core.model.camera.NewCamera;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;
import com.lornelix.core.model.user.AccessPermission;
import com.lornelix.core.model.user.User;
import com.lornelix.core.ui.user.model.AccessItem;
import com.lornelix.core.ui.user.model.PermissionSelected;
import com.lornelix.core.ui.user.model.PojoListUsers;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;
import app.user.helpers.ScheduleHours;
import com.google.gson.JsonArray;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

public final class VmsRepository {
    @NotNull
    public final Retrofit retrofit;
    /**
     * The proxy generated by Retrofit, to which every public call here delegates.
     */
    @NotNull
    public final VmsApiService apiService;

    public VmsRepository(@NotNull ApiClient networkManager) {
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        // TimeUnit.MINUTES.toMillis(1) passes 60000 ms to OkHttpClientFactory. The built OkHttp
        // client is handed to ApiClient, which returns the Retrofit instance to use.
        this.retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(TimeUnit.MINUTES.toMillis(1)).getBuilder().build());
        Object create = this.retrofit.create(VmsApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "vmsRetrofitClient.create…rsAPIService::class.java)");
        this.apiService = (VmsApiService) create;
    }

    @NotNull
    public final Single<FullLayout> getLayout(@NotNull String layoutId) {
        // A null layoutId fails at once with an error that names the parameter "id", before any
        // request is built.
        Intrinsics.checkNotNullParameter(layoutId, "id");
        return this.apiService.getLayout(layoutId);
    }

    @NotNull
    public final Single<User> getCurrentUser() {
        // Sends GET g/user without the id query, unlike getUserById.
        return this.apiService.getUser();
    }

    @NotNull
    public final Single<PojoListUsers> fetchUserList() {
        Single<JsonArray> userList = this.apiService.getUserList();
        // The conversion runs on the emitted JsonArray. A JSONException it throws reaches
        // subscribers as the Single's error instead of being thrown to the caller.
        Single<PojoListUsers> users = userList.map(VmsRepository::toPojoListUsers);
        Intrinsics.checkNotNullExpressionValue(users, "vmsUsersApiService.getLi\u2026se.toString()))\n        }");
        return users;
    }

    @NotNull
    public final Completable deleteUser(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "id");
        return this.apiService.deleteUser(userId);
    }

    @NotNull
    public final Single<Layout[]> getLayoutList() {
        return this.apiService.getLayoutList();
    }

    @NotNull
    public final Single<User> getUserById(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.apiService.getUserById(userId);
    }

    @NotNull
    public final Single<User> updateUser(@NotNull User newUser) {
        Intrinsics.checkNotNullParameter(newUser, "newUser");
        // Uses PUT g/user, unlike the set* methods, which POST. The Single emits the User parsed
        // from the reply.
        return this.apiService.updateUser(newUser);
    }

    @NotNull
    public final Single<FullLayout> updateLayout(@NotNull FullLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        return this.apiService.updateLayout(layout);
    }

    @NotNull
    public final Single<Device[]> getDevices() {
        return this.apiService.getDevices();
    }


    /**
     * Only 1 maps to true; 0, 2 and -1 all give false.
     */
    private final boolean intToBoolean(int value) {
        return value == 1;
    }

    @NotNull
    public final Completable setUserAdmin(@NotNull String userId, int isAdmin) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Example: setUserAdmin("42", 1) POSTs a User for id "42" with admin true, while isAdmin 0
        // or any other value sends admin false. The request goes through addUser, so it uses POST
        // g/user, not the PUT of updateUser.
        return this.apiService.addUser(User.withUserId(userId).setAdminChained(Boolean.valueOf(intToBoolean(isAdmin))));
    }

    @NotNull
    public final Completable createLayout(@NotNull FullLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        return this.apiService.addLayout(layout);
    }

    @NotNull
    public final Completable shareLayout(@NotNull String userId, @NotNull String layoutID) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(layoutID, "layoutID");
        // POSTs a FullLayout that carries layoutID and one three-element row, with userId between
        // the fixed strings "M" and "R". It reuses addLayout's POST /g/layout, the same endpoint
        // createLayout uses.
        return this.apiService.addLayout(new FullLayout(layoutID, new String[][]{new String[]{"M", userId, "R"}}));
    }

    @NotNull
    public final Completable addCamera(@NotNull NewCamera newCamera) {
        Intrinsics.checkNotNullParameter(newCamera, "newCamera");
        return this.apiService.addCamera(newCamera);
    }

    @NotNull
    public final Completable setUserData(@NotNull String userId, @NotNull String json) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(json, "json");
        // The json string is attached as given through setJsonChained; it is not parsed or checked
        // here.
        return this.apiService.replaceUser(User.withUserId(userId).setJsonChained(json));
    }

    @NotNull
    public final Completable setUserAccess(@NotNull String userId, @Nullable String userType, @Nullable List<AccessItem> items, @Nullable String[] activeDays,
                                 @Nullable String activeHours) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        ScheduleHours companion = ScheduleHours.INSTANCE;
        // The argument order differs from this method's parameters: type, days, hours, then items.
        // All four may be null and are passed on unchanged, so ScheduleHours decides how nulls
        // shape the schedule array.
        String[] buildAccessSchedule = companion.buildAccessSchedule(userType, activeDays, activeHours, items);
        VmsApiService vmsApiService = this.apiService;
        User user = User.withUserId(userId).setAccessScheduleChained(buildAccessSchedule);
        return vmsApiService.insertUser(user);
    }

    /** Sets when the user's alerts are sent (POST g/user with notify_period). */
    @NotNull
    public final Completable setNotifyAccess(@NotNull String userId, @NotNull String[] notifyPeriod) {
        // The array is attached as given and sent with insertUser, the same POST g/user that
        // setUserAccess and setUserGroups use.
        return this.apiService.insertUser(User.withUserId(userId).setNotifyPeriodChained(notifyPeriod));
    }

    @NotNull
    public final Completable setUserGroups(@NotNull String userId, @Nullable String[] groups) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return this.apiService.insertUser(User.withUserId(userId).setGroupsChained(groups));
    }

    @NotNull
    public final Completable setUserLevel(@NotNull String userId, int level) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The level is boxed to Integer and sent through saveUser, which is again POST g/user.
        return this.apiService.saveUser(User.withUserId(userId).setLevelChained(Integer.valueOf(level)));
    }

    @NotNull
    public final Completable updateUserPermissions(@NotNull String userId, @NotNull Set<PermissionSelected> accountPermission) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(accountPermission, "accountPermission");
        // Starts from an AccessPermission holding only userId, with the other 31 constructor
        // arguments null. The loop fills in only the permissions named in the set, so any
        // permission not in the set stays null in the request.
        AccessPermission accesPermission = new AccessPermission(userId,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);

        // Iteration order comes from the Set implementation. If two entries carry the same name,
        // the one visited last sets that field.
        for (PermissionSelected next : accountPermission) {
            // A switch on a String throws NullPointerException when getName() returns null, so
            // every entry needs a non-null name.
            switch (next.getName()) {
                case "is_edit_ptz_stations":
                    accesPermission.setEditPtzStations(next.isChecked());
                    break;
                case "is_edit_all_and_add":
                    accesPermission.setEditAllAndAdd(next.isChecked());
                    break;
                case "is_edit_account":
                    accesPermission.setEditAccount(next.isChecked());
                    break;
                case "is_export_users":
                    accesPermission.setExportUser(next.isChecked());
                    break;
                case "is_export_video":
                    accesPermission.setExportVideo(next.isChecked());
                    break;
                case "is_view_invoice":
                    // Seven permissions are sent as 1 or 0 instead of a boolean: is_view_invoice,
                    // is_view_shipment, is_order, is_payment, is_account_superuser,
                    // is_edit_admin_users and is_edit_all_users. For example, a checked is_order
                    // sets order to 1 and an unchecked one sets it to 0.
                    if (next.isChecked()) {
                        accesPermission.setViewInvoice(1);
                        break;
                    }
                    accesPermission.setViewInvoice(0);
                    break;
                case "is_edit_motion_areas":
                    accesPermission.setEditMotionAreas(next.isChecked());
                    break;
                case "is_active":
                    accesPermission.setActive(next.isChecked());
                    break;
                case "is_edit_archive":
                    accesPermission.setEditArchive(next.isChecked());
                    break;
                case "is_live_video":
                    accesPermission.setLiveVideo(next.isChecked());
                    break;
                case "is_edit_plugins":
                    accesPermission.setEditPlugins(next.isChecked());
                    break;
                case "is_user_create_layout":
                    accesPermission.setUserCreateLayout(next.isChecked());
                    break;
                case "is_edit_camera_less_billing":
                    accesPermission.setEditCameraLessBilling(next.isChecked());
                    break;
                case "is_view_preview_video":
                    accesPermission.setViewPreviewVideo(next.isChecked());
                    break;
                case "is_recorded_video":
                    accesPermission.setRecordedVideo(next.isChecked());
                    break;
                case "is_view_shipment":
                    if (next.isChecked()) {
                        accesPermission.setViewShipment(1);
                        break;
                    }
                    accesPermission.setViewShipment(0);
                    break;
                case "is_order":
                    if (next.isChecked()) {
                        accesPermission.setOrder(1);
                        break;
                    }
                    accesPermission.setOrder(0);
                    break;
                case "is_edit_users":
                    accesPermission.setEditUsers(next.isChecked());
                    break;
                case "is_ptz_live":
                    accesPermission.setPtzLive(next.isChecked());
                    break;
                case "is_edit_cameras":
                    accesPermission.setEditCameras(next.isChecked());
                    break;
                case "is_view_archive":
                    accesPermission.setViewArchive(next.isChecked());
                    break;
                case "is_payment":
                    if (next.isChecked()) {
                        accesPermission.setPayment(1);
                        break;
                    }
                    accesPermission.setPayment(0);
                    break;
                case "is_account_superuser":
                    if (next.isChecked()) {
                        accesPermission.setAccountSuperUserInt(1);
                        break;
                    }
                    accesPermission.setAccountSuperUserInt(0);
                    break;
                case "is_view_plugins":
                    accesPermission.setViewPlugins(next.isChecked());
                    break;
                case "is_edit_map":
                    accesPermission.setEditMap(next.isChecked());
                    break;
                case "is_edit_admin_users":
                    if (next.isChecked()) {
                        accesPermission.setEditAdminUser(1);
                        break;
                    }
                    accesPermission.setEditAdminUser(0);
                    break;
                // This name is stored through setCanEditMasterUser.
                case "is_edit_all_users":
                    if (next.isChecked()) {
                        accesPermission.setCanEditMasterUser(1);
                        break;
                    }
                    accesPermission.setCanEditMasterUser(0);
                    break;
                case "is_layout_admin":
                    accesPermission.setLayoutAdmin(next.isChecked());
                    break;
                case "is_edit_camera_on_off":
                    accesPermission.setEditCameraOnOff(next.isChecked());
                    break;
                case "is_edit_sharing":
                    accesPermission.setEditSharing(next.isChecked());
                    break;
                case "is_view_audit_trail":
                    accesPermission.setViewAuditTrailer(next.isChecked());
                    break;
                // Names not listed above are skipped without error, leaving their fields null.
                default:
                    break;
            }
        }
        // An empty set still POSTs an AccessPermission that carries only userId, to g/user.
        return this.apiService.addUserPermission(accesPermission);
    }

    /**
     * Public and static so that fetchUserList can use it as a method reference. Example: a Gson
     * array [{"id":"1"}] is turned into text with toString and parsed again as an org.json
     * JSONArray holding that one object, which is then passed to PojoListUsers.
     */
    public static final PojoListUsers toPojoListUsers(JsonArray response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        return new PojoListUsers(new JSONArray(response.toString()));
    }

}
