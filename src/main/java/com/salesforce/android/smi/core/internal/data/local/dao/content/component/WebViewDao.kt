/*
 * Declares no queries; web view rows are inserted, updated, deleted and saved only through the
 * inherited UpsertBaseDao methods.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component

import androidx.room.Dao
import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView

@Dao
abstract class WebViewDao : UpsertBaseDao<DatabaseWebView>()
