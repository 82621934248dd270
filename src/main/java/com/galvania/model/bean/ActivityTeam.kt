package com.galvania.model.bean

/**
 * 拼团团队界面中的数据
 */
data class ActivityTeam(val userIcon:String,val userName:String){
    /**
     * Flags declared in the body are left out of equals, hashCode and copy.
     */
    var isUnfoldTag = false//是否展开标记
    var isPackUp = false//收起


    var isCommander = false //是否是团长标记
    var isVacancy = false   //是否是空缺位置

}
