/*
 * Holds app-wide constants: where files are kept on external storage, paging and click-interval
 * values, how the server base address is resolved, and several groups of integer and string codes.
 * HTTP_TYPE gives each kind of network request an integer tag, and HTTP_URL gives base addresses
 * and dotted API method names. PAGE_CHANGED gives codes for values passed between pages and the H5
 * layer, and VIEW_REFRESH gives message codes for request and refresh states. Every member is
 * static, so there is no per-instance state. The values resolved at run time are the two storage
 * paths and the two base addresses, each fixed once when its enclosing type is initialized.
 */
package com.yg.aiorder.comment;

import android.os.Environment;

public class Constant {
    /**
     * Kept as a literal rather than read from a Context, so it has to be edited by hand if the
     * application package changes.
     */
    public static final String PACKEGNAME = "com.yg.aiorder";
    /**
     * Built by concatenating the File returned by getExternalStorageDirectory(), giving that
     * directory's path followed by "/aiorder". It is evaluated once when Constant is first loaded
     * and does not follow later changes in storage state.
     */
    public static final String PATH = Environment.getExternalStorageDirectory() + "/aiorder";
    /**
     * Nested one level below PATH, so it always lies inside that directory; with PATH ending in
     * /aiorder, it ends in /aiorder/aiorderFile.
     */
    public static final String FILEPATH = PATH + "/aiorderFile";

    /**
     * One shared page size, so changing it alters at once every place that pages with this
     * constant.
     */
    public static final int PAGESIZE = 15;
    /**
     * 5 * 60 * 1000 evaluates to 300000, which is five minutes when read as milliseconds. As a
     * compile-time constant it is inlined into the classes that use it, so they must be recompiled
     * after a change.
     */
    public static final int CLICK_TIME = 5 * 60 * 1000;//点击时间间隔

    /**
     * 服务器地址: System property "aiorder.server" when set (tests, the stand-in backend's start
     * command), else the address given at the call site.
     */
    public static String server(String address) {
        // System.getProperty with a default returns that default whenever the property is unset,
        // so server(x) yields x unchanged in a normal run. The property is read on every call, but
        // the HTTP_URL fields call this only once, during their own initialization, so setting the
        // property afterwards does not change them.
        return System.getProperty("aiorder.server", address);
    }


    //筛选查询
    public static final int FILTER_0 = 0;//无
    /**
     * Filter modes are compared as plain ints: 0 means no filter and 1 filters by date.
     */
    public static final int FILTER_1 = 1;//日期


    /**
     * 网络请求返回是CODE
     */
    public interface CODE {
        /**
         * The success code is the String "1", not an int, so a response code must be compared with
         * equals; an int 1, or == against a freshly parsed string, would not match reliably.
         */
        public static final String SUCCESS = "1";
    }

    /**
     * 网络请求接口TYPE
     */
    public interface HTTP_TYPE {
        /**
         * Values are not kept in declaration order. QRCODESD = 1016 sits after 1035 and
         * ADDALLOCATION = 1040 after 1041, and other groups use ranges such as 7001–7017,
         * 9201–9210 and five- or six-digit codes. The whole interface therefore has to be searched
         * before a value is picked for a new request.
         */
        public static final int LOGIN = 1001;//登录
        public static final int CHANGE = 1002;//切换登录
        public static final int LOGIN_VISITOR = 1003;//游客登录

        public static final int MODELIST = 1004;//模块
        public static final int MODIFYCONTACT = 1006;//修改通讯录
        public static final int COMPANY = 1007;//公司
        public static final int DEPARTMENT = 1008;//部门
        public static final int ADDCONTACT = 1009;//增加通讯录
        public static final int PURCHASEORDERL = 1010;//采购单号
        public static final int INSIDEPART = 1011;//部件名称
        public static final int PRODUCENAME = 1012;//产品名称
        public static final int PRODUCETYPE = 1013;//产品分类

        public static final int HETONG = 1014;//合同单号

