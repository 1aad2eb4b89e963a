/*
 * Holds the seven string settings that push setup needs. It can be created directly, through the
 * fluent Builder, or through the pushKitConfig function, which runs a lambda on a new Builder and
 * then builds.
 */
package ro.calmero.android.pushkit

data class PushKitConfig(
    val serverUrl: String,
    val clientKey: String,
    val appId: String,
    val buildVersion: String,
    val buildName: String,
    val deviceType: String,
    val LTUUID: String
){
    class Builder{
        private var serverUrl: String? = null
        private var clientKey: String? = null
        private var appId: String? = null
        private var buildVersion: String? = null
        private var buildName: String? = null
        private var deviceType: String? = null
        private var LTUUID: String? = null

        fun withServerUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }

        fun withClientKey(clientKey: String) = apply { this.clientKey = clientKey }

        fun withAppId(appId: String) = apply { this.appId = appId }

        fun withBuildVersion(buildVersion: String) = apply { this.buildVersion = buildVersion }

        fun withBuildName(buildName: String) = apply { this.buildName = buildName }

        fun withDeviceType(deviceType: String) = apply { this.deviceType = deviceType }

        fun withLTUUID(LTUUID: String) = apply { this.LTUUID = LTUUID }

        /**
         * Every field must be set first. Any field left null makes its !! throw
         * NullPointerException, so a partially filled config is never produced.
         */
        fun build() = PushKitConfig(
            serverUrl = serverUrl!!,
            clientKey = clientKey!!,
            appId = appId!!,
            buildVersion = buildVersion!!,
            buildName = buildName!!,
            deviceType = deviceType!!,
            LTUUID = LTUUID!!
        )
    }
}

/**
 * For example, pushKitConfig { withAppId("a") } throws at build, because the other six fields stay
 * null.
 */
fun pushKitConfig(lambda: PushKitConfig.Builder.() -> Unit) = PushKitConfig.Builder().apply(lambda).build()
