/*
 * Maps rows of a table named after the class's simple name to instances built by its primary
 * constructor. Columns are named after the constructor parameters and kept in parameter order.
 * Reads go through query, which runs SQL via JdbcOperations and builds one object per row. Writes
 * bind property values in that same column order.
 */
package fenmevik.core.proxy.repository

import fenmevik.core.filter.FetchFilter
import fenmevik.core.jdbc.JdbcOperations
import fenmevik.core.pagination.Page
import fenmevik.core.pagination.Pageable
import fenmevik.core.sql.InsertStatement
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

class FenmeVikRepository<T : Any>(kClass: KClass<T>, private val jdbc: JdbcOperations) {
    private val table = kClass.simpleName!!
    private val constructor = kClass.primaryConstructor!!
    private val columns = constructor.parameters.map { it.name!! }
    private val properties = columns.map { column -> kClass.memberProperties.first { it.name == column } }

    fun findById(id: Any): T? = query("select * from $table where id = ?", listOf(id)).firstOrNull()

    fun findAll(): List<T> = findBy(null)

    fun findAll(pageable: Pageable): Page<T> = findBy(null, pageable)

    fun findBy(filter: FetchFilter?): List<T> = query(select(filter), emptyList())

    fun findBy(filter: FetchFilter?, pageable: Pageable): Page<T> =
        Page(query("${select(filter)} limit ? offset ?", listOf(pageable.size, pageable.page * pageable.size)))

    fun query(sql: String, params: List<Any?>): List<T> = jdbc.execute(sql, params) {
        val rs = it.executeQuery()
        // Values are read by column name and passed positionally, so each constructor parameter
        // needs a column of the same name.
        generateSequence { if (rs.next()) constructor.call(*columns.map { rs.getObject(it) }.toTypedArray()) else null }.toList()
    }

    fun persist(value: T): T = batchInsert(listOf(value)).first()

    fun batchInsert(objs: List<T>): List<T> {
        // A null id is replaced by a generated value and other nulls stay null. The returned
        // objects are rebuilt from these values, so they carry the new ids.
        val valuesList = objs.map { obj ->
            properties.map { it.get(obj) ?: if (it.name == "id") FenmeVikSequenceIdGenerator(jdbc).generateId() else null }
        }
        jdbc.execute(InsertStatement(table, columns, valuesList).toString(), valuesList.flatten()) { it.executeUpdate() }
        return valuesList.map { constructor.call(*it.toTypedArray()) }
    }

    fun delete(id: Any) = jdbc.execute("delete from $table where id = ?", listOf(id)) { it.executeUpdate() }

    private fun select(filter: FetchFilter?) = "select * from $table" + (filter?.let { " where ${it.toCondition()}" } ?: "")
}
