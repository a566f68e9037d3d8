/*
 * Declares the Retrofit endpoints for users, layouts, devices and permissions. Calls whose reply
 * body is parsed return an RxJava Single; calls where only success or failure matters return a
 * Completable. A request runs only when the returned object is subscribed. Paths without a leading
 * slash resolve under the base URL's path, while "/g/..." paths resolve from the host root, so the
 * two styles differ whenever the base URL carries a path.
 */
package app.vms.api;

import com.lornelix.core.model.camera.NewCamera;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;
import com.lornelix.core.model.user.AccessPermission;
import com.lornelix.core.model.user.User;

import com.google.gson.JsonArray;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface VmsApiService {

    @GET("g/user")
    @NotNull
    Single<User> getUser();

    /**
     * Uses the same GET g/user as getUser and only adds the id query parameter.
     */
    @GET("g/user")
    @NotNull
    Single<User> getUserById(@Query("id") final @NotNull String userId);

    @PUT("g/user")
    @NotNull
    Single<User> updateUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    Completable addUser(@Body final @NotNull User newUser);

    @DELETE("g/user")
    @NotNull
    Completable deleteUser(@Query("id") final @NotNull String userId);

    @GET("/g/layout")
    @NotNull
    Single<FullLayout> getLayout(@Query("id") final @NotNull String layoutId);

    @PUT("/g/layout")
    @NotNull
    Single<FullLayout> updateLayout(@Body final @NotNull FullLayout layout);

    /**
     * insertUser, saveUser, replaceUser, addUserPermission and addCamera all POST to g/user, as
     * addUser does. They differ only in name or in the type of the body.
     */
    @POST("g/user")
    @NotNull
    Completable insertUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    Completable saveUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    Completable replaceUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    Completable addUserPermission(@Body final @NotNull AccessPermission newUser);

    @POST("g/user")
    @NotNull
    Completable addCamera(@Body final @NotNull NewCamera newUser);

    @POST("/g/layout")
    @NotNull
    Completable addLayout(@Body final @NotNull FullLayout newUser);

    /**
     * The is_tags_included=true query is fixed in the path, so every device-list request sends it.
     */
    @GET("/g/list/devices?is_tags_included=true")
    @NotNull
    Single<Device[]> getDevices();

    /**
     * Returns the raw Gson JsonArray; VmsRepository converts it into PojoListUsers.
     */
    @GET("g/list/users")
    @NotNull
    Single<JsonArray> getUserList();

    @GET("/g/layout/list")
    @NotNull
    Single<Layout[]> getLayoutList();
}
