package com.netflix.cl.model

import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * Base of the logging model: a plain data holder that writes its own fields (and those of its
 * super classes) into a [JSONObject], with its class name under "type". Null fields are left out;
 * transient fields are the logger's own bookkeeping and are not written.
 */
abstract class Data : JsonSerializable {

    override fun toJSONObject(): JSONObject {
        val json = JSONObject()
        json.put(TYPE_KEY, javaClass.simpleName)
        var type: Class<*>? = javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                if (json.has(field.name)) continue
                field.isAccessible = true
                val value = field.get(this) ?: continue
                json.put(field.name, toJsonValue(value))
            }
            type = type.superclass
        }
        return json
    }

    override fun toString(): String = toJSONObject().toString()

    companion object {
        const val TYPE_KEY = "type"

        @JvmStatic
        fun toJsonValue(value: Any?): Any = when (value) {
            null -> JSONObject.NULL
            is JsonSerializable -> value.toJSONObject()
            is Enum<*> -> value.name
            is Array<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
            is LongArray -> JSONArray().also { array -> value.forEach { array.put(it) } }
            is IntArray -> JSONArray().also { array -> value.forEach { array.put(it) } }
            is Collection<*> -> JSONArray().also { array -> value.forEach { array.put(toJsonValue(it)) } }
            is Map<*, *> -> JSONObject().also { json ->
                value.forEach { (key, item) -> json.put(key.toString(), toJsonValue(item)) }
            }
            is Number, is Boolean, is String, is JSONObject, is JSONArray -> value
            else -> value.toString()
        }
    }
}
