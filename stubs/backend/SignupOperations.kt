/*
 * Part of the backend stand-in (see BackendStandIn.kt): the sign-up operations (J6): start a flow,
 * submit email and password, confirm the new account, continue with a returning account, go back.
 * Each flow is kept under its flowKey as a stack of modes: registration -> account confirm (a new
 * email) -> membership active, or returning account (an email the stand-in holds). A confirmed
 * account is added to the stand-in's accounts, so a later NgpLogin with it signs in.
 * No payment is taken: a new account is a non-member that plays on the game's trial. The flow still
 * ends in the membership-active mode, carrying the account as it is (isNonMember): it is the one end
 * the SDK's flow completes on (SdkAuthViewModel.applyFlowState goes on to the profiles gate; the
 * order-confirm mode, a payment step, is not implemented there).
 */
package backend

import backend.BackendStandIn.GraphQLError
import org.json.JSONObject

private const val REGISTRATION = "NGPSignupRegistrationMode"
private const val ACCOUNT_CONFIRM = "NGPSignupAccountConfirmMode"
private const val RETURNING_ACCOUNT = "NGPSignupReturningAccountMode"
private const val MEMBERSHIP_ACTIVE = "NGPSignupMembershipActiveMode"

/** A text field of a mode: what the form shows and what a submit is checked against. */
private class TextInput(val label: String, val minLength: Int, val maxLength: Int, val pattern: String?, val masked: Boolean) {
    fun accepts(value: String?) = value != null && value.length in minLength..maxLength && (pattern == null || Regex(pattern).matches(value))
    fun json(value: String?) = obj("__typename" to "AcquisitionTextInputConfiguration", "label" to text(label),
        "validationPattern" to pattern, "masked" to masked, "minLength" to minLength, "maxLength" to maxLength, "value" to value)
}

private class Consent(val key: String, val label: String, val required: Boolean, val isPreChecked: Boolean = false) {
    fun json() = obj("__typename" to "AcquisitionConsent", "consentKey" to key, "required" to required, "label" to text(label), "isPreChecked" to isPreChecked)
}

private val EMAIL = TextInput("Email", 5, 50, "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$", masked = false)
private val PASSWORD = TextInput("Password", 6, 60, null, masked = true)
private val REGISTRATION_CONSENTS = listOf(Consent("marketing_email", "Send me offers by email", required = false))
private val TERMS = Consent("terms_of_use", "I agree to the Terms of Use", required = true)

class SignupFlow(val flowKey: String) {
    val modes = ArrayDeque(listOf(REGISTRATION))
    var email: String? = null
    var password: String? = null
    var account: Account? = null
}

private fun text(value: String) = obj("__typename" to "NGPLocalizedString", "value" to value)
private fun formatted(value: String) = obj("__typename" to "GrowthLocalizedFormattedString", "value" to value)

/** The consent keys [fields] accepts. */
private fun accepted(fields: JSONObject?): Set<String> = fields?.list("consents").orEmpty()
    .filterIsInstance<JSONObject>().filter { it.optBoolean("accepted") }.map { it.getString("consentKey") }.toSet()

private fun modeJson(flow: SignupFlow): JSONObject = when (val mode = flow.modes.last()) {
    REGISTRATION -> obj("__typename" to mode, "title" to text("Create your account"), "description" to text("Sign up with your email"),
        "email" to EMAIL.json(flow.email), "password" to PASSWORD.json(null), "consents" to REGISTRATION_CONSENTS.map { it.json() },
        "submit" to obj("label" to text("Next")), "privacyStatementURL" to "https://privacy.invalid/", "footerLines" to listOf<Any>())
    ACCOUNT_CONFIRM -> obj("__typename" to mode, "title" to text("Start your trial"),
        "description" to formatted("Confirm the account for <b>${flow.email}</b>"), "disclaimer" to text("You can cancel at any time"),
        "primaryConsent" to TERMS.json(), "consents" to listOf<Any>(), "termsOfUseURL" to "https://terms.invalid/",
        "privacyStatementURL" to "https://privacy.invalid/", "footerLines" to listOf<Any>(), "accept" to obj("label" to text("Agree and continue")))
    RETURNING_ACCOUNT -> obj("__typename" to mode, "title" to text("Welcome back"),
        "description" to formatted("An account already uses <b>${flow.email}</b>"), "continue" to obj("label" to text("Continue")))
    else -> obj("__typename" to mode, "account" to obj("ownerGuid" to flow.account?.ownerGuid, "isNonMember" to (flow.account?.member != true)))
}

