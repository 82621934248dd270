package com.galvania.viewmodel

/**
 * The arguments of one activity-info lookup by itemIds, read by GetActivityInfoDataTask.
 */
internal class GetActivityInfoTask(val model: ConfirmOrderViewModel, val itemIds: String)
