// Stand-in: the maker's calendar data-model library cannot be had here; one cell of a month grid
// with only the members this program reads.
package com.velrobex.calendardatamodel.model

data class CalCell(val type: Int, val year: Int, val month: Int, val day: Int)
