package com.salesforce.android.smi.common.internal.util

/**
 * Holds one lazily created instance of [T], built from an argument of type [A] on first use.
 */
open class SingletonHolder<out T, in A>(
    creator: (A) -> T,
    private val shouldReset: (current: A, newArg: A) -> Boolean = { current, newArg -> current != newArg },
) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    @Volatile
    private var instanceArg: Any? = null

    /** The instance, created from [arg] on the first call; later calls return it unchanged. */
    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: create(arg)
        }
    }

    /** The instance created before; throws when none was created yet. */
    fun getInstance(): T = instance ?: throw IllegalStateException("Instance has not been created")

    /** The instance for [arg]: the held one unless [shouldReset] says [arg] needs a new one. */
    @Suppress("UNCHECKED_CAST")
    fun getIdempotentInstance(arg: A): T = synchronized(this) {
        val current = instance
        if (current != null && !shouldReset(instanceArg as A, arg)) current else create(arg)
    }

    /** Drops the held instance, so the next call creates a new one. */
    fun destroyInstance() = synchronized(this) {
        instance = null
        instanceArg = null
    }

    private fun create(arg: A): T {
        val created = creator!!(arg)
        instance = created
        instanceArg = arg
        return created
    }
}
