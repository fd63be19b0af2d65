package com.ellabex.nfcreadwrite

// Represents the root response object
data class VetiqureChecklistResponse(
    val Vetiqure: List<VetiqureProduct>
)
