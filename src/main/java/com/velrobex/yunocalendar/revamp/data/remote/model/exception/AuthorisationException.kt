package com.velrobex.yunocalendar.revamp.data.remote.model.exception

/** A request that could not be authorised, e.g. because the server's host could not be resolved. */
class AuthorisationException(message: String?) : Exception(message)
