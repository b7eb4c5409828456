/*
 * Declares one injection hook with no argument and no result.
 */
package app.screen;

/** Members injection of a Hilt activity (nothing is injected into it); the activity component implements it. */
public interface ScreenActivityInjector {
    void injectScreenActivity();
}
