// Stand-in for the author's paulpaulych utils library, which no registry serves.
package paulpaulych.utils

import java.util.logging.Logger
import kotlin.reflect.KProperty

class LoggerDelegate {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Logger = Logger.getLogger(thisRef.javaClass.name)
}
