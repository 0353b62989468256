/*
 * Holds the rows returned for one page of a paged query.
 */
package fenmevik.core.pagination

data class Page<T>(val values: List<T>)
