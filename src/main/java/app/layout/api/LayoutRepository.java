package app.layout.api;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

/**
 * Repository gérant les layouts
 */
public final class LayoutRepository {

    /**
     * Pour définir le client
     */
    @NotNull
    public final Retrofit retrofit;

    /**
     * Pour définir l'api
     */
    @NotNull
    public final LayoutApi api;

    public LayoutRepository(@NotNull ApiClient networkManager) {
        // This builds the same client setup as AccountRepository and keeps whichever Retrofit
        // getRetrofitOrCreate returns.
        retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());

        // On récupère l'api
        Object apiService = retrofit.create(LayoutApi.class);
        api = (LayoutApi) apiService;
    }

    /**
     * On utilise l'api qui récupère les infos du layout
     * @param layoutId l'identifiant du layout
     * @return Single
     */
    @NotNull
    public final Single<FullLayout> getLayout(@NotNull String layoutId) {
        // The api Single is returned directly, with no scheduler applied, so the caller chooses
        // the threads.
        return api.getLayout(layoutId);
    }

    /**
     * On utilise l'api qui récupère la liste des layouts
     * @return Single
     */
    @NotNull
    public final Single<Layout[]> getLayouts() {
        return api.getLayouts();
    }

}
