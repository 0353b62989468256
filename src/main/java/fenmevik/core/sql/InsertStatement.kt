/*
 * Builds the text of a multi-row insert with positional placeholders. valuesList only decides how
 * many row blocks appear, and its values never enter the string.
 */
package fenmevik.core.sql

import paulpaulych.utils.LoggerDelegate

data class InsertStatement(
    val table: String,
    val columns: List<String>,
    val valuesList: List<List<Any?>>
) {
    private val log by LoggerDelegate()

    override fun toString(): String {
        val columnsList = columns.fold("") { acc, column -> "$acc${if(acc == "") "" else ", "}$column"}
        // one "?" placeholder per column, one block per row of values
        val valuesBlock = Array(columns.size) { "?" }.joinToString(", ")
        log.info("valuesBlock: $valuesBlock($valuesBlock)")
        log.info("valuesList size: ${valuesList.size}")
        // Row blocks are joined by a comma and a line separator, so two rows of two columns give
        // "(?, ?)," and "(?, ?)" on the next line.
        val valuesBlocks = Array(valuesList.size) { "($valuesBlock)" }.joinToString(", ${System.lineSeparator()}")
        log.info("valuesBlocks $valuesBlocks")
        return "insert into $table ($columnsList)\nvalues $valuesBlocks".trimIndent()
    }
}
