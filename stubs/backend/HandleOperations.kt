/*
 * Part of the backend stand-in (see BackendStandIn.kt): the handle screen's operations (J10):
 * whether a handle can be had, and setting the current profile's handle. Answers come from the
 * handles the stand-in's profiles hold; a handle set here is what later answers (and the profile's
 * public identity) show.
 */
package backend

/** The form the stand-in takes a handle in: 3 to 16 letters, digits or underscores. */
private val handleForm = Regex("[A-Za-z0-9_]{3,16}")

fun BackendStandIn.registerHandleOperations() {
    fun holder(handle: String): Profile? =
        accounts.values.flatMap { (it as Account).profiles }.find { it.handle.equals(handle, ignoreCase = true) }

    fun refusal(me: Profile, handle: String): String? = when {
        !handleForm.matches(handle) -> "UPIHandleValidationError"
        holder(handle)?.let { it !== me } == true -> "UPIHandleUnavailableError"
        else -> null
    }

    // J10: the live check while the player types.
    register("upiHandleAvailability") { vars, _ ->
        val me = requireProfile()
        val handle = vars.need("handle") as String
        obj("upiHandleAvailability" to when (holder(handle)?.takeIf { it !== me }) {
            null -> obj("__typename" to "UPIHandleAvailable", "localizedDescription" to null)
            else -> obj("__typename" to "UPIHandleUnavailableError", "alert" to null)
        })
    }

    // J10: the handle becomes the current profile's, unless its form is wrong or another profile has it.
    register("upiSetHandle") { vars, _ ->
        val me = requireProfile()
        val handle = vars.need("handle") as String
        obj("upiSetHandle" to when (val reason = refusal(me, handle)) {
            null -> {
                me.handle = handle
                obj("__typename" to "UPISetHandleSuccess", "handle" to obj("__typename" to "UPIHandle", "fullHandle" to handle))
            }
            else -> obj("__typename" to reason, "alert" to null)
        })
    }
}