        public static final int CREATEORDERPURCHASE = 1015;//采购单生成
        public static final int MODIFYORDERPURCHASE = 1017;//采购单修改
        public static final int PNOCONFIRMCOM = 1018;//入库确认获取公司
        public static final int PNOCONFIRMTYPE = 1019;//入库确认获取type
        public static final int SHOUHUOLIST = 1020;//收货单号列表
        public static final int SHOUHUOCONFIRM = 1021;//收货单号确认
        public static final int ORDERMANAGELIST = 1022;//订单管理列表
        public static final int CONTRACTDETAIL = 1023;//合同详情

        public static final int MAILSLIST = 1024;//邮件列表
        public static final int ADDMAIL = 1025;//新增邮件
        public static final int MODIFYMAIL = 1026;//邮件修改
        public static final int CONTRACTTYPELIST = 1027;//合同类别列表

        public static final int CONTRACTNAMELIST = 1028;//获取合同列表

        public static final int CREATEORDER = 1029;//下单
        public static final int MODIFYORDER = 1030;//改单

        public static final int WULIAOLIST = 1031;//物料到达业务
        public static final int ORDERREACHCONFIRM = 1032;//物料到达确认
        public static final int WULIAOREACHCONFIRM = 1033;//物料到达业务确认

        public static final int STORAGELIST = 1034;//库位列表
        public static final int PICISTORAGE = 1035;//批次入库

        public static final int QRCODESD = 1016;//二维码确定

        public static final int KUWEILIST = 1036;

        public static final int ALLOCATION = 1037;//调拨

        public static final int PICILIST = 1038;//批次列表

        public static final int PICIPANDIAN = 1039;//批次盘点

        public static final int COLLECTIONMATCH = 1041;//库存匹配列表

        public static final int ADDALLOCATION = 1040;//生成调拨

        public static final int COLLECTIONMATCHPRICE = 1042;//库存匹配单价

        public static final int COLLECTMATCH = 1043;//按照批号出库
        public static final int PURCHASECONFIRM = 1044;//计价列表确认

        public static final int BUSRELATION = 1045;//业务订单变更绑定购销
        public static final int APPLYTICKETLIST = 1046;//发票申请单列表
        public static final int APPLYTICKET = 1047;//发票申请单

        public static final int TICKETARRIVE = 1048;
        public static final int MODIFYPWD = 1049;
        public static final int TICKETORDER = 1050;
        public static final int TICKETREFRESH = 1051;

        public static final int GETCOMPANYINFO = 1052;//得到公司信息

        public static final int DIAOBOINSTORE = 1053;//调拨入库确认

        public static final int BARCODE10805 = 1054;

        public static final int NOSTOREORDERLIST = 1055;//采购单到达列表
        public static final int ORDEROUTCONFIRM = 1056;//采购订单确认
        public static final int DIAOBOOUTCONFIRM = 1057;//调拨出库确认

        public static final int PURCHASEINCONFIRM = 1058;//采购出库确认

        public static final int FEEDBACK = 1059;//意见反馈

        public static final int CHARTLIST = 1060;//字典信息

        public static final int CONTACTREAD = 1061;//通讯录读

        public static final int CREATELINKMAN = 1062;//联系人

        public static final int LINKMANADDRESSLIST = 1063;//联系人地址列表

        public static final int LINKMANRELATE = 1064;//增加采购联系人

        public static final int ADDRESSDETAIL = 1065;//采购地址详情

        public static final int ADDRESSMODIFY = 1066;//采购地址修改

        public static final int ADDRESSADD = 1067;//采购地址添加

        public static final int LINKMANDELETE = 1068;//联系人删除

        public static final int ADDRESSDELETE = 1069;//地址删除

        public static final int CONTRACTADD = 1072;//合同添加


        public static final int LINKMANMODIFY = 1070;//联系人修改

        public static final int CONTRACTLIST = 1071;//采购合同列表


        public static final int CONTRACTNAMEMODIFY = 1073;//合同修改

        public static final int CONTRACTNAMEDELETE = 1074;//合同删除

        public static final int CONTRACTRELATECUSTOMER = 1075;//合同客户关联

        public static final int CONTRACTRELATEUSER = 1076;//合同人员关联

