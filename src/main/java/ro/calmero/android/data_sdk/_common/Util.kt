package ro.calmero.android.data_sdk._common

import ro.calmero.android.cleancode._common.network.response.ApiResponse

/**
 * A null data stays null and transform is not called; every other field is copied unchanged.
 */
fun <T, R> ApiResponse<T>.mapData(transform: (T) -> R): ApiResponse<R> = ApiResponse(
    data = data?.let(transform),
    code = code,
    status = status,
    tokens = tokens,
    notifications = notifications,
    type = type,
    message = message,
    buttonLabel = buttonLabel,
    image = image,
    apiVersion = apiVersion,
    link = link,
    animation = animation,
    colors = colors,
    alternatives = alternatives,
    conditions = conditions,
    notificationIncentive = notificationIncentive,
)

fun <T, R> Result<ApiResponse<T>>.mapResult(transform: (T) -> R): Result<ApiResponse<R>> =
    if (isSuccess) {
        Result.success(getOrThrow().mapData(transform))
    } else {
        // A failed Result always holds an exception, so the non-null assertion cannot fire.
        Result.failure(exceptionOrNull()!!)
    }


suspend inline fun <reified LocalEntity : Any, reified RemoteEntity : Any, reified DomainEntity : Any> fetchWithFallback(
    localFetch: suspend () -> Result<LocalEntity>,
    remoteFetch: suspend () -> Result<RemoteEntity>,
    remoteToDomain: (RemoteEntity) -> DomainEntity,
    localToDomain: (LocalEntity) -> DomainEntity,
    updateLocal: suspend (DomainEntity) -> Unit // Use domain entity for updates
): Result<DomainEntity> {
    // Try fetching from local storage
    val localResult = localFetch().fold(
        onSuccess = { Result.success(localToDomain(it)) },
        onFailure = { Result.failure(it) }
    )
    // An exception thrown by localToDomain is not caught here and reaches the caller without the
    // remote fallback.
    if (localResult.isSuccess) {
        return localResult // Return local result if successful
    }

    // If local result failed, try fetching from remote
    return runCatching {
        val remoteData = remoteFetch().getOrThrow() // Throws exception if remote fetch fails
        val domainData = remoteToDomain(remoteData) // Convert RemoteEntity to DomainEntity
        // If updateLocal throws, the whole call fails and the remote data already fetched is
        // discarded.
        updateLocal(domainData) // Update local with the domain data
        domainData // Return the domain data as successful result
    }
}

suspend inline fun <reified LocalEntity : Any, reified RemoteEntity : Any, reified DomainEntity : Any> fetchListsWithFallback(
    localFetch: suspend () -> Result<List<LocalEntity>>,
    remoteFetch: suspend () -> Result<List<RemoteEntity>>,
    remoteToDomain: (RemoteEntity) -> DomainEntity, // Convert RemoteEntity to DomainEntity
    localToDomain: (LocalEntity) -> DomainEntity, // Convert LocalEntity to DomainEntity
    updateLocal: suspend (List<DomainEntity>) -> Unit // Update local with DomainEntity
): Result<List<DomainEntity>> {
    // Try fetching from local storage
    val localResult = localFetch().fold(
        onSuccess = { localList ->
            Result.success(localList.map(localToDomain)) // Map LocalEntity to DomainEntity
        },
        onFailure = { Result.failure(it) }
    )

    // An empty local list still counts as success, so the remote fetch is skipped.
    if (localResult.isSuccess) {
        return localResult // Return local result if successful
    }

    // Fallback to fetching remote data if local fetch fails
    return runCatching {
        val remoteList = remoteFetch().getOrThrow() // Throws exception if remote fetch fails
        // If a single element fails to map, runCatching turns the whole list into a failure.
        val domainList = remoteList.map(remoteToDomain) // Convert RemoteList to DomainList
        updateLocal(domainList) // Update local storage with domain data
        domainList // Return the domain data as successful result
    }
}

suspend inline fun <reified T : Any> getCachedOrFetchResult(
    inMemoryValue: T?,
    crossinline fetch: suspend () -> Result<T>,
    crossinline cache: (T) -> Unit
): Result<T> {
    // Step 1: Try getting the value from in-memory cache
    inMemoryValue?.let {
        // A non-null in-memory value skips both fetch and cache.
        return Result.success(it)
    }

    val fetched = fetch()
    if(fetched.isSuccess){
        // The value is non-null on success because T is bounded by Any.
        cache(fetched.getOrNull()!!)
    }
    // An exception from cache is not caught here, so it reaches the caller instead of becoming a
    // failed Result.
    return fetched
}

suspend inline fun <reified T : Any> getCachedOrFetch(
    inMemoryValue: T?,
    crossinline fetch: suspend () -> T,
    crossinline cache: (T) -> Unit
): Result<T> {
    // Step 1: Try getting the value from in-memory cache
    inMemoryValue?.let {
        return Result.success(it)
    }

    // Step 2: Try fetching the value from the fetch function
    val fetched = try {
        fetch()
    } catch (e: Throwable) {
        return Result.failure(e) // Fetch failed, return failure result
    }

    // Step 3: Try caching the fetched value
    return try {
        // A cache failure turns an already fetched value into a failure.
        cache(fetched)
        Result.success(fetched) // Cache succeeded, return success result
    } catch (e: Throwable) {
        Result.failure(e) // Cache failed, return failure result
    }
}
