/*
 * Wraps the two endpoints that need only the client credential, the app version check and the FAQ
 * download. Both are suspend calls that return the bodies unwrapped by BaseService.apiRequest,
 * with no error resolver.
 */
package com.synonor.mytanita.data.network.services

import android.content.Context
import com.synonor.mytanita.common.base.BaseService
import com.synonor.mytanita.data.network.API
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.model.requestModels.UpgradeCheckBody
import com.synonor.mytanita.model.responseModels.VersionCheckResponse

class PublicService(private val api: API, override val context: Context) : BaseService() {

    suspend fun checkUpgradeVersion(request: UpgradeCheckBody): VersionCheckResponse =
        apiRequest { api.checkUpgradeVersionAsync(request) }

    /**
     * FAQs added or changed since timestamp (epoch seconds).
     */
    suspend fun getFaq(timestamp: Long): List<FaqDB> =
        apiRequest { api.getFaqAsync(timestamp) }
}
