/*
 * Base type that the screen-entry events here extend.
 */
package app.navigation.event;

public class NavigationEvent {
}
