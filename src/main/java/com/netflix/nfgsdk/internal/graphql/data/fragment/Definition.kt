/*
 * Pairs an object's GraphQL __typename with its achievementDefinition fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Definition(
 val __typename: String,
 val achievementDefinition: AchievementDefinitionFragment,
)
