/*
 * Wraps the schema descriptor for the object type "Image", created once in the static initializer
 * with empty key-field and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ImageType {
  public static final ImageTypeCompanion companion = new ImageTypeCompanion();
  public static final ObjectType type;

  public ImageType() {
  }

  static {
    type = new ObjectType("Image", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class ImageTypeCompanion {
        private ImageTypeCompanion() {
        }

        /**
         * Alias of getType; both return the identical static instance.
         */
        public ObjectType getObjectType() {
            return type;
        }

        public ObjectType getType() {
            return type;
        }
    }
}
