package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ImageType {
  public static final ImageTypeCompanion companion = new ImageTypeCompanion(null);
  public static final ObjectType type;

  public ImageType() {
  }

  static {
    // Plain object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("Image", null, null, 6, null);
  }
}
