/*
 * Carries three string fields, otp, isValid and type, none of them parsed.
 */
package com.ellabex.nfcreadwrite

data class UserLogin(
    val otp: String,
    val isValid: String,
    val type: String
)
