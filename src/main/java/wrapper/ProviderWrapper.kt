package wrapper

/** Holds one value for a later reader; kind tells the holders apart. */
class ProviderWrapper(val value: Any, val kind: Int)
