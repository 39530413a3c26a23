/*
 * Part of the backend stand-in (see BackendStandIn.kt): registers every group of operations, so
 * the example game and the tests call one thing.
 */
package backend

fun BackendStandIn.registerAll() = apply {
    registerAccountOperations()
    registerGamesOperations()
    registerProgressOperations()
    registerSocialOperations()
    registerSignupOperations()
    registerAccessOperations()
    registerPlatformOperations()
    registerSyntheticTestOperations()
    registerDiscoveryOperations()
    registerDeviceOperations()
}
