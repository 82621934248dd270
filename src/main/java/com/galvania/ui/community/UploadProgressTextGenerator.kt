/*
 * Renders progress as a whole percentage with integer division that truncates; for example, value
 * 33 of max 200 gives 16%.
 */
package com.galvania.ui.community

import com.qmuiteam.qmui.widget.QMUIProgressBar

object UploadProgressTextGenerator : QMUIProgressBar.QMUIProgressBarTextGenerator {
    override fun generateText(progressBar: QMUIProgressBar, value: Int, maxValue: Int): String {
        return "${(value * 100) / maxValue}%"
    }


}
