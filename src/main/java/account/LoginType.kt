package account

/** How the user signed in. */
enum class LoginType { UNKNOWN, EMAIL }
