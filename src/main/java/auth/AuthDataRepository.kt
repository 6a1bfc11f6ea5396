package auth

/** The sign-in data that the auth controller works on; the app's component hands out one. */
class AuthDataRepository
