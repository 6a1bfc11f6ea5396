package com.velrobex.yunocalendar.revamp.ui.flightsearch

import android.app.Activity

class FlightSearchActivity : Activity()
