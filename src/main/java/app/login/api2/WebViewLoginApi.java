/*
 * Retrofit interface whose single call fetches the current User from /g/user.
 */
package app.login.api2;

import com.lornelix.core.model.user.User;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface WebViewLoginApi {

    @GET("/g/user")
    Single<User> getUser();
}
