/*
 * Marker type with no members; LoadingState and SuccessState implement it.
 */
package app.calendar.core;

public interface UiState {
}
