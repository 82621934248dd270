/*
 * Binds makeup product items into a grid. An item flagged isMasterMap acts as the original-image
 * entry, and every other item is looked up by skuId in the lip, eyeshadow, blusher, eyebrow,
 * shading and contacts configs of Constant. Clicking an entry clears isSelect on all other items,
 * toggles its own, and reports the result through the listener's updateSelect and update calls.
 * mPostion_x and mType_x remember the last applied makeup so it can be set to 0f when another
 * product, or the original image, is chosen; notifyDataSetChanged then rebinds every row.
 */
package com.galvania.tools.camear

import android.util.Log
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.megvii.makeup.sdk.config.ItemType
import com.megvii.makeup.sdk.config.UserConfig
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.galvania.R
import com.galvania.bean.AiSkuItem
import com.galvania.tools.Constant
import com.galvania.tools.MyImageLoader
import com.galvania.utils.DensityUtil
import com.galvania.utils.ToastUtil

//美妆商品
class CameraActivityAdapter(datas: MutableList<AiSkuItem>, private val mLitstener: updateLitstener) :
    BaseQuickAdapter<AiSkuItem,BaseViewHolder>(R.layout.item_beauty_layout, datas){

    /**
     * These hold the position and type of the makeup last applied with strength 1f, and are -1 and
     * null until a product is first selected. They are not cleared when that product is
     * deselected.
     */
    private var mType_x:ItemType? = null
    private var mPostion_x:Int = -1

    override fun convert(helper: BaseViewHolder, item: AiSkuItem) {
        var img: QMUIRadiusImageView =  helper.getView(R.id.img)
        var img_lip: QMUIRadiusImageView =  helper.getView(R.id.lip_img)
        if(item.isMasterMap){
            //原图
             MyImageLoader.get().displayImage(context,R.mipmap.icons_forbid_back,img)
            helper.getView<QMUIRadiusImageView>(R.id.forbid_img).visibility = View.VISIBLE
            helper.getView<QMUIRadiusImageView>(R.id.lip_img).visibility = View.GONE
            helper.getView<TextView>(R.id.bottom_text).text = "原图"
            if(item.isSelect){
                // Only the selected original-image entry gets a 1 dp border; unselected entries
                // get no border.
                img.setBorderWidth(DensityUtil.dip2px(context,1f))
            }else{
                img.setBorderWidth(0)
            }
            helper.getView<View>(R.id.img_layout).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    for(index in data){
                        if(item.skuId !=index.skuId){
                            index.isSelect = false
                        }
                    }
                    // Toggles the selection. Only a new selection reports its skuId; a deselection
                    // reports nothing here.
                    item.isSelect = item.isSelect!=true
                    if(item.isSelect){
                        mLitstener.updateSelect(item.skuId)
                    }
                    Log.i("xiaoqi","这里又点击")
                    // Whether the entry is selected or deselected, the last applied makeup is
                    // switched off by sending strength 0f.
                    if(mPostion_x!=-1 && mType_x !=null)
                        mLitstener.update(mPostion_x,mType_x,0f)
                    notifyDataSetChanged()
                }

            })
        }else{
            //默认描边为0，选中看 isSelect
            img.setBorderWidth(0)
            helper.getView<TextView>(R.id.bottom_text).text = item.aiName?:"未知名称"
            helper.getView<QMUIRadiusImageView>(R.id.forbid_img).visibility = View.GONE
            helper.getView<QMUIRadiusImageView>(R.id.lip_img).visibility = View.VISIBLE
            //判断是否被选中过，如果选中过就显示选中的颜色
            if(item.isSelect){
                // Selection of a product is shown by the lip image's border colour, not by border
                // width.
                img_lip.setBorderColor(context.resources.getColor(R.color.app_main_na_color))
            }else{
                img_lip.setBorderColor(context.resources.getColor(R.color.color_e6e6e6))
            }
            Log.i("xiaoqi","获取的skuId"+item.skuId)
            //加载商品图片
            MyImageLoader.get().displayImage(context,item.aiImg,img)
            //初始化当前妆容对象在 1~6 个大类中的位置
            var postion_x:Int = -1
            var type_x:ItemType? =null
            var pair:Pair<Int, ItemType?>
            //口红
            pair = initPostionAndType(item, Constant.lipsConfig)
            postion_x = pair.first
            type_x = pair.second
            // Each config is searched only while the earlier ones found nothing, in the order
            // lips, eyeshadow, blusher, eyebrow, shading, contacts. The first match wins. If
            // nothing matches, the position stays -1 and the type stays null.
            if(postion_x ==-1 && type_x==null){
                //眼影
                pair = initPostionAndType(item, Constant.eyeshadowConfig)
                postion_x = pair.first
                type_x = pair.second
                if(postion_x ==-1 && type_x==null){
                    //腮红
                    pair = initPostionAndType(item, Constant.blusherConfig)
                    postion_x = pair.first
                    type_x = pair.second
                    if(postion_x ==-1 && type_x==null){
                        //眉毛
                        pair = initPostionAndType(item, Constant.eyebrowConfig)
                        postion_x = pair.first
                        type_x = pair.second
                        if(postion_x ==-1 && type_x==null){
                            //修容
                            pair = initPostionAndType(item, Constant.shadingConfig)
                            postion_x = pair.first
                            type_x = pair.second
                            if(postion_x ==-1 && type_x==null){
                                //美瞳
                                pair = initPostionAndType(item, Constant.contactsConfig)
                                postion_x = pair.first
                                type_x = pair.second
                            }
                        }
                    }
                }
            }

            helper.getView<View>(R.id.img_layout).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    Log.i("xiaoqi","zhuangp又点击")
                    // Products that are not found in any config cannot be applied and only show a
                    // toast.
                    if(postion_x!=-1 && type_x!=null){
                        for(index in data){
                            if(item.skuId !=index.skuId){
                                index.isSelect = false
                            }
                        }
                        item.isSelect = item.isSelect!=true
                        if(item.isSelect){
                            mLitstener.updateSelect(item.skuId)
                            // Example: if the lip product at position 2 was applied and the
                            // eyeshadow at position 0 is now picked, update(2, lip type, 0f) runs
                            // before update(0, eyeshadow type, 1f). Re-picking the same product
                            // skips the 0f call.
                            if(mPostion_x!=-1 && mType_x!=null && (mPostion_x!=postion_x || mType_x!=type_x))
                                mLitstener.update(mPostion_x,mType_x,0f)
                            mLitstener.update(postion_x,type_x,1f)
                            mPostion_x = postion_x
                            mType_x = type_x
                        }else{
                            // Deselecting reports skuId 0 and turns this product's makeup off, but
                            // leaves mPostion_x and mType_x set.
                            mLitstener.updateSelect(0)
                            mLitstener.update(postion_x,type_x,0f)
                        }
                        notifyDataSetChanged()
                    }else{
                        ToastUtil.showShort(context,"此妆容暂未上架~")
                    }

                }

            })
        }
    }


    /**
     * 判断当前对象（item 的 skuId ）相同的 ，获取该 skuId 的位置和类型，默认找不到为 -1
     * 官方的 Item 数据类中的 customFiledOne 保存的就是商品的 skuID
     * 然后传入 Constant 中的某个类型的 config 数据
     */
    fun initPostionAndType(item: AiSkuItem,userConfig: UserConfig?):Pair<Int,ItemType?>{
        var postion = -1
        var type:ItemType? = null
        // A null config yields (-1, null).
        if(userConfig!=null){
            for(index in 0 until userConfig.items.size){
                // customFieldOne is parsed as an integer skuId. A value that fails to parse
                // becomes -1, so it matches only an item whose skuId is -1, and the loop
                // continues.
                var skuId = try{
                    userConfig.items[index].customFieldOne.toInt()
                }catch (e:Exception){
                    e.printStackTrace()
                    Log.i("xiao","AI skuId转换异常")
                    -1
                }
                if(item.skuId == skuId){
                    postion = index
                    type = userConfig.type
                    // The loop stops at the first matching index, so duplicate skuIds resolve to
                    // the earliest entry.
                    break
                }
            }
        }
        return Pair(postion,type)
    }


}
