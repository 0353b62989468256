package fenmevik.core.sql.condition

// A piece of a where clause: its toString() is its SQL.
interface Condition
