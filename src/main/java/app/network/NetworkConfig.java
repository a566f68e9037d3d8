/*
 * Holds the default network timeout, sixty seconds expressed in milliseconds.
 */
package app.network;

public final class NetworkConfig {
    @org.jetbrains.annotations.NotNull()
    public static final NetworkConfig INSTANCE = new NetworkConfig();
    public static final long DEFAULT_TIMEOUT_MS = 60000L;
}
