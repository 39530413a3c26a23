/*
 * Converts a profile JSON object to and from ProfileFields, with one private adapter for each
 * nested object. fromJson gathers each key into a local and then builds ProfileFields, renaming
 * keys to the data class's names. writeFragment writes the same keys back in a fixed order. The
 * two union objects, publicIdentityConfiguration and its handleConfiguration, are read in two
 * passes: readTypename finds __typename, then the reader rewinds once for each matching type to
 * read that type's members. Both union objects are therefore read through buffered obj(true)
 * wrappers, and ReasonAdapter serves both of the unavailable variants.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Fragment adapter of [ProfileFields], for the fields ProfileSelections selects. It reads and
 * writes the fields only: the caller opens and closes the object (and writes __typename).
 */
object ProfileFieldsAdapter : Adapter<ProfileFields> {
  /**
   * The positions here are the when branch numbers in fromJson, so 0 is guid and 10 is ngpPlayer;
   * adding a key means adding a branch with the matching index.
   */
  private val RESPONSE_NAMES: List<String> = listOf("guid", "userId", "name", "isAccountOwner",
      "isKids", "isPinLocked", "primaryLanguage", "icon", "publicIdentity",
      "publicIdentityConfiguration", "ngpPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
    var guid: String? = null
    var userId: String? = null
    var name: String? = null
    var isAccountOwner: Boolean? = null
    var isKids: Boolean? = null
    var isPinLocked: Boolean? = null
    var primaryLanguage: String? = null
    var icon: ProfileFields.Avatar? = null
    var publicIdentity: ProfileFields.GamerProfile? = null
    var publicIdentityConfiguration: ProfileFields.PublicIdentity? = null
    var ngpPlayer: ProfileFields.NgpPlayer? = null
    // selectName skips keys not in the list and returns -1 at the end of the object, which ends
    // the loop; a repeated key overwrites its earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Nested objects that never rewind are streamed with obj(); nullable() turns a JSON null
        // into a null field without calling the inner adapter.
        7 -> icon = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> publicIdentity = GamerProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers this object so PublicIdentityAdapter can rewind it after reading
        // __typename; the rewind calls below need that buffered reader.
        9 -> publicIdentityConfiguration = PublicIdentityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        10 -> ngpPlayer = NgpPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only guid and userId are required, and a missing one throws IllegalStateException naming the
    // JSON key; every other absent key leaves its field null. Example: an object holding only guid
    // g and userId u gives profileGuid g, ucid u and nine null fields.
    return ProfileFields(
      profileGuid = checkNotNull(guid) { "guid was not found" },
      ucid = checkNotNull(userId) { "userId was not found" },
      profileName = name,
      primaryProfile = isAccountOwner,
      kidsProfile = isKids,
      profilePinLocked = isPinLocked,
      primaryLanguage = primaryLanguage,
      avatar = icon,
      gamerProfile = publicIdentity,
      publicIdentity = publicIdentityConfiguration,
      ngpPlayer = ngpPlayer,
    )
  }

