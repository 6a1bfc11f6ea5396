// Stand-in: the maker's 2048 game library cannot be had here; this is an empty screen in its place.
package com.velrobex.a2048.activity

import android.app.Activity

class Play2048Activity : Activity()
