package com.velrobex.yunocalendar.model.regionadditionalinfo

/** Extra information the server offers for the selected region. */
data class RegionAdditionalInfo(val region: String, val text: String)
