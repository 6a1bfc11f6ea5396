/*
 * Declaration order fixes each ordinal, from DIALOG at 0 to SETTINGS at 13, so reordering the
 * constants changes their ordinals.
 */
package app.calendar.menu

/** The drawer's items; MainViewModel.onMenuItemClicked dispatches on their ordinals. */
enum class MenuItemKind {
    DIALOG,
    SEARCH,
    ALMANAC,
    SOLAR_TERMS,
    NOTES,
    GIFTS,
    FLIGHT_SEARCH,
    DURATION_CALCULATOR,
    DATE_CONVERSION,
    OPTIONS,
    GAME_2048,
    ITEM_11,
    ITEM_12,
    SETTINGS,
}
