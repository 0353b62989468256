/*
 * Drives the repository calls through FenmeVik against a local PostgreSQL database, after creating
 * a sequence and a temporary item table.
 */
package fenmevik.core

import fenmevik.core.jdbc.JdbcOperations
import fenmevik.core.pagination.Page
import fenmevik.core.pagination.Pageable
import fenmevik.core.sql.condition.InFilter
import java.sql.DriverManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class FenmeVikTest {
    data class Item(val id: Long?, val name: String)

    @Test
    fun jobs() = with(FenmeVik) {
        jdbc = JdbcOperations(DriverManager.getConnection("jdbc:postgresql://localhost/test?user=postgres"))
        jdbc.execute("create sequence if not exists fenmevik; create temp table item (id bigint, name text)", emptyList()) { it.execute() }

        val a = persist(Item::class, Item(null, "a"))
        /**
         * The explicit id -1 is kept, while the null id is filled in by the generator.
         */
        val (b, c) = batchInsert(Item::class, listOf(Item(-1, "b"), Item(null, "it's")))
        assertEquals(listOf(a, Item(-1, "b"), c), findAll(Item::class))
        assertEquals(a, findById(Item::class, a.id!!))
        assertEquals(listOf(c), findBy(Item::class, InFilter("name", listOf("it's"))))
        /**
         * Page 1 with size 2 skips a and b, which leaves only c.
         */
        assertEquals(Page(listOf(c)), findAll(Item::class, Pageable(1, 2)))
        /**
         * Only a and b match, and page 1 with size 1 skips a.
         */
        assertEquals(Page(listOf(b)), findBy(Item::class, InFilter("name", listOf("a", "b")), Pageable(1, 1)))
        assertEquals(listOf(b), query(Item::class, "select * from item where name = ?", listOf("b")))

        delete(Item::class, a.id!!)
        /**
         * Once deleted, the same id finds nothing.
         */
        assertNull(findById(Item::class, a.id!!))
    }
}
