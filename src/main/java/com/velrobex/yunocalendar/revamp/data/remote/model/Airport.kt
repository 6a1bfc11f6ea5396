/*
 * A serializable airport code and name, the type FlightSearchActivity loads and saves.
 */
package com.velrobex.yunocalendar.revamp.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class Airport(val code: String, val name: String)
