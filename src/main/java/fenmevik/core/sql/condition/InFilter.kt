/*
 * A filter that matches a column against a list of values, turned into an InCondition for SQL.
 */
package fenmevik.core.sql.condition

import fenmevik.core.filter.FetchFilter

data class InFilter(
    val column: String,
    val values: List<Any>
) : FetchFilter {
    override fun toCondition() = InCondition(column, values)

    override fun toString(): String {
        // An empty accumulator marks the first item, so no comma is put before it.
        val valueList = values.fold("") { acc, s ->
            acc + (if (acc == "") "" else ", ") + (when (s) {
                is Number -> s.toString()
                else -> "'$s'"
            })
        }
        // For example, column "id" with values [1, "a"] gives "id in values(1, 'a')".
        return "$column in values($valueList)"
    }
}
