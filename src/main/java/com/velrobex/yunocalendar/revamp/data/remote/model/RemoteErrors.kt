package com.velrobex.yunocalendar.revamp.data.remote.model

import android.content.Context
import com.velrobex.yunocalendar.R

/** The session is no longer accepted: the user has to sign in again. */
class AuthenticationThrowable(message: String) : Throwable(message)

/** An error the server answered with its own error code (7 and 12 end the account's session). */
class YunoCalendarThrowable(val errorCode: Int, message: String) : Throwable(message)

/** The server cannot be reached; its message is the app's "no connection" text. */
class NetworkConnectionException(context: Context) : Exception(context.getString(R.string.no_network_connection))

/** The account's settings as the server keeps them. */
data class AccountSettings(val calendarFirstDayOfWeek: Int)
