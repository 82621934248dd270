/*
 * Builds data binding objects for this module's layouts and converts between layout resource ids,
 * root-view tags and binding property names. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a local number from 1 to 154. That number selects
 * a case in getDataBinder, which checks the root view's tag against one exact string before
 * constructing the matching binding class. getLayoutId works in the opposite direction, from a tag
 * string to a layout id, through the HashMap in InnerLayoutIdLookup, and convertBrIdToString reads
 * the single-entry table in InnerBrLookup. All three tables are static, filled once during class
 * initialization and only read afterwards, so instances carry no state of their own.
 */
package com.galvania;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvania.databinding.ActivityActiveBindingImpl;
import com.galvania.databinding.ActivityAddCardBindingImpl;
import com.galvania.databinding.ActivityAddOnItemLayoutBindingImpl;
import com.galvania.databinding.ActivityAdvertisingBindingImpl;
import com.galvania.databinding.ActivityAdvertisingWebBindingImpl;
import com.galvania.databinding.ActivityAfterSaleListBindingImpl;
import com.galvania.databinding.ActivityAiSpecialBindingImpl;
import com.galvania.databinding.ActivityAllBarandBindingImpl;
import com.galvania.databinding.ActivityAllRefundDatailBindingImpl;
import com.galvania.databinding.ActivityApplyAllRefundBindingImpl;
import com.galvania.databinding.ActivityApplyMakerBindingImpl;
import com.galvania.databinding.ActivityApplyRefundBindingImpl;
import com.galvania.databinding.ActivityApplyRuleBindingImpl;
import com.galvania.databinding.ActivityApplyTrainBindingImpl;
import com.galvania.databinding.ActivityApproveBindingImpl;
import com.galvania.databinding.ActivityBalanceBindingImpl;
import com.galvania.databinding.ActivityBalanceDetailBindingImpl;
import com.galvania.databinding.ActivityBankCardBindingImpl;
import com.galvania.databinding.ActivityBankInfoBindingImpl;
import com.galvania.databinding.ActivityBillingDetailLayoutBindingImpl;
import com.galvania.databinding.ActivityBindnobileLayoutBindingImpl;
import com.galvania.databinding.ActivityBrandBindingImpl;
import com.galvania.databinding.ActivityChangeAddressBindingImpl;
import com.galvania.databinding.ActivityChangeNameBindingImpl;
import com.galvania.databinding.ActivityChangePhoneBindingImpl;
import com.galvania.databinding.ActivityChangePhoneLayoutBindingImpl;
import com.galvania.databinding.ActivityChargeGoodBindingImpl;
import com.galvania.databinding.ActivityChargeMakeUpBindingImpl;
import com.galvania.databinding.ActivityCheckSucceedBindingImpl;
import com.galvania.databinding.ActivityChooseShopBindingImpl;
import com.galvania.databinding.ActivityChooseTimeWorkLayoutBindingImpl;
import com.galvania.databinding.ActivityClassifyBindingImpl;
import com.galvania.databinding.ActivityClassroomTeacherBindingImpl;
import com.galvania.databinding.ActivityCollectBindingImpl;
import com.galvania.databinding.ActivityConfirmAppointmentLayoutBindingImpl;
import com.galvania.databinding.ActivityConfirmOrderBindingImpl;
import com.galvania.databinding.ActivityCouponsShopLayoutBindingImpl;
import com.galvania.databinding.ActivityDiscountLayoutBindingImpl;
import com.galvania.databinding.ActivityEditProductionBindingImpl;
import com.galvania.databinding.ActivityExchangeVideoLayoutBindingImpl;
import com.galvania.databinding.ActivityFeedBackBindingImpl;
import com.galvania.databinding.ActivityForgotPasswordBindingImpl;
import com.galvania.databinding.ActivityForgotPasswordOneBindingImpl;
import com.galvania.databinding.ActivityGetCashBindingImpl;
import com.galvania.databinding.ActivityGetCashRecordBindingImpl;
import com.galvania.databinding.ActivityGetCashStateBindingImpl;
import com.galvania.databinding.ActivityGetPrizeBindingImpl;
import com.galvania.databinding.ActivityHomeScreenLayoutBindingImpl;
import com.galvania.databinding.ActivityIntegralBindingImpl;
import com.galvania.databinding.ActivityIntegralRankingBindingImpl;
import com.galvania.databinding.ActivityInviteBindingImpl;
import com.galvania.databinding.ActivityInviteRegistBindingImpl;
import com.galvania.databinding.ActivityJoinFirstBindingImpl;
import com.galvania.databinding.ActivityJoinVipBindingImpl;
import com.galvania.databinding.ActivityLayoutBindingImpl;
import com.galvania.databinding.ActivityLevelBindingImpl;
import com.galvania.databinding.ActivityLoginBindingImpl;
import com.galvania.databinding.ActivityLogisticsInfoBindingImpl;
import com.galvania.databinding.ActivityMagnateClassroomBindingImpl;
import com.galvania.databinding.ActivityMakeUpAreaBindingImpl;
import com.galvania.databinding.ActivityMakerInfoBindingImpl;
import com.galvania.databinding.ActivityMakerInfoShowBindingImpl;
import com.galvania.databinding.ActivityMakerOpusBindingImpl;
import com.galvania.databinding.ActivityMakeupArtistDetailLayoutBindingImpl;
import com.galvania.databinding.ActivityMakeupArtistsListLayoutBindingImpl;
import com.galvania.databinding.ActivityMakeupBillingLayoutBindingImpl;
import com.galvania.databinding.ActivityMakeupTutorialBindingImpl;
import com.galvania.databinding.ActivityMapSearchBindingImpl;
import com.galvania.databinding.ActivityMeSettingBindingImpl;
import com.galvania.databinding.ActivityModificationInfoAtyBindingImpl;
import com.galvania.databinding.ActivityMsgBindingImpl;
import com.galvania.databinding.ActivityMsgDetailBindingImpl;
import com.galvania.databinding.ActivityMyChargeBindingImpl;
import com.galvania.databinding.ActivityMyDeductionBindingImpl;
import com.galvania.databinding.ActivityMyFeedBackBindingImpl;
import com.galvania.databinding.ActivityMyIntegralBindingImpl;
import com.galvania.databinding.ActivityMyTeachBindingImpl;
import com.galvania.databinding.ActivityNewDeductionShopDetailLayoutBindingImpl;
import com.galvania.databinding.ActivityNewExclusiveBindingImpl;
import com.galvania.databinding.ActivityNewShopDetailLayoutBindingImpl;
import com.galvania.databinding.ActivityNewTicketBindingImpl;
import com.galvania.databinding.ActivityNewsExclusiveBindingImpl;
import com.galvania.databinding.ActivityOrderBindingImpl;
import com.galvania.databinding.ActivityOrderPayBindingImpl;
import com.galvania.databinding.ActivityOrderPayResultBindingImpl;
import com.galvania.databinding.ActivityOrderPayResultXBindingImpl;
import com.galvania.databinding.ActivityPayPswBindingImpl;
import com.galvania.databinding.ActivityPaylistLayoutBindingImpl;
import com.galvania.databinding.ActivityPersonInfoBindingImpl;
import com.galvania.databinding.ActivityPopularBrandBindingImpl;
import com.galvania.databinding.ActivityPreOrderDetaiBindingImpl;
import com.galvania.databinding.ActivityPreOrderListBindingImpl;
import com.galvania.databinding.ActivityProOrderBindingImpl;
import com.galvania.databinding.ActivityQuestionBindingImpl;
import com.galvania.databinding.ActivityQuestionListBindingImpl;
import com.galvania.databinding.ActivityRealNameBindingImpl;
import com.galvania.databinding.ActivityRealNameTrueBindingImpl;
import com.galvania.databinding.ActivityReceiptPlaceBindingImpl;
import com.galvania.databinding.ActivityReceiveCodeBindingImpl;
import com.galvania.databinding.ActivityRechargeBindingImpl;
import com.galvania.databinding.ActivityRecordListBindingImpl;
import com.galvania.databinding.ActivityRefundOrderBindingImpl;
import com.galvania.databinding.ActivityRegisteredBindingImpl;
import com.galvania.databinding.ActivityRelevanceBindingImpl;
import com.galvania.databinding.ActivitySafeBindingImpl;
import com.galvania.databinding.ActivitySaleAfterScheduleBindingImpl;
import com.galvania.databinding.ActivitySaleTicketBindingImpl;
import com.galvania.databinding.ActivitySearchBindingImpl;
import com.galvania.databinding.ActivitySearchResultsBindingImpl;
import com.galvania.databinding.ActivitySelectServiceTimeLayoutBindingImpl;
import com.galvania.databinding.ActivityServiceProjectBindingImpl;
import com.galvania.databinding.ActivityServiceProjectLayoutBindingImpl;
import com.galvania.databinding.ActivityServiceTypeBindingImpl;
import com.galvania.databinding.ActivitySettingLoginpasswordBindingImpl;
import com.galvania.databinding.ActivityShopCarBindingImpl;
import com.galvania.databinding.ActivityShopDetailBindingImpl;
import com.galvania.databinding.ActivityStartLayoutBindingImpl;
import com.galvania.databinding.ActivityStoresDetailLayoutBindingImpl;
import com.galvania.databinding.ActivityStoresSelfExtractionBindingImpl;
import com.galvania.databinding.ActivitySubmitApplyBindingImpl;
import com.galvania.databinding.ActivityTeacherListBindingImpl;
import com.galvania.databinding.ActivityUnderLevelBindingImpl;
import com.galvania.databinding.ActivityUpShopConfirmOrderBindingImpl;
import com.galvania.databinding.ActivityUpdateVideoBindingImpl;
import com.galvania.databinding.ActivityUserPreOrderDetaiBindingImpl;
import com.galvania.databinding.ActivityVedioWebBindingImpl;
import com.galvania.databinding.ActivityVideoAyoutBindingImpl;
import com.galvania.databinding.ActivityVideoBindingImpl;
import com.galvania.databinding.ActivityVideoDetailBindingImpl;
import com.galvania.databinding.ActivityWaitReceiveBindingImpl;
import com.galvania.databinding.ActivityWebviewLayoutBindingImpl;
import com.galvania.databinding.ActivityWinningRecordLayoutBindingImpl;
import com.galvania.databinding.DialogAddressBindingImpl;
import com.galvania.databinding.FragmentArtistDetailLayoutBindingImpl;
import com.galvania.databinding.FragmentClassroomBindingImpl;
import com.galvania.databinding.FragmentColourmakeupBindingImpl;
import com.galvania.databinding.FragmentCommentsLayoutBindingImpl;
import com.galvania.databinding.FragmentDeductionMakeUpBindingImpl;
import com.galvania.databinding.FragmentGraphicDetailsLayoutBindingImpl;
import com.galvania.databinding.FragmentHomeBindingImpl;
import com.galvania.databinding.FragmentHomeItemBindingImpl;
import com.galvania.databinding.FragmentIntegralMakeUpBindingImpl;
import com.galvania.databinding.FragmentIntegralVideoBindingImpl;
import com.galvania.databinding.FragmentMakeupLayoutBindingImpl;
import com.galvania.databinding.FragmentMeBindingImpl;
import com.galvania.databinding.FragmentOnDisplayLayoutBindingImpl;
import com.galvania.databinding.FragmentShopBindingImpl;
import com.galvania.databinding.FragmentShopCarBindingImpl;
import com.galvania.databinding.FragmentShopXBindingImpl;
import com.galvania.databinding.FragmentShopdetailLayoutBindingImpl;
import com.galvania.databinding.FragmentStoresLayoutBindingImpl;
import com.galvania.databinding.ItemSearchResultsDatabindXLayoutBindingImpl;
import com.galvania.databinding.LayoutAdvertisementBindingImpl;
import com.galvania.databinding.NewActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers every query from the static tables below, so any two instances give identical results
 * and creating one costs nothing beyond the object itself. The two getDataBinder overloads split
 * their outcomes three ways. A layout id the class does not know yields null. A known id whose
 * view has no tag, or the wrong tag, throws. A known id with the right tag yields a new binding.
 * The null result is what separates layouts outside this class from layouts it owns but cannot
 * bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a key it
   * does not hold. getDataBinder treats only values above 0 as a hit, so a constant of 0 would
   * make its layout look unknown, and that layout would never be bound.
   */
  private static final int LAYOUT_ACTIVITYACTIVE = 1;

  /**
   * Each constant is a private local number used only inside this class, as a switch label and as
   * a value in INTERNAL_LAYOUT_ID_LOOKUP. It is not a resource id and never leaves the class. The
   * values 1 to 154 are each used exactly once. Java requires distinct switch labels anyway, so
   * two equal constants would stop the switch in getDataBinder from compiling.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 2;

  private static final int LAYOUT_ACTIVITYADDONITEMLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYADVERTISING = 4;

  private static final int LAYOUT_ACTIVITYADVERTISINGWEB = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALELIST = 6;

  private static final int LAYOUT_ACTIVITYAISPECIAL = 7;

  private static final int LAYOUT_ACTIVITYALLBARAND = 8;

  private static final int LAYOUT_ACTIVITYALLREFUNDDATAIL = 9;

  private static final int LAYOUT_ACTIVITYAPPLYALLREFUND = 10;

  private static final int LAYOUT_ACTIVITYAPPLYMAKER = 11;

  private static final int LAYOUT_ACTIVITYAPPLYREFUND = 12;

  private static final int LAYOUT_ACTIVITYAPPLYRULE = 13;

  private static final int LAYOUT_ACTIVITYAPPLYTRAIN = 14;

  private static final int LAYOUT_ACTIVITYAPPROVE = 15;

  private static final int LAYOUT_ACTIVITYBALANCE = 16;

  /**
   * LAYOUT_ACTIVITYBALANCE (16) and this constant (17) belong to two separate layouts,
   * activity_balance and activity_balance_detail. Each case accepts only its own tag string, so a
   * view inflated from one cannot be bound as the other.
   */
  private static final int LAYOUT_ACTIVITYBALANCEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYBANKCARD = 18;

  private static final int LAYOUT_ACTIVITYBANKINFO = 19;

  private static final int LAYOUT_ACTIVITYBILLINGDETAILLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYBINDNOBILELAYOUT = 21;

  private static final int LAYOUT_ACTIVITYBRAND = 22;

  private static final int LAYOUT_ACTIVITYCHANGEADDRESS = 23;

  private static final int LAYOUT_ACTIVITYCHANGENAME = 24;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 25;

  /**
   * Two layouts differ here only by a trailing _layout: activity_change_phone (25) and
   * activity_change_phone_layout (26). Each has its own constant, its own put and its own case.
   * Because tag comparison is exact, the tag of one never satisfies the other's case.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPHONELAYOUT = 26;

  private static final int LAYOUT_ACTIVITYCHARGEGOOD = 27;

  private static final int LAYOUT_ACTIVITYCHARGEMAKEUP = 28;

  private static final int LAYOUT_ACTIVITYCHECKSUCCEED = 29;

  private static final int LAYOUT_ACTIVITYCHOOSESHOP = 30;

  private static final int LAYOUT_ACTIVITYCHOOSETIMEWORKLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 32;

  private static final int LAYOUT_ACTIVITYCLASSROOMTEACHER = 33;

  private static final int LAYOUT_ACTIVITYCOLLECT = 34;

  private static final int LAYOUT_ACTIVITYCONFIRMAPPOINTMENTLAYOUT = 35;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 36;

  private static final int LAYOUT_ACTIVITYCOUPONSSHOPLAYOUT = 37;

  private static final int LAYOUT_ACTIVITYDISCOUNTLAYOUT = 38;

  private static final int LAYOUT_ACTIVITYEDITPRODUCTION = 39;

  private static final int LAYOUT_ACTIVITYEXCHANGEVIDEOLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 41;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 42;

  /**
   * Paired with LAYOUT_ACTIVITYFORGOTPASSWORD (42): activity_forgot_password and
   * activity_forgot_password_one are distinct layouts with distinct binding classes, looked up
   * independently.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDONE = 43;

  private static final int LAYOUT_ACTIVITYGETCASH = 44;

  private static final int LAYOUT_ACTIVITYGETCASHRECORD = 45;

  private static final int LAYOUT_ACTIVITYGETCASHSTATE = 46;

  private static final int LAYOUT_ACTIVITYGETPRIZE = 47;

  private static final int LAYOUT_ACTIVITYHOMESCREENLAYOUT = 48;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 49;

  private static final int LAYOUT_ACTIVITYINTEGRALRANKING = 50;

  private static final int LAYOUT_ACTIVITYINVITE = 51;

  private static final int LAYOUT_ACTIVITYINVITEREGIST = 52;

  private static final int LAYOUT_ACTIVITYJOINFIRST = 53;

  private static final int LAYOUT_ACTIVITYJOINVIP = 54;

  /**
   * A new layout needs three matching edits to be bindable here. First, a constant like this one
   * with an unused positive value. Second, a put in the static block pairing the layout's resource
   * id with that constant. Third, a case in getDataBinder that checks the tag and builds the
   * binding. getLayoutId additionally needs a key in InnerLayoutIdLookup. Without the put,
   * getDataBinder returns null for that layout. Without the case, it leaves the switch after the
   * tag check and also returns null.
   */
  private static final int LAYOUT_ACTIVITYLAYOUT = 55;

  private static final int LAYOUT_ACTIVITYLEVEL = 56;

  private static final int LAYOUT_ACTIVITYLOGIN = 57;

  private static final int LAYOUT_ACTIVITYLOGISTICSINFO = 58;

  private static final int LAYOUT_ACTIVITYMAGNATECLASSROOM = 59;

  private static final int LAYOUT_ACTIVITYMAKEUPAREA = 60;

  private static final int LAYOUT_ACTIVITYMAKERINFO = 61;

  private static final int LAYOUT_ACTIVITYMAKERINFOSHOW = 62;

  private static final int LAYOUT_ACTIVITYMAKEROPUS = 63;

  private static final int LAYOUT_ACTIVITYMAKEUPARTISTDETAILLAYOUT = 64;

  private static final int LAYOUT_ACTIVITYMAKEUPARTISTSLISTLAYOUT = 65;

  private static final int LAYOUT_ACTIVITYMAKEUPBILLINGLAYOUT = 66;

  private static final int LAYOUT_ACTIVITYMAKEUPTUTORIAL = 67;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 68;

  private static final int LAYOUT_ACTIVITYMESETTING = 69;

  private static final int LAYOUT_ACTIVITYMODIFICATIONINFOATY = 70;

  private static final int LAYOUT_ACTIVITYMSG = 71;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 72;

  private static final int LAYOUT_ACTIVITYMYCHARGE = 73;

  private static final int LAYOUT_ACTIVITYMYDEDUCTION = 74;

  private static final int LAYOUT_ACTIVITYMYFEEDBACK = 75;

  private static final int LAYOUT_ACTIVITYMYINTEGRAL = 76;

  private static final int LAYOUT_ACTIVITYMYTEACH = 77;

  private static final int LAYOUT_ACTIVITYNEWDEDUCTIONSHOPDETAILLAYOUT = 78;

  /**
   * The values here do not follow declaration order. This constant is 79, the next one declared is
   * 82, and the two after it are 80 and 81. Neither the order of the declarations nor the order of
   * the switch cases carries meaning. What matters is that each value is positive and used nowhere
   * else, since every lookup goes by value.
   */
  private static final int LAYOUT_ACTIVITYNEWEXCLUSIVE = 79;

  /**
   * 82 is declared ahead of 80 and 81, yet the static block and the switch both list
   * activity_news_exclusive after activity_new_ticket. Tracing activity_news_exclusive gives its
   * resource id, then 82, then the LAYOUT_ACTIVITYNEWSEXCLUSIVE case, wherever that case sits in
   * the source.
   */
  private static final int LAYOUT_ACTIVITYNEWSEXCLUSIVE = 82;

  private static final int LAYOUT_ACTIVITYNEWSHOPDETAILLAYOUT = 80;

  private static final int LAYOUT_ACTIVITYNEWTICKET = 81;

  private static final int LAYOUT_ACTIVITYORDER = 83;

  private static final int LAYOUT_ACTIVITYORDERPAY = 84;

  private static final int LAYOUT_ACTIVITYORDERPAYRESULT = 85;

  /**
   * activity_order_pay_result (85) and activity_order_pay_result_x (86) are separate entries. A
   * tag ending in result_x_0 matches only this constant's case, and a tag ending in result_0
   * matches only the other.
   */
  private static final int LAYOUT_ACTIVITYORDERPAYRESULTX = 86;

  /**
   * 88 is declared before 87 here. As with 80 to 82, only the value counts: LAYOUT_ACTIVITYPAYPSW
   * keeps 87, so the two layouts still map to different cases.
   */
  private static final int LAYOUT_ACTIVITYPAYLISTLAYOUT = 88;

  private static final int LAYOUT_ACTIVITYPAYPSW = 87;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 89;

  private static final int LAYOUT_ACTIVITYPOPULARBRAND = 90;

  private static final int LAYOUT_ACTIVITYPREORDERDETAI = 91;

  private static final int LAYOUT_ACTIVITYPREORDERLIST = 92;

  private static final int LAYOUT_ACTIVITYPROORDER = 93;

  private static final int LAYOUT_ACTIVITYQUESTION = 94;

  private static final int LAYOUT_ACTIVITYQUESTIONLIST = 95;

  private static final int LAYOUT_ACTIVITYREALNAME = 96;

  private static final int LAYOUT_ACTIVITYREALNAMETRUE = 97;

  private static final int LAYOUT_ACTIVITYRECEIPTPLACE = 98;

  private static final int LAYOUT_ACTIVITYRECEIVECODE = 99;

  private static final int LAYOUT_ACTIVITYRECHARGE = 100;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 101;

  private static final int LAYOUT_ACTIVITYREFUNDORDER = 102;

  private static final int LAYOUT_ACTIVITYREGISTERED = 103;

  private static final int LAYOUT_ACTIVITYRELEVANCE = 104;

  private static final int LAYOUT_ACTIVITYSAFE = 105;

  private static final int LAYOUT_ACTIVITYSALEAFTERSCHEDULE = 106;

  private static final int LAYOUT_ACTIVITYSALETICKET = 107;

  private static final int LAYOUT_ACTIVITYSEARCH = 108;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTS = 109;

  private static final int LAYOUT_ACTIVITYSELECTSERVICETIMELAYOUT = 110;

  private static final int LAYOUT_ACTIVITYSERVICEPROJECT = 111;

  /**
   * activity_service_project (111) and activity_service_project_layout (112) are two layouts.
   * Confusing their constants in the static block would send one resource id to the other's case,
   * which would then reject the view's tag with an IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYSERVICEPROJECTLAYOUT = 112;

  private static final int LAYOUT_ACTIVITYSERVICETYPE = 113;

  private static final int LAYOUT_ACTIVITYSETTINGLOGINPASSWORD = 114;

  private static final int LAYOUT_ACTIVITYSHOPCAR = 115;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 116;

  private static final int LAYOUT_ACTIVITYSTARTLAYOUT = 117;

  private static final int LAYOUT_ACTIVITYSTORESDETAILLAYOUT = 118;

  private static final int LAYOUT_ACTIVITYSTORESSELFEXTRACTION = 119;

  private static final int LAYOUT_ACTIVITYSUBMITAPPLY = 120;

  private static final int LAYOUT_ACTIVITYTEACHERLIST = 121;

  private static final int LAYOUT_ACTIVITYUNDERLEVEL = 122;

  /**
   * Declared before LAYOUT_ACTIVITYUPSHOPCONFIRMORDER, although its value 124 is one higher. The
   * switch lists the 123 case first and the 124 case second. A Java switch dispatches by value, so
   * the textual order changes nothing.
   */
  private static final int LAYOUT_ACTIVITYUPDATEVIDEO = 124;

  private static final int LAYOUT_ACTIVITYUPSHOPCONFIRMORDER = 123;

  private static final int LAYOUT_ACTIVITYUSERPREORDERDETAI = 125;

  private static final int LAYOUT_ACTIVITYVEDIOWEB = 126;

  /**
   * activity_video (127) and activity_video_ayout (128) are distinct resources. The second name is
   * used exactly as written in its put, its case string and its lookup key.
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 127;

  private static final int LAYOUT_ACTIVITYVIDEOAYOUT = 128;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 129;

  private static final int LAYOUT_ACTIVITYWAITRECEIVE = 130;

  private static final int LAYOUT_ACTIVITYWEBVIEWLAYOUT = 131;

  private static final int LAYOUT_ACTIVITYWINNINGRECORDLAYOUT = 132;

  /**
   * Layouts not named after activities, such as this dialog and the fragment, item and other
   * layouts after it, are numbered in the same sequence. The mapper draws no distinction between
   * activity, dialog and fragment layouts when binding.
   */
  private static final int LAYOUT_DIALOGADDRESS = 133;

  private static final int LAYOUT_FRAGMENTARTISTDETAILLAYOUT = 134;

  private static final int LAYOUT_FRAGMENTCLASSROOM = 135;

  private static final int LAYOUT_FRAGMENTCOLOURMAKEUP = 136;

  private static final int LAYOUT_FRAGMENTCOMMENTSLAYOUT = 137;

  private static final int LAYOUT_FRAGMENTDEDUCTIONMAKEUP = 138;

  private static final int LAYOUT_FRAGMENTGRAPHICDETAILSLAYOUT = 139;

  private static final int LAYOUT_FRAGMENTHOME = 140;

  /**
   * fragment_home (140) and fragment_home_item (141) each have their own case. A root view tagged
   * for the item layout cannot be bound through the fragment_home entry.
   */
  private static final int LAYOUT_FRAGMENTHOMEITEM = 141;

  private static final int LAYOUT_FRAGMENTINTEGRALMAKEUP = 142;

  private static final int LAYOUT_FRAGMENTINTEGRALVIDEO = 143;

  private static final int LAYOUT_FRAGMENTMAKEUPLAYOUT = 144;

  private static final int LAYOUT_FRAGMENTME = 145;

  private static final int LAYOUT_FRAGMENTONDISPLAYLAYOUT = 146;

  private static final int LAYOUT_FRAGMENTSHOP = 147;

  private static final int LAYOUT_FRAGMENTSHOPCAR = 148;

  /**
   * fragment_shop (147), fragment_shop_car (148) and fragment_shop_x (149) are three separate
   * layouts. activity_shop_car (115) is a fourth, separate one, even though its name shares the
   * shop_car part.
   */
  private static final int LAYOUT_FRAGMENTSHOPX = 149;

  private static final int LAYOUT_FRAGMENTSHOPDETAILLAYOUT = 150;

  private static final int LAYOUT_FRAGMENTSTORESLAYOUT = 151;

  private static final int LAYOUT_ITEMSEARCHRESULTSDATABINDXLAYOUT = 152;

  private static final int LAYOUT_LAYOUTADVERTISEMENT = 153;

  /**
   * The highest local number, 154, equals the number of constants and the initial capacity given
   * both to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup. The capacities
   * are only starting sizes, and both tables grow past them. A new layout taking 155 would change
   * speed at most, never results.
   */
  private static final int LAYOUT_NEWACTIVITYMAIN = 154;

  /**
   * Maps R.layout resource ids to the local numbers above. SparseIntArray keeps its keys sorted
   * and finds them by binary search over plain int arrays. A lookup among 154 entries therefore
   * takes about eight comparisons and boxes nothing. A key it does not contain reads back as 0,
   * which is the value getDataBinder tests for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // Runs once, during class initialization, before any method can read the table. The JVM
    // completes class initialization before other threads may use the class, so later reads from
    // any thread see all 154 entries without further locking. SparseIntArray.put replaces the
    // value of an existing key, so if two ids were equal, the later line would win and one layout
    // would reach the other's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_active, LAYOUT_ACTIVITYACTIVE);
    // Pairs the add_card layout with local 2. Its case in getDataBinder then expects the tag
    // layout/activity_add_card_0, built from the same resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_add_on_item_layout, LAYOUT_ACTIVITYADDONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_advertising, LAYOUT_ACTIVITYADVERTISING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_advertising_web, LAYOUT_ACTIVITYADVERTISINGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_after_sale_list, LAYOUT_ACTIVITYAFTERSALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_ai_special, LAYOUT_ACTIVITYAISPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_all_barand, LAYOUT_ACTIVITYALLBARAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_all_refund_datail, LAYOUT_ACTIVITYALLREFUNDDATAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_apply_all_refund, LAYOUT_ACTIVITYAPPLYALLREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_apply_maker, LAYOUT_ACTIVITYAPPLYMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_apply_refund, LAYOUT_ACTIVITYAPPLYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_apply_rule, LAYOUT_ACTIVITYAPPLYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_apply_train, LAYOUT_ACTIVITYAPPLYTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_approve, LAYOUT_ACTIVITYAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    // activity_balance_detail maps to 17, one above activity_balance. The entries are listed in
    // resource-name order, which here happens to match the numeric order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_balance_detail, LAYOUT_ACTIVITYBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_bank_card, LAYOUT_ACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_bank_info, LAYOUT_ACTIVITYBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_billing_detail_layout, LAYOUT_ACTIVITYBILLINGDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_bindnobile_layout, LAYOUT_ACTIVITYBINDNOBILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_brand, LAYOUT_ACTIVITYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_change_address, LAYOUT_ACTIVITYCHANGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_change_phone_layout, LAYOUT_ACTIVITYCHANGEPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_charge_good, LAYOUT_ACTIVITYCHARGEGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_charge_make_up, LAYOUT_ACTIVITYCHARGEMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_check_succeed, LAYOUT_ACTIVITYCHECKSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_choose_shop, LAYOUT_ACTIVITYCHOOSESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_choose_time_work_layout, LAYOUT_ACTIVITYCHOOSETIMEWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_classroom_teacher, LAYOUT_ACTIVITYCLASSROOMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_confirm_appointment_layout, LAYOUT_ACTIVITYCONFIRMAPPOINTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_coupons_shop_layout, LAYOUT_ACTIVITYCOUPONSSHOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_discount_layout, LAYOUT_ACTIVITYDISCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_edit_production, LAYOUT_ACTIVITYEDITPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_exchange_video_layout, LAYOUT_ACTIVITYEXCHANGEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    // activity_forgot_password_one maps to 43. The two forgot-password ids are different keys, so
    // neither overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_forgot_password_one, LAYOUT_ACTIVITYFORGOTPASSWORDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_get_cash, LAYOUT_ACTIVITYGETCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_get_cash_record, LAYOUT_ACTIVITYGETCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_get_cash_state, LAYOUT_ACTIVITYGETCASHSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_get_prize, LAYOUT_ACTIVITYGETPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_home_screen_layout, LAYOUT_ACTIVITYHOMESCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_integral_ranking, LAYOUT_ACTIVITYINTEGRALRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_invite_regist, LAYOUT_ACTIVITYINVITEREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_join_first, LAYOUT_ACTIVITYJOINFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_join_vip, LAYOUT_ACTIVITYJOINVIP);
    // Pairs activity_layout with 55. That layout's root view must carry the tag
    // layout/activity_layout_0 for the LAYOUT_ACTIVITYLAYOUT case to accept it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_layout, LAYOUT_ACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_level, LAYOUT_ACTIVITYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_logistics_info, LAYOUT_ACTIVITYLOGISTICSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_magnate_classroom, LAYOUT_ACTIVITYMAGNATECLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_make_up_area, LAYOUT_ACTIVITYMAKEUPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_maker_info, LAYOUT_ACTIVITYMAKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_maker_info_show, LAYOUT_ACTIVITYMAKERINFOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_maker_opus, LAYOUT_ACTIVITYMAKEROPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_makeup_artist_detail_layout, LAYOUT_ACTIVITYMAKEUPARTISTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_makeup_artists_list_layout, LAYOUT_ACTIVITYMAKEUPARTISTSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_makeup_billing_layout, LAYOUT_ACTIVITYMAKEUPBILLINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_makeup_tutorial, LAYOUT_ACTIVITYMAKEUPTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_me_setting, LAYOUT_ACTIVITYMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_modification_info_aty, LAYOUT_ACTIVITYMODIFICATIONINFOATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_my_charge, LAYOUT_ACTIVITYMYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_my_deduction, LAYOUT_ACTIVITYMYDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_my_feed_back, LAYOUT_ACTIVITYMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_my_integral, LAYOUT_ACTIVITYMYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_my_teach, LAYOUT_ACTIVITYMYTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_new_deduction_shop_detail_layout, LAYOUT_ACTIVITYNEWDEDUCTIONSHOPDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_new_exclusive, LAYOUT_ACTIVITYNEWEXCLUSIVE);
    // activity_new_shop_detail_layout gets 80 even though its constant is declared after the 82 of
    // activity_news_exclusive. The two lines below supply 81 and 82, so all three resource ids
    // land on distinct cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_new_shop_detail_layout, LAYOUT_ACTIVITYNEWSHOPDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_new_ticket, LAYOUT_ACTIVITYNEWTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_news_exclusive, LAYOUT_ACTIVITYNEWSEXCLUSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_order_pay, LAYOUT_ACTIVITYORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_order_pay_result, LAYOUT_ACTIVITYORDERPAYRESULT);
    // activity_order_pay_result_x maps to 86, its neighbour on the line above to 85. Both must
    // stay distinct, or one layout would be dispatched to a case whose tag check it fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_order_pay_result_x, LAYOUT_ACTIVITYORDERPAYRESULTX);
    // Entries are put in resource-name order, so activity_pay_psw (87) comes before
    // activity_paylist_layout (88) here, although their constants are declared the other way
    // round. SparseIntArray sorts by key itself, so insertion order never affects lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_pay_psw, LAYOUT_ACTIVITYPAYPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_paylist_layout, LAYOUT_ACTIVITYPAYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_popular_brand, LAYOUT_ACTIVITYPOPULARBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_pre_order_detai, LAYOUT_ACTIVITYPREORDERDETAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_pre_order_list, LAYOUT_ACTIVITYPREORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_pro_order, LAYOUT_ACTIVITYPROORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_question_list, LAYOUT_ACTIVITYQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_real_name_true, LAYOUT_ACTIVITYREALNAMETRUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_receipt_place, LAYOUT_ACTIVITYRECEIPTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_receive_code, LAYOUT_ACTIVITYRECEIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_refund_order, LAYOUT_ACTIVITYREFUNDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_registered, LAYOUT_ACTIVITYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_relevance, LAYOUT_ACTIVITYRELEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_sale_after_schedule, LAYOUT_ACTIVITYSALEAFTERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_sale_ticket, LAYOUT_ACTIVITYSALETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_search_results, LAYOUT_ACTIVITYSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_select_service_time_layout, LAYOUT_ACTIVITYSELECTSERVICETIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_service_project, LAYOUT_ACTIVITYSERVICEPROJECT);
    // activity_service_project_layout maps to 112, while the line above maps
    // activity_service_project to 111.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_service_project_layout, LAYOUT_ACTIVITYSERVICEPROJECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_service_type, LAYOUT_ACTIVITYSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_setting_loginpassword, LAYOUT_ACTIVITYSETTINGLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_shop_car, LAYOUT_ACTIVITYSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_start_layout, LAYOUT_ACTIVITYSTARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_stores_detail_layout, LAYOUT_ACTIVITYSTORESDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_stores_self_extraction, LAYOUT_ACTIVITYSTORESSELFEXTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_submit_apply, LAYOUT_ACTIVITYSUBMITAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_teacher_list, LAYOUT_ACTIVITYTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_under_level, LAYOUT_ACTIVITYUNDERLEVEL);
    // activity_up_shop_confirm_order takes 123 and the next line activity_update_video takes 124,
    // matching the values rather than the declaration order of the two constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_up_shop_confirm_order, LAYOUT_ACTIVITYUPSHOPCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_update_video, LAYOUT_ACTIVITYUPDATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_user_pre_order_detai, LAYOUT_ACTIVITYUSERPREORDERDETAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_vedio_web, LAYOUT_ACTIVITYVEDIOWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    // activity_video_ayout maps to 128. A view of this layout must be tagged
    // layout/activity_video_ayout_0, spelled exactly that way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_video_ayout, LAYOUT_ACTIVITYVIDEOAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_wait_receive, LAYOUT_ACTIVITYWAITRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_webview_layout, LAYOUT_ACTIVITYWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.activity_winning_record_layout, LAYOUT_ACTIVITYWINNINGRECORDLAYOUT);
    // The dialog layout enters the same table as the activity layouts. Its views are looked up by
    // resource id and tag exactly as an activity's root view is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.dialog_address, LAYOUT_DIALOGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_artist_detail_layout, LAYOUT_FRAGMENTARTISTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_classroom, LAYOUT_FRAGMENTCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_colourmakeup, LAYOUT_FRAGMENTCOLOURMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_comments_layout, LAYOUT_FRAGMENTCOMMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_deduction_make_up, LAYOUT_FRAGMENTDEDUCTIONMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_graphic_details_layout, LAYOUT_FRAGMENTGRAPHICDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    // fragment_home_item maps to 141, a separate key from fragment_home (140) on the line above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_home_item, LAYOUT_FRAGMENTHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_integral_make_up, LAYOUT_FRAGMENTINTEGRALMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_integral_video, LAYOUT_FRAGMENTINTEGRALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_makeup_layout, LAYOUT_FRAGMENTMAKEUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_on_display_layout, LAYOUT_FRAGMENTONDISPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_shop_car, LAYOUT_FRAGMENTSHOPCAR);
    // fragment_shop_x maps to 149. Its case accepts only the tag layout/fragment_shop_x_0, not
    // fragment_shop's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_shop_x, LAYOUT_FRAGMENTSHOPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_shopdetail_layout, LAYOUT_FRAGMENTSHOPDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.fragment_stores_layout, LAYOUT_FRAGMENTSTORESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.item_search_results_databind_x_layout, LAYOUT_ITEMSEARCHRESULTSDATABINDXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.layout_advertisement, LAYOUT_LAYOUTADVERTISEMENT);
    // Last of the 154 entries. Together they cover every local number from 1 to 154, so every case
    // label in getDataBinder can be reached from some layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvania.R.layout.new_activity_main, LAYOUT_NEWACTIVITYMAIN);
  }

  /**
   * Builds the binding for a single root view. The layout id is translated to a local number, the
   * root view's tag is required and compared with the one string expected for that layout, and the
   * binding class is constructed only on an exact match. The method returns null only when
   * layoutId is not one of the 154 mapped layouts. For each known id the matching case either
   * returns a new binding or throws. With an unknown id the view is never read, but a known id
   * with a null view fails at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for layoutId equal to R.layout.activity_login the table yields 57, and the
    // LAYOUT_ACTIVITYLOGIN case runs. For an id the static block never put, such as a layout from
    // another module, it yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive result means the id belongs to this class. Every constant is at least 1, so
    // this test is the found check for the SparseIntArray lookup. Otherwise control skips straight
    // to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by the null check and the case comparison below. It is
      // typed Object, so each case compares it through String.equals, which returns false for any
      // tag that is not a String.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be verified, so this fails at once with a
      // RuntimeException. Returning null instead would look the same as an unknown layout id,
      // which is what null means in this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag with the literal layout/<resource name>_0,
      // return a newly constructed binding of the matching class on equality, and throw otherwise.
      // No case falls through to the next, since each block ends in return or throw.
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.activity_active gives local 1 and lands in this case. With
        // the tag layout/activity_active_0 a new ActivityActiveBindingImpl is returned. With an
        // Integer tag of 5 the equals call is false, and the exception message reads "The tag for
        // activity_active is invalid. Received: 5".
        case  LAYOUT_ACTIVITYACTIVE: {
          // The literal sits on the left of equals, so the comparison itself cannot throw for any
          // tag value. The null check above has already handled a missing tag, so this line only
          // decides between match and mismatch.
          if ("layout/activity_active_0".equals(tag)) {
            // The component argument is passed to the constructor unchanged, null included. Every
            // call builds a new binding object, and nothing is cached between calls.
            return new ActivityActiveBindingImpl(component, view);
          }
          // A tag that is present but different counts as an error for this layout, not as an
          // unknown layout. The message names the layout and appends the received tag through
          // string concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for activity_active is invalid. Received: " + tag);
        }
        // Local 2. Same pattern as the first case. Each binding class constructor is reached only
        // through its own case, after its own tag check.
        case  LAYOUT_ACTIVITYADDCARD: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDONITEMLAYOUT: {
          if ("layout/activity_add_on_item_layout_0".equals(tag)) {
            return new ActivityAddOnItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_on_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISING: {
          if ("layout/activity_advertising_0".equals(tag)) {
            return new ActivityAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISINGWEB: {
          if ("layout/activity_advertising_web_0".equals(tag)) {
            return new ActivityAdvertisingWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertising_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSALELIST: {
          if ("layout/activity_after_sale_list_0".equals(tag)) {
            return new ActivityAfterSaleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sale_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAISPECIAL: {
          if ("layout/activity_ai_special_0".equals(tag)) {
            return new ActivityAiSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLBARAND: {
          if ("layout/activity_all_barand_0".equals(tag)) {
            return new ActivityAllBarandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_barand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLREFUNDDATAIL: {
          if ("layout/activity_all_refund_datail_0".equals(tag)) {
            return new ActivityAllRefundDatailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_refund_datail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYALLREFUND: {
          if ("layout/activity_apply_all_refund_0".equals(tag)) {
            return new ActivityApplyAllRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_all_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYMAKER: {
          if ("layout/activity_apply_maker_0".equals(tag)) {
            return new ActivityApplyMakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_maker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYREFUND: {
          if ("layout/activity_apply_refund_0".equals(tag)) {
            return new ActivityApplyRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYRULE: {
          if ("layout/activity_apply_rule_0".equals(tag)) {
            return new ActivityApplyRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYTRAIN: {
          if ("layout/activity_apply_train_0".equals(tag)) {
            return new ActivityApplyTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_train is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPROVE: {
          if ("layout/activity_approve_0".equals(tag)) {
            return new ActivityApproveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_approve is invalid. Received: " + tag);
        }
        // activity_balance, local 16. A view tagged layout/activity_balance_detail_0 reaching this
        // case would throw here, because only the exact activity_balance tag passes.
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEDETAIL: {
          if ("layout/activity_balance_detail_0".equals(tag)) {
            return new ActivityBalanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKCARD: {
          if ("layout/activity_bank_card_0".equals(tag)) {
            return new ActivityBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKINFO: {
          if ("layout/activity_bank_info_0".equals(tag)) {
            return new ActivityBankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGDETAILLAYOUT: {
          if ("layout/activity_billing_detail_layout_0".equals(tag)) {
            return new ActivityBillingDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDNOBILELAYOUT: {
          if ("layout/activity_bindnobile_layout_0".equals(tag)) {
            return new ActivityBindnobileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindnobile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRAND: {
          if ("layout/activity_brand_0".equals(tag)) {
            return new ActivityBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEADDRESS: {
          if ("layout/activity_change_address_0".equals(tag)) {
            return new ActivityChangeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENAME: {
          if ("layout/activity_change_name_0".equals(tag)) {
            return new ActivityChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        // Local 26 for activity_change_phone_layout. The string checked includes the trailing
        // _layout, unlike the tag of the case for activity_change_phone just above.
        case  LAYOUT_ACTIVITYCHANGEPHONELAYOUT: {
          if ("layout/activity_change_phone_layout_0".equals(tag)) {
            return new ActivityChangePhoneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEGOOD: {
          if ("layout/activity_charge_good_0".equals(tag)) {
            return new ActivityChargeGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEMAKEUP: {
          if ("layout/activity_charge_make_up_0".equals(tag)) {
            return new ActivityChargeMakeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_make_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSUCCEED: {
          if ("layout/activity_check_succeed_0".equals(tag)) {
            return new ActivityCheckSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESHOP: {
          if ("layout/activity_choose_shop_0".equals(tag)) {
            return new ActivityChooseShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSETIMEWORKLAYOUT: {
          if ("layout/activity_choose_time_work_layout_0".equals(tag)) {
            return new ActivityChooseTimeWorkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_time_work_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSROOMTEACHER: {
          if ("layout/activity_classroom_teacher_0".equals(tag)) {
            return new ActivityClassroomTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classroom_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMAPPOINTMENTLAYOUT: {
          if ("layout/activity_confirm_appointment_layout_0".equals(tag)) {
            return new ActivityConfirmAppointmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_appointment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONSSHOPLAYOUT: {
          if ("layout/activity_coupons_shop_layout_0".equals(tag)) {
            return new ActivityCouponsShopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons_shop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOUNTLAYOUT: {
          if ("layout/activity_discount_layout_0".equals(tag)) {
            return new ActivityDiscountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discount_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPRODUCTION: {
          if ("layout/activity_edit_production_0".equals(tag)) {
            return new ActivityEditProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_production is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEVIDEOLAYOUT: {
          if ("layout/activity_exchange_video_layout_0".equals(tag)) {
            return new ActivityExchangeVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Local 43 for activity_forgot_password_one. Its tag adds _one before the _0 suffix, so
        // the case for local 42 rejects it and this one accepts it.
        case  LAYOUT_ACTIVITYFORGOTPASSWORDONE: {
          if ("layout/activity_forgot_password_one_0".equals(tag)) {
            return new ActivityForgotPasswordOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCASH: {
          if ("layout/activity_get_cash_0".equals(tag)) {
            return new ActivityGetCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCASHRECORD: {
          if ("layout/activity_get_cash_record_0".equals(tag)) {
            return new ActivityGetCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETCASHSTATE: {
          if ("layout/activity_get_cash_state_0".equals(tag)) {
            return new ActivityGetCashStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_cash_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETPRIZE: {
          if ("layout/activity_get_prize_0".equals(tag)) {
            return new ActivityGetPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESCREENLAYOUT: {
          if ("layout/activity_home_screen_layout_0".equals(tag)) {
            return new ActivityHomeScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if ("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALRANKING: {
          if ("layout/activity_integral_ranking_0".equals(tag)) {
            return new ActivityIntegralRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEREGIST: {
          if ("layout/activity_invite_regist_0".equals(tag)) {
            return new ActivityInviteRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINFIRST: {
          if ("layout/activity_join_first_0".equals(tag)) {
            return new ActivityJoinFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINVIP: {
          if ("layout/activity_join_vip_0".equals(tag)) {
            return new ActivityJoinVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_vip is invalid. Received: " + tag);
        }
        // All four places for this layout spell the resource name activity_layout: the
        // static-block put, this string, the exception message and the InnerLayoutIdLookup key.
        // Renaming the layout therefore means changing all four together.
        case  LAYOUT_ACTIVITYLAYOUT: {
          if ("layout/activity_layout_0".equals(tag)) {
            return new ActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVEL: {
          if ("layout/activity_level_0".equals(tag)) {
            return new ActivityLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level is invalid. Received: " + tag);
        }
        // Reached from R.layout.activity_login through local 57. The only tag accepted is
        // layout/activity_login_0, the same string that getLayoutId maps back to
        // R.layout.activity_login. Passing a view's tag through getLayoutId and then to this
        // method thus lands back in this case.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSINFO: {
          if ("layout/activity_logistics_info_0".equals(tag)) {
            return new ActivityLogisticsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNATECLASSROOM: {
          if ("layout/activity_magnate_classroom_0".equals(tag)) {
            return new ActivityMagnateClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnate_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEUPAREA: {
          if ("layout/activity_make_up_area_0".equals(tag)) {
            return new ActivityMakeUpAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_up_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKERINFO: {
          if ("layout/activity_maker_info_0".equals(tag)) {
            return new ActivityMakerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maker_info is invalid. Received: " + tag);
        }
        // activity_maker_info_show, local 62. It is kept apart from activity_maker_info (61) in
        // the case just above by the _show in its tag.
        case  LAYOUT_ACTIVITYMAKERINFOSHOW: {
          if ("layout/activity_maker_info_show_0".equals(tag)) {
            return new ActivityMakerInfoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maker_info_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEROPUS: {
          if ("layout/activity_maker_opus_0".equals(tag)) {
            return new ActivityMakerOpusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maker_opus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEUPARTISTDETAILLAYOUT: {
          if ("layout/activity_makeup_artist_detail_layout_0".equals(tag)) {
            return new ActivityMakeupArtistDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_makeup_artist_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEUPARTISTSLISTLAYOUT: {
          if ("layout/activity_makeup_artists_list_layout_0".equals(tag)) {
            return new ActivityMakeupArtistsListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_makeup_artists_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEUPBILLINGLAYOUT: {
          if ("layout/activity_makeup_billing_layout_0".equals(tag)) {
            return new ActivityMakeupBillingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_makeup_billing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEUPTUTORIAL: {
          if ("layout/activity_makeup_tutorial_0".equals(tag)) {
            return new ActivityMakeupTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_makeup_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSEARCH: {
          if ("layout/activity_map_search_0".equals(tag)) {
            return new ActivityMapSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESETTING: {
          if ("layout/activity_me_setting_0".equals(tag)) {
            return new ActivityMeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFICATIONINFOATY: {
          if ("layout/activity_modification_info_aty_0".equals(tag)) {
            return new ActivityModificationInfoAtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modification_info_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCHARGE: {
          if ("layout/activity_my_charge_0".equals(tag)) {
            return new ActivityMyChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEDUCTION: {
          if ("layout/activity_my_deduction_0".equals(tag)) {
            return new ActivityMyDeductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFEEDBACK: {
          if ("layout/activity_my_feed_back_0".equals(tag)) {
            return new ActivityMyFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINTEGRAL: {
          if ("layout/activity_my_integral_0".equals(tag)) {
            return new ActivityMyIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTEACH: {
          if ("layout/activity_my_teach_0".equals(tag)) {
            return new ActivityMyTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_teach is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDEDUCTIONSHOPDETAILLAYOUT: {
          if ("layout/activity_new_deduction_shop_detail_layout_0".equals(tag)) {
            return new ActivityNewDeductionShopDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_deduction_shop_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEXCLUSIVE: {
          if ("layout/activity_new_exclusive_0".equals(tag)) {
            return new ActivityNewExclusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_exclusive is invalid. Received: " + tag);
        }
        // Case for local 80. Its constant is declared after the 82 constant, yet this case comes
        // before the 81 and 82 cases, which shows again that only values decide dispatch.
        case  LAYOUT_ACTIVITYNEWSHOPDETAILLAYOUT: {
          if ("layout/activity_new_shop_detail_layout_0".equals(tag)) {
            return new ActivityNewShopDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_shop_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTICKET: {
          if ("layout/activity_new_ticket_0".equals(tag)) {
            return new ActivityNewTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_ticket is invalid. Received: " + tag);
        }
        // Case for local 82, placed after 81 in the switch although its constant is declared
        // before 80 and 81. The switch jumps by value, so the source order of cases and constants
        // may differ freely.
        case  LAYOUT_ACTIVITYNEWSEXCLUSIVE: {
          if ("layout/activity_news_exclusive_0".equals(tag)) {
            return new ActivityNewsExclusiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_exclusive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAY: {
          if ("layout/activity_order_pay_0".equals(tag)) {
            return new ActivityOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
        }
        // Local 85. Its tag ends result_0. The next case, local 86, requires result_x_0, so each
        // of the two payment-result layouts passes only its own check.
        case  LAYOUT_ACTIVITYORDERPAYRESULT: {
          if ("layout/activity_order_pay_result_0".equals(tag)) {
            return new ActivityOrderPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYRESULTX: {
          if ("layout/activity_order_pay_result_x_0".equals(tag)) {
            return new ActivityOrderPayResultXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_result_x is invalid. Received: " + tag);
        }
        // Cases 87 and 88 appear here in ascending order, the reverse of their declarations.
        // Either order produces the same dispatch.
        case  LAYOUT_ACTIVITYPAYPSW: {
          if ("layout/activity_pay_psw_0".equals(tag)) {
            return new ActivityPayPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYLISTLAYOUT: {
          if ("layout/activity_paylist_layout_0".equals(tag)) {
            return new ActivityPaylistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paylist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPULARBRAND: {
          if ("layout/activity_popular_brand_0".equals(tag)) {
            return new ActivityPopularBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_popular_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREORDERDETAI: {
          if ("layout/activity_pre_order_detai_0".equals(tag)) {
            return new ActivityPreOrderDetaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_order_detai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREORDERLIST: {
          if ("layout/activity_pre_order_list_0".equals(tag)) {
            return new ActivityPreOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROORDER: {
          if ("layout/activity_pro_order_0".equals(tag)) {
            return new ActivityProOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONLIST: {
          if ("layout/activity_question_list_0".equals(tag)) {
            return new ActivityQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMETRUE: {
          if ("layout/activity_real_name_true_0".equals(tag)) {
            return new ActivityRealNameTrueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_true is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPTPLACE: {
          if ("layout/activity_receipt_place_0".equals(tag)) {
            return new ActivityReceiptPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVECODE: {
          if ("layout/activity_receive_code_0".equals(tag)) {
            return new ActivityReceiveCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDLIST: {
          if ("layout/activity_record_list_0".equals(tag)) {
            return new ActivityRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDORDER: {
          if ("layout/activity_refund_order_0".equals(tag)) {
            return new ActivityRefundOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERED: {
          if ("layout/activity_registered_0".equals(tag)) {
            return new ActivityRegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEVANCE: {
          if ("layout/activity_relevance_0".equals(tag)) {
            return new ActivityRelevanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relevance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEAFTERSCHEDULE: {
          if ("layout/activity_sale_after_schedule_0".equals(tag)) {
            return new ActivitySaleAfterScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_after_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALETICKET: {
          if ("layout/activity_sale_ticket_0".equals(tag)) {
            return new ActivitySaleTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTS: {
          if ("layout/activity_search_results_0".equals(tag)) {
            return new ActivitySearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSERVICETIMELAYOUT: {
          if ("layout/activity_select_service_time_layout_0".equals(tag)) {
            return new ActivitySelectServiceTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_service_time_layout is invalid. Received: " + tag);
        }
        // Local 111 for activity_service_project. Its neighbour at 112 expects the tag with
        // _layout appended, and neither case accepts the other's tag.
        case  LAYOUT_ACTIVITYSERVICEPROJECT: {
          if ("layout/activity_service_project_0".equals(tag)) {
            return new ActivityServiceProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEPROJECTLAYOUT: {
          if ("layout/activity_service_project_layout_0".equals(tag)) {
            return new ActivityServiceProjectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_project_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICETYPE: {
          if ("layout/activity_service_type_0".equals(tag)) {
            return new ActivityServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLOGINPASSWORD: {
          if ("layout/activity_setting_loginpassword_0".equals(tag)) {
            return new ActivitySettingLoginpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_loginpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCAR: {
          if ("layout/activity_shop_car_0".equals(tag)) {
            return new ActivityShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if ("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTLAYOUT: {
          if ("layout/activity_start_layout_0".equals(tag)) {
            return new ActivityStartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESDETAILLAYOUT: {
          if ("layout/activity_stores_detail_layout_0".equals(tag)) {
            return new ActivityStoresDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESSELFEXTRACTION: {
          if ("layout/activity_stores_self_extraction_0".equals(tag)) {
            return new ActivityStoresSelfExtractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores_self_extraction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITAPPLY: {
          if ("layout/activity_submit_apply_0".equals(tag)) {
            return new ActivitySubmitApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERLIST: {
          if ("layout/activity_teacher_list_0".equals(tag)) {
            return new ActivityTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNDERLEVEL: {
          if ("layout/activity_under_level_0".equals(tag)) {
            return new ActivityUnderLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_under_level is invalid. Received: " + tag);
        }
        // Case 123 comes before case 124 here, while their constants appear the other way round
        // among the declarations. Dispatch is unaffected.
        case  LAYOUT_ACTIVITYUPSHOPCONFIRMORDER: {
          if ("layout/activity_up_shop_confirm_order_0".equals(tag)) {
            return new ActivityUpShopConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_shop_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEVIDEO: {
          if ("layout/activity_update_video_0".equals(tag)) {
            return new ActivityUpdateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPREORDERDETAI: {
          if ("layout/activity_user_pre_order_detai_0".equals(tag)) {
            return new ActivityUserPreOrderDetaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_pre_order_detai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEDIOWEB: {
          if ("layout/activity_vedio_web_0".equals(tag)) {
            return new ActivityVedioWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vedio_web is invalid. Received: " + tag);
        }
        // Local 127 for activity_video. The next case, 128, belongs to activity_video_ayout, whose
        // tag this case rejects.
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOAYOUT: {
          if ("layout/activity_video_ayout_0".equals(tag)) {
            return new ActivityVideoAyoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_ayout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITRECEIVE: {
          if ("layout/activity_wait_receive_0".equals(tag)) {
            return new ActivityWaitReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWLAYOUT: {
          if ("layout/activity_webview_layout_0".equals(tag)) {
            return new ActivityWebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWINNINGRECORDLAYOUT: {
          if ("layout/activity_winning_record_layout_0".equals(tag)) {
            return new ActivityWinningRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_winning_record_layout is invalid. Received: " + tag);
        }
        // The dialog layout goes through the same tag test. Its root view needs
        // layout/dialog_address_0, just as activity layouts need theirs.
        case  LAYOUT_DIALOGADDRESS: {
          if ("layout/dialog_address_0".equals(tag)) {
            return new DialogAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address is invalid. Received: " + tag);
        }
        // The cases from local 134 to 154 cover the fragment_, item_, layout_ and new_ layouts.
        // Nothing in the dispatch treats them differently from the activity layouts above.
        case  LAYOUT_FRAGMENTARTISTDETAILLAYOUT: {
          if ("layout/fragment_artist_detail_layout_0".equals(tag)) {
            return new FragmentArtistDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSROOM: {
          if ("layout/fragment_classroom_0".equals(tag)) {
            return new FragmentClassroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLOURMAKEUP: {
          if ("layout/fragment_colourmakeup_0".equals(tag)) {
            return new FragmentColourmakeupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_colourmakeup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTSLAYOUT: {
          if ("layout/fragment_comments_layout_0".equals(tag)) {
            return new FragmentCommentsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEDUCTIONMAKEUP: {
          if ("layout/fragment_deduction_make_up_0".equals(tag)) {
            return new FragmentDeductionMakeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deduction_make_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGRAPHICDETAILSLAYOUT: {
          if ("layout/fragment_graphic_details_layout_0".equals(tag)) {
            return new FragmentGraphicDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_graphic_details_layout is invalid. Received: " + tag);
        }
        // fragment_home, local 140. fragment_home_item, local 141 in the next case, uses a longer
        // tag, so the two cases never accept the same view.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEM: {
          if ("layout/fragment_home_item_0".equals(tag)) {
            return new FragmentHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALMAKEUP: {
          if ("layout/fragment_integral_make_up_0".equals(tag)) {
            return new FragmentIntegralMakeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_make_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALVIDEO: {
          if ("layout/fragment_integral_video_0".equals(tag)) {
            return new FragmentIntegralVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEUPLAYOUT: {
          if ("layout/fragment_makeup_layout_0".equals(tag)) {
            return new FragmentMakeupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_makeup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDISPLAYLAYOUT: {
          if ("layout/fragment_on_display_layout_0".equals(tag)) {
            return new FragmentOnDisplayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_display_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // fragment_shop_car, local 148, is separate from activity_shop_car at 115. A view tagged
        // for the activity version is rejected here, and the reverse holds as well.
        case  LAYOUT_FRAGMENTSHOPCAR: {
          if ("layout/fragment_shop_car_0".equals(tag)) {
            return new FragmentShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_car is invalid. Received: " + tag);
        }
        // Local 149. fragment_shop_x and fragment_shop (147) have separate constants and cases,
        // and exact tag matching keeps a view of one from being bound as the other.
        case  LAYOUT_FRAGMENTSHOPX: {
          if ("layout/fragment_shop_x_0".equals(tag)) {
            return new FragmentShopXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_x is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPDETAILLAYOUT: {
          if ("layout/fragment_shopdetail_layout_0".equals(tag)) {
            return new FragmentShopdetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopdetail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORESLAYOUT: {
          if ("layout/fragment_stores_layout_0".equals(tag)) {
            return new FragmentStoresLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stores_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTSDATABINDXLAYOUT: {
          if ("layout/item_search_results_databind_x_layout_0".equals(tag)) {
            return new ItemSearchResultsDatabindXLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_results_databind_x_layout is invalid. Received: " + tag);
        }
        // Local 153. A layout not named after an activity, fragment or dialog still follows the
        // same tag-and-construct pattern.
        case  LAYOUT_LAYOUTADVERTISEMENT: {
          if ("layout/layout_advertisement_0".equals(tag)) {
            return new LayoutAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_advertisement is invalid. Received: " + tag);
        }
        // Last case, local 154. A local number with no case would leave the switch and reach the
        // final return null after the tag null check had already run.
        case  LAYOUT_NEWACTIVITYMAIN: {
          if ("layout/new_activity_main_0".equals(tag)) {
            return new NewActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_activity_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case either
    // returns or throws. Null here tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * Form that takes several root views and reads only the first one's tag. The switch below has no
   * cases, so every path through this method ends in null unless it throws first. It throws only
   * for a known layout id whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below never
    // indexes an empty array. A null element at index 0 would still fail at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form: 0 for ids this class does not map, and 1 to 154
    // for its own layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on views[1] and later are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch unchanged for every local number, so each
      // path that gets past the tag check reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an empty input, an unknown id, and also, given the empty switch, a known id
    // whose first view is tagged.
    return null;
  }

  /**
   * Looks up a root-view tag and returns its layout resource id through InnerLayoutIdLookup. The
   * first call initializes that nested class, which fills its map. The keys are exactly the
   * strings the cases in getDataBinder accept. For any tag that getDataBinder would accept, this
   * method returns the layout id that leads back to that same case.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 right away. The map is never queried with null, and the nested
    // class is not initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // Examples: layout/fragment_me_0 gives R.layout.fragment_me. layout/fragment_me_1, or any
    // other string not put below, gives null from the map. Matching is exact and case-sensitive,
    // since HashMap compares String keys with equals.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key becomes 0, the value Android never assigns to a real resource, so callers can
    // test the result against 0. A found Integer is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding property id using InnerBrLookup. Only id 0 is present, and it
   * gives _all. SparseArray.get returns null for any other id, so convertBrIdToString(3) returns
   * null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup. The stored value is returned unchanged, with
    // no fallback for a missing id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts and ids this class does not cover; none of their
   * layout ids appear in the tables here. Each call builds a new ArrayList and two new mapper
   * objects. The list is mutable and keeps the order in which entries were added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below, so the list never grows in this method.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx.databinding.library.baseAdapters package. Its own tables, not the
    // ones in this class, answer for the ids of that package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency, from the com.chad.library package. Like the first, it resolves its own
    // layouts independently of INTERNAL_LAYOUT_ID_LOOKUP.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-id-to-name table used by convertBrIdToString. As a static nested class it
   * is initialized on first access to sKeys rather than when DataBinderMapperImpl initializes, so
   * the table is built only once that method is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry. SparseArray stores int keys unboxed and finds them by
     * binary search, which over one entry is a single comparison.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so the table answers that one id and returns null for every other.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout-id map used by getLayoutId. Like InnerBrLookup it is built on first
   * access to sKeys, and it is separate from INTERNAL_LAYOUT_ID_LOOKUP, which fills when the outer
   * class initializes. The two tables must stay in step: each key here names a layout also put in
   * that table, 154 in both. A layout present in only one of them is either bindable but
   * unresolvable from its tag, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 154 up to 256 buckets. At the default load factor
     * of 0.75 the resize threshold is 192, so all 154 puts fit without rehashing, and 38 more
     * would fit too.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Each key is layout/, then the resource name, then _0, the same literal the matching case
      // compares against. This key pairs with the LAYOUT_ACTIVITYACTIVE case, so the tag
      // layout/activity_active_0 gives R.layout.activity_active, which the outer table turns into
      // 1.
      sKeys.put("layout/activity_active_0", com.galvania.R.layout.activity_active);
      sKeys.put("layout/activity_add_card_0", com.galvania.R.layout.activity_add_card);
      sKeys.put("layout/activity_add_on_item_layout_0", com.galvania.R.layout.activity_add_on_item_layout);
      sKeys.put("layout/activity_advertising_0", com.galvania.R.layout.activity_advertising);
      sKeys.put("layout/activity_advertising_web_0", com.galvania.R.layout.activity_advertising_web);
      sKeys.put("layout/activity_after_sale_list_0", com.galvania.R.layout.activity_after_sale_list);
      sKeys.put("layout/activity_ai_special_0", com.galvania.R.layout.activity_ai_special);
      sKeys.put("layout/activity_all_barand_0", com.galvania.R.layout.activity_all_barand);
      sKeys.put("layout/activity_all_refund_datail_0", com.galvania.R.layout.activity_all_refund_datail);
      sKeys.put("layout/activity_apply_all_refund_0", com.galvania.R.layout.activity_apply_all_refund);
      sKeys.put("layout/activity_apply_maker_0", com.galvania.R.layout.activity_apply_maker);
      sKeys.put("layout/activity_apply_refund_0", com.galvania.R.layout.activity_apply_refund);
      sKeys.put("layout/activity_apply_rule_0", com.galvania.R.layout.activity_apply_rule);
      sKeys.put("layout/activity_apply_train_0", com.galvania.R.layout.activity_apply_train);
      sKeys.put("layout/activity_approve_0", com.galvania.R.layout.activity_approve);
      sKeys.put("layout/activity_balance_0", com.galvania.R.layout.activity_balance);
      sKeys.put("layout/activity_balance_detail_0", com.galvania.R.layout.activity_balance_detail);
      sKeys.put("layout/activity_bank_card_0", com.galvania.R.layout.activity_bank_card);
      sKeys.put("layout/activity_bank_info_0", com.galvania.R.layout.activity_bank_info);
      sKeys.put("layout/activity_billing_detail_layout_0", com.galvania.R.layout.activity_billing_detail_layout);
      sKeys.put("layout/activity_bindnobile_layout_0", com.galvania.R.layout.activity_bindnobile_layout);
      sKeys.put("layout/activity_brand_0", com.galvania.R.layout.activity_brand);
      sKeys.put("layout/activity_change_address_0", com.galvania.R.layout.activity_change_address);
      sKeys.put("layout/activity_change_name_0", com.galvania.R.layout.activity_change_name);
      sKeys.put("layout/activity_change_phone_0", com.galvania.R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_phone_layout_0", com.galvania.R.layout.activity_change_phone_layout);
      sKeys.put("layout/activity_charge_good_0", com.galvania.R.layout.activity_charge_good);
      sKeys.put("layout/activity_charge_make_up_0", com.galvania.R.layout.activity_charge_make_up);
      sKeys.put("layout/activity_check_succeed_0", com.galvania.R.layout.activity_check_succeed);
      sKeys.put("layout/activity_choose_shop_0", com.galvania.R.layout.activity_choose_shop);
      sKeys.put("layout/activity_choose_time_work_layout_0", com.galvania.R.layout.activity_choose_time_work_layout);
      sKeys.put("layout/activity_classify_0", com.galvania.R.layout.activity_classify);
      sKeys.put("layout/activity_classroom_teacher_0", com.galvania.R.layout.activity_classroom_teacher);
      sKeys.put("layout/activity_collect_0", com.galvania.R.layout.activity_collect);
      sKeys.put("layout/activity_confirm_appointment_layout_0", com.galvania.R.layout.activity_confirm_appointment_layout);
      sKeys.put("layout/activity_confirm_order_0", com.galvania.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_coupons_shop_layout_0", com.galvania.R.layout.activity_coupons_shop_layout);
      sKeys.put("layout/activity_discount_layout_0", com.galvania.R.layout.activity_discount_layout);
      sKeys.put("layout/activity_edit_production_0", com.galvania.R.layout.activity_edit_production);
      sKeys.put("layout/activity_exchange_video_layout_0", com.galvania.R.layout.activity_exchange_video_layout);
      sKeys.put("layout/activity_feed_back_0", com.galvania.R.layout.activity_feed_back);
      sKeys.put("layout/activity_forgot_password_0", com.galvania.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_password_one_0", com.galvania.R.layout.activity_forgot_password_one);
      sKeys.put("layout/activity_get_cash_0", com.galvania.R.layout.activity_get_cash);
      sKeys.put("layout/activity_get_cash_record_0", com.galvania.R.layout.activity_get_cash_record);
      sKeys.put("layout/activity_get_cash_state_0", com.galvania.R.layout.activity_get_cash_state);
      sKeys.put("layout/activity_get_prize_0", com.galvania.R.layout.activity_get_prize);
      sKeys.put("layout/activity_home_screen_layout_0", com.galvania.R.layout.activity_home_screen_layout);
      sKeys.put("layout/activity_integral_0", com.galvania.R.layout.activity_integral);
      sKeys.put("layout/activity_integral_ranking_0", com.galvania.R.layout.activity_integral_ranking);
      sKeys.put("layout/activity_invite_0", com.galvania.R.layout.activity_invite);
      sKeys.put("layout/activity_invite_regist_0", com.galvania.R.layout.activity_invite_regist);
      sKeys.put("layout/activity_join_first_0", com.galvania.R.layout.activity_join_first);
      sKeys.put("layout/activity_join_vip_0", com.galvania.R.layout.activity_join_vip);
      // A tag equal to layout/activity_layout_0 yields R.layout.activity_layout, which
      // INTERNAL_LAYOUT_ID_LOOKUP then resolves to local 55.
      sKeys.put("layout/activity_layout_0", com.galvania.R.layout.activity_layout);
      sKeys.put("layout/activity_level_0", com.galvania.R.layout.activity_level);
      sKeys.put("layout/activity_login_0", com.galvania.R.layout.activity_login);
      sKeys.put("layout/activity_logistics_info_0", com.galvania.R.layout.activity_logistics_info);
      sKeys.put("layout/activity_magnate_classroom_0", com.galvania.R.layout.activity_magnate_classroom);
      sKeys.put("layout/activity_make_up_area_0", com.galvania.R.layout.activity_make_up_area);
      sKeys.put("layout/activity_maker_info_0", com.galvania.R.layout.activity_maker_info);
      sKeys.put("layout/activity_maker_info_show_0", com.galvania.R.layout.activity_maker_info_show);
      sKeys.put("layout/activity_maker_opus_0", com.galvania.R.layout.activity_maker_opus);
      sKeys.put("layout/activity_makeup_artist_detail_layout_0", com.galvania.R.layout.activity_makeup_artist_detail_layout);
      sKeys.put("layout/activity_makeup_artists_list_layout_0", com.galvania.R.layout.activity_makeup_artists_list_layout);
      sKeys.put("layout/activity_makeup_billing_layout_0", com.galvania.R.layout.activity_makeup_billing_layout);
      sKeys.put("layout/activity_makeup_tutorial_0", com.galvania.R.layout.activity_makeup_tutorial);
      sKeys.put("layout/activity_map_search_0", com.galvania.R.layout.activity_map_search);
      sKeys.put("layout/activity_me_setting_0", com.galvania.R.layout.activity_me_setting);
      sKeys.put("layout/activity_modification_info_aty_0", com.galvania.R.layout.activity_modification_info_aty);
      sKeys.put("layout/activity_msg_0", com.galvania.R.layout.activity_msg);
      sKeys.put("layout/activity_msg_detail_0", com.galvania.R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_charge_0", com.galvania.R.layout.activity_my_charge);
      sKeys.put("layout/activity_my_deduction_0", com.galvania.R.layout.activity_my_deduction);
      sKeys.put("layout/activity_my_feed_back_0", com.galvania.R.layout.activity_my_feed_back);
      sKeys.put("layout/activity_my_integral_0", com.galvania.R.layout.activity_my_integral);
      sKeys.put("layout/activity_my_teach_0", com.galvania.R.layout.activity_my_teach);
      sKeys.put("layout/activity_new_deduction_shop_detail_layout_0", com.galvania.R.layout.activity_new_deduction_shop_detail_layout);
      sKeys.put("layout/activity_new_exclusive_0", com.galvania.R.layout.activity_new_exclusive);
      // Tag for local 80, the layout whose constant is declared out of order. Hash lookups ignore
      // the order in which keys were put, so its position here does not matter.
      sKeys.put("layout/activity_new_shop_detail_layout_0", com.galvania.R.layout.activity_new_shop_detail_layout);
      sKeys.put("layout/activity_new_ticket_0", com.galvania.R.layout.activity_new_ticket);
      // Listed after activity_new_ticket in name order. This key resolves to the layout whose
      // local number is 82.
      sKeys.put("layout/activity_news_exclusive_0", com.galvania.R.layout.activity_news_exclusive);
      sKeys.put("layout/activity_order_0", com.galvania.R.layout.activity_order);
      sKeys.put("layout/activity_order_pay_0", com.galvania.R.layout.activity_order_pay);
      sKeys.put("layout/activity_order_pay_result_0", com.galvania.R.layout.activity_order_pay_result);
      sKeys.put("layout/activity_order_pay_result_x_0", com.galvania.R.layout.activity_order_pay_result_x);
      // activity_pay_psw's key, put before activity_paylist_layout. Their local numbers, 87 and
      // 88, play no part in this map, which stores resource ids only.
      sKeys.put("layout/activity_pay_psw_0", com.galvania.R.layout.activity_pay_psw);
      sKeys.put("layout/activity_paylist_layout_0", com.galvania.R.layout.activity_paylist_layout);
      sKeys.put("layout/activity_person_info_0", com.galvania.R.layout.activity_person_info);
      sKeys.put("layout/activity_popular_brand_0", com.galvania.R.layout.activity_popular_brand);
      sKeys.put("layout/activity_pre_order_detai_0", com.galvania.R.layout.activity_pre_order_detai);
      sKeys.put("layout/activity_pre_order_list_0", com.galvania.R.layout.activity_pre_order_list);
      sKeys.put("layout/activity_pro_order_0", com.galvania.R.layout.activity_pro_order);
      sKeys.put("layout/activity_question_0", com.galvania.R.layout.activity_question);
      sKeys.put("layout/activity_question_list_0", com.galvania.R.layout.activity_question_list);
      sKeys.put("layout/activity_real_name_0", com.galvania.R.layout.activity_real_name);
      sKeys.put("layout/activity_real_name_true_0", com.galvania.R.layout.activity_real_name_true);
      sKeys.put("layout/activity_receipt_place_0", com.galvania.R.layout.activity_receipt_place);
      sKeys.put("layout/activity_receive_code_0", com.galvania.R.layout.activity_receive_code);
      sKeys.put("layout/activity_recharge_0", com.galvania.R.layout.activity_recharge);
      sKeys.put("layout/activity_record_list_0", com.galvania.R.layout.activity_record_list);
      sKeys.put("layout/activity_refund_order_0", com.galvania.R.layout.activity_refund_order);
      sKeys.put("layout/activity_registered_0", com.galvania.R.layout.activity_registered);
      sKeys.put("layout/activity_relevance_0", com.galvania.R.layout.activity_relevance);
      sKeys.put("layout/activity_safe_0", com.galvania.R.layout.activity_safe);
      sKeys.put("layout/activity_sale_after_schedule_0", com.galvania.R.layout.activity_sale_after_schedule);
      sKeys.put("layout/activity_sale_ticket_0", com.galvania.R.layout.activity_sale_ticket);
      sKeys.put("layout/activity_search_0", com.galvania.R.layout.activity_search);
      sKeys.put("layout/activity_search_results_0", com.galvania.R.layout.activity_search_results);
      sKeys.put("layout/activity_select_service_time_layout_0", com.galvania.R.layout.activity_select_service_time_layout);
      sKeys.put("layout/activity_service_project_0", com.galvania.R.layout.activity_service_project);
      sKeys.put("layout/activity_service_project_layout_0", com.galvania.R.layout.activity_service_project_layout);
      sKeys.put("layout/activity_service_type_0", com.galvania.R.layout.activity_service_type);
      sKeys.put("layout/activity_setting_loginpassword_0", com.galvania.R.layout.activity_setting_loginpassword);
      sKeys.put("layout/activity_shop_car_0", com.galvania.R.layout.activity_shop_car);
      sKeys.put("layout/activity_shop_detail_0", com.galvania.R.layout.activity_shop_detail);
      sKeys.put("layout/activity_start_layout_0", com.galvania.R.layout.activity_start_layout);
      sKeys.put("layout/activity_stores_detail_layout_0", com.galvania.R.layout.activity_stores_detail_layout);
      sKeys.put("layout/activity_stores_self_extraction_0", com.galvania.R.layout.activity_stores_self_extraction);
      sKeys.put("layout/activity_submit_apply_0", com.galvania.R.layout.activity_submit_apply);
      sKeys.put("layout/activity_teacher_list_0", com.galvania.R.layout.activity_teacher_list);
      sKeys.put("layout/activity_under_level_0", com.galvania.R.layout.activity_under_level);
      sKeys.put("layout/activity_up_shop_confirm_order_0", com.galvania.R.layout.activity_up_shop_confirm_order);
      sKeys.put("layout/activity_update_video_0", com.galvania.R.layout.activity_update_video);
      sKeys.put("layout/activity_user_pre_order_detai_0", com.galvania.R.layout.activity_user_pre_order_detai);
      sKeys.put("layout/activity_vedio_web_0", com.galvania.R.layout.activity_vedio_web);
      sKeys.put("layout/activity_video_0", com.galvania.R.layout.activity_video);
      sKeys.put("layout/activity_video_ayout_0", com.galvania.R.layout.activity_video_ayout);
      sKeys.put("layout/activity_video_detail_0", com.galvania.R.layout.activity_video_detail);
      sKeys.put("layout/activity_wait_receive_0", com.galvania.R.layout.activity_wait_receive);
      sKeys.put("layout/activity_webview_layout_0", com.galvania.R.layout.activity_webview_layout);
      sKeys.put("layout/activity_winning_record_layout_0", com.galvania.R.layout.activity_winning_record_layout);
      // The dialog and fragment keys from here on follow the same rule, so getLayoutId answers for
      // their tags exactly as it does for activity tags.
      sKeys.put("layout/dialog_address_0", com.galvania.R.layout.dialog_address);
      sKeys.put("layout/fragment_artist_detail_layout_0", com.galvania.R.layout.fragment_artist_detail_layout);
      sKeys.put("layout/fragment_classroom_0", com.galvania.R.layout.fragment_classroom);
      sKeys.put("layout/fragment_colourmakeup_0", com.galvania.R.layout.fragment_colourmakeup);
      sKeys.put("layout/fragment_comments_layout_0", com.galvania.R.layout.fragment_comments_layout);
      sKeys.put("layout/fragment_deduction_make_up_0", com.galvania.R.layout.fragment_deduction_make_up);
      sKeys.put("layout/fragment_graphic_details_layout_0", com.galvania.R.layout.fragment_graphic_details_layout);
      sKeys.put("layout/fragment_home_0", com.galvania.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_item_0", com.galvania.R.layout.fragment_home_item);
      sKeys.put("layout/fragment_integral_make_up_0", com.galvania.R.layout.fragment_integral_make_up);
      sKeys.put("layout/fragment_integral_video_0", com.galvania.R.layout.fragment_integral_video);
      sKeys.put("layout/fragment_makeup_layout_0", com.galvania.R.layout.fragment_makeup_layout);
      sKeys.put("layout/fragment_me_0", com.galvania.R.layout.fragment_me);
      sKeys.put("layout/fragment_on_display_layout_0", com.galvania.R.layout.fragment_on_display_layout);
      sKeys.put("layout/fragment_shop_0", com.galvania.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_car_0", com.galvania.R.layout.fragment_shop_car);
      sKeys.put("layout/fragment_shop_x_0", com.galvania.R.layout.fragment_shop_x);
      sKeys.put("layout/fragment_shopdetail_layout_0", com.galvania.R.layout.fragment_shopdetail_layout);
      sKeys.put("layout/fragment_stores_layout_0", com.galvania.R.layout.fragment_stores_layout);
      sKeys.put("layout/item_search_results_databind_x_layout_0", com.galvania.R.layout.item_search_results_databind_x_layout);
      sKeys.put("layout/layout_advertisement_0", com.galvania.R.layout.layout_advertisement);
      // Last of the 154 keys. A layout given a case in getDataBinder but no key here could still
      // be bound, while getLayoutId would return 0 for its tag.
      sKeys.put("layout/new_activity_main_0", com.galvania.R.layout.new_activity_main);
    }
  }
}
