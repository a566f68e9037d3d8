/*
 * Retrofit interface for the profile, account, device, brand and two-factor calls. Reads return a
 * Single holding the parsed model. Writes send a model as the JSON body and return a Completable,
 * which signals only success or failure.
 */
package app.profile.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.account.AccountUpdate;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.profile.Brand;
import com.lornelix.core.model.profile.CameraShares;
import com.lornelix.core.model.profile.ChangePassword;
import com.lornelix.core.model.profile.PasswordRules;
import com.lornelix.core.model.profile.Profile;
import com.lornelix.core.model.profile.SecurityCode;
import com.lornelix.core.model.profile.TwoFactorAuthentication;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileApi {

    /**
     * logout takes no body and no arguments; only the request's success or failure reaches the
     * caller.
     */
    @POST("/g/aaa/logout")
    io.reactivex.Completable logout();

    /**
     * GET /g/account with the same id query is declared three times, here and in getCameraShares
     * and getPasswordRules, so one response is parsed as AccountResponse, CameraShares or
     * PasswordRules depending on which method is called.
     */
    @GET("/g/account")
    Single<AccountResponse> getAccount(@Query("id") String id);

    @GET("/g/device/list")
    Single<List<Device>> getDevices();

    @GET("/g/account")
    Single<CameraShares> getCameraShares(@Query("id") String id);

    /**
     * /g/user is read as a Profile here and written back by updateProfile's POST to the same path.
     */
    @GET("/g/user")
    Single<Profile> getProfile();

    @GET("/g/account")
    Single<PasswordRules> getPasswordRules(@Query("id") String id);

    @POST("/g/responder")
    io.reactivex.Completable updateResponder(@retrofit2.http.Body AccountUpdate update);

    /**
     * The brand is looked up by subdomain rather than by account id.
     */
    @GET("/g/brand")
    Single<Brand> getBrand(@Query("subdomain") String subdomain);

    @POST("/g/account")
    io.reactivex.Completable updateCameraShares(@retrofit2.http.Body CameraShares share);

    @POST("/g/aaa/change_password")
    io.reactivex.Completable changePassword(@retrofit2.http.Body ChangePassword changePassword);

    @POST("/g/user")
    io.reactivex.Completable updateProfile(@retrofit2.http.Body Profile profile);

    @POST("/g/aaa/two_factor_authenticate/verify")
    io.reactivex.Completable verifySecurityCode(@retrofit2.http.Body SecurityCode code);

    @POST("/g/aaa/two_factor_authenticate/update")
    io.reactivex.Completable updateTwoFactor(@retrofit2.http.Body TwoFactorAuthentication update);
}
