// Stand-in for the ads library's ad holder (mobile ads SDK), which cannot be had here: it keeps the
// ads repository and loads no ad.
package adhelper

import ads.AdsRepository

class AdHolder(val repository: AdsRepository, val preload: Boolean)
