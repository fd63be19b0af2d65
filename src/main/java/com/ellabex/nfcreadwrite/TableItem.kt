/*
 * Holds one table row as nine display strings: S.No, Date, Type, User, Usage, System, Country,
 * Organization, CN.
 */
package com.ellabex.nfcreadwrite

data class TableItem(
    val column1: String,
    val column2: String,
    val column3: String,
    val column4: String,
    val column5: String,
    val column6: String,
    val column7: String,
    val column8: String,
    val column9: String
)
