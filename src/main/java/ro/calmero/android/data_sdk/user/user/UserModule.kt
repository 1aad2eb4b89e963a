/*
 * Wires the user data layer for Dagger. It binds the remote source and repository interfaces to
 * their implementations, and builds the API service, the proto data store helper and the local
 * source. The local source is assembled from the singleton store helper and a key-based cache
 * guard.
 */
package ro.calmero.android.data_sdk.user.user

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.core.datastore.DataStoreProtoHelper
import ro.calmero.android.core.datastore.DataStoreProtoHelperImpl
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.data_sdk.DataSdk
import ro.calmero.android.data_sdk._common.CacheGuardImpl
import ro.calmero.android.data_sdk.user.user.local.UserLocalDS
import ro.calmero.android.data_sdk.user.user.local.UserLocalDSImpl
import ro.calmero.android.data_sdk.user.user.local.UserLocalEntitySerializer
import ro.calmero.android.data_sdk.user.user.local.data.UserLocalEntity
import ro.calmero.android.data_sdk.user.user.remote.UserApiService
import ro.calmero.android.data_sdk.user.user.remote.UserRemoteDS
import ro.calmero.android.data_sdk.user.user.remote.UserRemoteDSImpl

@Module
abstract class UserModule {

	@Binds
	internal abstract fun bindUserRemoteDS(impl: UserRemoteDSImpl): UserRemoteDS

	@Binds
	internal abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

	companion object {
		/**
		 * Not scoped, so each request for UserApiService builds a new instance. The mapi base URL
		 * is read from DataSdk.config each time this runs.
		 */
		@Provides
		internal fun provideUserApiService(): UserApiService = ApiServiceBuilder.getInstance().create(
			UserApiService::class.java,
			DataSdk.config.baseUrls.mapi
		)

		/**
		 * Singleton scope keeps one helper for this file name. UserLocalEntity() is passed as its
		 * default entity.
		 */
		@Provides
		@Singleton
		internal fun provideUserLocalDataStore(
			@ApplicationContext context: Context
		): DataStoreProtoHelper<UserLocalEntity> = DataStoreProtoHelperImpl(
			context,
			"DATA_STORE_PROTO_FILE_NAME_USER_LOCAL_ENTITY.pb",
			UserLocalEntitySerializer,
			UserLocalEntity()
		)

		/**
		 * UserLocalDSImpl is built here instead of bound, because its CacheGuardImpl needs a fixed
		 * key string alongside the injected DataStoreHelper.
		 */
		@Provides
		@Singleton
		internal fun provideUserLocalDS(
			dataStore: DataStoreProtoHelper<UserLocalEntity>,
			dataStoreHelper: DataStoreHelper
		): UserLocalDS = UserLocalDSImpl(dataStore, CacheGuardImpl("UserLocalDSImpl_CACHE_KEY", dataStoreHelper))
	}

}
