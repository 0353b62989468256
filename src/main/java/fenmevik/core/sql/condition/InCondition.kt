package fenmevik.core.sql.condition

data class InCondition(val column: String, val values: List<Any>) : Condition {
    override fun toString(): String {
        val targetValues = values.map {
            when (it) {
                is Number -> it.toString()
                // Quotes inside the value are doubled so it stays one SQL string literal
                else -> "'${it.toString().replace("'", "''")}'"
            }
        }
        // Example: column name with values [1, "O'Neil"] gives name in (1, 'O''Neil').
        return "$column in (${targetValues.joinToString(", ")})"
    }
}
