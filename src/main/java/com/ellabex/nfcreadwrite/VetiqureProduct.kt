package com.ellabex.nfcreadwrite

// Represents each item in the "Vetiqure" list
data class VetiqureProduct(

    val AI: String?,
    val PC: String?,
    val PN: String?,
    val Qt: String?,
    val SN: String?



)
