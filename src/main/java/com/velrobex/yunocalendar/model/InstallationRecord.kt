package com.velrobex.yunocalendar.model

/** When the app was first opened on this device. */
data class InstallationRecord(val firstOpenDate: Long)
