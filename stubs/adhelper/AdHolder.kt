// Stand-in for the ads library's ad holder (mobile ads SDK), which cannot be had here: the start-up code's
// name for the one ad holder, app.calendar.ads.AdHolder.
package adhelper

typealias AdHolder = app.calendar.ads.AdHolder
