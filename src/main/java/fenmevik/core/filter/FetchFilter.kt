/*
 * Turns a caller's filter into a Condition that repositories render as a where clause.
 */
package fenmevik.core.filter

import fenmevik.core.sql.condition.Condition

interface FetchFilter {
    fun toCondition(): Condition
}
