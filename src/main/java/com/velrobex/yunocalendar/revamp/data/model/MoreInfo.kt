package com.velrobex.yunocalendar.revamp.data.model

/** A more-info entry: its title per language, its type (pdf, resourceId, imageUrl, web, webExternal, or none) and link. */
data class MoreInfo(
    val titleEn: String,
    val titleMs: String,
    val titleZh: String,
    val titleFr: String,
    val type: String?,
    val link: String,
)
