/*
 * Maps numeric error codes to fixed Chinese user-facing messages held in a companion-object table.
 * The table is filled once in the companion's init block, in source order, and afterwards is only
 * read, through getMess. A caller passes a code and gets back either the stored text or a generic
 * retry message when the code has no entry. Codes are not contiguous, and a key assigned more than
 * once keeps only its last assignment, so order inside the init block decides what callers see.
 */
package com.galvania.tools

/**
 * Holds no instance state; the whole lookup lives in the companion object, so callers use
 * ErrorCode.getMess(code) without creating an instance.
 */
class ErrorCode {
    companion object {

        /**
         * Keyed by error code, valued by message text; private, so entries can only come from the
         * init block below and are not changed after it runs.
         */
        private val errorCodeMess: HashMap<Int, String> = HashMap()

        /**
         * Runs once when the companion is initialized, which the JVM completes before getMess can
         * read the map. Assignments run top to bottom, and HashMap's put replaces any value
         * already stored under the same key.
         */
        init {

            // Codes 9 to 110 mostly cover account, login, order, coupon, booking and withdrawal
            // cases; 66 is never assigned, so getMess(66) returns the fallback text.
            errorCodeMess[9] = "该账号尚未设置密码"
            errorCodeMess[10] = "账号不存在"
            errorCodeMess[11] = "密码错误"
            errorCodeMess[12] = "过期的凭据"
            errorCodeMess[13] = "账号被锁定,无法登录!"
            errorCodeMess[14] =
                    "您已经在另一个地方登录，如不是本人操作，请尽快修改密码或联系管理员"
            errorCodeMess[15] = "不支持的身份令牌"
            errorCodeMess[16] = "登录失败,账号或密码错误"
            errorCodeMess[17] = "网络异常"
            errorCodeMess[18] = "系统错误"
            errorCodeMess[19] = "无效的凭据"
            errorCodeMess[20] = "用户已经注册过"
            // Key 21 is written twice; only the line after this one survives, so getMess(21)
            // returns the expired-verification-code text rather than the wrong-input text.
            errorCodeMess[21] = "验证码输入有误"
            errorCodeMess[21] = "验证码已过期"
            // Key 211 is a separate code and is not affected by the double assignment to 21.
            errorCodeMess[211] = "无效验证码"
            errorCodeMess[22] = "该识别码已经绑定过手机号"
            errorCodeMess[23] = "未设置密码"
            errorCodeMess[24] = "已经设置了密码"
            errorCodeMess[25] = "实名认证失败"

            errorCodeMess[26] = "查询物流信息失败"
            errorCodeMess[27] = "您已注册,请直接下载App体验"
            errorCodeMess[28] = "黑名单用户无法购买商品"
            errorCodeMess[29] = "该物流公司已存在"
            errorCodeMess[30] = "该数据不存在"

            errorCodeMess[31] = "任一会员级别的消费金额必须在前后两个会员级别的金额之间"
            errorCodeMess[32] = "该用户未实名"
            errorCodeMess[33] = "昵称不得为空"
            errorCodeMess[34] = "您已经购买过新人专区产品"
            // Key 35 is overwritten on the next line, so callers always receive the variant with
            // the {0} placeholder.
            errorCodeMess[35] = "库存不足！"
            // Placeholders such as {0}, {1} and {} are stored literally; getMess does no
            // substitution, so any filling-in has to happen on the returned string.
            errorCodeMess[35] = "{0} 库存不足！"
            errorCodeMess[36] = "该商品不是新人专区商品"
            errorCodeMess[37] = "已达到该商品的最大购买数量"
            // Texts ending in a colon, here and at 121 and 123, are returned with that colon and
            // nothing after it.
            errorCodeMess[38] = "商品已失效："
            errorCodeMess[39] = "优惠券已过期"
            errorCodeMess[40] = "优惠券不满足使用条件"
            errorCodeMess[41] = "该商品未上架"
            errorCodeMess[42] = "只有常规订单才能使用优惠券"
            errorCodeMess[43] = "已被审核的订单无法取消退款/退货退款"
            errorCodeMess[44] = "{0}不存在！"
            errorCodeMess[45] = "该时段无需要推送的消息"
            errorCodeMess[46] = "已经领取过新人优惠券"
            errorCodeMess[47] = "超过最大允许购买数量"
            errorCodeMess[48] = "活动版块内容填充不完整"
            errorCodeMess[49] = "核销码输入有误"
            errorCodeMess[50] = "该一级分类下存在二级分类，请先删除二级分类"
            errorCodeMess[51] = "该二级分类下存在服务项目，请先删除服务项目"
            errorCodeMess[52] = "定位异常"

            errorCodeMess[53] = "化妆师不存在"
            errorCodeMess[54] = "请输入正确的手机号"
            errorCodeMess[55] = "暂无可领取的新人优惠券"
            errorCodeMess[56] = "化妆师当天预约已满"
            errorCodeMess[57] = "化妆师会费已缴纳"
            errorCodeMess[58] = "化妆师会费不存在"
            errorCodeMess[59] = "非待支付的订单"
            errorCodeMess[60] = "积分商城订单不能退款"
            errorCodeMess[61] = "该服务已经绑定了化妆师"
            errorCodeMess[62] = "邀请人不存在"
            errorCodeMess[63] = "邀请人不能为本人"
            errorCodeMess[64] = "门店自提订单不能退款"
            errorCodeMess[65] = "暂无安装包，敬请期待！"
            errorCodeMess[67] = "员工真实姓名异常！"
            errorCodeMess[68] = "该员工已经是后台管理员！"
            errorCodeMess[69] = "该角色下存在员工！"
            errorCodeMess[70] = "银行卡号错误！"
            errorCodeMess[71] = "用户已实名！"
            errorCodeMess[72] = "手续费查询异常！"
            errorCodeMess[73] = "申请金额必须大于最低提现金额！"
            errorCodeMess[74] = "申请金额大于可提现金额！"
            errorCodeMess[75] = "银行卡不存在！"
            errorCodeMess[76] = "银行卡自动验证失败！"
            errorCodeMess[77] = "该卡已绑定！"
            errorCodeMess[78] = "今天绑卡次数，已达上限，请明天继续！"
            errorCodeMess[79] = "订单评价状态异常！"
            errorCodeMess[80] = "已评价订单不能重复评价！"
            errorCodeMess[81] = "银行卡非本人卡！"
            errorCodeMess[82] = "当前日期不允许提现！"
            errorCodeMess[83] = "该识别码未绑定用户"
            errorCodeMess[84] = "用户已绑定"
            errorCodeMess[85] = "识别码错误"
            errorCodeMess[86] = "支付失败"
            errorCodeMess[87] = "0元订单不能退款"
            errorCodeMess[88] = "非本人相关信息，不可操作"
            errorCodeMess[89] = "门店或者化妆师评价必须评价！"
            errorCodeMess[90] = "密码不一致！"
            errorCodeMess[91] = "密码错误！"
            errorCodeMess[92] = "密码格式错误,密码只能是数字和字母组合！"
            errorCodeMess[93] = "图片上传异常"
            errorCodeMess[94] = "会员生日月已设置，不可修改"
            errorCodeMess[95] = "余额不足！"
            errorCodeMess[96] = "该昵称已存在!"
            errorCodeMess[97] = "该区域代理已存在!"
            errorCodeMess[98] = "小程序码获取失败！"
            errorCodeMess[99] = "余额存在异常，请联系客服!"
            errorCodeMess[100] = "推荐人不存在!"
            // Key 101 is assigned again on the next line, so the membership-fee-expired text
            // replaces the not-paid text.
            errorCodeMess[101] = "化妆师未缴纳会费"
            errorCodeMess[101] = "化妆师会费已过期"
            errorCodeMess[102] = "预约时间小于当前时间"
            errorCodeMess[103] = "只能预约30天内的化妆台"

            errorCodeMess[104] = "申请日期已预约过别的化妆台"
            errorCodeMess[105] = "申请的化妆台已被别人预约"
            errorCodeMess[106] = "该化妆师当天没有预约上班!"
            errorCodeMess[107] = "该商品的分类不存在!"
            errorCodeMess[108] = "海外购商品和其他商品请分开结算!"
            errorCodeMess[109] = "获取支付信息失败，请稍后重试!"
            errorCodeMess[110] = "该商品已在第E仓平台下架"
            // Codes 401, 403 and 404 share their numbers with the HTTP status codes but are
            // ordinary keys here, looked up like any other.
            errorCodeMess[401] = "授权失败："
            errorCodeMess[403] = "禁止操作"
            errorCodeMess[404] = "不存在："
            errorCodeMess[7001] = "非线上订单类型"
            errorCodeMess[7002] = "订单内商品不可再次购买，去逛逛其他商品吧"
            // The texts given here for 10001 and 10002 do not last: both keys are assigned again
            // near the end of this block, so the later texts are the ones returned.
            errorCodeMess[10000] = "业务错误"
            errorCodeMess[10001] = "参数异常"
            errorCodeMess[10002] = "错误的数据格式:{}"

            errorCodeMess[10100] = "一个商品只可以绑定一个活动"
            errorCodeMess[10101] = "一个分类只可以绑定一个活动"
            errorCodeMess[10102] = "已存在针对所有商品的活动"
            errorCodeMess[10103] = "大转盘奖项不存在"
            errorCodeMess[10104] = "大转盘奖项总数已满"
            errorCodeMess[10105] = "大转盘的这个优惠券不存在"
            errorCodeMess[10106] = "大转盘活动未开始或已结束"
            errorCodeMess[10107] = "请设置大转盘活动的起止时间"
            errorCodeMess[10108] = "不存在大转盘活动"
            errorCodeMess[10109] = "大转盘每天抽奖次数已满"
            errorCodeMess[10110] = "用户积分不足"
            errorCodeMess[10111] = "该商品为幸运大转盘活动关联奖品，不可下架"
            errorCodeMess[10112] = "该用户没有门店"
            errorCodeMess[10113] = "大转盘规则不存在，请在总管理后台设置大转盘规则"
            errorCodeMess[20000] = "没有门店账单"
            errorCodeMess[21000] = "门店未认证"
            errorCodeMess[30000] = "购物单过期,请重新下订单"
            errorCodeMess[31000] = "购物单中没有这个商品,请刷新页面"
            errorCodeMess[32000] = "您还有门店货款还没结清，请结清完后，再来下单"
            errorCodeMess[33000] = "门店进货的商品库存不足"
            errorCodeMess[34000] = "门店进货的生成订单失败"
            errorCodeMess[35000] = "门店没有生成该订单"
            errorCodeMess[36000] = "该账单是月结账单"
            errorCodeMess[37000] = "对账单没有生成，请注意"
            errorCodeMess[38000] = "设置的预警库存不得超过库存数"
            errorCodeMess[39000] = "不能进货该商品"
            errorCodeMess[40000] = "该商品已下架"
            errorCodeMess[40001] = "该商品已删除"
            errorCodeMess[40002] = "上架商品不能删除"
            errorCodeMess[40003] = "app打开广告已存在不能新增"
            errorCodeMess[40004] = "链接广告链接不能为空"
            errorCodeMess[40005] = "广告图片不能为空"
            errorCodeMess[40006] = "请先维护好广告数据"
            errorCodeMess[40007] = "非最新数据，请刷新重试"
            errorCodeMess[40008] = "静态图片不能为空"
            errorCodeMess[50000] = "余额充值生成订单失败"

            errorCodeMess[10200] = "前台类目已绑定商品，不可删除"
            errorCodeMess[10201] = "前台类目已绑定广告位，不可删除"


            errorCodeMess[10300] = "你的{0}广告位置，投放广告数量已达上限！"
            // Carries two placeholders, {0} then {1}, both returned unfilled.
            errorCodeMess[10301] = "你的{0}广告位置，投放{1}分类的广告数量已达上限！"
            errorCodeMess[10302] = "同一个位置不能添加名称相同的广告！"
            errorCodeMess[10303] = "该用户无此类订单！"
            errorCodeMess[10304] = "存在相同商品订单"


            errorCodeMess[10401] = "该角色存在用户不能删除！"
            errorCodeMess[10402] = "此账号不允许修改"
            errorCodeMess[10403] = "用户已是门店管理员"
            errorCodeMess[10404] = "角色无法修改"
            errorCodeMess[10405] = "角色名重复"
            errorCodeMess[10406] = "无此操作权限"
            errorCodeMess[10400] = "已经是化妆师，请勿重复申请！"


            errorCodeMess[10500] = "该化妆师没有钱包"
            errorCodeMess[10600] = "该门店没有钱包"
            // Key 10700 is written again two lines below, so getMess(10700) returns the
            // refund-order-status text, not the no-wallet text.
            errorCodeMess[10700] = "该用户没有钱包"
            errorCodeMess[10601] = "已过预约时间，无法取消"
            errorCodeMess[10700] = "退款订单状态异常"
            errorCodeMess[10701] = "暂无符合条件的化妆师可调换"
            errorCodeMess[10702] = "核销时间不能小于预约服务的时间"
            errorCodeMess[10703] = "门店logo不得为空"
            errorCodeMess[10704] = "请将图片上传完整"
            errorCodeMess[10705] = "门店图片格式不正确"
            errorCodeMess[10706] = "核销码错误"
            errorCodeMess[10707] = "该化妆师该日有未完成的服务，不可取消"
            errorCodeMess[10708] = "数据不存在"
            errorCodeMess[10709] = "预约服务订单退款失败"


            // Insertion order does not affect lookup; the only effect of order is which value wins
            // when a key repeats.
            errorCodeMess[8000] = "这个商品下SKU已被删除"
            errorCodeMess[8100] = "这个商品已被删除"
            errorCodeMess[8200] = "商品数量小于1，不得加减"
            errorCodeMess[8201] = "已存在的活动名"
            errorCodeMess[8202] = "请选择折扣商品"

            errorCodeMess[9200] = "没有提现记录，请注意查看"
            errorCodeMess[9300] = "该申请人账户不存在"
            errorCodeMess[9400] = "该用户没有银行卡，请注意是否已实名认证"
            // 9041 sits among the 9xxx codes in the source but is its own key, not part of the
            // 9600-series sequence.
            errorCodeMess[9041] = "暂时不支持此银行,请联系客服人员！"
            errorCodeMess[9500] = "提现金额过低，请重新申请"
            errorCodeMess[9600] = "提现失败"
            errorCodeMess[9601] = "该预约服务单不可取消"
            errorCodeMess[9602] = "结束时间不得小于开始时间"
            errorCodeMess[9603] = "用户在距预约时间不足{0}（小时）时，不可取消预约服务"
            errorCodeMess[9604] = "请删除掉关联的商品之后再删除选项"
            errorCodeMess[9605] = "该商品已被添加，无需再次添加"
            errorCodeMess[9607] = "用户违约取消时间需大于禁止取消时间"
            errorCodeMess[9608] = "化妆师违约取消时间需大于禁止取消时间"
            errorCodeMess[9606] = "条形码不能为空"
            // 100001 is the only six-digit code; it differs from 10001 by one digit, so a mistyped
            // code silently selects another message.
            errorCodeMess[100001] = "调用代付系统错误，错误内容 : {0}"
            // Overwrites the earlier entry for 10001, and the next line does the same for 10002;
            // 10003 is never assigned and falls through to the default.
            errorCodeMess[10001] = "请勿重复签到!"
            errorCodeMess[10002] = "请不要超过限购数量!"
            errorCodeMess[10004] = "该商品为视频关联商品，不可下架"
            errorCodeMess[10005] = "化妆师服务项目重复！"
            errorCodeMess[10006] = "海外购商品申请退款失败, 请联系工作工员"
            errorCodeMess[10007] = "海外购商品申请退款成功, 等待平台响应"
        }

        /**
         * Looks up the code and uses the Elvis operator for any miss, so unknown, zero or negative
         * codes all yield the same server-connection retry text. For example, getMess(95) gives
         * the insufficient-balance text and getMess(10003) gives the fallback. It never returns
         * null and never throws.
         */
        fun getMess(code:Int):String{
            return errorCodeMess[code] ?: "服务器连接失败,稍后重试~"
        }

    }
}
