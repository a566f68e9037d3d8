package app.util2;

/**
 * Holds one shared com.google.gson.Gson, created once at class load.
 */
public final class Singletons {
    @org.jetbrains.annotations.NotNull
    public static final Singletons INSTANCE = new Singletons();

    @org.jetbrains.annotations.NotNull
    public static final com.google.gson.Gson sharedState =new com.google.gson.Gson();

    @org.jetbrains.annotations.NotNull
    public final com.google.gson.Gson getSharedState(){
        return sharedState;
    }
}
