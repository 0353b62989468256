/*
 * Runs SQL on one connection through prepared statements, binding parameters in list order and
 * closing each statement once the caller's action returns.
 */
package fenmevik.core.jdbc

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet

class JdbcOperations(private val connection: Connection) {
    fun <T> queryForObject(sql: String, mapper: (ResultSet) -> List<T>): T? =
        execute(sql, emptyList()) { mapper(it.executeQuery()).firstOrNull() }

    fun <R> execute(sql: String, params: List<Any?>, action: (PreparedStatement) -> R): R =
        connection.prepareStatement(sql).use { statement ->
            params.forEachIndexed { i, param -> statement.setObject(i + 1, param) }
            action(statement)
        }
}
