/*
 * Empty Room auto-migration spec that declares no renames, deletions or post-migration callback.
 */
package com.salesforce.android.smi.core.internal.data.local.migration

import androidx.room.migration.AutoMigrationSpec

class Migration11to12 : AutoMigrationSpec
