package com.velrobex.yunocalendar.revamp.data.remote

/** A request the server refused, with the server's error code. */
class MyClientRequestException(val errorCode: Int, message: String) : Exception(message)
