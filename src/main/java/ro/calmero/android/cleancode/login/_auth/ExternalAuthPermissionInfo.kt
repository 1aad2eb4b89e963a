/*
 * Carries what a consent screen shows for an external authorization request: the requesting app's
 * title, logo, terms and GDPR links, three scope lists and optional-scope display texts. The
 * companion's from builds it from an AuthScopes model and returns null when the model is null or
 * fails isValid. The outer class and both nested types implement Parcelable by hand, so each
 * parcel constructor must read fields in exactly the order its writeToParcel writes them.
 */
package ro.calmero.android.cleancode.login._auth

import android.os.Parcel
import android.os.Parcelable
import ro.calmero.android.cleancode.login.data.model.AuthScope
import ro.calmero.android.cleancode.login.data.model.AuthScopes
import ro.calmero.android.cleancode.login.data.model.OptionalScopesResources
import ro.calmero.android.cleancode.login.util.isValid

data class ExternalAuthPermissionInfo(
    val title: String,
    val logoUrl: String?,
    val termsAndConditionsUrl: String,
    val gdprUrl: String,
    val mandatoryScopes: List<Scope>,
    val existingScopes: List<Scope>,
    val optionalScopes: List<Scope>,
    val optionalScopesRes: OptionalScopesRes?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Non-null fields are read with !!, which holds because writeToParcel only ever writes them
     * from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
		List(parcel.readInt()) { Scope.CREATOR.createFromParcel(parcel) },
		List(parcel.readInt()) { Scope.CREATOR.createFromParcel(parcel) },
		List(parcel.readInt()) { Scope.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else OptionalScopesRes.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(logoUrl)
            writeString(termsAndConditionsUrl)
            writeString(gdprUrl)

            // Each size goes before its elements because the reader needs the count to know how
            // many Scope records follow.
            writeInt(mandatoryScopes.size)
            mandatoryScopes.forEach { it.writeToParcel(parcel, flags) }

            writeInt(existingScopes.size)
            existingScopes.forEach { it.writeToParcel(parcel, flags) }

            writeInt(optionalScopes.size)
            optionalScopes.forEach { it.writeToParcel(parcel, flags) }

            // A 0 or 1 presence flag precedes optionalScopesRes, since the nested object writes no
            // marker of its own and the reader checks this int before reading it.
            if (optionalScopesRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                optionalScopesRes.writeToParcel(this, flags)
            }
        }
    }

    data class Scope(
        val label: String,
		val description: String?,
		val name: String?
	) : Parcelable {

        override fun describeContents() = 0

        /**
         * label uses !! because it is always written from a non-null value, while description and
         * name may come back null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(label)
                writeString(description)
                writeString(name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Scope> {
                override fun createFromParcel(parcel: Parcel) = Scope(parcel)

                override fun newArray(size: Int): Array<Scope?> = arrayOfNulls(size)
            }
        }
    }

    data class OptionalScopesRes(
        val logoUrl: String?,
        val title: String?,
        val description: String?
    ) : Parcelable {

        override fun describeContents() = 0

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(logoUrl)
                writeString(title)
                writeString(description)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OptionalScopesRes> {
                override fun createFromParcel(parcel: Parcel) = OptionalScopesRes(parcel)

                override fun newArray(size: Int): Array<OptionalScopesRes?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalAuthPermissionInfo> {
            override fun createFromParcel(parcel: Parcel) = ExternalAuthPermissionInfo(parcel)

            override fun newArray(size: Int): Array<ExternalAuthPermissionInfo?> = arrayOfNulls(size)
        }

        /**
         * A missing appName, termsAndConditionsUrl or gdprUrl becomes an empty string, and
         * newScopes from the model fills mandatoryScopes.
         */
        fun from(authScopes: AuthScopes?): ExternalAuthPermissionInfo? {
            if (authScopes == null) return null
            return if (authScopes.isValid()) {
                ExternalAuthPermissionInfo(
                        title = authScopes.appName ?: "",
                        logoUrl = authScopes.appLogoUrl,
                        termsAndConditionsUrl = authScopes.termsAndConditionsUrl ?: "",
                        gdprUrl = authScopes.gdprUrl ?: "",
                        mandatoryScopes = authScopes.newScopes.toDomainScopes(),
                        existingScopes = authScopes.existingScopes.toDomainScopes(),
                        optionalScopes = authScopes.optionalScopes.toDomainScopes(),
                        optionalScopesRes = authScopes.optionalScopesRes?.toDomainOptionalScopesRes()
                )
            } else {
                null
            }
        }

        private fun List<AuthScope>?.toDomainScopes(): List<Scope> {
            // A null list gives an empty result, and any scope failing isValid is dropped rather
            // than causing an error.
            return this.orEmpty().filter { it.isValid() }.map {
                Scope(
                    label = it.getFormattedPermissions(),
                    description = it.description,
                    name = it.name
                )
            }
        }

        /**
         * Each component is prefixed with a bullet, and a newline goes between components but not
         * after the last one: components ["read", "write"] give "• read\n• write", while null or
         * empty components give "".
         */
        private fun AuthScope.getFormattedPermissions(): String {
            return this.components.orEmpty()
                .fold(StringBuilder()) { acc, component ->
                    if (acc.isNotEmpty()) acc.appendLine()
                    acc.append("• $component")
                }.toString()
        }

        /**
         * Copies the three nullable fields unchanged, so a missing title or description stays null
         * and is not replaced with an empty string.
         */
        private fun OptionalScopesResources.toDomainOptionalScopesRes() = OptionalScopesRes(
                logoUrl = this.logoUrl,
                title = this.title,
                description = this.description
        )
    }
}
