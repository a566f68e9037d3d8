package app.briderio.renderer;

/**
 * A pane's GL viewport in pixels; y counts from the bottom of the surface.
 */
public class Viewport {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Viewport(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
