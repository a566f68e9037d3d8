package app.account.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.account.AccountUpdate;
import com.lornelix.core.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface des apis de l'account
 */
public interface AccountApi {

    /**
     * Pour récupérer les informations de l'account
     * @param id de l'account
     * @return Single
     */
    @GET("/g/account")
    @NotNull
    Single<AccountResponse> getAccount(@Query("id") @NotNull String id);

    /**
     * Pour récupérer les informations de l'utilisateur
     * @return Single
     */
    @GET("/g/user")
    @NotNull
    Single<User> getUser();

    /**
     * Pour mettre à jour l'état responder de l'account
     * @return Completable
     */
    @POST("/g/responder")
    @NotNull
    Completable updateAccount(@Body @NotNull AccountUpdate that);

}
