package app.login.api2;

import com.lornelix.core.model.user.User;

import j.c.i0;

import r.z.f_2;

public interface WebViewLoginApi {

    /**
     * Same path as ProfileApi.getProfile, but parsed into a User instead.
     */
    @f_2("/g/user")
    i0<User> getUser();
}
