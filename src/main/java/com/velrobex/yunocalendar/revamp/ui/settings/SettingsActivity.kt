package com.velrobex.yunocalendar.revamp.ui.settings

import android.app.Activity

/** The settings screen; its content comes with its view model. */
class SettingsActivity : Activity()
