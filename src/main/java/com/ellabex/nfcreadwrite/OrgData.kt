/*
 * Pairs an organization name with its list of serial strings.
 */
package com.ellabex.nfcreadwrite

data class OrgData(
    val orgName: String,
    val serials: List<String>
)
