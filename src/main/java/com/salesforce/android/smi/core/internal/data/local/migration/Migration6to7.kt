/*
 * Empty Room auto-migration spec that adds no schema rename, deletion or callback.
 */
package com.salesforce.android.smi.core.internal.data.local.migration

import androidx.room.migration.AutoMigrationSpec

class Migration6to7 : AutoMigrationSpec
