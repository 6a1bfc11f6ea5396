package com.velrobex.yunocalendar.eventbus

import app.calendar.text.StringResourceText

/** Posted when the drawer header (signed-in user) must be redrawn. */
class UpdateDrawerHeaderEvent

/** Posted when the login state changed, with the message to show. */
data class ShowLoginStateEvent(val message: StringResourceText)
