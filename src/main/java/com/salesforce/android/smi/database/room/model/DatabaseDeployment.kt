/*
 * Room entity pairing a deployment's developer name, its primary key, with an organization id.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on organizationId means no two deployments can share one organization.
 */
@Entity(
    tableName = "DeploymentId",
    indices = [
        Index(value = arrayOf("organizationId"), unique = true),
    ]
)
data class DatabaseDeployment(
    @PrimaryKey
    val developerName: String,

    @ColumnInfo(name = "organizationId")
    val organizationId: String
)
