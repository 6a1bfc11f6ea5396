package ads

/** The ads data that the ads helper works on; the app's component hands out one. */
class AdsRepository
