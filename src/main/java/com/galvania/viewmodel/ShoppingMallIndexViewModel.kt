/*
 * Loads the shopping mall index page data and publishes it through LiveData fields, each filled
 * from a GetDataListener callback on one ShoppingMallIndexSource. Advert, bargain and product
 * search results are passed on unchanged. The plain and login product searches write to the same
 * field, so the later callback wins. Live data is reshaped: the started, not started and playback
 * lists of a LiveBean are merged into one LiveBeanHome list, and each group after the first is
 * added only while fewer than ten items are present.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvania.model.bean.AdvertBean
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.LiveBean
import com.galvania.model.bean.LiveBeanHome
import com.galvania.model.bean.ProductListBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.ShoppingMallIndexSource

/**
 * @ClassName ShoppingMallIndexViewModel
 **/
class ShoppingMallIndexViewModel : ViewModel() {

    /**
     * Single source instance that every loader in this ViewModel calls.
     */
    private val spsourece = ShoppingMallIndexSource()

    var advList = MutableLiveData<Lcee<AdvertBean?>>()
    var bargainBean = MutableLiveData<Lcee<List<BargainBean>?>>()
    var liveBean = MutableLiveData<Lcee<List<LiveBeanHome>?>>()
    /**
     * Written by both getSearchProductByWord and getSearchProductByWord_Login, so observers cannot
     * tell which request a value came from.
     */
    var productListBean = MutableLiveData<Lcee<ProductListBean>>()


    fun getAdvert(position: String, categoryId: String?) {
        spsourece.getAdvert(position, categoryId, object : GetDataListener<Lcee<AdvertBean>> {
            override fun complete(t: Lcee<AdvertBean>) {
                advList.value = t
            }
        })

    }

    fun getBargainList(page: String) {
        spsourece.getBargainList(page, object : GetDataListener<Lcee<List<BargainBean>>> {
            override fun complete(t: Lcee<List<BargainBean>>) {
                bargainBean.value = t
            }
        })
    }
    fun getSearchProductByWord(page: String) {
        spsourece.getSearchProductByWord(page,object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                productListBean.value = t
            }
        })
    }
    fun getSearchProductByWord_Login(page: String,token: String) {
        spsourece.getSearchProductByWord_Login(page,token,object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                productListBean.value = t
            }
        })
    }

    /**
     * Builds the home live list from the source's LiveBean: all started items first, then not
     * started, then playback. The size check runs once before each group, not per item, so a group
     * is added whole. With 8 started and 5 not started the list holds 13 and playback is skipped;
     * with 3 and 4 it holds 7 and every playback item follows.
     */
    fun getLiveList() {
        spsourece.getLiveList(object : GetDataListener<Lcee<LiveBean>> {
            override fun complete(t: Lcee<LiveBean>) {
                val listHome: ArrayList<LiveBeanHome> = ArrayList<LiveBeanHome>()
                // When data is null the block is skipped and nothing is posted, so any Lcee
                // without data, whatever its status, leaves liveBean at its previous value.
                t.data?.let {
                    // Started items keep their studio open time and status. A missing QR code URL
                    // becomes an empty string, and the last field is left empty.
                    it.startList?.forEach { start ->
                        val home = LiveBeanHome(
                            start.liveId,
                            start.qrCodeUrl ?: "",
                            start.picUrl,
                            start.signUpStatus,
                            start.studioOpenTime,
                            start.liveStatus,
                            start.liveFlag,
                            ""
                        )
                        listHome.add(home)
                    }
                    if (listHome.size<10){
                        // Not started items are the only group that passes teachStartTime into the
                        // last field.
                        it.notStartList?.forEach { notStart ->
                            val home = LiveBeanHome(
                                notStart.liveId,
                                notStart.qrCodeUrl ?: "",
                                notStart.picUrl,
                                notStart.signUpStatus,
                                notStart.studioOpenTime,
                                notStart.liveStatus,
                                notStart.liveFlag,
                                notStart.teachStartTime
                            )
                            listHome.add(home)
                        }
                    }
                    if (listHome.size<10){
                        // Playback items put playBackUrl in the slot the other groups use for the
                        // QR code URL. They pass an empty string and 0 where those groups pass
                        // studioOpenTime and liveStatus.
                        it.payBackList?.forEach { payBack ->
                            val home = LiveBeanHome(
                                payBack.liveId,
                                payBack.playBackUrl?:"",
                                payBack.picUrl,
                                payBack.signUpStatus,
                                "",
                                0,
                                payBack.liveFlag,
                                ""
                            )
                            listHome.add(home)
                        }
                    }
                    // Posted with Lcee.content regardless of the status of t, since only its data
                    // is read.
                    val lcee = Lcee.content(listHome.toList())
                    liveBean.value = lcee
                }
            }
        })
    }
    /**
     * Same merge as getLiveList, but the token is passed to getLiveList_Login after the listener.
     * The result also lands in liveBean, so the two calls overwrite each other.
     */
    fun getLiveList_Login(token: String) {
        spsourece.getLiveList_Login(object : GetDataListener<Lcee<LiveBean>> {
            override fun complete(t: Lcee<LiveBean>) {
                val listHome: ArrayList<LiveBeanHome> = ArrayList<LiveBeanHome>()
                t.data?.let {
                    it.startList?.forEach { start ->
                        val home = LiveBeanHome(
                            start.liveId,
                            start.qrCodeUrl ?: "",
                            start.picUrl,
                            start.signUpStatus,
                            start.studioOpenTime,
                            start.liveStatus,
                            start.liveFlag,
                            ""
                        )
                        listHome.add(home)
                    }
                    if (listHome.size<10){
                        it.notStartList?.forEach { notStart ->
                            val home = LiveBeanHome(
                                notStart.liveId,
                                notStart.qrCodeUrl ?: "",
                                notStart.picUrl,
                                notStart.signUpStatus,
                                notStart.studioOpenTime,
                                notStart.liveStatus,
                                notStart.liveFlag,
                                notStart.teachStartTime
                            )
                            listHome.add(home)
                        }
                    }
                    if (listHome.size<10){
                        it.payBackList?.forEach { payBack ->
                            val home = LiveBeanHome(
                                payBack.liveId,
                                payBack.playBackUrl?:"",
                                payBack.picUrl,
                                payBack.signUpStatus,
                                "",
                                0,
                                payBack.liveFlag,
                                ""
                                )
                            listHome.add(home)
                        }
                    }
                    val lcee = Lcee.content(listHome.toList())
                    liveBean.value = lcee
                }
            }
        },token)
    }

}
