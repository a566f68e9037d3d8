package app.layout.api;

import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface des apis concernent layout
 */
public interface LayoutApi {

    /**
     * Pour récupérer l'ensemble des layouts lié à un account
     * @return Single
     */
    @GET("/g/layout/list")
    @NotNull
    Single<Layout[]> getLayouts();

    /**
     * Pour récupérer les informations d'un layout selon l'id
     * @param layout l'identifiant du layout
     * @return Single
     */
    @GET("/g/layout")
    @NotNull
    Single<FullLayout> getLayout(@Query("id") @NotNull String layout);
}
