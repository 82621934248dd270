/*
 * Calls findDeftAddress through a NetworkService built from the view model's context and returns
 * dataConvert's result.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.tools.dataConvert

internal class FindDeftAddressDataTask(private val task: FindDeftAddressTask) {
    suspend operator fun invoke() = dataConvert(
        NetworkService(task.model.mContext).apiService.findDeftAddress()
    )
}
