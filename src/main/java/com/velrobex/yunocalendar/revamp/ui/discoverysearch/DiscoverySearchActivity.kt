package com.velrobex.yunocalendar.revamp.ui.discoverysearch

import android.app.Activity

/** The search screen that the drawer opens; no search content of it is in this program. */
class DiscoverySearchActivity : Activity()
