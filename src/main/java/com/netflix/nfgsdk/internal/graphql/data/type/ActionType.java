/*
 * Builds the Apollo union descriptor PinotAction from twenty-four object-type descriptors, each
 * taken from another class's static type field when this class initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ActionType {

  public static final UnionType type;
  public static final UnionTypeAccessor2 companion = UnionTypeAccessor2.INSTANCE;

  static {
    // Reading each member's type field runs that class's static initializer if it has not run yet,
    // and the members reach the union in this array order.
    ObjectType[] types = {PinotRemindMeActionType.type, PinotFeedbackActionType.type,
        PinotEntityAddToListActionType.type, PinotNavigateToUrlActionType.type,
        PinotOpenLinkActionType.type, PinotNavigateToProfileActionType.type,
        PinotNavigateToAppActionType.type, PinotNavigateToBrowseActionType.type,
        PinotNavigateToSearchActionType.type, PinotNavigateToDetailsActionType.type,
        PinotNavigateToGameActionType.type, PinotNavigateToCategoryActionType.type,
        PinotNavigateToPageActionType.type, PinotShareActionType.type,
        PinotReportActionType.type, PinotLaunchGameActionType.type,
        PinotMessagingOpenLinkActionType.type, PinotEntityPlayActionType.type,
        PinotSaveActionType.type, PinotInstallGameActionType.type,
        PinotSelectProfileActionType.type, PinotGameHandoffActionType.type,
        PinotMessagingNavigateToPageActionType.type,
        PinotMessagingNavigateToCollectionActionType.type};
    // Runs after the companion initializer above, because static initializers execute in textual
    // order, and is the only assignment to the final type field.
    type = new UnionType("PinotAction", types);
  }

}
