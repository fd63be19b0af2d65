package com.ellabex.nfcreadwrite

// Represents the root response object of an IQwave packing list, whose items have the same fields
// as the Vetiqure ones
data class IQWaveChecklistResponse(
    val IQwave: List<VetiqureProduct>
)
