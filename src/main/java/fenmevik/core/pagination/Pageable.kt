/*
 * Asks for a zero-based page number with a fixed number of rows per page.
 */
package fenmevik.core.pagination

data class Pageable(val page: Int, val size: Int)
