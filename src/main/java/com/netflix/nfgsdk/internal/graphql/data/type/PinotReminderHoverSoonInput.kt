package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input PinotReminderHoverSoonInput with no fields: PinotReminderHoverSoonAdapter writes it as an empty object.
 */
class PinotReminderHoverSoonInput
