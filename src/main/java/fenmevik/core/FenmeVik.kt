/*
 * Offers static entry points for fetching, paging, raw querying, persisting, batch inserting and
 * deleting objects of a given class. Every method builds a repository for that class through
 * findRepo, using the shared jdbc, and returns that repository's result unchanged.
 */
package fenmevik.core

import kotlin.reflect.KClass
import fenmevik.core.filter.FetchFilter
import fenmevik.core.pagination.Page
import fenmevik.core.pagination.Pageable
import fenmevik.core.jdbc.JdbcOperations
import fenmevik.core.proxy.repository.FenmeVikRepository

object FenmeVik {
    
    /**
     * Shared by every call and must be assigned before the first one, since reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var jdbc: JdbcOperations

    /**
     * Nothing is cached, so each call builds a new repository from whatever jdbc holds at that
     * moment.
     */
    private fun <T: Any> findRepo(kClass: KClass<T>) = FenmeVikRepository(kClass, jdbc)

    fun <T: Any> findById(kClass: KClass<T>, id: Any): T? = findRepo(kClass).findById(id)

    fun <T: Any> findBy(kClass: KClass<T>, filter: FetchFilter?): List<T> = findRepo(kClass).findBy(filter)

    fun <T: Any> findBy(kClass: KClass<T>, filter: FetchFilter?, pageable: Pageable): Page<T> = findRepo(kClass).findBy(filter, pageable)

    fun <T: Any> query(kClass: KClass<T>, sql: String, params: List<Any?> = emptyList()): List<T> = findRepo(kClass).query(sql, params)

    fun <T: Any> findAll(kClass: KClass<T>): List<T> = findRepo(kClass).findAll()

    fun <T: Any> findAll(kClass: KClass<T>, pageable: Pageable): Page<T> = findRepo(kClass).findAll(pageable)

    fun <T: Any> persist(kClass: KClass<T>, value: T): T = findRepo(kClass).persist(value)

    fun <T: Any> batchInsert(kClass: KClass<T>, objs: List<T>): List<T> = findRepo(kClass).batchInsert(objs)

    fun <T: Any, ID: Any> delete(kClass: KClass<T>, id: ID) {
        findRepo(kClass).delete(id)
    }

}