  /**
   * toJson and writeFragment produce the same output; toJson simply forwards to writeFragment.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
    writeFragment(writer, customScalarAdapters, value)
  }

  /**
   * All eleven keys are written even when the value is null, in which case JSON null is emitted,
   * and they follow the order of RESPONSE_NAMES.
   */
  fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.ucid)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileName)
    writer.name("isAccountOwner")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primaryProfile)
    writer.name("isKids")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.kidsProfile)
    writer.name("isPinLocked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.profilePinLocked)
    writer.name("primaryLanguage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
    writer.name("icon")
    AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("publicIdentity")
    GamerProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gamerProfile)
    writer.name("publicIdentityConfiguration")
    PublicIdentityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    writer.name("ngpPlayer")
    NgpPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayer)
  }

  /** Reads __typename of a buffered object; the caller rewinds before reading its members. */
  private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    var typename: String? = null
    while (true) {
      // Any key other than __typename is skipped rather than read, so this pass consumes the whole
      // object and leaves the reader at its end.
      when (reader.selectName(TYPENAME)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A union object without __typename throws IllegalStateException here, so neither union type
    // is built without knowing its type.
    return checkNotNull(typename) { "__typename was not found" }
  }

  private val TYPENAME: List<String> = listOf("__typename")

  /**
   * Unwraps icon.image.url. Each level may be null on its own: an icon whose image is absent or
   * null reads as Avatar(null).
   */
  private object AvatarAdapter : Adapter<ProfileFields.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Avatar {
      var image: ProfileFields.Image? = null
      while (true) {
        when (reader.selectName(listOf("image"))) {
          0 -> image = ImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.Avatar(image)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Avatar) {
      writer.name("image")
      ImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  private object ImageAdapter : Adapter<ProfileFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Image {
      var url: String? = null
      while (true) {
        when (reader.selectName(listOf("url"))) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.Image(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Unwraps publicIdentity.handle.fullHandle with HandleAdapter; as with the icon, each level may
   * be null on its own.
   */
  private object GamerProfileAdapter : Adapter<ProfileFields.GamerProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.GamerProfile {
      var handle: ProfileFields.Handle? = null
      while (true) {
        when (reader.selectName(listOf("handle"))) {
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.GamerProfile(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.GamerProfile) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  private object HandleAdapter : Adapter<ProfileFields.Handle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(listOf("fullHandle"))) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /** Reads the one nullable reason field of the Feature*Unavailable members. */
  private object ReasonAdapter : Adapter<OnFeatureUnavailable> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeatureUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.selectName(listOf("reason"))) {
          0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnFeatureUnavailable(reason)
    }

    /**
     * Writes only the reason key; the union adapters have already written __typename into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeatureUnavailable) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads the UPIConfigurationOutcome union. Each possibleTypes check compares the typename with
   * one type name, and on a match the reader rewinds and reads that variant's members. Example:
   * __typename FeatureUnavailable with reason r gives onUPIConfiguration null and
   * onFeatureUnavailable with reason r. A type matching neither check keeps only its typename,
   * with both variants null.
   */
  private object PublicIdentityAdapter : Adapter<ProfileFields.PublicIdentity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
      val typename = readTypename(reader, customScalarAdapters)
      var onUPIConfiguration: ProfileFields.OnUPIConfiguration? = null
      if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), typename)) {
        // The rewind goes back to the object's start, because readTypename left the reader at its
        // end.
        reader.rewind()
        var handleConfiguration: ProfileFields.HandleConfiguration? = null
        while (true) {
          when (reader.selectName(listOf("handleConfiguration"))) {
            // obj(true) is used again, since HandleConfigurationAdapter also rewinds its object
            // after reading __typename.
            0 -> handleConfiguration = HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        onUPIConfiguration = ProfileFields.OnUPIConfiguration(handleConfiguration)
      }
      var onFeatureUnavailable: OnFeatureUnavailable? = null
      if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), typename)) {
        reader.rewind()
        onFeatureUnavailable = ReasonAdapter.fromJson(reader, customScalarAdapters)
      }
      return ProfileFields.PublicIdentity(typename, onUPIConfiguration, onFeatureUnavailable)
    }

    /**
     * Writes the variant's members flat beside __typename, the same layout fromJson reads back
     * from one object; a null variant adds nothing to the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onUPIConfiguration != null) {
        writer.name("handleConfiguration")
        HandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.onUPIConfiguration.handleConfiguration)
      }
      if (value.onFeatureUnavailable != null) {
        ReasonAdapter.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
      }
    }
  }

  /**
   * Follows the same two-pass pattern one level down: __typename decides between the handle rules
   * and a reason for their absence.
   */
  private object HandleConfigurationAdapter : Adapter<ProfileFields.HandleConfiguration> {
    private val RULE_NAMES: List<String> = listOf("handleMinLength", "handleMaxLength", "handlePattern",
        "isHandleRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.HandleConfiguration {
      val typename = readTypename(reader, customScalarAdapters)
      var onUPIHandleConfiguration: ProfileFields.OnUPIHandleConfiguration? = null
      if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), typename)) {
        reader.rewind()
        var min: Int? = null
        var max: Int? = null
        var pattern: String? = null
        var required: Boolean? = null
        while (true) {
          // The JSON key isHandleRequired fills handleRequired; the three other rules may be
          // absent or null.
          when (reader.selectName(RULE_NAMES)) {
            0 -> min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            1 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            2 -> pattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // isHandleRequired is required only when the type is UPIHandleConfiguration: if it is
        // missing there, IllegalStateException is thrown, and other types never read it.
        onUPIHandleConfiguration = ProfileFields.OnUPIHandleConfiguration(min, max, pattern,
            checkNotNull(required) { "isHandleRequired was not found" })
      }
      var onUnavailable: OnFeatureUnavailable? = null
      if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), typename)) {
        reader.rewind()
        onUnavailable = ReasonAdapter.fromJson(reader, customScalarAdapters)
      }
      return ProfileFields.HandleConfiguration(typename, onUPIHandleConfiguration, onUnavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.HandleConfiguration) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The four rule keys are written only when the rules variant is present, so an unavailable
      // configuration writes just __typename and its reason.
      val rules = value.onUPIHandleConfiguration
      if (rules != null) {
        writer.name("handleMinLength")
        NullableIntAdapter.toJson(writer, customScalarAdapters, rules.handleMinLength)
        writer.name("handleMaxLength")
        NullableIntAdapter.toJson(writer, customScalarAdapters, rules.handleMaxLength)
        writer.name("handlePattern")
        NullableStringAdapter.toJson(writer, customScalarAdapters, rules.handlePattern)
        writer.name("isHandleRequired")
        BooleanAdapter.toJson(writer, customScalarAdapters, rules.handleRequired)
      }
      if (value.onFeatureConfigurationUnavailable != null) {
        ReasonAdapter.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
      }
    }
  }

  /**
   * Both language keys are required; a missing one throws IllegalStateException naming that key.
   */
  private object NgpPlayerAdapter : Adapter<ProfileFields.NgpPlayer> {
    private val NAMES: List<String> = listOf("preferredLanguageForGame", "defaultLanguageForGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.NgpPlayer {
      var preferred: String? = null
      var default: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> preferred = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> default = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.NgpPlayer(
        checkNotNull(preferred) { "preferredLanguageForGame was not found" },
        checkNotNull(default) { "defaultLanguageForGame was not found" },
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.NgpPlayer) {
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
      writer.name("defaultLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
    }
  }
}
