/*
 * Declares one read-write Boolean flag marking whether the local remote-config cache is dirty.
 */
package ro.calmero.android.cleancode.remoteconfig.data

interface RemoteConfigDataSource {
    var isLocalCacheDirty: Boolean
}
