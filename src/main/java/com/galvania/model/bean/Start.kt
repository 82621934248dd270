/*
 * Immutable record of one entry's title, lecturer, counts, flags, URLs and time fields, compared
 * by value. Time fields stay plain strings with no parsing, and fields typed Any take any non-null
 * value.
 */
package com.galvania.model.bean

/**
 * Only playBackUrl and qrCodeUrl may be null. Every other parameter is required and non-null, and
 * all are read-only vals, so changes go through copy.
 */
data class Start(val artificialClicks: Any,
                 val carousel: Any,
                 val clicks: Int,
                 val collectStatus: Boolean,
                 val collects: Int,
                 val enrollEndTime: String,
                 val enrollStartTime: String,
                 val introduction: Any,
                 val lecturer: String,
                 val liveFlag: Int,
                 val liveId: Int,
                 val liveStatus: Int,
                 val marketPrice: Any,
                 val picUrl: String,
                 val playBackUrl: String?,
                 val price: Any,
                 val qrCodeUrl: String?,
                 val shareUrl: String,
                 val showable: Any,
                 val signUpPhone: Any,
                 val signUpStatus: Boolean,
                 val signUpUsername: Any,
                 val stage: Int,
                 val studioOpenTime: String,
                 val studioUrl: String,
                 val teachEndTime: String,
                 val teachStartTime: String,
                 val teachTime: String,
                 val title: String,
                 val undetermined: String)