        public static final int AGREEMENTSALE = 1077;//线下合同



        public static final int AGREEMENTSALEDETAIL = 1078;//线下合同详情


        public static final int ADDSALEAGREEMENT = 1079;//增加线下合同

        public static final int MODIFYSALEAGREEMENT = 1080;//修改线下合同

        public static final int CONTRACTASTLIST = 1081;//合同附件


        public static final int CONTRACTUSRLIST = 1082;//合同下拉员工

        public static final int PRODUCETAGLIST = 1083;//产品分类

        public static final int PRODUCELIST = 1084;//产品列表

        public static final int PRODUCTMODELLIST = 1085;//型号

        public static final int EXPRESSLIST = 1086;//快递

        public static final int MATERIELLIST = 1087;//物料列表

        public static final int MATERIELDETAILS = 1092;//物料详情

        public static final int MATERIELCREATE = 1088;//物料创建

        public static final int STOREHOURSE_LISTBYMODEL = 1095;//型号查库位

        public static final int STOREHOUSELISTMAIN = 1153;//左侧领域下拉

        public static final int MATERIELMODIFY = 1089;//物料修改

        public static final int MATERIELREACH = 1090;//物料到达

        public static final int MATERIELDROP = 1091;//物料删除

        public static final int ALLOCATIONDETAILS = 1093;//调拨详情

        public static final int ALLOCATIONINSTORE = 1094;//调拨入库

        public static final int BATCHNUMS = 1096;//批号数量


        public static final int EDITALLOCATION = 1097;//调拨修改


        public static final int QRCODEPMDREAD = 1098;//扫码读取信息


        public static final int ALLOCATIONDROP = 1099;//调拨删除
        public static final int ALLOCATIONREACH = 1100;//调拨到达

        public static final int ORDERSALELIST = 1101;//订单销售

        public static final int ORDERSALEDETAIL = 1102;//订单销售详情

        public static final int ORDERSALECREATE = 1103;//订单销售创建

        public static final int ORDERSALEMODIFY = 1104;//订单销售修改

        public static final int ORDERSALEDROP = 1105;//订单销售删除

        public static final int LISTCHANTREM = 1106;//订单销售渠道


        public static final int LISTBSNMAN = 1107;//订单销售业务员


        public static final int ORDERSALEREACH = 1108;//订单销售到达


        public static final int APPLYORDERSALELIST = 1109;//订单销发货列表

        public static final int APPLYSALEJUDGE = 1110;//发票开具

        public static final int TICKETSALE_APPLY = 1111;//下单提交开具

        public static final int ORDERSALERELATE = 1112;//发票确认提交


        public static final int ORDERSALECASH = 1113;//订单销售现金

        public static final int PAYMENTSALELIST = 1114;//回款表

        public static final int RECEIPTLISTBYPPMTLIST = 1115;//收款列表
        public static final int PAYMENTSALERELATE = 1116;//收款确定

        public static final int RECEIPTSALEDETAIL = 1117;//收款单详情


        /**
         * 11141 is a separate five-digit value, not 1114, so it does not collide with
         * PAYMENTSALELIST even though it is listed beside it.
         */
        public static final int MINEPAYMENTSALELIST = 11141;//个人版收款单详情


        public static final int LISTBYSTOREHOUSEBATCH = 1119;//查询已入库的批号

        public static final int BATCHCHECK = 1120;//批号验证


        public static final int BATCHDETAIL = 1121;//批号明细

        public static final int PDTTAGPVDLIST = 1127;//产品供应商

        public static final int GROUPBATHBYPDT = 1122;//产品详情

        public static final int GROUPBATHBYMODEL = 1123;//型号信息

        public static final int LINKMANTYPELIST = 1124;//联系人类型

        public static final int ORDERPURCHASEDETAIL = 1125;//订单采购详情

        public static final int CUSTOMERLISTMANU = 1126;//客户列表

