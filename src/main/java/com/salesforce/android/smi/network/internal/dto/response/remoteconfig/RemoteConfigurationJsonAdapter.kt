/*
 * Converts a RemoteConfiguration to and from a JSON object of ten known keys. Each key has its own
 * adapter, taken from the Moshi instance, so nested objects such as the options and
 * fallback-message settings pass through their own adapters. fromJson collects the values in
 * locals, skips unknown names, and then builds the result. In that result, a missing key takes its
 * value from a default RemoteConfiguration. toJson writes all ten keys in one fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfiguration>() {
    /**
     * The order of these names fixes the indexes 0 to 9 that the when below matches. Adding or
     * reordering a key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deploymentType", "forms", "termsAndConditions", "choiceListConfiguration", "attachmentConfiguration", "agentConfiguration", "conversationOptionsConfiguration", "fallbackMessageConfiguration", "timestamp")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val deploymentTypeAdapter: JsonAdapter<DeploymentType> = moshi.adapter(DeploymentType::class.java, emptySet(), "deploymentType")
    /**
     * Types.newParameterizedType describes List<PreChatConfiguration>, so each element is read by
     * the PreChatConfiguration adapter.
     */
    private val listOfPreChatConfigurationAdapter: JsonAdapter<List<PreChatConfiguration>> = moshi.adapter(Types.newParameterizedType(List::class.java, PreChatConfiguration::class.java), emptySet(), "forms")
    private val nullableTermsAndConditionsAdapter: JsonAdapter<TermsAndConditions?> = moshi.adapter(TermsAndConditions::class.java, emptySet(), "termsAndConditions")
    /**
     * The adapter of the nested class is found by its name,
     * RemoteConfiguration_ChoiceListConfigurationJsonAdapter, and is made null-tolerant because
     * the property is nullable.
     */
    private val nullableChoiceListConfigurationAdapter: JsonAdapter<RemoteConfiguration.ChoiceListConfiguration?> = moshi.adapter(RemoteConfiguration.ChoiceListConfiguration::class.java, emptySet(), "choiceListConfiguration")
    private val attachmentConfigurationAdapter: JsonAdapter<AttachmentConfiguration> = moshi.adapter(AttachmentConfiguration::class.java, emptySet(), "attachmentConfiguration")
    private val agentConfigurationAdapter: JsonAdapter<AgentConfiguration> = moshi.adapter(AgentConfiguration::class.java, emptySet(), "agentConfiguration")
    /**
     * The options and fallback-message adapters resolve to
     * ConversationOptionsConfigurationJsonAdapter and FallbackMessageConfigurationJsonAdapter, so
     * their key renaming and defaults apply inside this object.
     */
    private val conversationOptionsConfigurationAdapter: JsonAdapter<ConversationOptionsConfiguration> = moshi.adapter(ConversationOptionsConfiguration::class.java, emptySet(), "conversationOptionsConfiguration")
    private val fallbackMessageConfigurationAdapter: JsonAdapter<FallbackMessageConfiguration> = moshi.adapter(FallbackMessageConfiguration::class.java, emptySet(), "fallbackMessageConfiguration")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    /** The values of the keys that the JSON leaves out. */
    private val defaults = RemoteConfiguration()

    override fun toString(): String = "GeneratedJsonAdapter(RemoteConfiguration)"

    override fun fromJson(reader: JsonReader): RemoteConfiguration {
        // Only the three nullable properties (name, termsAndConditions, choiceListConfiguration)
        // need a Set flag. For the other properties, a local that is still null means the key was
        // absent.
        var name: String? = null
        var nameSet = false
        var deploymentType: DeploymentType? = null
        var forms: List<PreChatConfiguration>? = null
        var termsAndConditions: TermsAndConditions? = null
        var termsAndConditionsSet = false
        var choiceListConfiguration: RemoteConfiguration.ChoiceListConfiguration? = null
        var choiceListConfigurationSet = false
        var attachmentConfiguration: AttachmentConfiguration? = null
        var agentConfiguration: AgentConfiguration? = null
        var conversationOptionsConfiguration: ConversationOptionsConfiguration? = null
        var fallbackMessageConfiguration: FallbackMessageConfiguration? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                // For deploymentType, forms and the other non-null properties, an explicit JSON
                // null throws a JsonDataException naming the key, instead of using the default.
                1 -> deploymentType = deploymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deploymentType", "deploymentType", reader)
                2 -> forms = listOfPreChatConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forms", "forms", reader)
                3 -> {
                    termsAndConditions = nullableTermsAndConditionsAdapter.fromJson(reader)
                    termsAndConditionsSet = true
                }
                4 -> {
                    choiceListConfiguration = nullableChoiceListConfigurationAdapter.fromJson(reader)
                    choiceListConfigurationSet = true
                }
                5 -> attachmentConfiguration = attachmentConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentConfiguration", "attachmentConfiguration", reader)
                6 -> agentConfiguration = agentConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agentConfiguration", "agentConfiguration", reader)
                7 -> conversationOptionsConfiguration = conversationOptionsConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationOptionsConfiguration", "conversationOptionsConfiguration", reader)
                8 -> fallbackMessageConfiguration = fallbackMessageConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fallbackMessageConfiguration", "fallbackMessageConfiguration", reader)
                // The timestamp is read as a Long. A missing key gives the default 0L.
                9 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":null,"timestamp":5,"extra":[]} gives name null, timestamp 5,
        // deploymentType Mobile, empty forms, null terms and choice lists, and default attachment,
        // agent, options and fallback-message settings.
        return RemoteConfiguration(
            name = if (nameSet) name else defaults.name,
            deploymentType = deploymentType ?: defaults.deploymentType,
            forms = forms ?: defaults.forms,
            termsAndConditions = if (termsAndConditionsSet) termsAndConditions else defaults.termsAndConditions,
            choiceListConfiguration = if (choiceListConfigurationSet) choiceListConfiguration else defaults.choiceListConfiguration,
            attachmentConfiguration = attachmentConfiguration ?: defaults.attachmentConfiguration,
            agentConfiguration = agentConfiguration ?: defaults.agentConfiguration,
            conversationOptionsConfiguration = conversationOptionsConfiguration ?: defaults.conversationOptionsConfiguration,
            fallbackMessageConfiguration = fallbackMessageConfiguration ?: defaults.fallbackMessageConfiguration,
            timestamp = timestamp ?: defaults.timestamp,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfiguration?) {
        // toJson rejects a null value. A nullable RemoteConfiguration has to go through a
        // nullSafe() wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the ten names is written in the order of the options list. When a value is null,
        // whether its name appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("deploymentType")
        deploymentTypeAdapter.toJson(writer, value_.deploymentType)
        writer.name("forms")
        listOfPreChatConfigurationAdapter.toJson(writer, value_.forms)
        writer.name("termsAndConditions")
        nullableTermsAndConditionsAdapter.toJson(writer, value_.termsAndConditions)
        writer.name("choiceListConfiguration")
        nullableChoiceListConfigurationAdapter.toJson(writer, value_.choiceListConfiguration)
        writer.name("attachmentConfiguration")
        attachmentConfigurationAdapter.toJson(writer, value_.attachmentConfiguration)
        writer.name("agentConfiguration")
        agentConfigurationAdapter.toJson(writer, value_.agentConfiguration)
        writer.name("conversationOptionsConfiguration")
        conversationOptionsConfigurationAdapter.toJson(writer, value_.conversationOptionsConfiguration)
        writer.name("fallbackMessageConfiguration")
        fallbackMessageConfigurationAdapter.toJson(writer, value_.fallbackMessageConfiguration)
        writer.name("timestamp")
        // The timestamp is written as a JSON number, so fromJson reads back the same Long.
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
