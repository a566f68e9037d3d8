package app.account.api;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;
import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.account.AccountUpdate;
import com.lornelix.core.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

/**
 * Le repository de l'account (gestion de l'account utilisateur)
 */
public final class AccountRepository {

    /**
     * Le client retrofit qui sert à créer les api
     */
    @NotNull
    public final Retrofit retrofit;

    /**
     * Interface des apis de l'account ( de l'utilisateur )
     */
    @NotNull
    public final AccountApi api;

    /**
     * The client is built on every construction and handed to getRetrofitOrCreate; the repository
     * keeps whichever Retrofit that call returns.
     */
    public AccountRepository(@NotNull ApiClient networkManager) {
        // Client api de Vms
        retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());

        // On récupère l'api
        Object apiService = retrofit.create(AccountApi.class);
        api = (AccountApi) apiService;
    }


    /**
     * On utilise l'api qui récupère les infos de l'account
     * @param id de l'account
     * @return Single
     */
    @NotNull
    public final Single<AccountResponse> getAccount(@NotNull String id) {
        // The flatMap passes the same response on unchanged. Errors from the api reach the
        // subscriber as they are.
        Single<AccountResponse> result = api.getAccount(id).flatMap(response -> Single.just(response));
        return result;
    }

    /**
     * On utilise l'api qui récupère les infos de l'utilisateur
     * @return Single
     */
    @NotNull
    public final Single<User> getUser() {
        Single<User> result = api.getUser().flatMap(response -> Single.just(response));
        return result;
    }

    /**
     * On utilise l'api pour changer l'état responder
     * @param id de l'account
     * @param responder le nouvel état responder
     * @return Completable
     */
    @NotNull
    public final Completable updateAccount(@NotNull String id, boolean responder) {
        // The Completable carries no body. As with every Retrofit call here, nothing is sent until
        // it is subscribed.
        return api.updateAccount(new AccountUpdate(id, responder));
    }
}
