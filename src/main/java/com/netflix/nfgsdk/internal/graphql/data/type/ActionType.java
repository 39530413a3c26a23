package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ActionType {

  public static final UnionType type;
  public static final UnionTypeAccessor2 companion = UnionTypeAccessor2.INSTANCE;

  static {
    // Each getType() call initializes that class first. If one of them reaches back into this
    // class, it sees type still unset.
    ObjectType[] types = {PinotRemindMeActionType.companion.getType(), PinotFeedbackActionType.companion.getType(),
        PinotEntityAddToListActionType.companion.getType(), PinotNavigateToUrlActionType.companion.getType(),
        PinotOpenLinkActionType.companion.getType(), PinotNavigateToProfileActionType.companion.getType(),
        PinotNavigateToAppActionType.companion.getType(), PinotNavigateToBrowseActionType.companion.getType(),
        PinotNavigateToSearchActionType.companion.getType(), PinotNavigateToDetailsActionType.companion.getType(),
        PinotNavigateToGameActionType.companion.getType(), PinotNavigateToCategoryActionType.companion.getType(),
        PinotNavigateToPageActionType.companion.getType(), PinotShareActionType.companion.getType(),
        PinotReportActionType.companion.getType(), PinotLaunchGameActionType.companion.getType(),
        PinotMessagingOpenLinkActionType.companion.getType(), PinotEntityPlayActionType.companion.getType(),
        PinotSaveActionType.companion.getType(), PinotInstallGameActionType.companion.getType(),
        PinotSelectProfileActionType.companion.getType(), PinotGameHandoffActionType.companion.getType(),
        PinotMessagingNavigateToPageActionType.companion.getType(),
        PinotMessagingNavigateToCollectionActionType.companion.getType()};
    // PinotAction admits exactly these 24 object types. An action type left out of the array is
    // not a possible type of the union.
    type = new UnionType("PinotAction", types);
  }

}