private fun flowJson(flow: SignupFlow, reason: String? = null, message: String? = null) = obj(
    "__typename" to "NGPSignupFlowState", "flowKey" to flow.flowKey, "mode" to modeJson(flow),
    "error" to reason?.let {
        obj("reason" to it, "alert" to obj("title" to text("Something went wrong"), "message" to text(message ?: it),
            "errorCode" to it, "dismissAction" to obj("label" to text("OK")), "secondaryAction" to null))
    },
)

fun BackendStandIn.registerSignupOperations() {
    val flows = records("signupFlows")  // flowKey -> SignupFlow

    fun flow(vars: JSONObject): SignupFlow =
        flows[vars.need("flowKey") as String] as? SignupFlow ?: throw GraphQLError("No sign-up flow ${vars.str("flowKey")}", "BAD_USER_INPUT")

    fun accountFor(email: String?) = accounts.values.filterIsInstance<Account>().find { it.email.equals(email, ignoreCase = true) }

    fun wrongMode(flow: SignupFlow, expected: String) = flowJson(flow, "INVALID_STEP", "This step needs $expected, the flow is at ${flow.modes.last()}")

    // J6: a new flow in registration mode.
    register("NgpRegistrationConfiguration") { _, _ ->
        val flow = SignupFlow(newId()).also { flows[it.flowKey] = it }
        obj("ngpSignupInit" to flowJson(flow))
    }

    // J6: email and password, checked against the registration mode's own fields; a held email goes to returning account.
    register("NgpSignupRegistrationSubmit") { vars, _ ->
        val flow = flow(vars)
        val fields = vars.need("fields") as JSONObject
        val email = fields.str("email")
        val password = fields.str("password")
        val consents = accepted(fields)
        obj("ngpSignupRegistrationSubmit" to when {
            flow.modes.last() != REGISTRATION -> wrongMode(flow, REGISTRATION)
            !EMAIL.accepts(email) -> flowJson(flow, "INVALID_EMAIL", "Enter a valid email address")
            !PASSWORD.accepts(password) -> flowJson(flow, "INVALID_PASSWORD",
                "Your password must have ${PASSWORD.minLength} to ${PASSWORD.maxLength} characters")
            REGISTRATION_CONSENTS.any { it.required && it.key !in consents } -> flowJson(flow, "CONSENT_REQUIRED", "Accept the required terms")
            else -> {
                flow.email = email
                flow.password = password
                flow.modes.addLast(if (accountFor(email) != null) RETURNING_ACCOUNT else ACCOUNT_CONFIRM)
                flowJson(flow)
            }
        })
    }

    // J6: the terms accepted, the account is created (a non-member) and signed in; the flow ends in membership active.
    register("NgpSignupAccountConfirm") { vars, _ ->
        val flow = flow(vars)
        var account: Account? = null
        val state = when {
            flow.modes.last() != ACCOUNT_CONFIRM -> wrongMode(flow, ACCOUNT_CONFIRM)
            TERMS.key !in accepted(vars.optJSONObject("fields")) -> flowJson(flow, "CONSENT_REQUIRED", "Accept the Terms of Use to continue")
            else -> {
                account = addAccount(Account(newId(), flow.email!!, null, flow.password!!, mutableListOf(
                    Profile(newId(), flow.email!!.substringBefore('@'), isAccountOwner = true))))
                signIn(account)
                flow.account = account
                flow.modes.addLast(MEMBERSHIP_ACTIVE)
                flowJson(flow)
            }
        }
        obj("ngpSignupAccountConfirm" to state.put("account", json(account?.let { accountJson(it, vars.str("profileIconSize")) })))
    }

    // J6: an email the stand-in holds: with that account's password the account signs in and the flow ends in membership active.
    register("NgpSignupReturningAccountContinue") { vars, _ ->
        val flow = flow(vars)
        val account = accountFor(flow.email)
        obj("ngpSignupReturningAccountContinue" to when {
            flow.modes.last() != RETURNING_ACCOUNT -> wrongMode(flow, RETURNING_ACCOUNT)
            account == null || account.password != flow.password -> flowJson(flow, "INCORRECT_PASSWORD", "Incorrect password for ${flow.email}")
            else -> {
                signIn(account)
                flow.account = account
                flow.modes.addLast(MEMBERSHIP_ACTIVE)
                flowJson(flow)
            }
        })
    }

    // J6: back to the previous mode; a finished flow (membership active) or its first mode stays.
    register("NgpSignupNavigateBack") { vars, _ ->
        val flow = flow(vars)
        obj("ngpSignupNavigateBack" to when {
            flow.modes.size < 2 || flow.modes.last() == MEMBERSHIP_ACTIVE -> flowJson(flow, "INVALID_STEP", "There is no step to go back to")
            else -> {
                flow.modes.removeLast()
                flowJson(flow)
            }
        })
    }
}
