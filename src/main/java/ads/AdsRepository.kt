package ads

/** The ads data that the ads helper works on, under the name the start-up code uses: the data layer's one. */
typealias AdsRepository = app.calendar.ads.AdsRepository
