/*
 * Part of the backend stand-in (see BackendStandIn.kt): builds the JSON of the answers from maps
 * and lists, and reads the variables the SDK sends.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** A JSON object of [pairs]; a null value is written as JSON null, lists as arrays, maps as objects. */
fun obj(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject().apply { for ((k, v) in pairs) put(k, json(v)) }

fun json(value: Any?): Any = when (value) {
    null -> JSONObject.NULL
    is Map<*, *> -> JSONObject().apply { for ((k, v) in value) put(k.toString(), json(v)) }
    is Iterable<*> -> JSONArray().apply { for (v in value) put(json(v)) }
    is Array<*> -> JSONArray().apply { for (v in value) put(json(v)) }
    else -> value
}

/** A string variable, null when absent or JSON null. */
fun JSONObject.str(name: String): String? = if (isNull(name)) null else optString(name)

/** The variable [name], which the SDK must send. */
fun JSONObject.need(name: String): Any =
    opt(name)?.takeIf { it != JSONObject.NULL } ?: throw BackendStandIn.GraphQLError("Variable $name is missing", "BAD_USER_INPUT")

fun JSONObject.list(name: String): List<Any> = optJSONArray(name)?.let { a -> (0 until a.length()).map { a.get(it) } } ?: emptyList()

fun newId(): String = UUID.randomUUID().toString()
