package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacySelfPlayerBlockErrorType {
  public static final NgpPlayerPrivacySelfPlayerBlockErrorTypeCompanion companion = new NgpPlayerPrivacySelfPlayerBlockErrorTypeCompanion(null);
  public static final ObjectType type;

  public NgpPlayerPrivacySelfPlayerBlockErrorType() {
  }

  static {
    // The name must match the schema typename exactly; this error type declares no interfaces.
    type = new ObjectType("NGPPlayerPrivacy_SelfPlayerBlockError", null, null, 6, null);
  }
}
