/*
 * A function object that forwards each progress value it receives to the wrapped QMUIProgressBar.
 */
package com.galvania.ui.community

import com.qmuiteam.qmui.widget.QMUIProgressBar

class UploadProgressUpdater(private val progressBar: QMUIProgressBar) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        progressBar.progress = progress
    }
}
