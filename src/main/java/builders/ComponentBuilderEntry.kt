package builders

/** Builder entry of the absent screens components: an empty marker that the app component carries. */
interface ComponentBuilderEntry
