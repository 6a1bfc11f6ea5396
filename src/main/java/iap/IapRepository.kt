package iap

/** The in-app purchase data that the purchase handler works on; the app's component hands out one. */
class IapRepository
