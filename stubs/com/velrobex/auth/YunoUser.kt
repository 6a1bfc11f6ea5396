// Stand-in: the maker's auth library cannot be had here; its signed-in user, with the fields the app reads.
package com.velrobex.auth

data class YunoUser(val id: String, val name: String, val email: String)
