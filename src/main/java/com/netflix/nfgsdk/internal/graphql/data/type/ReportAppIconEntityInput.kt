package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input ReportAppIconEntityInput: the client sets none of its fields (ReportAppIconEntityInputGuardAdapter neither reads nor
 * writes it).
 */
class ReportAppIconEntityInput
