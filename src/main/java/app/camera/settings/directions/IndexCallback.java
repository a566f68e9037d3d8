package app.camera.settings.directions;

/**
 * A list row holder that draws the item at a new adapter position.
 */
public interface IndexCallback {
    void onIndexChanged(int newPosition);
}
