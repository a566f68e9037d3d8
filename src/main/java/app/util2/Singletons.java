package app.util2;

/**
 * Holds one shared h.f.j.d, created once at class load.
 */
public final class Singletons {
    @q.g.a.d
    public static final Singletons INSTANCE = new Singletons();

    @q.g.a.d
    public static final h.f.j.d sharedState =new h.f.j.d();

    @q.g.a.d
    public final h.f.j.d getSharedState(){
        return sharedState;
    }
}
