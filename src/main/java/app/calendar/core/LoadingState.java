/*
 * Shared stateless UiState value with no fields, reached through instance.
 */
package app.calendar.core;

public final class LoadingState implements UiState {
    public static final LoadingState instance = new LoadingState();
}