        public static final int ORDERPURCHASEDROP = 1128;//订单采购删除
        public static final int OSLISTRELATEBSMANLIST = 1129;//查询该公司下的所有业务员
        public static final int OSLISTRELATEDBSMANLIST = 1130;//查询该公司下的所有已绑定的业务员
        public static final int RELATEOBJECT = 1131;//绑定业务对象
        public static final int PURCHASEORDERCONFIRM = 1132;//采购的计价确定
        public static final int PURCHASEORDERRECEIVE = 1133;//采购单收货
        public static final int PURCHASESTOREIN = 1134;//采购单入库
        public static final int ALLOCATIONLISTSTOREIN = 1135;//调拨入库列表

        public static final int ALLOCATIONSTOREIN = 1136;//调拨入库确认
        public static final int ORDERSALESTOREOUT = 1137;//订单出库
        public static final int ALLOCATIONLISTSTOREOUT = 1138;//调拨出库列表

        public static final int ALLOCATIONSTOREOUT = 1139;//调拨出库

        public static final int ORDERSALELISTNOREACH = 1140;

        public static final int ALLOCATIONLISTNOREACH = 1141;


        public static final int RECEIPTSALELISTNOREACH = 1142;


        public static final int NOTICELIST = 1143;//公告列表

        public static final int LOGOUT = 1144;//退出

        public static final int APPLYTICKETVOCHER = 1145;//发票申请接口

        public static final int ARCHIVESLIST = 1146;//归档列表

        public static final int ARCHIVESARCHLIST = 1147;//归档详情列表

        public static final int ARCHIVESARCHADOPT = 1148;//归档确认

        public static final int MAINMODELLIST = 1149;//主板型号

        public static final int LISTBYBINDAPPLY = 1150;//关联查出已绑定的申请单（调拨）

        public static final int ADDTOBINDAPPLY = 1151;//绑定调拨

        public static final int DROPBINDAPPLY = 1152;//撤销绑定调拨

        public static final int QUERYREGISTERNUM = 1154;//检测已绑定数量

        public static final int ALLOCATIONBACKLISTSTOREIN = 1155;

        /**
         * These tags leave the four-digit sequence. CONTACTSLIST and CONTACTSLIST2 take the
         * neighbouring values 100500 and 100501, which keeps the two contact-list calls distinct.
         */
        public static final int INNERCONTACTSLIST=10051;//通讯录调用
        public static final int CONTACTSLIST=100500;//联系人列表接口
        public static final int CONTACTSLIST2=100501;//联系人列表接口
        public static final int PROVINCELIST=10041;//修改公司信息省份列表
        public static final int CITYLIST=10042;//修改公司信息城市列表
        public static final int QULIST=10043;//区列表

        public static final int POS= 7003;//职位
        public static final int DEP= 7002;//部门
        /**
         * The 7001–7017 block is numbered without gaps, though SYNC, DEP and POS are declared in
         * reverse order; the next free value in this block is 7018.
         */
        public static final int SYNC= 7001;//同步入口
        public static final int BRAND= 7004;//品牌
        public static final int BRAND_BIG= 7005;//品牌
        public static final int BRAND_SMALL= 7006;//品牌
        public static final int WORK_TYPE= 7007;//工作类别类型
        public static final int WORK_DETAIL= 7008;//工作类别详情
        public static final int PROVINCE= 7009;//省份
        public static final int CITY= 7010;//城市
        public static final int COUNTRY= 7011;
        public static final int BUSINESS_OBJ= 7012;//业务对象
        public static final int FINANCE_LARGE= 7013;//大类
        public static final int FINANCE_SMALL= 7014;//小类

        public static final int UPLOAD_IMG= 7015;//上传图片
        public static final int UPDATE= 7016;//更新
        public static final int UPLOAD_FILE= 7017;//上传文件


        public static final int MESSAGE_LIST= 9201;//消息列表
        public static final int MESSAGE_DEL= 9202;//消息删除

        public static final int TUISONG= 9208;//推送

        //扫码
        public static final int SCANREQUESTRESULTINFO=10981;//ocr验证成功
        public static final int ORDERPURCHASEORDERL=10101;//采购订单列表

    }


