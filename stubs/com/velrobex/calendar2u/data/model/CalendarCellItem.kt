// Stand-in: the maker's calendar UI library cannot be had here; a grid item holding its cell.
package com.velrobex.calendar2u.data.model

import com.velrobex.calendardatamodel.model.CalCell

class CalendarCellItem(@JvmField val calCell: CalCell)
