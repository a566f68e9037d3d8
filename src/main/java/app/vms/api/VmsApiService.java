package app.vms.api;

import com.lornelix.core.model.camera.NewCamera;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;
import com.lornelix.core.model.user.AccessPermission;
import com.lornelix.core.model.user.User;

import h.f.j.g_2;

import j.c.a;
import j.c.i0;

import q.g.a.NotNull;

import r.z.Body;
import r.z.DELETE;
import r.z.GET;
import r.z.POST;
import r.z.PUT;
import r.z.Query;

/**
 * Endpoint declarations used by VmsRepository. Several methods share one verb and path and differ
 * only in the body type.
 */
public interface VmsApiService {

    @GET("g/user")
    @NotNull
    i0<User> getUser();

    @GET("g/user")
    @NotNull
    i0<User> getUserById(@Query("id") final @NotNull String userId);

    @PUT("g/user")
    @NotNull
    i0<User> updateUser(@Body final @NotNull User newUser);

    /**
     * addUser, insertUser, saveUser, replaceUser, addUserPermission and addCamera all POST to
     * "g/user"; only the body they send differs.
     */
    @POST("g/user")
    @NotNull
    a addUser(@Body final @NotNull User newUser);

    @DELETE("g/user")
    @NotNull
    a deleteUser(@Query("id") final @NotNull String userId);

    /**
     * Paths starting with "/" resolve from the host root, while "g/user" resolves against the base
     * URL's path. The two forms match only when the base URL has no path.
     */
    @GET("/g/layout")
    @NotNull
    i0<FullLayout> getLayout(@Query("id") final @NotNull String layoutId);

    @PUT("/g/layout")
    @NotNull
    i0<FullLayout> updateLayout(@Body final @NotNull FullLayout layout);

    @POST("g/user")
    @NotNull
    a insertUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    a saveUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    a replaceUser(@Body final @NotNull User newUser);

    @POST("g/user")
    @NotNull
    a addUserPermission(@Body final @NotNull AccessPermission newUser);

    @POST("g/user")
    @NotNull
    a addCamera(@Body final @NotNull NewCamera newUser);

    @POST("/g/layout")
    @NotNull
    a addLayout(@Body final @NotNull FullLayout newUser);

    /**
     * The query is fixed in the path, so every device list request asks for tags.
     */
    @GET("/g/list/devices?is_tags_included=true")
    @NotNull
    i0<Device[]> getDevices();

    @GET("g/list/users")
    @NotNull
    i0<g_2> getUserList();

    @GET("/g/layout/list")
    @NotNull
    i0<Layout[]> getLayoutList();
}
