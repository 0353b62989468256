package fenmevik.core.filter

/**
 * Any fetch-filter which is based on a value should implement this interface.
 *
 * @property value the value which should be compared to the fetched fields.
 */
interface ParameterizableFetchFilter : FetchFilter {
    /**
     * Typed as non-null Any, so a filter can never carry null.
     */
    val value: Any
}
