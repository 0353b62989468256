/*
 * Queries the fenmevik database sequence through JdbcOperations to produce ids.
 */
package fenmevik.core.proxy.repository

import fenmevik.core.jdbc.JdbcOperations

class FenmeVikSequenceIdGenerator(private val jdbc: JdbcOperations) {
    fun generateId(): Any =
        jdbc.queryForObject("select nextval('fenmevik')") { rs ->
            val list = mutableListOf<Long>()
            // Each result row's first column is read as a Long, and the whole list is returned as
            // the id.
            while (rs.next()) {
                list.add(rs.getLong(1))
            }
            list
        } ?: error("sequence not found")
}
