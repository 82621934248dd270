/*
 * Shows the user's completed real-name record. The activity observes realNameBean, shows a loading
 * indicator while the status is Loading, and hides it for every other status. When data is
 * present, it fills in the avatar, name, a masked ID number and the authentication date; otherwise
 * it reports the error code and message. showCertification starts the request only after the
 * observer is registered.
 */
package com.galvania.ui.me.set

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Status
import com.galvania.utils.ImageUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.RealNameShowInfoViewModel
import kotlinx.android.synthetic.main.activity_real_name_true_x.*

class RealNameTrueActivityX : NewBaseActivity() {
    private lateinit var viewModel: RealNameShowInfoViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name_true_x)
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        viewModel = ViewModelProviders.of(this)[RealNameShowInfoViewModel::class.java]
        viewModel.mContext = this

        viewModel.realNameBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                // Data is checked before error, so a state that has both is shown as success.
                if (it.data != null) {
                    val data = it.data
                    ImageUtil.displayCircleImg(this, real_name_icon, data.avatar)
                    real_name_names.text = data.name
                    if (!TextUtils.isEmpty(data.idCard)) {
                        // Only the first and last characters are kept, with a fixed 16 stars
                        // between them. For example, "110105199001011234" becomes
                        // "1****************4", and an ID of one character shows that character
                        // twice.
                        real_name_ids.text = "${data.idCard.substring(0, 1)}****************${data.idCard.substring(data.idCard.length - 1)}"
                    }
                    real_name_date.text = data.authDate
                } else if (it.error != null) {
                    RequestErrorUtils.disposeError(this, it.code ?: 0)
                    ToastUtil.showShort(this, it.error)
                }
            }
        })
        viewModel.showCertification()
    }
}
