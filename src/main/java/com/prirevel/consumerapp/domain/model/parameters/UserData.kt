/*
 * Immutable record of eight non-null strings, including the client IP address, user agent and
 * country.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class UserData(
    val client_ip_address: String,
    val client_user_agent: String,
    val country: String,
    val ct: String,
    val em: String,
    val fn: String,
    val ln: String,
    val ph: String
)
