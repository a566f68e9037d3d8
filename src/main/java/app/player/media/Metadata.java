package app.player.media;

/**
 * What the SDK player knows about the media it plays. PlayerView only holds it (field and getter);
 * nothing sets or reads a member of it yet, so it has none.
 */
public class Metadata {
}
