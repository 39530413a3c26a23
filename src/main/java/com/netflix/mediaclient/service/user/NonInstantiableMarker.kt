/*
 * The private constructor stops code outside the class from creating instances.
 */
package com.netflix.mediaclient.service.user

class NonInstantiableMarker private constructor() {
}
