package entries

/** Entry point of the absent screens: an empty marker that the components carry. */
interface ActivityEntry