    /**
     * 网络URL
     */
    public interface HTTP_URL {
        boolean isLocal = false;
        public static final String HTTP_L = "http://192.168.199.63:8080/atsc/api";
        public static final String HTTP_W = "https://server.example/api";
        /**
         * Resolved once through server() when HTTP_URL is first initialized, so the system
         * property must be set before any code touches this interface; without the property it
         * equals HTTP_W.
         */
        public static final String HTTP = server(HTTP_W);

        public static final String INTERFACE_L = "http://192.168.199.63:8080/atsc/api";//本地服务器的地址
        public static final String INTERFACE_W = "https://server.example/api";//测试服务器地址

        /**
         * Goes through the same server() call with the same default as HTTP, so within one run the
         * two base addresses hold the same value.
         */
        public static final String INTERFACE = server(HTTP_W);//切换地址

        /**
         * These strings are dotted method names with a v1 or v2 segment, not addresses; they carry
         * no host, so a request also needs one of the base addresses above.
         */
        public static final String INDEX = "com.atsc.api.v1.index";
        public static final String COMPANY_LIST = "com.atsc.api.v1.company.list";
        public static final String ORDER_SALE = "com.atsc.api.v2.orderSale.groupByCustomer";// 根据customer 查看
        public static final String MONTH = "com.atsc.api.v2.orderSale.groupByMonth";// 根据month 查看
        public static final String CHARGOR = "com.atsc.api.v2.orderSale.groupByChargor";// 根据chargor 查看
        public static final String PRODUCT_TAG = "com.atsc.api.v2.orderSale.groupByProductTag";// 根据productTag 查看
        public static final String BATCH = "com.atsc.api.v1.batch.list";// 批号列表
        public static final String BILL_CONFRIM = "com.atsc.api.v1.returnBill.storeIn";// 批号确认入库
        public static final String BILL_LIST = "com.atsc.api.v1.returnBill.detail";// 待入库批号现实
        public static final String MODIFY_ADDRESS = "com.atsc.api.v2.orderSale.modifyAddress";// 修改地址信息
        public static final String CAN_ADDRESS = "com.atsc.api.v2.orderSale.canModifyAddress";// 是否可以修改地址
    }


    /**
     * H5页面传值标志
     */
    public interface PAGE_CHANGED {
        /**
         * Codes 101–109 run without gaps. The remaining values sit in separate ranges (9005, 9006
         * and 10111–10124), so a new code has to be checked against all of them.
         */
        public static final int SHARE = 101;
        public static final int DAILY_DETAIL = 102;
        public static final int BACK_TO_PLAN = 103;
        public static final int SHOW = 104;//SHOW
        public static final int HINT = 105;
        public static final int SLIDE_LEFT = 106;
        public static final int SLIDE_RIGHT = 107;
        public static final int GET_NEW_MSG = 108;//获取新消息
        public static final int BACK_TO_SEARCH_DAILY = 109;//返回搜索页面

        public static final int LOCAL = 9005;
        public static final int CAMERA = 9006;
        public static final int DIAOBOCONFIRM = 10111;//调拨确认刷新
        public static final int CAIGOUCONFIRM = 10121;//采购订单确认刷新
        public static final int ORDERCONFIRMREFRESH = 10122;//采购确认刷新
        public static final int DIAOBOORDERCONFIRMREFRESH = 10123;//调拨列表确认刷新
        public static final int ORDERDETAILPIHAO = 10124;//订单详情批号确认刷新

    }

    public interface VIEW_REFRESH {
        /**
         * The ten codes fill 10–19 with no gaps or repeats, so each state can be told apart by
         * value alone; a new code needs a value outside that range.
         */
        public static final int MSG_SEND_REQUEST = 10;
        public static final int MSG_REQ_FAIL = 11;
        public static final int MSG_REQ_TIMEOUT = 12;
        public static final int NETWORK_STOP = 13;
        public static final int NETWORK_START = 14;
        public static final int REFRESH = 15;
        public static final int GETDATA = 16;//加载数据
        public static final int FINISH = 17;
        public static final int SEARCH = 18;//搜索
        public static final int GETCOMPANY = 19;
    }

}
